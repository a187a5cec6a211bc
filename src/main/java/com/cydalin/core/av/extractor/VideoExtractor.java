/*
 * Reads the video track of a media file into a VideoInfo and decodes it with MediaCodec,
 * optionally onto a Surface. prepareTrackInfo fills mInfo from the track found under the "video/"
 * MIME prefix. prepareMediaCodec then builds the decoder from that stored format and from the
 * surface set by configOutSurface, so both of those calls must come first. Decoded buffers come
 * back through onFrameArrived, which hands each one back to the codec. release frees the surface
 * before the base extractor.
 */
package com.cydalin.core.av.extractor;

import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Build;
import android.view.Surface;

import com.cydalin.core.av.exception.NoFoundTrackException;

import java.io.IOException;
import java.nio.ByteBuffer;

public class VideoExtractor extends Extractor<VideoInfo> {
    private Surface mOutputSurface;

    public VideoExtractor(String filepath) throws IOException {
        super(filepath);
    }

    /**
     * Change the pixels of the video to 1/3 of the original.
     */
    private void changeFormatKeyValue(MediaFormat format) {
        if (format != null) {
            int width = format.getInteger(MediaFormat.KEY_WIDTH);
            int height = format.getInteger(MediaFormat.KEY_HEIGHT);
            final int PIXEL_LIMIT = 1280 * 720;
            // Only the longer side is divided by 3. For 1920x1080 (2,073,600 pixels, above
            // 921,600) the width becomes 640 and the height stays 1080.
            if (width * height > PIXEL_LIMIT) {
				if(width > height){
					format.setInteger(MediaFormat.KEY_WIDTH, width / 3);
				}else{
					format.setInteger(MediaFormat.KEY_HEIGHT, height / 3);
				}

                // On this model and brand, both dimensions are then overwritten with 0, replacing
                // the division above.
                if (Build.MODEL.equals("SCH-I535") && Build.BRAND.equalsIgnoreCase("Verizon")) {
                    format.setInteger(MediaFormat.KEY_WIDTH, 0);
                    format.setInteger(MediaFormat.KEY_HEIGHT, 0);
                }

            } else {
                // reinforce auto set
                format.setInteger(MediaFormat.KEY_WIDTH, width);
                format.setInteger(MediaFormat.KEY_HEIGHT, height);
            }
        }
    }

    /**
     * Get information of input video.
     *
     * @param filepath The path of input video.
     * @return The video information.
     * @throws IOException Throw the exception when it failed to open input file.
     * @throws NoFoundTrackException Throw the exception when no found video track.
     */
    public static VideoInfo getInfoFrom(String filepath)
            throws IOException, NoFoundTrackException {
        // The extractor is released in finally even when no video track exists. The info can still
        // be read afterwards because getInfo only returns the mInfo field filled by
        // prepareTrackInfo.
        final VideoExtractor extractor = new VideoExtractor(filepath);
        try {
            extractor.prepareTrackInfo();
        } finally {
            extractor.release();
        }
        return extractor.getInfo();
    }

    /**
     * Retrieve the rotation degree of the input video
     *
     * @param format The MediaFormat of the video track which is in the input file.
     */
    public static int getRotation(MediaFormat format) {
		// Keys are tried in order, and a negative result falls through to the next key. If all
		// three are negative, the last negative value is returned.
		int rotate = VideoExtractor.getIntegerFromFormat(format, "rotation-degrees");
		if(rotate < 0){
			rotate = VideoExtractor.getIntegerFromFormat(format, "rotation");
		}

		if(rotate < 0){
			rotate = VideoExtractor.getIntegerFromFormat(format, "Rotation");
		}

		return rotate;
    }

    /**
     * Retrieve all the information for the video track which will be to transcode.
     */
    private void initVideoInfo() throws NoFoundTrackException {
        int videoTrackIndex = getTrackIndex(mExtractor, "video/");
        if (videoTrackIndex < 0) {
            throw new NoFoundTrackException("Not found video track");
        }

        // The track stays selected while the frame-rate and frame-time helpers run, and it is
        // unselected at the end of this method.
        mExtractor.selectTrack(videoTrackIndex);
        MediaFormat videoFormat = mExtractor.getTrackFormat(videoTrackIndex);

        mInfo = new VideoInfo();
        mInfo.trackIndex = videoTrackIndex;
        mInfo.format = videoFormat;

        mInfo.duration = getLongFromFormat(videoFormat, MediaFormat.KEY_DURATION);

        mInfo.bitRate = getIntegerFromFormat(videoFormat, MediaFormat.KEY_BIT_RATE);
        // Adding 0.5 before the int cast rounds to the nearest whole rate, e.g. 29.97 becomes
        // 30.47 and then 30.
        mInfo.frameRate = (int) (calculateFrameRate(mExtractor, true, mInfo.duration) + 0.5);
        mInfo.beginFrameTimeUs = getBeginFrameTimeUs(mExtractor);
        // Without a positive duration, endFrameTimeUs keeps its default value.
        if (mInfo.duration > 0) {
            mInfo.endFrameTimeUs = getEndFrameTimeUs(mExtractor, mInfo.duration);
        }

        mInfo.width = getIntegerFromFormat(videoFormat, MediaFormat.KEY_WIDTH);
        mInfo.height = getIntegerFromFormat(videoFormat, MediaFormat.KEY_HEIGHT);

        mInfo.rotation = getRotation(videoFormat);
        mExtractor.unselectTrack(videoTrackIndex);
    }

    public void configOutSurface(SurfaceTexture st) {
		if(st == null){
			mOutputSurface = null;
		}else {
			// Wrapping the texture in a Surface lets the decoder render frames into it. Null makes
			// prepareMediaCodec configure the decoder with no output surface.
			mOutputSurface = new Surface(st);
		}
    }

    @Override
    public int getTrackIndex() throws NoFoundTrackException {
        mTrackIndex = getTrackIndex(mExtractor, "video/");

        if (mTrackIndex < 0) {
            throw new NoFoundTrackException("No found video track");
        }
        return mTrackIndex;
    }

    @Override
    public void onFrameArrived(MediaCodec.BufferInfo bufferInfo, ByteBuffer[] outputBuffers, int index) {
        super.onFrameArrived(bufferInfo, outputBuffers, index);
        // Only buffers with data are drawn to the surface; zero-size buffers are released without
        // rendering.
        final boolean render = bufferInfo.size != 0;
        mDecoder.releaseOutputBuffer(index, render);
    }

    @Override
    public void prepareMediaCodec() throws IllegalStateException, IOException {
        // A second call is rejected. mInfo must already be set by prepareTrackInfo, because the
        // decoder's MIME type and configuration come from mInfo.format.
        if (mDecoder != null) {
            throw new IllegalStateException("Decoder has already been started.");
        }

        MediaFormat format = mInfo.format;
        mDecoder = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
        mDecoder.configure(format, mOutputSurface, null, 0);
        mDecoder.start();
    }

    @Override
    public void prepareTrackInfo() throws NoFoundTrackException {
        super.prepareTrackInfo();
        initVideoInfo();
    }

    @Override
    public void release() {
		if (mOutputSurface != null){
			mOutputSurface.release();
		}
        super.release();
    }

    @Override
    public VideoInfo getInfo() {
        return mInfo;
    }
}
