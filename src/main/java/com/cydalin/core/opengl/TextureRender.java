/*
 * Base for renderers that draw a texture through a fixed full-screen quad with a GLSL ES 3.00
 * program, and return a ByteBuffer from a subclass-defined drawFrame. surfaceCreated compiles the
 * shaders and looks up the attribute and uniform locations. It therefore needs a current context
 * that accepts version 300 es shaders. release deletes the program. The class also offers an
 * off-screen framebuffer helper and a routine that derives two weight rows, u and v, from three
 * coefficients.
 */
package com.cydalin.core.opengl;

import android.opengl.GLES20;
import android.opengl.GLException;
import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * 数据格式转换
 */
public abstract class TextureRender {

  /**
   * Each coefficient triple sums to 1, for example 0.2126 + 0.7152 + 0.0722. With such triples,
   * getCoeff_UV yields u and v rows that each sum to 0.
   */
  public static float[] coeff_709 = {0.2126f, 0.7152f, 0.0722f};
  public static float[] scale_709 = {1.1643835f, 1.1383928f, 1.1383928f};
  public static float[] coeff_2020 = {0.2627f, 0.678f, 0.0593f};
  public static float[] scale_2020 = {1.1689497f, 1.1428572f, 1.1428572f};
  protected static final String TAG = "TextureRender";
  protected static final String VERTEX_SHADER =
          "#version 300 es\n" +
          "in vec4 aPosition;\n" +
          "in vec2 aTextureCoord;\n" +
          "out vec2 v_texCoord;\n" +
          "void main() {\n" +
          "  v_texCoord = aTextureCoord;\n" +
          "  gl_Position = aPosition;\n" +
          "}\n";

  protected static final String FRAGMENT_SHADER =
          "#version 300 es\n" +
          "precision mediump float;\n" +
          "in vec2 v_texCoord;\n" +
          "uniform sampler2D s_TextureMap;\n" +
          "layout(location = 0) out vec4 outColor;\n" +
          "void main() {\n" +
          "  outColor = texture(s_TextureMap, v_texCoord);\n" +
          "}\n";
  protected int maPositionHandle;
  protected int maTextureHandle;
  protected int muTextureHandle;
  protected final GlProgram mProgram = new GlProgram();
  protected final FloatBuffer mVerticesBuffer;
  protected final FloatBuffer mTexCoordBuffer;
  private int FLOAT_SIZE_BYTES = 4;
  /* 3(x, y, z) * 4(bytes per coord) */
  protected int VERTICES_STRIDE = 4 * 3;
  /**
   * Corners are listed as bottom-left, bottom-right, top-left, top-right; a four-vertex triangle
   * strip turns this order into a quad filling clip space. TEX_COORD pairs each corner with the
   * matching texture corner.
   */
  private final float[] VERTICES_MATRIX = {
          -1.0f, -1.0f, 0.0f,
          1.0f, -1.0f, 0.0f,
          -1.0f, 1.0f, 0.0f,
          1.0f, 1.0f, 0.0f,
  };

  /* 2(s, t) * 4(bytes per coord) */
  protected int TEX_COORD_STRIDE = 2 * 4;
  private final float[] TEX_COORD = {
          0.0f, 0.0f,
          1.0f, 0.0f,
          0.0f, 1.0f,
          1.0f, 1.0f,
  };

  /**
   * A null argument falls back to the default quad, which works because instance field
   * initializers run before the constructor body. The buffers are direct and in native order so GL
   * can read them, and each is rewound to position 0 after filling.
   */
  public TextureRender(float[] vertices, float[] texVertices) {
    if (vertices == null) {
      vertices = VERTICES_MATRIX;
    }
    if (texVertices == null) {
      texVertices = TEX_COORD;
    }
    mVerticesBuffer = ByteBuffer.allocateDirect(vertices.length * FLOAT_SIZE_BYTES)
            .order(ByteOrder.nativeOrder())
            .asFloatBuffer();
    mVerticesBuffer.put(vertices).position(0);
    mTexCoordBuffer = ByteBuffer.allocateDirect(texVertices.length * FLOAT_SIZE_BYTES)
            .order(ByteOrder.nativeOrder())
            .asFloatBuffer();
    mTexCoordBuffer.put(texVertices).position(0);
  }

  /**
   * Both arrays are written at index 0 only. The texture is attached to the bound framebuffer
   * before its storage is allocated. The method ends with the texture and framebuffer unbound,
   * leaving the default framebuffer current.
   */
  public void CreateFrameBufferObject(int frameWidth, int frameHeight, int inputImageFormat, int outputImageFormat, int pixType, int[] frameBuffers, int[] frameBufferTextures) {
    //使用头一个纹理作为 FBO 的 Color Buffer
    //初始化第头一个纹理
    GLES20.glGenTextures(1, frameBufferTextures, 0);
    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, frameBufferTextures[0]);
    // 纹理坐标超出范围时截取到边缘
    GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S,
            GLES20.GL_CLAMP_TO_EDGE);

    GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T,
            GLES20.GL_CLAMP_TO_EDGE);

    // 缩小和放大均使用线性过滤
    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER,
            GLES20.GL_LINEAR);
    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER,
            GLES20.GL_LINEAR);
    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);

    //创建FBO
    GLES20.glGenFramebuffers(1, frameBuffers, 0);
    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffers[0]);

    //将纹理绑定到FBO
    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, frameBufferTextures[0]);
    //将 Texture0 绑定到 FBO 的 Color0 附着点上
    GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
            GLES20.GL_TEXTURE_2D, frameBufferTextures[0], 0);
    //设置绘制区域大小为 width * height
    GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, inputImageFormat, frameWidth, frameHeight,
            0, outputImageFormat, pixType, null);
    GLES20.glCheckFramebufferStatus(GLES20.GL_FRAMEBUFFER);
    //解绑纹理，FBO
    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
  }

  /**
   * Must follow mProgram.create. A location of -1 means the name is not an active variable in the
   * linked program. The GLException carries whatever error code was pending, which may be 0.
   */
  public void bindHandle() {
    maPositionHandle = mProgram.getAttribLocation("aPosition");
    int error = checkGlError("glGetAttribLocation aPosition");
    if (maPositionHandle == -1) {
      throw new GLException(error, "Could not get attrib location for aPosition");
    }
    maTextureHandle = mProgram.getAttribLocation("aTextureCoord");
    error = checkGlError("glGetAttribLocation aTextureCoord");
    if (maTextureHandle == -1) {
      throw new GLException(error, "Could not get attrib location for aTextureCoord");
    }

    muTextureHandle = mProgram.getUniformLocation("s_TextureMap");
    error = checkGlError("glGetUniformLocation s_TextureMap");
    if (muTextureHandle == -1) {
      throw new GLException(error, "Could not get uniform location for s_TextureMap");
    }
  }

  public int checkGlError(String op) {
    int error = GLES20.glGetError();
    if (error != GLES20.GL_NO_ERROR) {
      Log.e(TAG, op + ": glError 0x" + Integer.toHexString(error));
      return error;
    }
    return 0;
  }

  /**
   * 获取对齐宽度
   */
  public int getAlignedWidth(int width) {
    // Returns its argument unchanged; being non-final, it can be overridden by a subclass.
    return width;
  }

  /**
   * 获取对齐高度
   */
  public int getAlignedHeight(int height) {
    return height;
  }

  /**
   * With weights summing to 1, the denominators reduce to 2(1 - coeff[2]) and 2(1 - coeff[0]), so
   * u[2] and v[0] both equal half of wh[0]/wh[1]. For example, coeff_709 with a ratio of 1 gives u
   * = {-0.1146, -0.3854, 0.5} and v = {0.5, -0.4542, -0.0458}.
   */
  public void getCoeff_UV(float[] coeff, float[] u, float[] v, float[] wh) {
    float scale = wh[0] / wh[1];
    float s = (coeff[0] + coeff[1] + 1 - coeff[2]);
    s = scale / s;
    u[0] = -coeff[0] * s;
    u[1] = -coeff[1] * s;
    u[2] = (1 - coeff[2]) * s;
    s = (1 - coeff[0] + coeff[1] + coeff[2]);
    s = scale / s;
    v[0] = (1 - coeff[0]) * s;
    v[1] = -coeff[1] * s;
    v[2] = -coeff[2] * s;
  }

  public abstract ByteBuffer drawFrame(int textureId, int width, int height);

  public void release() {
    mProgram.release();
  }

  /**
   * create throws if a program already exists, so calling this a second time needs release first.
   */
  public void surfaceCreated() {
    mProgram.create(VERTEX_SHADER, FRAGMENT_SHADER);
    bindHandle();
  }
}
