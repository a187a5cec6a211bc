/*
 * Reads container metadata through the platform MediaMetadataRetriever and turns its string values
 * into numbers. retrieve sets the data source, fills a MetaData and releases the retriever whether
 * or not reading succeeded. Each typed helper returns the given default when a key is absent or
 * its text does not parse, so a MetaData field holds -1 when its value is unknown.
 */
package com.cydalin.core.av.extractor;

import android.media.MediaMetadataRetriever;

import java.io.IOException;

public class CompatMediaMetaDataRetriever {

    /**
     * For example, "29.97" gives 29.97, while null or "abc" gives def.
     */
    private static final float getFloatMeta(MediaMetadataRetriever retriever, int key, float def) {
        final String value = retriever.extractMetadata(key);
        if (value == null) return def;
        try {
            return Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static final int getIntegerMeta(MediaMetadataRetriever retriever, int key, int def) {
        final String value = retriever.extractMetadata(key);
        if (value == null) return def;
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static final long getLongMeta(MediaMetadataRetriever retriever, int key, long def) {
        final String value = retriever.extractMetadata(key);
        if (value == null) return def;
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public static MetaData retrieve(String path) throws IllegalArgumentException {
        CompatMediaMetaDataRetriever retriever = new CompatMediaMetaDataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.extraMetaData();
        } finally {
            retriever.release();
        }
    }


    private final MediaMetadataRetriever retriever = new MediaMetadataRetriever();

    public MetaData extraMetaData() {
        MetaData metaData = new MetaData();
        // The platform reports this duration in milliseconds, while the MediaFormat values read by
        // the extractors are in microseconds.
        metaData.duration = getLongMeta(retriever, MediaMetadataRetriever.METADATA_KEY_DURATION, -1);
        // Frame rate is read only from the capture-rate key, so files without that key give -1.
        metaData.frameRate = getFloatMeta(retriever, MediaMetadataRetriever.METADATA_KEY_CAPTURE_FRAMERATE, -1);
        metaData.bitRate = getIntegerMeta(retriever, MediaMetadataRetriever.METADATA_KEY_BITRATE, -1);
        // No sample-rate key is read, so this field is always -1.
        metaData.sampleRate = -1;
        metaData.width = getIntegerMeta(retriever, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, -1);
        metaData.height = getIntegerMeta(retriever, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, -1);
        metaData.rotation = getIntegerMeta(retriever, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, -1);
        return metaData;
    }

    public String extractMetadata(int key) {
        // Reads one key and then releases the wrapped retriever, so the instance can serve only
        // this one lookup.
        final String s = retriever.extractMetadata(key);
        try {
            retriever.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return s;
    }

    /**
     * An IOException from the platform release is printed, not thrown, so callers such as the
     * finally block in retrieve need no handler.
     */
    public void release() {
        try {
            retriever.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void setDataSource(String path) throws IllegalArgumentException {
        retriever.setDataSource(path);
    }

    /**
     * Plain result holder; -1 in any field means the value was missing or could not be parsed.
     */
    public static class MetaData {

        public float frameRate = -1;
        public int bitRate = -1;
        public long duration = -1;
        public int sampleRate = -1;
        public int width = -1;
        public int height = -1;
        public int rotation = -1;
    }
}
