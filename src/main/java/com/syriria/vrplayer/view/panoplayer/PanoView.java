/*
 * Renders video frames from the view's own PanoPlayer onto the inside of a sphere seen from its
 * centre, turning the view by finger drags or by the rotation-vector sensor and, in VR mode,
 * drawing the same picture into the left and right halves of the view. The player's decoder writes
 * into a Surface built on a SurfaceTexture whose external texture the sphere samples. The view
 * only draws on requestRender: a new frame, a drag, a sensor event or a mode change asks for one.
 * The main thread and the SurfaceTexture callback only raise frameAvailable and request a draw,
 * and onDrawFrame on the GL thread clears the flag and latches the frame. onSurfaceCreated must
 * run before any frame can arrive, since it creates the texture and hands the player its surface.
 */
package com.syriria.vrplayer.view.panoplayer;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.GLES11Ext;
import android.opengl.GLES30;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.Surface;

import com.syriria.vrplayer.view.panoplayer.render.Camera;
import com.syriria.vrplayer.view.panoplayer.render.GlProgram;
import com.syriria.vrplayer.view.panoplayer.render.SphereMesh;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * 全景视图：把视频帧贴在球面内侧，从球心观看。VR模式下左右分屏各画一次。
 */
public class PanoView extends GLSurfaceView implements GLSurfaceView.Renderer,
        SurfaceTexture.OnFrameAvailableListener, SensorEventListener {

    /**
     * Moves each sphere vertex by the one combined matrix that drawEye uploads for each eye and
     * passes its texture coordinate through unchanged.
     */
    private static final String VERTEX_SHADER = "#version 300 es\n"
            + "uniform mat4 Mvpm;\n"
            + "in vec4 Position;\n"
            + "in vec2 TexCoord;\n"
            + "out vec2 oTexCoord;\n"
            + "void main() {\n"
            + "    gl_Position = Mvpm * Position;\n"
            + "    oTexCoord = TexCoord;\n"
            + "}\n";

    /**
     * An external OES sampler is the kind of texture a SurfaceTexture fills, and the essl3
     * extension is needed to declare one in a 300 es shader. Texture0 is never set, so it keeps
     * its default of unit 0, which matches the GL_TEXTURE0 activated in onDrawFrame.
     */
    private static final String FRAGMENT_SHADER = "#version 300 es\n"
            + "#extension GL_OES_EGL_image_external_essl3 : require\n"
            + "precision mediump float;\n"
            + "uniform samplerExternalOES Texture0;\n"
            + "in vec2 oTexCoord;\n"
            + "out vec4 outColor;\n"
            + "void main() {\n"
            + "    outColor = texture(Texture0, oTexCoord);\n"
            + "}\n";

    // 拖动一个像素转过的角度
    private static final float DEGREES_PER_PIXEL = 0.1f;

    /**
     * Its view matrix is written from drags and sensor events on the main thread and read by
     * drawEye on the GL thread.
     */
    private final Camera camera = new Camera();
    private final PanoPlayer videoPlayer;
    private final GestureDetector gestureDetector;
    private final SensorManager sensorManager;
    /**
     * Reused for both eyes on every frame so drawing allocates nothing, and only touched on the GL
     * thread.
     */
    private final float[] mvpMatrix = new float[16];

    /**
     * These four are made in onSurfaceCreated on the GL thread and stay null or zero until the
     * first surface exists.
     */
    private GlProgram program;
    private SphereMesh sphere;
    private SurfaceTexture surfaceTexture;
    private int textureId;
    /**
     * Zero until onSurfaceChanged runs, which is why updateAspect skips a zero height instead of
     * dividing by it.
     */
    private int surfaceWidth;
    private int surfaceHeight;
    private boolean vrModeEnabled;
    private boolean gyroControlEnabled;
    /**
     * Yaw keeps accumulating without bounds, while rotateByDrag clamps pitch to plus or minus 90
     * degrees; both only steer the view in drag mode.
     */
    private float yaw;
    private float pitch;

    /**
     * Set when the video has a new frame; the next draw takes it into the texture.
     */
    volatile boolean frameAvailable;
    /**
     * Package-visible for other classes in this package; it stays null until setTapListener is
     * called.
     */
    PanoTapListener tapListener;

    /**
     * The GL version must be set before setRenderer, and the render mode can only be set after it.
     * With RENDERMODE_WHEN_DIRTY nothing is drawn except on requestRender. The player gets this
     * view so refresh and redraw can reach frameAvailable and requestRender.
     */
    public PanoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEGLContextClientVersion(3);
        setRenderer(this);
        setRenderMode(RENDERMODE_WHEN_DIRTY);
        videoPlayer = new PanoPlayer(this);
        gestureDetector = new GestureDetector(context, new PanoGestureListener(this));
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public PanoPlayer getVideoPlayer() {
        return videoPlayer;
    }

    public void setTapListener(PanoTapListener tapListener) {
        this.tapListener = tapListener;
    }

    /**
     * VR mode draws the sphere twice, side by side, one half of the view for each eye.
     */
    public void setVrModeEnabled(boolean enabled) {
        // The aspect is recomputed because VR mode gives each eye only half the width.
        vrModeEnabled = enabled;
        updateAspect();
        requestRender();
    }

    /**
     * On, the rotation-vector sensor turns the view; off, a drag turns it.
     */
    public void setGyroControlEnabled(boolean enabled) {
        gyroControlEnabled = enabled;
        if (enabled) {
            sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR),
                    SensorManager.SENSOR_DELAY_GAME);
        } else {
            // Turning the sensor off also resets both angles and the camera, so the next drag
            // starts from the forward view rather than from the last sensor pose.
            sensorManager.unregisterListener(this);
            yaw = 0;
            pitch = 0;
            camera.resetView();
            requestRender();
        }
    }

    /**
     * onPause always drops the sensor listener, so it is added back here only when gyro control
     * was on; the flag itself survives the pause.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (gyroControlEnabled) {
            setGyroControlEnabled(true);
        }
    }

    @Override
    public void onPause() {
        // While paused no sensor event can reach the view, so nothing asks for a draw.
        sensorManager.unregisterListener(this);
        super.onPause();
    }

    /**
     * Releases the video player and the sensor when the screen goes.
     */
    public void release() {
        // Releasing the player also makes it report onPlaybackStopped(true) to its listener.
        sensorManager.unregisterListener(this);
        videoPlayer.release();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    /**
     * The distances are those of GestureDetector's onScroll: positive when the finger moves left
     * or up, which turns the view right or down.
     */
    void rotateByDrag(float distanceX, float distanceY) {
        // In gyro mode a drag leaves the angles untouched, so they are still there after switching
        // back.
        if (gyroControlEnabled) {
            return;
        }
        // One pixel turns the view 0.1 degree: dragging 50 px left gives distanceX 50 and adds 5
        // degrees of yaw. With pitch at 88 and a 30 px upward drag, 88 + 3 = 91 is clamped to 90.
        yaw += distanceX * DEGREES_PER_PIXEL;
        pitch = Math.max(-90f, Math.min(90f, pitch + distanceY * DEGREES_PER_PIXEL));
        float[] rotation = new float[16];
        // The view is rebuilt from identity out of the accumulated angles on every drag, so small
        // errors do not build up and the pitch clamp always holds. Pitch is multiplied in before
        // yaw, and because rotations do not commute, swapping the two calls changes what is seen.
        camera.resetView();
        Matrix.setRotateM(rotation, 0, pitch, 1f, 0f, 0f);
        camera.multiplyView(rotation);
        Matrix.setRotateM(rotation, 0, yaw, 0f, 1f, 0f);
        camera.multiplyView(rotation);
        requestRender();
    }

    /**
     * A 1920 x 1080 surface gives 1920 / 1080 ≈ 1.78 normally and 960 / 1080 ≈ 0.89 in VR mode.
     * The float halving keeps the division in floating point.
     */
    private void updateAspect() {
        if (surfaceHeight > 0) {
            camera.setAspect((vrModeEnabled ? surfaceWidth / 2f : surfaceWidth) / surfaceHeight);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // The sensor's world has Z towards the sky while the sphere has Y up, so the world is
        // turned by 90 degrees about X; then the screen's rotation against the device is undone.
        float[] sensorMatrix = new float[16];
        SensorManager.getRotationMatrixFromVector(sensorMatrix, event.values);
        Matrix.rotateM(sensorMatrix, 0, 90f, 1f, 0f, 0f);
        float[] screenMatrix = new float[16];
        // getRotation counts quarter turns from 0 to 3, so a display at ROTATION_90 gives a turn
        // of -90 degrees about the screen's Z axis.
        Matrix.setRotateM(screenMatrix, 0, -90f * getDisplay().getRotation(), 0f, 0f, 1f);
        float[] viewMatrix = new float[16];
        Matrix.multiplyMM(viewMatrix, 0, screenMatrix, 0, sensorMatrix, 0);
        camera.setViewMatrix(viewMatrix);
        requestRender();
    }

    /**
     * Accuracy changes are ignored, and readings are used as they come.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // This runs for every new GL context. The program and sphere are rebuilt because GL
        // objects from an earlier context no longer exist.
        program = new GlProgram(VERTEX_SHADER, FRAGMENT_SHADER);
        sphere = SphereMesh.createSphere();

        int[] textures = new int[1];
        GLES30.glGenTextures(1, textures, 0);
        textureId = textures[0];
        GLES30.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        // External textures only allow linear or nearest filtering and clamp-to-edge wrapping, so
        // these four settings stay within what that texture type supports.
        GLES30.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES30.GL_TEXTURE_MIN_FILTER, GLES30.GL_LINEAR);
        GLES30.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES30.GL_TEXTURE_MAG_FILTER, GLES30.GL_LINEAR);
        GLES30.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES30.GL_TEXTURE_WRAP_S, GLES30.GL_CLAMP_TO_EDGE);
        GLES30.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES30.GL_TEXTURE_WRAP_T, GLES30.GL_CLAMP_TO_EDGE);

        // A new GL context gets a new texture, so the player is given a new surface on it.
        if (surfaceTexture != null) {
            surfaceTexture.release();
        }
        // Frames the player decodes into this SurfaceTexture are announced through
        // onFrameAvailable.
        surfaceTexture = new SurfaceTexture(textureId);
        surfaceTexture.setOnFrameAvailableListener(this);
        videoPlayer.setSurface(new Surface(surfaceTexture));
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        // The size is stored for the viewports in onDrawFrame and for the aspect.
        surfaceWidth = width;
        surfaceHeight = height;
        updateAspect();
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // The flag is cleared before updateTexImage, so a frame that arrives during the update
        // sets it again and is latched on the next draw instead of being lost. updateTexImage
        // needs the GL context that owns the texture, which is current only here.
        if (frameAvailable) {
            frameAvailable = false;
            surfaceTexture.updateTexImage();
        }
        GLES30.glClear(GLES30.GL_COLOR_BUFFER_BIT);
        GLES30.glUseProgram(program.getProgramId());
        GLES30.glActiveTexture(GLES30.GL_TEXTURE0);
        GLES30.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        // The left eye starts at x 0 and the right eye at half the width, and both use the same
        // camera, so both halves show the same image. With an odd width such as 1081, each half
        // gets 540 px and the last column is left unused.
        if (vrModeEnabled) {
            drawEye(0, surfaceWidth / 2);
            drawEye(surfaceWidth / 2, surfaceWidth / 2);
        } else {
            drawEye(0, surfaceWidth);
        }
    }

    private void drawEye(int x, int width) {
        GLES30.glViewport(x, 0, width, surfaceHeight);
        // Projection times view, with no model matrix, because the sphere stays fixed around the
        // camera.
        Matrix.multiplyMM(mvpMatrix, 0, camera.getProjectionMatrix(), 0, camera.getViewMatrix(), 0);
        GLES30.glUniformMatrix4fv(program.getMvpUniform(), 1, false, mvpMatrix, 0);
        sphere.draw();
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // SurfaceTexture may call this on any thread, which is why the flag is volatile. The
        // actual latch waits for the GL thread's next onDrawFrame.
        frameAvailable = true;
        requestRender();
    }
}
