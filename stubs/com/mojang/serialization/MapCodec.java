// Stand-in for DataFixerUpper's MapCodec; only passed along.
package com.mojang.serialization;

public class MapCodec<A> {
}
