/*
 * Generates a textured sphere and draws it with one indexed call. createSphere fills a MeshData
 * and an index list. The constructor packs every non-empty attribute array back to back into one
 * vertex buffer, records the attribute pointers and the 32-bit index buffer in a vertex array
 * object, and uploads both buffers. draw only binds that VAO and issues GL_TRIANGLES, while
 * release deletes the three GL objects. All of it needs a current GL context.
 */
package com.syriria.vrplayer.view.panoplayer.render;

import android.opengl.GLES30;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

public class SphereMesh {
    private int[] vertexArray;
    private int[] vertexBuffers;
    private int[] indexBuffer;
    private int primitiveMode;
    private int indexCount;

    public SphereMesh(MeshData meshData, int[] indices) {
        primitiveMode =  GLES30.GL_TRIANGLES;

        indexCount = indices.length;
        vertexBuffers = new int[1];
        GLES30.glGenBuffers(1, vertexBuffers, 0);

        indexBuffer = new int[1];
        GLES30.glGenBuffers(1, indexBuffer, 0);

        vertexArray = new int[1];
        GLES30.glGenVertexArrays(1, vertexArray, 0);

        // The VAO is bound first so the attribute pointers, enables and element buffer binding set
        // below are recorded in it and restored by draw.
        GLES30.glBindVertexArray(vertexArray[0]);
        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, vertexBuffers[0]);

        int vertSize = meshData.positions.length + meshData.normals.length +
                meshData.tangents.length + meshData.binormals.length + meshData.colors.length +
                meshData.uv0.length + meshData.uv1.length;

        // This local buffer shadows the indexBuffer field, which holds the GL buffer id and is
        // reached below through this.indexBuffer.
        IntBuffer indexBuffer = ByteBuffer.allocateDirect(indexCount * 4)
                .order(ByteOrder.nativeOrder())
                .asIntBuffer();

        FloatBuffer vertexBuffer = ByteBuffer.allocateDirect(vertSize * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();

        // Blocks go in this order, each tightly packed. For the generated sphere (9159 vertices),
        // positions take 27477 floats from byte 0, and normals, tangents and binormals are empty
        // and skipped. Colors start at byte 109908 and uv0 at byte 256452.
        uploadAttribute(vertexBuffer, meshData.positions, VertexAttribute.POSITION.getLocation(), 3);
        uploadAttribute(vertexBuffer, meshData.normals, VertexAttribute.NORMAL.getLocation(), 3);
        uploadAttribute(vertexBuffer, meshData.tangents, VertexAttribute.TANGENT.getLocation(), 3);
        uploadAttribute(vertexBuffer, meshData.binormals, VertexAttribute.BINORMAL.getLocation(), 3);
        uploadAttribute(vertexBuffer, meshData.colors, VertexAttribute.COLOR.getLocation(), 4);
        uploadAttribute(vertexBuffer, meshData.uv0, VertexAttribute.UV0.getLocation(), 2);
        uploadAttribute(vertexBuffer, meshData.uv1, VertexAttribute.UV1.getLocation(), 2);

        // The upload reads from the buffer's current position, which the puts left at the end.
        vertexBuffer.position(0);
        GLES30.glBufferData(GLES30.GL_ARRAY_BUFFER, vertexBuffer.capacity() * 4, vertexBuffer, GLES30.GL_STATIC_DRAW);

        indexBuffer.put(indices).position(0);
        GLES30.glBindBuffer(GLES30.GL_ELEMENT_ARRAY_BUFFER, this.indexBuffer[0]);
        GLES30.glBufferData(GLES30.GL_ELEMENT_ARRAY_BUFFER, indexCount * 4, indexBuffer, GLES30.GL_STATIC_DRAW);

        // Unbinding first means the disables below change only the default vertex array's state,
        // not the one recorded for this mesh.
        GLES30.glBindVertexArray(0);
        // 这里有疑问，不禁用可以吗？
        GLES30.glDisableVertexAttribArray(VertexAttribute.POSITION.getLocation());
        GLES30.glDisableVertexAttribArray(VertexAttribute.NORMAL.getLocation());
        GLES30.glDisableVertexAttribArray(VertexAttribute.TANGENT.getLocation());
        GLES30.glDisableVertexAttribArray(VertexAttribute.BINORMAL.getLocation());
        GLES30.glDisableVertexAttribArray(VertexAttribute.COLOR.getLocation());
        GLES30.glDisableVertexAttribArray(VertexAttribute.UV0.getLocation());
        GLES30.glDisableVertexAttribArray(VertexAttribute.UV1.getLocation());
        vertexBuffer.clear();
        indexBuffer.clear();
    }

    // 创建一个球体网格
    public static SphereMesh createSphere() {
        // Rows run from the south pole (row 0, y = -2) to the north pole (row 70, y = 2). With 128
        // slices plus a duplicate seam column, that gives 129 × 71 = 9159 vertices.
        int radius = 2;
        int verticalSlices = 64;
        int horizontalSlices = 128;
        // 两极附近各有额外的细分行
        int circOffset = 3;
        int circTop = verticalSlices + circOffset;
        int circRows = verticalSlices + 6;

        int vertexCount = (horizontalSlices + 1) * (circRows + 1);
        MeshData meshData = new MeshData();

        meshData.positions = new float[3 * vertexCount];
        meshData.uv0 = new float[2 * vertexCount];
        meshData.colors = new float[4 * vertexCount];

        // v is the row's fraction from pole to pole, with three extra rows squeezed into the first
        // and last slice. Rows 0 to 3 give v = 0, 1/256, 2/256 and 3/256, rows 4 to 66 give (i -
        // 3)/64, and rows 67 to 70 give (63 + (i - 66)/4)/64, ending at 1.
        for (int i = 0; i <= circRows; ++i) {
            float v, phi, cosPhi;

            if (i <= circOffset) {
                float offsetFactor = (float) i / (float) (circOffset + 1);
                v = offsetFactor / verticalSlices;
            } else if (i >= circTop) {
                float topOffset = i - (circTop - 1);
                float topDivisor = (float) (circOffset + 1);
                v = (verticalSlices - 1 + topOffset / topDivisor) / verticalSlices;
            } else {
                v = (float) (i - circOffset) / verticalSlices;
            }

            phi = (float) (Math.PI * (v - 0.5f));
            cosPhi = (float) Math.cos(phi);

            for (int j = 0; j <= horizontalSlices; ++j) {
                float u = (float) j / horizontalSlices;
                // The quarter-turn offset puts u = 0, the seam, at +Z behind the default camera,
                // and u = 0.5, the texture's middle, at -Z straight ahead.
                float theta = (float) (Math.PI * 2.0 * (u + 0.25f));

                int idx = i * (horizontalSlices + 1) + j;

                // The last column copies column 0's position, already written earlier in this row,
                // so the ring closes exactly while its u still reaches 1.
                if (j == horizontalSlices) {
                    meshData.positions[idx * 3] = meshData.positions[i * 3 * (horizontalSlices + 1)];
                    meshData.positions[idx * 3 + 1] = meshData.positions[i * 3 * (horizontalSlices + 1) + 1];
                    meshData.positions[idx * 3 + 2] = meshData.positions[i * 3 * (horizontalSlices + 1) + 2];
                } else {
                    meshData.positions[idx * 3] = (float) (radius * cosPhi * Math.cos(theta));
                    meshData.positions[idx * 3 + 1] = (float) (radius * Math.sin(phi));
                    meshData.positions[idx * 3 + 2] = (float) (radius * cosPhi * Math.sin(theta));
                }

                // All vertices of a pole row sit on one point, so they share u = 0.5.
                if (i == 0 || i == circRows) {
                    meshData.uv0[idx * 2] = 0.5f;
                } else {
                    meshData.uv0[idx * 2] = u;
                }

                // Texture v is flipped, so t = 0 lies at the north pole and t = 1 at the south
                // pole.
                meshData.uv0[idx * 2 + 1] = -(v - 1.0f);
                meshData.colors[idx * 4] = 1.0f;
                meshData.colors[idx * 4 + 1] = 1.0f;
                meshData.colors[idx * 4 + 2] = 1.0f;
                meshData.colors[idx * 4 + 3] = 1.0f;
            }
        }

        // Each quad between rows i and i+1 and columns j and j+1 becomes two triangles, giving 6 ×
        // 128 × 70 = 53760 indices. Columns are the outer loop, so each column strip is emitted
        // pole to pole.
        int[] indices = new int[6 * horizontalSlices * circRows];
        int tri0 = 0;

        for (int j = 0; j < horizontalSlices; ++j) {
            for (int i = 0; i < circRows; ++i) {
                indices[tri0 + 0] = i * (horizontalSlices + 1) + j;
                indices[tri0 + 1] = i * (horizontalSlices + 1) + j + 1;
                indices[tri0 + 2] = (i + 1) * (horizontalSlices + 1) + j;
                indices[tri0 + 3] = (i + 1) * (horizontalSlices + 1) + j;
                indices[tri0 + 4] = i * (horizontalSlices + 1) + j + 1;
                indices[tri0 + 5] = (i + 1) * (horizontalSlices + 1) + j + 1;
                tri0 += 6;
            }
        }

        return new SphereMesh(meshData, indices);
    }

    /**
     * Appends data after whatever earlier calls wrote and points the attribute at that byte
     * offset, with a stride of one element of size floats. An empty array leaves its slot disabled
     * instead.
     */
    private void uploadAttribute(FloatBuffer vertexBuffer, float[] data, int location, int size) {
        if (data.length > 0) {
            int offset = vertexBuffer.position() * 4;
            vertexBuffer.put(data);
            GLES30.glEnableVertexAttribArray(location);
            GLES30.glVertexAttribPointer(location, size, GLES30.GL_FLOAT, false, size * 4, offset);
        } else {
            GLES30.glDisableVertexAttribArray(location);
        }
    }

    public void draw() {
        GLES30.glBindVertexArray(vertexArray[0]);
        GLES30.glDrawElements(this.primitiveMode, this.indexCount, GLES30.GL_UNSIGNED_INT, 0);
    }

    /**
     * Ids are zeroed after deletion, and GL ignores deleting name 0. A later draw binds VAO 0 and
     * draws zero indices.
     */
    public void release() {
        GLES30.glDeleteVertexArrays(1, this.vertexArray, 0);
        GLES30.glDeleteBuffers(1, this.indexBuffer,0);
        GLES30.glDeleteBuffers(1, this.vertexBuffers,0);
        indexBuffer[0] = 0;
        vertexBuffers[0] = 0;
        vertexArray[0] = 0;
        indexCount = 0;
    }
}
