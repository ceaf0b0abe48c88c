// Stand-in for Minecraft's Material: only whether it is solid (blocks movement).
package net.minecraft.block.material;

public class Material {
    public static final Material field_151579_a = new Material(false);
    public static final Material field_151576_e = new Material(true);
    public static final Material field_151575_d = new Material(true);
    public static final Material field_151577_b = new Material(true);
    public static final Material field_151578_c = new Material(true);
    public static final Material field_151588_w = new Material(true);
    public static final Material field_151598_x = new Material(true);
    public static final Material field_151596_z = new Material(true);
    public static final Material field_151597_y = new Material(false);
    public static final Material field_151585_k = new Material(false);
    public static final Material field_151587_i = new Material(false);
    public static final Material field_151592_s = new Material(true);

    private final boolean solid;

    public Material(boolean solid) { this.solid = solid; }

    /**
     * Both answer from one flag; Minecraft's Material keeps movement-blocking and solidity as
     * separate properties.
     */
    public boolean func_76230_c() { return solid; }
    public boolean func_76220_a() { return solid; }
}
