/*
 * Ties one transition resource between two native clips. The transition lives as a right
 * transition on the left clip and as a left transition on the right clip, so each getter and
 * setter addresses the opposite side of each clip. The object keeps the resource path, the native
 * transition id and the range. With these, bindClipRef can move the transition when a neighbour
 * changes, attaching it to the new clip before removing it from the old one. Both references start
 * at -1, so bindClipRef is expected before the other calls.
 */
package com.cydalin.jni;

public class NativeTransition {
	/**
	 * -1 means no clip is bound on that side.
	 */
	private long mNativeRightClipRef = -1;
	private long mNativeLeftClipRef  = -1;

	private String mResourcePath;
	/**
	 * -1 means no native transition id has been assigned yet.
	 */
	private int nTransitionClipID = -1;
	/**
	 * -1 means no range has been set.
	 */
	private int mRange = -1;

	public void bindClipRef(long nativeLeftClipRef, long nativeRightClipRef) {
	    // The transition moves only when a new valid left clip replaces a previously bound valid
	    // one; a first binding just records the references.
	    if(nativeLeftClipRef >= 0 && nativeLeftClipRef != mNativeLeftClipRef && mNativeLeftClipRef >= 0) {
	        nTransitionClipID = nativeSetVideoRightTransition(nativeLeftClipRef, mResourcePath, nTransitionClipID);
	        nativeSetRightRange(nativeLeftClipRef, mRange);

	        nativeRemoveRightTransition(mNativeLeftClipRef);
	    }

	    // Same rule for the right neighbour, reusing the id that may have just been returned for
	    // the left side.
	    if(nativeRightClipRef >= 0 && nativeRightClipRef != mNativeRightClipRef && mNativeRightClipRef >= 0) {
	        nTransitionClipID = nativeSetVideoLeftTransition(nativeRightClipRef, mResourcePath, nTransitionClipID);
	        nativeSetLeftRange(nativeRightClipRef, mRange);

	        nativeRemoveLeftTransition(mNativeRightClipRef);
	    }
        // The references are stored last because the blocks above still need the old values to
        // remove the transition from them.
        mNativeRightClipRef = nativeRightClipRef;
        mNativeLeftClipRef = nativeLeftClipRef;
    }

	/**
	 * Each left-side getter reads the right side of the left clip; the right-side getters mirror
	 * this on the right clip.
	 */
	public String getLeftAudioXferID() {
		return nativeGetRightAudioXferID(mNativeLeftClipRef);
	}

	public String getLeftInstanceID() {
		return nativeGetRightInstanceID(mNativeLeftClipRef);
	}

	public int getLeftRange() {
        return nativeGetRightRange(mNativeLeftClipRef);
	}

	public String getLeftVideoXferID() {
        return nativeGetRightVideoXferID(mNativeLeftClipRef);
	}

	public String getRightAudioXferID() {
		return nativeGetLeftAudioXferID(mNativeRightClipRef);
	}

	public String getRightInstanceID() {
        return nativeGetLeftInstanceID(mNativeRightClipRef);
	}

	public int getRightRange() {
        return nativeGetLeftRange(mNativeRightClipRef);
	}

	public String getRightVideoXferID() {
        return nativeGetLeftVideoXferID(mNativeRightClipRef);
	}

	public void removeLeftTransition() {
        nativeRemoveRightTransition(mNativeLeftClipRef);
	}

	public void removeRightTransition() {
        nativeRemoveLeftTransition(mNativeRightClipRef);
	}

	/**
	 * The same instance id goes on both halves so that the two ends describe one transition.
	 */
	public void setInstanceID(String instanceid) {
	    nativeSetRightInstanceID(mNativeLeftClipRef, instanceid);
	    nativeSetLeftInstanceID(mNativeRightClipRef, instanceid);
	}

	/**
	 * Removes both halves, then reattaches from the new path. The id returned for the left clip is
	 * passed into the right clip's call, so both share it. A stored range is reapplied only if one
	 * has been set.
	 */
	public synchronized void setNativePath(String nativePath) {
	    nativeRemoveRightTransition(mNativeLeftClipRef);
        nativeRemoveLeftTransition(mNativeRightClipRef);

        nTransitionClipID = -1;
        nTransitionClipID = nativeSetVideoRightTransition(mNativeLeftClipRef, nativePath, -1);
        nTransitionClipID = nativeSetVideoLeftTransition(mNativeRightClipRef, nativePath, nTransitionClipID);
        if (-1 != mRange) {
            nativeSetRightRange(mNativeLeftClipRef, mRange);
            nativeSetLeftRange(mNativeRightClipRef, mRange);
        }

		this.mResourcePath = nativePath;
	}

	/**
	 * The range is stored so that later rebinding or path changes can reapply it.
	 */
	public void setRange(int range) {
        nativeSetRightRange(mNativeLeftClipRef, range);
        nativeSetLeftRange(mNativeRightClipRef, range);
        this.mRange = range;
    }

	private native void nativeRemoveLeftTransition(long nativeRef);
	private native void nativeRemoveRightTransition(long nativeRef);
	private native int nativeSetVideoLeftTransition(long nativeRef, String nativePath, int nParam);
	private native int nativeSetVideoRightTransition(long nativeRef, String nativePath, int nParam);

	private native String nativeGetVideoXferId(long nativeRef);
	private native void nativeSetLeftVideoXferID(long nativeRef, String videoXferId);
	private native void nativeSetRightVideoXferID(long nativeRef, String videoXferId);
	private native String nativeGetLeftVideoXferID(long nativeRef);
	private native String nativeGetRightVideoXferID(long nativeRef);

	private native String nativeGetLeftAudioXferID(long nativeRef);
	private native void nativeSetLeftAudioXferID(long nativeRef, String audioXferId);
	private native String nativeGetRightAudioXferID(long nativeRef);
	private native void nativeSetRightAudioXferID(long nativeRef, String audioXferId);

	private native String nativeGetLeftInstanceID(long nativeRef);
	private native void nativeSetLeftInstanceID(long nativeRef, String instanceId);
	private native String nativeGetRightInstanceID(long nativeRef);
	private native void nativeSetRightInstanceID(long nativeRef, String instanceId);

    private native int nativeGetLeftRange(long nativeRef);
    private native void nativeSetLeftRange(long nativeRef, int range);
    private native int nativeGetRightRange(long nativeRef);
    private native void nativeSetRightRange(long nativeRef, int range);
}
