package config;

/**
 * How many clips may play at once on the tracks above the main track: any clips, and heavy ones
 * (video, picture-in-picture and effect types) that the engine decodes or renders per frame.
 */
public class TrackLimits {
    private static final int MAX_CONCURRENT_CLIPS = 10;
    private static final int MAX_CONCURRENT_HEAVY_CLIPS = 4;

    public static int getMaxConcurrentClips() {
        return MAX_CONCURRENT_CLIPS;
    }

    public static int getMaxConcurrentHeavyClips() {
        return MAX_CONCURRENT_HEAVY_CLIPS;
    }
}
