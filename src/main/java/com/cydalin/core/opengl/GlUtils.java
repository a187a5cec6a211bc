/*
 * Small GL helpers: one creates a single texture with fixed sampling settings, optionally with
 * empty RGBA storage, and one dumps the pixels of the currently bound framebuffer to a PNG file.
 * Every call needs a current GL context on the calling thread.
 */
package com.cydalin.core.opengl;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.belrofen.video.module.common.opt.BitmapCreator;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.Buffer;

public class GlUtils {
  /**
   * Reads and clears one pending error flag and returns its code. The label is not read, and the
   * texture helpers discard the result.
   */
  public static int checkGlError(String op) {
    return GLES20.glGetError();
  }

  public static int createTexture(int target) {
    int[] textures = new int[1];
    GLES20.glGenTextures(1, textures, 0);
    GlUtils.checkGlError("glGenTextures textureID");

    int texture = textures[0];
    GLES20.glBindTexture(target, texture);
    GlUtils.checkGlError("glBindTexture textureID");

    // A minifying filter that uses no mipmaps keeps the texture complete with only level 0
    // defined.
    GLES20.glTexParameterf(target, GLES20.GL_TEXTURE_MIN_FILTER,
                           GLES20.GL_NEAREST);
    GLES20.glTexParameterf(target, GLES20.GL_TEXTURE_MAG_FILTER,
                           GLES20.GL_LINEAR);
    GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_S,
                           GLES20.GL_CLAMP_TO_EDGE);
    GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_T,
                           GLES20.GL_CLAMP_TO_EDGE);
    GlUtils.checkGlError("glTexParameter");

    // Both overloads unbind before returning, so the caller's binding for target is left at 0, not
    // restored.
    GLES20.glBindTexture(target, 0);

    return texture;
  }

  public static int createTexture(int target, int width, int height) {
    int[] textures = new int[1];
    GLES20.glGenTextures(1, textures, 0);
    GlUtils.checkGlError("glGenTextures textureID");

    int texture = textures[0];
    GLES20.glBindTexture(target, texture);
    GlUtils.checkGlError("glBindTexture textureID");

    GLES20.glTexParameterf(target, GLES20.GL_TEXTURE_MIN_FILTER,
                           GLES20.GL_NEAREST);
    GLES20.glTexParameterf(target, GLES20.GL_TEXTURE_MAG_FILTER,
                           GLES20.GL_LINEAR);
    GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_S,
                           GLES20.GL_CLAMP_TO_EDGE);
    GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_T,
                           GLES20.GL_CLAMP_TO_EDGE);
    // Null data allocates width x height RGBA storage with undefined content; for example, 1280 x
    // 720 x 4 = 3,686,400 bytes.
    GLES20.glTexImage2D(target, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
    GlUtils.checkGlError("glTexParameter");

    GLES20.glBindTexture(target, 0);

    return texture;
  }

  /**
   * buffer needs room for width * height * 4 bytes; for example, 640 x 480 needs 1,228,800. Both
   * rewinds make the GL read and the bitmap copy start at the first byte.
   */
  public static void saveFrame(File file, Buffer buffer, int width, int height) throws IOException {
    // glReadPixels fills the buffer with RGBA bytes (a byte of red, followed by a byte
    // of green...), which is the layout Bitmap.copyPixelsFromBuffer expects.
    //
    // GL's origin is the bottom-left corner, so the saved image is upside down
    // relative to what appears on screen.

    buffer.rewind();
    GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE,
                        buffer);

    OutputStream os = null;
    try {
      os = new BufferedOutputStream(new FileOutputStream(file));
      Bitmap bmp = BitmapCreator.createBitmap(width, height, Bitmap.Config.ARGB_8888);
      buffer.rewind();
      bmp.copyPixelsFromBuffer(buffer);
      // For PNG the quality argument has no effect, since the format is lossless.
      bmp.compress(Bitmap.CompressFormat.PNG, 90, os);
      bmp.recycle();
    } finally {
      if (os != null) os.close();
    }
  }
}
