/*
 * Compiles a vertex shader and a fragment shader from source, links them into one GL program, and
 * keeps the three GL object names so they can be used and later deleted together. create must run
 * on a thread with a current GL context, and it must come before the location getters or use give
 * anything meaningful. A failed compile or link leaves the program name at 0. release deletes
 * whatever was made, after which create can run again.
 */
package com.cydalin.core.opengl;

import android.opengl.GLES20;
import android.opengl.GLException;
import android.util.Log;

public class GlProgram {
  private static final String TAG = "CoreGl-GlProgram";

  private int mProgram;
  private int mShaderOfVertex;
  private int mShaderOfFragment;

  /**
   * Returns 0 on any failure. A failed vertex shader stops before the fragment shader is compiled.
   * Shaders that did compile stay in the fields for release to delete, even when linking fails.
   */
  private int createGlProgram(String vertextShader, String fragmentShader) {
    mShaderOfVertex = loadShader(GLES20.GL_VERTEX_SHADER, vertextShader);
    if (mShaderOfVertex == 0) {
      return 0;
    }
    mShaderOfFragment = loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentShader);
    if (mShaderOfFragment == 0) {
      return 0;
    }
    int program = GLES20.glCreateProgram();
    if (program != 0) {
      GLES20.glAttachShader(program, mShaderOfVertex);
      GLES20.glAttachShader(program, mShaderOfFragment);
      GLES20.glLinkProgram(program);
      int[] linkStatus = new int[1];
      GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linkStatus, 0);
      if (linkStatus[0] != GLES20.GL_TRUE) {
        Log.e(TAG, "Could not link program: " + GLES20.glGetProgramInfoLog(program));
        GLES20.glDeleteProgram(program);
        program = 0;
      }
    }
    return program;
  }

  private static int loadShader(int shaderType, String source) {
    int shader = GLES20.glCreateShader(shaderType);
    if (shader != 0) {
      GLES20.glShaderSource(shader, source);
      GLES20.glCompileShader(shader);
      int[] compiled = new int[1];
      GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
      // A compile status of 0 (GL_FALSE) means the shader is unusable, so it is deleted here and 0
      // is returned to signal failure.
      if (compiled[0] == 0) {
        Log.e(TAG, "Could not compile shader:" + shaderType + ", error:" +
                GLES20.glGetShaderInfoLog(shader));
        GLES20.glDeleteShader(shader);
        shader = 0;
      }
    }
    return shader;
  }

  public void create(String vertextShader, String fragmentShader) throws GLException {
    // A second create without a release in between throws, so the existing program is kept rather
    // than overwritten.
    if (mProgram != 0) {
      throw new GLException(-1, "Program has already been created!");
    }
    release();
    mProgram = createGlProgram(vertextShader, fragmentShader);
  }

  public int getAttribLocation(String name) {
    return GLES20.glGetAttribLocation(mProgram, name);
  }

  public int getUniformLocation(String name) {
    return GLES20.glGetUniformLocation(mProgram, name);
  }

  public final void release() {
    if (mShaderOfVertex != 0) {
      GLES20.glDeleteShader(mShaderOfVertex);
      mShaderOfVertex = 0;
    }
    if (mShaderOfFragment != 0) {
      GLES20.glDeleteShader(mShaderOfFragment);
      mShaderOfFragment = 0;
    }
    if (mProgram != 0) {
      GLES20.glDeleteProgram(mProgram);
      mProgram = 0;
    }
  }

  public void reset() {
    GLES20.glUseProgram(0);
  }

  public void use() {
    GLES20.glUseProgram(mProgram);
  }
}
