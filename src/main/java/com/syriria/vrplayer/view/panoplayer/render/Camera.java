/*
 * Keeps the view and perspective projection matrices for a viewer at the origin, the centre of the
 * panorama sphere. The constructor builds both (90 degree vertical fov, aspect 1, near 0.1, far
 * 100) and keeps a copy of the starting view that resetView restores. multiplyView composes
 * further transforms onto the view, while setFov and setAspect rebuild the projection at once. The
 * getters return the live internal arrays rather than copies.
 */
package com.syriria.vrplayer.view.panoplayer.render;

import android.opengl.Matrix;
import android.util.Log;

public class Camera {
    // 垂直视野角度
    private float fov;

    // 宽高比
    private float aspect;

    // 近平面距离
    private float near;

    // 远平面距离
    private float far;

    // view matrix
    private float[] viewMatrix;

    // projection matrix
    private float[] projectionMatrix;

    // 原始的view matrix
    private final float[] defaultViewMatrix;

    // 摄像机的位置
    private float[] position;

    // 摄像机的上向量
    private float[] up;

    // 摄像机的前向量
    private float[] forward;

    // 视图脏标志
    private int dirtyFlags;

    public Camera() {
        fov = 90.0f;
        aspect = 1.0f;
        near = 0.1f;
        far = 100.0f;

        viewMatrix = new float[16];
        projectionMatrix = new float[16];

        // 设置相机的位置和方向
        // Eye at the origin, which is the sphere's centre, looking down -Z with +Y up.
        Matrix.setLookAtM(viewMatrix, 0, 0, 0, 0, 0.0f, 0.0f, -1.0f, 0.0f, 1.0f, 0.0f);

        // Matrix.perspectiveM takes the field of view in degrees, and a far plane of 100 keeps the
        // radius-2 sphere from SphereMesh well inside the clip range.
        Matrix.perspectiveM(projectionMatrix, 0, fov, aspect, near, far);

        defaultViewMatrix = viewMatrix.clone();

        // 设置相机的位置和方向
        position = new float[3];
        position[2] = 0.0f;
        position[1] = 0.0f;
        position[0] = 0.0f;

        up = new float[3];
        up[2] = 0.0f;
        up[0] = 0.0f;
        up[1] = 1.0f;

        forward = new float[3];
        forward[1] = 0.0f;
        forward[0] = 0.0f;
        forward[2] = -1.0f;

        dirtyFlags = -8;
    }

    // 将视图矩阵重置为默认值
    public void resetView() {
        // Cloned again because multiplyView writes into viewMatrix in place, which would otherwise
        // alter the stored default.
        viewMatrix = defaultViewMatrix.clone();
        dirtyFlags = 7;
    }

    // 设置Field of View（垂直视野角度）
    public void setFov(float fov) {
        this.fov = fov;
        Matrix.perspectiveM(projectionMatrix, 0, this.fov, aspect, near, far);
    }

    // 将给定的矩阵乘以当前的视图矩阵
    public void multiplyView(float[] matrix) {
        // multiplyMM gives undefined results when the output overlaps an input, so the current
        // view is copied first. The product is view times matrix, so the given matrix acts on
        // vertices before the existing view does.
        float[] tempMatrix = viewMatrix.clone();
        Matrix.multiplyMM(viewMatrix, 0, tempMatrix, 0, matrix, 0);
        dirtyFlags |= 6;
    }

    public float getFov() {
        return this.fov;
    }

    // 设置宽高比
    public void setAspect(float aspect) {
        this.aspect = aspect;

        Log.w("camera", "aspect " + aspect);
        Matrix.perspectiveM(projectionMatrix, 0, fov, this.aspect, this.near, this.far);
    }

    // 设置视图矩阵
    public void setViewMatrix(float[] viewMatrix) {
        // Stores the caller's array itself, so later multiplyView calls write into that array.
        this.viewMatrix = viewMatrix;
    }

    // 获取视图矩阵
    public float[] getViewMatrix() {
        return viewMatrix;
    }

    // 获取投影矩阵
    public float[] getProjectionMatrix() {
        return this.projectionMatrix;
    }
}
