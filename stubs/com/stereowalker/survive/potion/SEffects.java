// Stand-in for the survive mod's SEffects.
package com.stereowalker.survive.potion;

import net.minecraft.potion.Effect;

public class SEffects {
    public static final Effect HYPOTHERMIA = new Effect();
}
