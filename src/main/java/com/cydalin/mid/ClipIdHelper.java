/*
 * Hands out integer ids from four separate generators, one per id kind, behind one shared instance
 * that is built lazily. Callers pick a kind with a TYPE_ constant. initMid creates or reseeds that
 * kind's ClipIdGenerator with a start id, and getMid then asks it for the next id through
 * getUniqueId. The kinds share no state, and getMid must follow initMid for the same kind or it
 * returns -1.
 */
package com.cydalin.mid;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ClipIdHelper {

    /**
     * Each generator stays null until initMid is called for its kind, and getMid treats that null
     * as not ready.
     */
    private ClipIdGenerator mClipIdGenerator;
    private ClipIdGenerator mTransitionIdGenerate;
    private ClipIdGenerator mAudioSeparateGenerate;
    private ClipIdGenerator mTransitionInstanceIdGenerate;

    public static final int TYPE_CLIP_MID = 0;
    public static final int TYPE_TRANSITION_MID = 1;
    public static final int TYPE_TRANSITION_INSTANCE_ID = 2;
    public static final int TYPE_AUDIO_SEPARATE_ID = 3;


    public static ClipIdHelper getInstance() {
        return ClipIdHelperHolder.INSTANCE;
    }

    /**
     * Unknown type values and kinds that have not been seeded both fall through to -1, so -1 means
     * not ready rather than being an id. For example, getMid(TYPE_AUDIO_SEPARATE_ID) called before
     * initMid(TYPE_AUDIO_SEPARATE_ID, 0) yields -1.
     */
    public int getMid(@IdType int type) {
        switch (type) {
            case TYPE_CLIP_MID:
                if (mClipIdGenerator != null) {
                    return mClipIdGenerator.getUniqueId();
                }

                break;
            case TYPE_TRANSITION_MID:
                if (mTransitionIdGenerate != null) {
                    return mTransitionIdGenerate.getUniqueId();
                }
                break;
            case TYPE_TRANSITION_INSTANCE_ID:
                if (mTransitionInstanceIdGenerate != null) {
                    return mTransitionInstanceIdGenerate.getUniqueId();
                }
                break;
            case TYPE_AUDIO_SEPARATE_ID:
                if (mAudioSeparateGenerate != null){
                    return mAudioSeparateGenerate.getUniqueId();
                }
                break;
        }

        return -1;
    }

    /**
     * The first call for a kind builds its generator, and later calls reseed that same object
     * through resetMid instead of replacing it. Values outside 0..3 match no case and change
     * nothing.
     */
    public void initMid(@IdType int type, int startId) {
        switch (type) {
            case TYPE_CLIP_MID:
                if (mClipIdGenerator == null) {
                    mClipIdGenerator = new ClipIdGenerator(startId);
                } else {
                    mClipIdGenerator.resetMid(startId);
                }
                break;
            case TYPE_TRANSITION_MID:
                if (mTransitionIdGenerate == null) {
                    mTransitionIdGenerate = new ClipIdGenerator(startId);
                } else {
                    mTransitionIdGenerate.resetMid(startId);
                }
                break;
            case TYPE_TRANSITION_INSTANCE_ID:
                if (mTransitionInstanceIdGenerate == null) {
                    mTransitionInstanceIdGenerate = new ClipIdGenerator(startId);
                } else {
                    mTransitionInstanceIdGenerate.resetMid(startId);
                }
                break;
            case TYPE_AUDIO_SEPARATE_ID:
                if (mAudioSeparateGenerate == null) {
                    mAudioSeparateGenerate = new ClipIdGenerator(startId);
                } else {
                    mAudioSeparateGenerate.resetMid(startId);
                }
                break;
        }
    }

    /**
     * With source retention and no members, IdType only marks parameters, and nothing checks at
     * run time that an int is one of the four constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface IdType {

    }

    /**
     * The holder idiom delays building INSTANCE until getInstance first touches this class, and
     * JVM class initialization runs that exactly once.
     */
    public static class ClipIdHelperHolder {

        private static final ClipIdHelper INSTANCE = new ClipIdHelper();

        private ClipIdHelperHolder() {
        }
    }


    private ClipIdHelper() {
    }
}
