/*
 * Builds one OpenGL ES 3.0 program from vertex and fragment shader source and caches its uniform
 * locations. The constructor compiles both shaders, attaches them, and binds each shader input
 * name to its fixed slot from VertexAttribute. It then links, looks up the uniforms, and points
 * the samplers Texture0 to Texture7 at texture units 0 to 7. Every step issues GL calls, so it
 * must run on a thread with a current GL context. Compile and link failures are only logged and
 * the constructor still returns. Only the program id and the Mvpm location are exposed.
 */
package com.syriria.vrplayer.view.panoplayer.render;

import android.opengl.GLES30;
import android.util.Log;

public class GlProgram {
    private int program;
    private int vertexShader;
    private int fragmentShader;

    private int mvpUniform;
    private int modelUniform;

    private int viewUniform;
    private int projectionUniform;

    private int colorUniform;
    private int fadeDirectionUniform;
    private int texUniform;
    private int tex2Uniform;
    private int jointsUniform;
    private int colorTableOffsetUniform;
    private int clipUVsUniform;

    public GlProgram(String vertexSource, String fragmentSource) {
        this.program = -1;
        this.vertexShader = -1;
        this.fragmentShader = -1;

        // -1 is also what glGetUniformLocation returns for a name the linked program lacks or does
        // not use, and GL ignores glUniform calls at location -1.
        this.mvpUniform = -1;
        this.modelUniform = -1;

        this.viewUniform = -1;
        this.projectionUniform = -1;

        this.colorUniform = -1;
        this.fadeDirectionUniform = -1;
        this.texUniform = -1;
        this.tex2Uniform = -1;
        this.jointsUniform = -1;
        this.colorTableOffsetUniform = -1;
        this.clipUVsUniform = -1;

        // 创建顶点着色器
        this.vertexShader = GLES30.glCreateShader(GLES30.GL_VERTEX_SHADER);
        // 编译顶点着色器
        if(!compileShader(this.vertexShader, vertexSource)) {
            Log.e("GlProgram", "Failed to compile vertex shader");
        }

        // 创建片段着色器
        this.fragmentShader = GLES30.glCreateShader(GLES30.GL_FRAGMENT_SHADER);
        // 编译片段着色器
        if(!compileShader(this.fragmentShader, fragmentSource)) {
            Log.e("GlProgram", "Failed to compile fragment shader");
        }

        // 创建程序
        this.program = GLES30.glCreateProgram();

        // 添加着色器到程序
        GLES30.glAttachShader(this.program, this.vertexShader);
        GLES30.glAttachShader(this.program, this.fragmentShader);

        // 绑定属性位置
        GLES30.glBindAttribLocation(this.program, VertexAttribute.POSITION.getLocation(), "Position");
        GLES30.glBindAttribLocation(this.program, VertexAttribute.NORMAL.getLocation(), "Normal");
        GLES30.glBindAttribLocation(this.program, VertexAttribute.TANGENT.getLocation(), "Tangent");
        GLES30.glBindAttribLocation(this.program, VertexAttribute.BINORMAL.getLocation(), "Binormal");
        GLES30.glBindAttribLocation(this.program, VertexAttribute.COLOR.getLocation(), "VertexColor");
        GLES30.glBindAttribLocation(this.program, VertexAttribute.UV0.getLocation(), "TexCoord");
        GLES30.glBindAttribLocation(this.program, VertexAttribute.UV1.getLocation(), "TexCoord1");
        GLES30.glBindAttribLocation(this.program, VertexAttribute.JOINT_INDICES.getLocation(), "JointIndices");
        GLES30.glBindAttribLocation(this.program, VertexAttribute.JOINT_WEIGHTS.getLocation(), "JointWeights");
        GLES30.glBindAttribLocation(this.program, VertexAttribute.FONT_PARMS.getLocation(), "FontParms");

        // 链接程序
        GLES30.glLinkProgram(this.program);

        // 检查链接状态
        int[] linkStatus = new int[1];
        GLES30.glGetProgramiv(this.program, GLES30.GL_LINK_STATUS, linkStatus, 0);
        // A status of 0 means GL_FALSE, and the info log gives the reason. On a failed link the
        // uniform lookups below all come back as -1.
        if (linkStatus[0] == 0) {
            Log.e("GlProgram", "Linking program failed: " + GLES30.glGetProgramInfoLog(this.program));
        }

        // 获取uniform变量位置
        this.mvpUniform = GLES30.glGetUniformLocation(this.program, "Mvpm");
        this.modelUniform = GLES30.glGetUniformLocation(this.program, "Modelm");
        this.viewUniform = GLES30.glGetUniformLocation(this.program, "Viewm");
        this.projectionUniform = GLES30.glGetUniformLocation(this.program, "Projectionm");
        this.colorUniform = GLES30.glGetUniformLocation(this.program, "UniformColor");
        this.fadeDirectionUniform = GLES30.glGetUniformLocation(this.program, "UniformFadeDirection");
        this.texUniform = GLES30.glGetUniformLocation(this.program, "Texm");
        this.tex2Uniform = GLES30.glGetUniformLocation(this.program, "Texm2");
        this.jointsUniform = GLES30.glGetUniformLocation(this.program, "Joints");
        this.colorTableOffsetUniform = GLES30.glGetUniformLocation(this.program, "ColorTableOffset");
        this.clipUVsUniform = GLES30.glGetUniformLocation(this.program, "ClipUVs");

        // 使用程序并设置纹理
        GLES30.glUseProgram(this.program);
        for (int i = 0; i < 8; i++) {
            int textureLocation = GLES30.glGetUniformLocation(this.program, "Texture" + i);
            if (textureLocation != -1) {
                GLES30.glUniform1i(textureLocation, i);
            }
        }

        GLES30.glUseProgram(0);
    }

    /**
     * Compiles the source into the given shader object. On failure it logs the info log, deletes
     * the shader and returns false; otherwise it returns true.
     */
    private boolean compileShader(int shader, String source) {
        GLES30.glShaderSource(shader, source);
        GLES30.glCompileShader(shader);

        int[] compileStatus = new int[1];
        GLES30.glGetShaderiv(shader, GLES30.GL_COMPILE_STATUS, compileStatus, 0);
        if (compileStatus[0] == 0) {
            String infoLog = GLES30.glGetShaderInfoLog(shader);
            Log.e("GlProgram", infoLog);
            GLES30.glDeleteShader(shader);
            return false;
        }
        return true;
    }

    // 获取程序ID
    public int getProgramId() {
        return this.program;
    }

    public int getMvpUniform() {
        return this.mvpUniform;
    }

    public void release() {
    }
}
