// Stand-in for rare-ice's ItemLocation.
package me.shedaniel.rareice.forge;

public class ItemLocation {
    public final double x, y, z;

    public ItemLocation(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
