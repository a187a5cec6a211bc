/*
 * Converts packed 32-bit four-character codes into strings, then maps those strings to Android
 * MIME type strings or to MediaMuxer output-format constants. Codes it does not know raise
 * IllegalArgumentException.
 */
package com.cydalin.jni.av;

import android.media.MediaMuxer;

public class FourCC {
    // 4CC for container format
    public static final String FOURCC_CONTAINER_FORMAT_3GP = " PG3";
    public static final String FOURCC_CONTAINER_FORMAT_MP4 = " 4PM";

    // 4CC for media format
    public static final String FOURCC_MEDIA_FORMAT_AAC = " CAA";  // 4cc of AAC
    public static final String FOURCC_MEDIA_FORMAT_AMR_N = "NRMA";  // 4cc of AMR-NB
    public static final String FOURCC_MEDIA_FORMAT_AVC = "462H";  // 4cc of AVC
    public static final String FOURCC_MEDIA_FORMAT_HEVC = "CVEH";  // 4cc of HEVC

    /**
     * Takes the most significant byte first, so 0x41424344 becomes "ABCD"; the string constants
     * above are compared against text in this byte order.
     */
    public static String parseStringFromFourCC(int fourCC) {
        int n[] = new int[4];
        n[0] = (fourCC & 0xff000000) >> 24;
        n[1] = (fourCC & 0x00ff0000) >> 16;
        n[2] = (fourCC & 0x0000ff00) >> 8;
        n[3] = (fourCC & 0x000000ff);

        char c[] = new char[4];
        c[0] = (char)n[0];
        c[1] = (char)n[1];
        c[2] = (char)n[2];
        c[3] = (char)n[3];

        return String.valueOf(c);
    }

    /**
     * The switch matches by String equality on the decoded text; for an unknown code, the
     * exception message includes that text so the code can be identified.
     */
    public static String parseMimeType(int fourCC) {
        String fourCCStr = parseStringFromFourCC(fourCC);
        switch (fourCCStr) {
            case FOURCC_MEDIA_FORMAT_AAC:
                return "audio/mp4a-latm";
            case FOURCC_MEDIA_FORMAT_AVC:
                return "video/avc";
            case FOURCC_MEDIA_FORMAT_HEVC:
                return "video/hevc";
            case FOURCC_MEDIA_FORMAT_AMR_N:
                return "audio/3gpp";
            default:
                throw new IllegalArgumentException("Invalid fourCC code " + fourCCStr);
        }
    }

    /**
     * Only the MP4 code is accepted; everything else throws.
     */
    public static int parseContainerFormat(int fourCC) throws IllegalArgumentException {
        // Uses the same decoding as parseMimeType before matching against the container constant.
        String fourCCStr = parseStringFromFourCC(fourCC);
        switch (fourCCStr) {
            case FOURCC_CONTAINER_FORMAT_MP4:
                return MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4;
            default:
                throw new IllegalArgumentException("Invalid fourCC code " + fourCCStr);
        }
    }
}
