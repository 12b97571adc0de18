/*
 * Per-vertex attribute arrays, stored flat. Each starts empty, and SphereMesh neither uploads nor
 * enables an empty one.
 */
package com.syriria.vrplayer.view.panoplayer.render;

public class MeshData {
    public float[] positions = new float[0];
    public float[] normals = new float[0];
    public float[] tangents = new float[0];
    public float[] binormals = new float[0];
    public float[] colors = new float[0];
    public float[] uv0 = new float[0];
    public float[] uv1 = new float[0];
}
