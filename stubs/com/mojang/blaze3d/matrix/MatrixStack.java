// Stand-in for Blaze3D's MatrixStack: only the scale is kept.
package com.mojang.blaze3d.matrix;

public class MatrixStack {
    public float scaleX = 1, scaleY = 1, scaleZ = 1;

    /**
     * Only multiplies the kept factors; Blaze3D scales the top pose matrix instead.
     */
    public void func_227862_a_(float x, float y, float z) {
        scaleX *= x;
        scaleY *= y;
        scaleZ *= z;
    }
}
