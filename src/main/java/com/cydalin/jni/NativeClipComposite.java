/*
 * Wraps a native composite handle and keeps Java copies of the project width, height and frame
 * rate beside it. Clips are attached and detached by handle. Detaching through a NativeClip also
 * releases that clip through NativeClipFactory, while the long-handle overloads leave release to
 * the caller. Project size and frame rate are written to native code through NativeClipFactory,
 * and resetBaseInfo() writes the cached values again. getWidth() and getHeight() return the cached
 * fields, not a native query.
 */
package com.cydalin.jni;

import com.cydalin.mid.base.Size;
import com.cydalin.mid.utils.CollectionUtils;

import java.util.List;

public class NativeClipComposite {

    private static final String TAG = NativeClipComposite.class.getSimpleName();
    private final long mNativeRef;

    /**
     * Cached copies. They are 0 after the deprecated one-argument constructor and change only
     * through setProjectSize, setProjectFrameRate and the four-argument constructor.
     */
    int width = 0;
    int height = 0;
    int frameRate = 0;

    @Deprecated
    public NativeClipComposite(long nativeRef) {
        this.mNativeRef = nativeRef;
    }

    public void addClip(NativeClip nativeClip) {
        nativeAddClip(this.mNativeRef, nativeClip.getNativeRef());
    }

    private native void nativeAddClip(long mNativeRef, long clipRefId);

    /**
     * Clones through NativeClip's static Clone with haveNle2 true and returns the new handle.
     */
    public long cloneTimeline(){
        return NativeClip.Clone(getNativeRef(), true);
    }

    public boolean getEnable(int index) {
        return nativeGetEnable(this.getNativeRef(), index);
    }

    public int getHeight() {
        return height;
    }

    public long getNativeRef() {
        return mNativeRef;
    }

    public Size getProjectSize() {
        return NativeClipFactory.getProjectSize(this.getNativeRef());
    }

    public native boolean nativeGetEnable(long mNativeRef, int trackindex);

    public Size getRootVisibleSize() {
        return nativeGetRootVisibleSize(this.mNativeRef);
    }

    public int getWidth() {
        return width;
    }

    /**
     * Listed clips are released first, and only if the list is non-empty; then the composite is
     * emptied natively. Clips missing from the list are removed from the composite without being
     * released here.
     */
    public void removeAllClip(List<Long> nativePtrList) {

        if (!CollectionUtils.isEmpty(nativePtrList)) {
            NativeClipFactory.releaseAllClip(nativePtrList);
        }

        nativeRemoveAllClip(mNativeRef);
    }

    private native void nativeRemoveAllClip(long mNativeRef);

    public void removeClip(NativeClip nativeClip) {
        // The -1 check is on the composite's handle, not the clip's, and the clip is released in
        // either case.
        if (this.mNativeRef != -1) {
            long clipRefId = nativeClip.getNativeRef();
            nativeRemoveClip(this.mNativeRef, clipRefId);
        }

        NativeClipFactory.releaseClip(nativeClip.getNativeRef());
    }

    private native void nativeRemoveClip(long mNativeRef, long clipRefId);

    /**
     * Writes the cached size and frame rate again through NativeClipFactory; for example,
     * 1920x1080 at 30 stored by the four-argument constructor is sent as is.
     */
    public void resetBaseInfo() {
        NativeClipFactory.setProjectSize(this, width, height);
        NativeClipFactory.setProjectFrameRate(this, frameRate);
    }

    private native void nativeSetBackgroundColor(long nativeClipComposite, int color);
    public void setBackgroundColor(int color){
        nativeSetBackgroundColor(getNativeRef(), color);
    }

    public native void nativeSetEnable(long mNativeRef, int trackindex, boolean bEnable);

    public void setEnable(int trackindex, boolean bEnable) {
        this.nativeSetEnable(this.getNativeRef(), trackindex, bEnable);
    }

    public void setProjectFrameRate(int fps) {
        // Skips the native write when the rate is unchanged. setProjectSize has no such check and
        // always writes.
        if (frameRate == fps) {
            return;
        }

        frameRate = fps;
        NativeClipFactory.setProjectFrameRate(this, frameRate);
    }

    public void setProjectSize(int width, int height) {
        this.width = width;
        this.height = height;
        NativeClipFactory.setProjectSize(this, width, height);
    }

    public void update() {
        nativeUpdate(this.mNativeRef);
    }

    private native void nativeUpdate(long mNativeRef);

    public void addClip(long nativeRefId) {
        nativeAddClip(this.mNativeRef, nativeRefId);
    }

    /**
     * Here the -1 check is on the clip handle, and unlike removeClip(NativeClip) nothing is
     * released.
     */
    public void removeClip(long nativeRefId) {
        if (nativeRefId != -1) {
            nativeRemoveClip(this.mNativeRef, nativeRefId);
        }
    }

    private native Size nativeGetRootVisibleSize(long mNativeRef);

    public NativeClipComposite(long nativeRef, int w, int h, int fps) {
        this(nativeRef);
        this.width = w;
        this.height = h;
        this.frameRate = fps;
    }
}
