/*
 * Fixed attribute slots 0 to 9. GlProgram binds its shader input names to them before linking, and
 * SphereMesh enables and fills the same slots.
 */
package com.syriria.vrplayer.view.panoplayer.render;

public enum VertexAttribute {
    POSITION(0),
    NORMAL(1),
    TANGENT(2),
    BINORMAL(3),
    COLOR(4),
    UV0(5),
    UV1(6),
    JOINT_INDICES(7),
    JOINT_WEIGHTS(8),
    FONT_PARMS(9);

    private final int location;

    VertexAttribute(int location) {
        this.location = location;
    }

    public int getLocation() {
        return location;
    }
}
