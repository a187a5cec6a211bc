/*
 * Draws an external (OES) texture, such as a decoded video frame, as a quad that fills the
 * viewport, sampling the sub-rectangle of the texture given per call. init picks the fragment
 * shader, builds the program and looks up its attribute and uniform locations; renderTexture then
 * uses those locations each frame and requires init to have run first. In the alpha mode the
 * shader keeps the RGB of each sampled point and takes alpha from the blue channel of the point
 * shifted down by a per-call offset. The texture-coordinate buffer is shared state that every draw
 * overwrites.
 */
package com.cydalin.core.render;

import android.graphics.RectF;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLException;
import android.os.Environment;
import android.util.Log;

import com.cydalin.core.opengl.GlProgram;
import com.cydalin.core.opengl.GlUtils;

import java.io.File;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Locale;

/**
 * 将纹理转化成RGBA纹理，必须在gl线程中执行
 */

public class GlTransformFilter {

    // Simple vertex shader, used for all programs.
    private static final String VERTEX_SHADER =
            "attribute vec4 aPosition;\n"
                    + "attribute vec2 aTextureCoord;\n"
                    + "varying vec2 vTextureCoord;\n"
                    + "void main() {\n"
                    + "  gl_Position = aPosition;\n"
                    + "  vTextureCoord = aTextureCoord;\n"
                    + "}\n";

    // Simple fragment shader, only render external texture.
    private static final String FRAGMENT_SHADER =
            "#extension GL_OES_EGL_image_external : require\n"
                    + "precision mediump float;\n"
                    + "varying vec2 vTextureCoord;\n"
                    + "uniform samplerExternalOES sTexture;\n"
                    + "void main() {\n"
                    + "  gl_FragColor = texture2D(sTexture, vTextureCoord);\n"
                    + "}\n";

    /**
     * The mP4扩展格式 纹理上移半屏， 下半屏存储alpha信息
     */
    private static final String FRAGMENT_SHADER_MP4A =
            "#extension GL_OES_EGL_image_external : require\n"
                    + "precision mediump float;\n"
                    + "varying vec2 vTextureCoord;\n"
                    + "uniform float uOffset; \n"
                    + "uniform samplerExternalOES sTexture;\n"
                    + "void main() {\n"
                    + "  float alpha = texture2D(sTexture, vec2(vTextureCoord.x, vTextureCoord.y + uOffset)).b;\n"
                    + "  vec4 color = texture2D(sTexture, vec2(vTextureCoord.x, vTextureCoord.y));"
                    + "  gl_FragColor = vec4(color.rgb, alpha);\n"
                    + "}\n";

    /**
     * 求Float占用的字节数
     */
    private static final int FLOAT_SIZE_BYTES = 4;
    // Byte stride of the geometric coordinates.
    private static final int VERTICES_STRIDE = 8;
    // Byte stride of the tex coordinates.
    private static final int TEX_COORD_STRIDE = 8;
    /**
     * Clip-space corners in triangle-strip order: bottom-left, bottom-right, top-left, top-right,
     * so four vertices form two triangles covering the viewport.
     */
    private static final float[] VERTICES_MATRIX = {
            -1.0f, -1.0f,
             1.0f, -1.0f,
            -1.0f,  1.0f,
             1.0f,  1.0f
    };

    /**
     * Unit texture coordinates for the same four corners; they only fill the buffer initially,
     * since renderTexture overwrites all eight values from the given rectangle.
     */
    public static final float[] TEX_COORD = {
            0.0f, 0.0f,
            1.0f, 0.0f,
            0.0f, 1.0f,
            1.0f, 1.0f
    };
    /**
     * Locations filled by bindHandle after the program links; a value of -1 means the name was not
     * found and is rejected there.
     */
    private int maPositionHandle;
    private int maTextureHandle;
    private int muTextureHandle;

    /**
     * Set only by init before the program is built; it selects the alpha shader and whether
     * renderTexture sets uOffset.
     */
    private boolean mIsMp4a = false;

    //顶点坐标
    private final FloatBuffer mVerticesBuffer;
    //纹理坐标
    private final FloatBuffer mTexCoordBuffer;

    /**
     * Direct buffers in native byte order are used because GL reads these client-side arrays
     * straight from native memory; position is reset to 0 after the bulk put so GL starts reading
     * at the first vertex.
     */
    public GlTransformFilter() {
        //顶点坐标
        mVerticesBuffer = ByteBuffer.allocateDirect(VERTICES_MATRIX.length * FLOAT_SIZE_BYTES)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        ((Buffer) mVerticesBuffer.put(VERTICES_MATRIX)).position(0);

        //纹理坐标
        mTexCoordBuffer = ByteBuffer.allocateDirect(TEX_COORD.length * FLOAT_SIZE_BYTES)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        ((Buffer) mTexCoordBuffer.put(TEX_COORD)).position(0);
    }

    /**
     * Each lookup is followed by a GL error check, so a missing name throws GLException carrying
     * the pending error code, or 0 when GL reported none.
     */
    private void bindHandle() {
        // Bind the attribute handles.
        maPositionHandle = mProgram.getAttribLocation("aPosition");//顶点坐标

        int error = checkGlError("glGetAttribLocation aPosition");
        if (maPositionHandle == -1) {
            throw new GLException(error, "Could not get attrib location for aPosition");
        }
        maTextureHandle = mProgram.getAttribLocation("aTextureCoord");//纹理坐标

        error = checkGlError("glGetAttribLocation aTextureCoord");
        if (maTextureHandle == -1) {
            throw new GLException(error, "Could not get attrib location for aTextureCoord");
        }

        // Bind the texture handle.
        muTextureHandle = mProgram.getUniformLocation("sTexture");

        error = checkGlError("glGetUniformLocation sTexture");
        if (muTextureHandle == -1) {
            throw new GLException(error, "Could not get uniform location for sTexture");
        }
    }

    /**
     * glGetError returns and clears a single error flag per call, so this reports at most one
     * error; for example GL_INVALID_OPERATION is logged as "op: glError 0x502" and returned, while
     * no error returns 0.
     */
    private static int checkGlError(String op) {
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            Log.e("GlTransformFilter", op + ": glError 0x" + Integer.toHexString(error));
            return error;
        }

        return 0;
    }

    private final GlProgram mProgram = new GlProgram();

    /**
     * The shader is chosen from mIsMp4a, so that field must be set before this runs; bindHandle
     * must follow create because locations exist only for a linked program.
     */
    private void createProgram() throws GLException {
        String fragmentShader;
        if (mIsMp4a) {
            fragmentShader = FRAGMENT_SHADER_MP4A;
        } else {
            fragmentShader = FRAGMENT_SHADER;
        }
        mProgram.create(VERTEX_SHADER, fragmentShader);

        bindHandle();
    }

    private void initProgramParameters() {
        mProgram.use();
    }

    /**
     * Must run on a thread with a current GL context and before any renderTexture call, which
     * depends on the handles found here.
     */
    public void init(boolean isMp4a) throws GLException {
        mIsMp4a = isMp4a;
        createProgram();
    }

    public void release() {
        mProgram.release();
    }

    /**
     * Blending is turned off even when the call returns early for a negative texture id. The rect
     * is in texture space: left/right become x and top/bottom become y, e.g. rect (0, 0, 1, 0.5)
     * with offset 0.5 in alpha mode takes color from y 0 to 0.5 and alpha from y 0.5 to 1.
     */
    public void renderTexture(int textureId, RectF rectF, float zvalue, float offset) {
        GLES20.glDisable(GLES20.GL_BLEND);
        if (textureId < 0) {
            return;
        }

        mProgram.use();

        checkGlError("glUseProgram");

        // Initialize the texture id.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        // Sampler value 0 matches texture unit 0 activated just above.
        GLES20.glUniform1i(muTextureHandle, 0);

        //  Set up the GL state.
        ((Buffer) mVerticesBuffer).position(0);
        // Stride of 8 bytes is two floats per vertex, so the four (x, y) pairs are read tightly
        // packed from position 0.
        GLES20.glVertexAttribPointer(maPositionHandle, 2, GLES20.GL_FLOAT,
                false, VERTICES_STRIDE, mVerticesBuffer);
        checkGlError("glVertexAttribPointer maPosition");


        GLES20.glEnableVertexAttribArray(maPositionHandle);
        checkGlError("glEnableVertexAttribArray maPositionHandle");

        ((Buffer) mTexCoordBuffer).position(0);

        // Absolute puts leave the buffer position at 0, which the pointer set below relies on.
        // Vertices 0 and 1 (bottom of the viewport) get rect.top and vertices 2 and 3 (top) get
        // rect.bottom.
        mTexCoordBuffer.put(0, rectF.left);
        mTexCoordBuffer.put(2, rectF.right);
        mTexCoordBuffer.put(4, rectF.left);
        mTexCoordBuffer.put(6, rectF.right);

        mTexCoordBuffer.put(1, rectF.top);
        mTexCoordBuffer.put(3, rectF.top);
        mTexCoordBuffer.put(5, rectF.bottom);
        mTexCoordBuffer.put(7, rectF.bottom);

        if (mIsMp4a) {
            // The location is looked up on every draw; glUniform1f applies to the program put in
            // use above, and GL ignores a location of -1.
            int muOffset = mProgram.getUniformLocation("uOffset");
            GLES20.glUniform1f(muOffset, offset);
        }


        GLES20.glVertexAttribPointer(maTextureHandle, 2, GLES20.GL_FLOAT,
                false, TEX_COORD_STRIDE, mTexCoordBuffer);
        checkGlError("glVertexAttribPointer maTextureHandle");

        GLES20.glEnableVertexAttribArray(maTextureHandle);
        checkGlError("glEnableVertexAttribArray maTextureHandle");

        // Draw the rect.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        checkGlError("glDrawArrays");

        // Done -- disable vertex array, texture, and program.
        GLES20.glDisableVertexAttribArray(maPositionHandle);
        GLES20.glDisableVertexAttribArray(maTextureHandle);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);



        // Flush submits the queued commands to the GPU without waiting for them to finish.
        GLES20.glFlush();

        mProgram.reset();
    }

    private static final boolean DEBUG_EXPORT = false;

    private static final String DEBUG_FILES_DIR = Environment.getExternalStorageDirectory().getAbsoluteFile() + "/test";
    private static int sDecodeCount = 0;
    private ByteBuffer mPixelBuf;

    public void testOutput(int width, int height) {
        if (mPixelBuf == null) {
            return;
        }
        File file = new File(DEBUG_FILES_DIR,
                String.format(Locale.US, "z-frame-<%02d,%02d>_%02d.png", width, height, sDecodeCount));
        try {
            GlUtils.saveFrame(file, mPixelBuf, width, height);
        } catch (IOException e) {
            e.printStackTrace();
        }
        sDecodeCount++;
    }
}
