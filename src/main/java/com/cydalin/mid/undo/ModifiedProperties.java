package com.cydalin.mid.undo;

import java.util.List;

/**
 * The names of the properties that changed on one clip, transition or track (tracks are keyed by
 * level). A combine child also names its father; -1 means none.
 */
public class ModifiedProperties {
    private final int mClipId;
    private final List<String> mUpdatedProperties;
    private int mFatherId = -1;

    public ModifiedProperties(int clipId, List<String> updatedProperties) {
        mClipId = clipId;
        mUpdatedProperties = updatedProperties;
    }

    public int getClipId() {
        return mClipId;
    }

    public List<String> getUpdatedProperties() {
        return mUpdatedProperties;
    }

    public int getFatherId() {
        return mFatherId;
    }

    public void setFatherId(int fatherId) {
        mFatherId = fatherId;
    }
}
