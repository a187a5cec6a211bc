/*
 * Decodes a video track onto a SurfaceTexture-backed OES texture and copies each frame into a
 * framebuffer texture through JavaRender. prepareDecoder creates the STSurface once and starts the
 * codec with its Surface; onFrameAvailable latches each new image under mFrameAvailableLockObj and
 * records its pts in mPtsFrameAvailable. getSample sets up the renderer lazily, once the frame
 * size is known, using a crop region built from the texture transform (updateCropInfoByMatrix,
 * calculateCropRegion) and the display aspect ratio (updateAspectByDarInfo), then redraws only
 * when a newer frame has been latched. copyCropAttr reads crop bounds from the codec's output
 * format into mMediaInfo.
 */
package com.cydalin.core.legacy.multimedia.decoder;

import android.annotation.SuppressLint;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.media.MediaFormat;
import android.util.Log;

import com.cydalin.core.legacy.multimedia.MediaFrame;
import com.cydalin.core.legacy.multimedia.MediaInfo;
import com.cydalin.core.render.JavaRender;
import com.cydalin.core.render.RenderManager;
import com.cydalin.core.render.RenderParam;
import com.cydalin.core.render.STSurface;

public class VideoDecoderAsync extends MediaDecoder implements SurfaceTexture.OnFrameAvailableListener {
    private static final String TAG = "VideoDecoderAsync";
    /**
     * Transform compared against in updateCropInfoByMatrix: y scaled by -1 and shifted by 1, with
     * no x scaling or shift. A match means the crop is computed from the media size alone.
     */
    private static final float[] mDefMatrix = new float[]{1.0f, 0.0f, 0.0f, 0.0f, 0.0f, -1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 1.0f};
    private final JavaRender mJavaRender = new JavaRender();
    private int mOesTextureId = -1;
    /**
     * Volatile so a change made on one thread is seen by another.
     */
    private volatile boolean mRenderInitialized = false;
    private STSurface mSTSurface = null;
    private float[] mTexMatrix = null;

    public VideoDecoderAsync() {
        this("");
    }

    public VideoDecoderAsync(String filePath) {
        super(filePath);
    }

    /**
     * Compares element by element with a 1e-6 tolerance; arrays of different length are never
     * equal.
     */
    private boolean isArrayEqual(float[] first, float[] second) {
        if (first.length != second.length) {
            return false;
        }
        for (int i = 0; i < first.length; i++) {
            if (Math.abs(first[i] - second[i]) >= 1.0E-6f) {
                return false;
            }
        }
        return true;
    }

    /**
     * Turns media size against buffer size into a normalized UV rectangle. With FourCC 877677889
     * it insets 1.5 texels per side and sets mOffsetV; e.g. 1920 wide in a 1920 buffer gives left
     * about 0.00078 and right about 0.99922.
     */
    public void calculateCropRegion(int bufferWidth, int bufferHeight) {
        if (this.mMediaInfo.mFourCC == 877677889) {
            RectF rectF = this.mMediaInfo.mUVDimension;
            float width = (float) bufferWidth;
            rectF.left = ((float) 0) + (1.5f / width);
            rectF.right = (((float) this.mMediaInfo.mWidth) - 1.5f) / width;
            float height = (float) bufferHeight;
            rectF.top = ((float) 0) + (1.5f / height);
            rectF.bottom = (((float) this.mMediaInfo.mHeight) - 1.5f) / height;
            this.mMediaInfo.mOffsetV = ((float) this.mMediaInfo.mHeight) / height;
            return;
        }
        RectF uvDimension = this.mMediaInfo.mUVDimension;
        uvDimension.left = 0.0f;
        uvDimension.top = 0.0f;
        float right;
        if (this.mMediaInfo.mWidth == bufferWidth) {
            right = 1.0f;
        } else {
            // E.g. a 1920-wide picture in a 2048-wide buffer gives right = 1919 / 2048, about
            // 0.937.
            right = ((float) (this.mMediaInfo.mWidth - 1)) / ((float) bufferWidth);
        }
        uvDimension.right = right;
        float bottom = 1.0f;
        MediaInfo mediaInfo = this.mMediaInfo;
        if (mediaInfo.mHeight != bufferHeight) {
            bottom = ((float) (mediaInfo.mHeight - 1)) / ((float) bufferHeight);
        }
        uvDimension.bottom = bottom;
    }

    @Override
    public void copyCropAttr(MediaFormat mediaFormat) {
        if (this.mMediaInfo != null && mediaFormat != null) {
            mediaFormat.toString();
            boolean isStackedFormat = this.mMediaInfo.mFourCC == 877677889;
            // Crop bounds are inclusive, so right 1919 and left 0 give a width of 1920; all four
            // keys must be present.
            if (mediaFormat.containsKey("crop-left") && mediaFormat.containsKey("crop-right") && mediaFormat.containsKey("crop-top") && mediaFormat.containsKey("crop-bottom")) {
                this.mMediaInfo.mCropTop = mediaFormat.getInteger("crop-top");
                this.mMediaInfo.mCropBottom = mediaFormat.getInteger("crop-bottom");
                this.mMediaInfo.mCropLeft = mediaFormat.getInteger("crop-left");
                this.mMediaInfo.mCropRight = mediaFormat.getInteger("crop-right");
                this.mMediaInfo.mWidth = this.mMediaInfo.mCropRight - this.mMediaInfo.mCropLeft + 1;
                this.mMediaInfo.mHeight = this.mMediaInfo.mCropBottom - this.mMediaInfo.mCropTop + 1;
                // With FourCC 877677889 the height is halved.
                if (isStackedFormat) {
                    this.mMediaInfo.mHeight /= 2;
                }
            }
            // Marked changed even when the format carries no crop keys.
            this.mMediaInfo.mFormatChanged = true;
        }
    }

    @Override
    public MediaInfo getMediaInfo(boolean totalSplit) {
        // The base call fills mMediaInfo first, so the crop values below overwrite its width and
        // height.
        getMediaInfo(TRACK_TYPE_VIDEO, totalSplit);
        copyCropAttr(this.mOutputFormat);
        return this.mMediaInfo;
    }

    @Override
    public String getName() {
        return TAG;
    }

    @Override
    public MediaFrame getSample() {
        // Held in a local copy so a zero-size frame can fail this call without setting the field.
        boolean decoderError = this.mDecoderError;
        if (!decoderError) {
            // A size change tears down the renderer and clears mTexMatrix so the crop region is
            // derived again.
            if (this.mRenderInitialized && !this.mJavaRender.isTheSameSize(this.mMediaFrame.mWidth, this.mMediaFrame.mHeight)) {
                this.mJavaRender.release();
                this.mRenderInitialized = false;
                this.mTexMatrix = null;
            }
            if (!this.mRenderInitialized) {
                if (this.mMediaFrame.mWidth > 0 && this.mMediaFrame.mHeight > 0) {
                    updateCropInfoByMatrix();
                    updateAspectByDarInfo();
                    RenderParam renderParam = new RenderParam();
                    renderParam.mUVDimension = this.mMediaInfo.mUVDimension;
                    renderParam.mOffsetV = this.mMediaInfo.mOffsetV;
                    renderParam.mOffsetU = this.mMediaInfo.mOffsetU;
                    this.mJavaRender.init(this.mMediaFrame.mWidth, this.mMediaFrame.mHeight, renderParam, this.mMediaInfo.mFourCC == 877677889);
                    this.mRenderInitialized = true;
                } else {
                    Log.e(TAG, "getSample error width=0 or height=0!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
                    decoderError = true;
                }
            }
        }
        if (decoderError) {
            // On error the frame reports the requested pts with zero size; mPtsFrameAvailable is
            // matched to it.
            this.mMediaFrame.mPts = mPtsWantTo;
            this.mMediaFrame.mWidth = 0;
            this.mMediaFrame.mHeight = 0;
            this.mPtsFrameAvailable = this.mMediaFrame.mPts;
            return this.mMediaFrame;
        }
        // Draws only when the latched frame's pts differs from the pts already rendered, so
        // repeated calls reuse the texture.
        if (this.mJavaRender.getTexturePts() != this.mPtsFrameAvailable) {
            this.mJavaRender.renderToFbo(this.mOesTextureId, this.mPtsFrameAvailable);
        }
        this.mMediaFrame.mTextureId = this.mJavaRender.getTextureId();
        return this.mMediaFrame;
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        synchronized (this.mFrameAvailableLockObj) {
            // updateTexImage needs a current GL context, so the preview surface's context is made
            // current first; waiters are woken even if the update fails.
            this.mPtsFrameAvailable = this.mMediaFrame.mPts;
            RenderManager.getInstance().getGLESPreviewThread().getSurface().makeCurrent();
            try {
                surfaceTexture.updateTexImage();
            } catch (RuntimeException e) {
                Log.e(TAG, "updateTexImage failed", e);
            }
            this.mFrameAvailableLockObj.notifyAll();
        }
    }

    @Override
    public void prepareDecoder() {
        // The surface is created once and reused across prepares until releaseDecoder.
        if (this.mSTSurface == null) {
            this.mSTSurface = new STSurface();
            STSurface.prepareSurface(this.mSTSurface, this);
        }
        this.mOesTextureId = this.mSTSurface.getTextureId();
        this.mSTSurface.setFrameAvailableListener(this);
        // Passing the surface makes the codec render frames into the OES texture instead of
        // returning bytes.
        doPrepareDecoder(TRACK_TYPE_VIDEO, this.mSTSurface.getSurface(), true);
    }

    @Override
    public void releaseDecoder() {
        super.releaseDecoder();
        this.mTexMatrix = null;
        if (this.mRenderInitialized) {
            this.mJavaRender.release();
            this.mRenderInitialized = false;
        }
        if (this.mSTSurface != null) {
            STSurface.releaseSurface(this.mSTSurface);
            this.mSTSurface = null;
        }
    }

    @SuppressLint({"DefaultLocale"})
    public void updateAspectByDarInfo() {
        // Adjusts only when the display ratio differs from width/height by more than 0.005. E.g.
        // 720x576 with 16:9: wider ratio, so width stays 720 and height becomes 720 * 9 / 16 = 405
        // by integer division.
        if (this.mMediaInfo.mDarNum != 0 && this.mMediaInfo.mDarDen != 0 && Math.abs((((float) this.mMediaInfo.mDarNum) / ((float) this.mMediaInfo.mDarDen)) - (((float) this.mMediaInfo.mWidth) / ((float) this.mMediaInfo.mHeight))) > 0.005d) {
            String.format("origin mWidth:%d mHeight:%d %d %d", new Object[]{Integer.valueOf(this.mMediaInfo.mWidth), Integer.valueOf(this.mMediaInfo.mHeight), Integer.valueOf(this.mMediaInfo.mDarNum), Integer.valueOf(this.mMediaInfo.mDarDen)});
            if (this.mMediaInfo.mDarNum > this.mMediaInfo.mDarDen) {
                this.mMediaInfo.mWidth = Math.max(this.mMediaInfo.mWidth, this.mMediaInfo.mHeight);
                this.mMediaInfo.mHeight = (this.mMediaInfo.mWidth * this.mMediaInfo.mDarDen) / this.mMediaInfo.mDarNum;
            } else {
                this.mMediaInfo.mHeight = Math.max(this.mMediaInfo.mWidth, this.mMediaInfo.mHeight);
                this.mMediaInfo.mWidth = (this.mMediaInfo.mHeight * this.mMediaInfo.mDarNum) / this.mMediaInfo.mDarDen;
            }
            String.format("dar change mWidth:%d mHeight:%d", new Object[]{Integer.valueOf(this.mMediaInfo.mWidth), Integer.valueOf(this.mMediaInfo.mHeight)});
        }
    }

    public void updateCropInfoByMatrix() {
        // Runs once per render setup, because mTexMatrix stays set until the decoder is released or
        // the frame size changes.
        if (this.mSTSurface != null && this.mTexMatrix == null) {
            boolean isStackedFormat = this.mMediaInfo.mFourCC == 877677889;
            this.mTexMatrix = this.mSTSurface.getTransformMatrix();
            // With the default transform, the buffer is taken as the media size, with the height
            // doubled for FourCC 877677889.
            if (isArrayEqual(this.mTexMatrix, mDefMatrix)) {
                int width = this.mMediaInfo.mWidth;
                int height = this.mMediaInfo.mHeight;
                int bufferHeight = isStackedFormat ? 2 * height : height;
                calculateCropRegion(width, bufferHeight);
                return;
            }
            // Derive the decoder buffer size from the texture transform's scale and translation
            float scaleX = this.mTexMatrix[0];
            float scaleY = this.mTexMatrix[5];
            float translateX = this.mTexMatrix[12];
            float translateY = this.mTexMatrix[13];
            // Buffer width is the media width divided by scaleX + translateX; e.g. 1080 with
            // scaleX 0.9 and no shift gives 1200.
            int width = (int) (((float) this.mMediaInfo.mWidth) / ((1.0f * scaleX) + translateX));
            int height = this.mMediaInfo.mHeight;
            calculateCropRegion(width, (int) ((isStackedFormat ? height * 2 : height) / ((0.0f * scaleY) + translateY)));
        }
    }
}
