/*
 * Wraps a native text-template clip. On construction it reads the clip's child references from
 * native code, wraps the text children and the video children, orders the text ones by on-screen
 * position, and gives unnamed ones default aliases. Canvas size and display rectangle are fetched
 * lazily from native code and cached in fields; when either is missing or has zero height, a
 * fallback replaces it. The public geometry methods derive aspect ratio, video size, scale and a
 * normalized center offset from those two cached values.
 */
package com.cydalin.jni;

import android.text.TextUtils;
import android.util.Log;

import com.cydalin.mid.base.PointF;
import com.cydalin.mid.base.RectF;
import com.cydalin.mid.base.Size;
import com.cydalin.mid.base.SizeF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

public class NativeTextTempleClip extends NativeClip {
    /**
     * Text children in sorted order (center y, then x), so the position index passed to setText
     * refers to that order.
     */
    private ArrayList<NativeTextClip> mTextNativeList;
    private ArrayList<NativeMediaClip> mVideoNativeList;
    //画布宽高
    private SizeF mCanvasBgSize;
    //素材中心偏移量实际宽高
    private SizeF mShowCenterOffset;
    //显示矩形
    private RectF mShowRect;

    public NativeTextTempleClip(long nativeRef) {
        super(nativeRef);
        loadChildClip(nativeRef);
    }

    private native RectF nativeGetOutputRect(long nativeRef);

    private native SizeF nativeGetOutputSize(long nativeRef);

    private native HashMap<Long, Integer> nativeGetClipsRef(long nativeRef);

    /**
     * Cached after the first call, so later native changes are not seen; a null result or zero
     * height falls back to 1920x1080, which also keeps the division by height in
     * getTextTemplateBgScale away from zero.
     */
    private SizeF getCanvasBgSize() {
        if (mCanvasBgSize != null) {
            return mCanvasBgSize;
        }
        mCanvasBgSize = nativeGetOutputSize(getNativeRef());
        if (mCanvasBgSize == null ? true : mCanvasBgSize.mHeight== 0) {
            mCanvasBgSize = new SizeF(1920, 1080);
        }
        return mCanvasBgSize;
    }

    private RectF getShowRect() {
        if (mShowRect != null) {
            return mShowRect;
        }
        mShowRect = nativeGetOutputRect(getNativeRef());
        if (mShowRect == null ? true : mShowRect.height == 0) {
            getCanvasBgSize();
            // The canvas size is loaded first because its fields are read directly; with the
            // default canvas the first two arguments are (1920-500)/2 = 710 and (1080-500)/2 =
            // 290.
            mShowRect = new RectF((mCanvasBgSize.mWidth - 500d) / 2,
                    (mCanvasBgSize.mHeight - 500d) / 2, 500d, 500d);
        }
        return mShowRect;
    }

    private void loadChildClip(long nativeRef) {
        // Both lists are created before the negative-reference check, so the getters return empty
        // lists instead of null.
        mTextNativeList = new ArrayList<>(3);
        mVideoNativeList = new ArrayList<>(1);
        if (nativeRef < 0) {
            return;
        }
        HashMap<Long, Integer> hashMap = nativeGetClipsRef(getNativeRef());
        if (hashMap == null) {
            Log.e("1718test", "loadChildClip: nativeGetClipsRef isEmpty ！！！");
            return;
        }
        //类型 8 为文字，4 为视频
        for (Map.Entry<Long, Integer> longIntegerEntry : hashMap.entrySet()) {
            // Entries with any other type value are skipped.
            if (longIntegerEntry.getValue() == 8) {
                Log.e("1718test", "loadChildClip: nativeGetClipsRef add text");
                mTextNativeList.add(new NativeTextClip(longIntegerEntry.getKey()));
            }
            if (longIntegerEntry.getValue() == 4) {
                Log.e("1718test", "loadChildClip: nativeGetClipsRef add video");
                mVideoNativeList.add(new NativeMediaClip(longIntegerEntry.getKey()));
            }
        }
        //按照xy轴位置排序
        Collections.sort(mTextNativeList, new Comparator<NativeTextClip>() {
            // HashMap iteration order is unspecified, so this sort fixes a reading order: top to
            // bottom by center y, with ties broken left to right by x. Only the sign of the
            // difference is returned.
            @Override
            public int compare(NativeTextClip o1, NativeTextClip o2) {
                PointF center1 = o1.getTransformCenter();
                PointF center2 = o2.getTransformCenter();
                double c = center1.y - center2.y;
                if (c == 0) {
                    c = center1.x - center2.x;
                }

                if (c == 0) {
                    return 0;
                } else {
                    return c > 0 ? 1 : -1;
                }
            }
        });
        // Runs after sorting, so a missing alias becomes "child_" plus the sorted index; the
        // topmost unnamed clip gets child_0.
        for (int i = 0; i < mTextNativeList.size(); i++) {
            if (TextUtils.isEmpty(mTextNativeList.get(i).getAlias())) {
                mTextNativeList.get(i).setAlias("child_" + i);
            }
        }
    }

    //中心点向素材位置偏移量，渲染中心为0
    public SizeF getShowCenterOffset() {
        if (mShowCenterOffset != null) {
            return mShowCenterOffset;
        }
        // Both loaders must run first because the formula below reads the cached fields directly
        // rather than through the getters.
        getCanvasBgSize();
        getShowRect();
        //画布宽或高 大于渲染矩形，左边，下边偏出距离
        double x = ((mCanvasBgSize.mWidth - mShowRect.width) / 2d) - mShowRect.x;
        // The offset is the rectangle's distance from a canvas-centered placement, divided by the
        // rectangle's size. On a 1920x1080 canvas, a 500x500 rect at x=710, y=290 gives (0, 0),
        // while x=0 gives 710/500 = 1.42.
        double y = ((mCanvasBgSize.mHeight - mShowRect.height) / 2d) - mShowRect.y;
        mShowCenterOffset = new SizeF((x / mShowRect.width), (y / mShowRect.height));
        return mShowCenterOffset;
    }

    public ArrayList<NativeTextClip> getTextNativeList() {
        return mTextNativeList;
    }

    public float getTextTemplateBgScale() {
        getCanvasBgSize();
        // Canvas aspect ratio, e.g. 1920/1080 ≈ 1.778.
        return (float) (mCanvasBgSize.mWidth / mCanvasBgSize.mHeight);
    }

    public Size getVideoSize() {
        getShowRect();
        // The int cast truncates fractional dimensions toward zero.
        return new Size((int) mShowRect.width, (int) mShowRect.height);
    }

    public SizeF getVideoTransformScale() {
        getCanvasBgSize();
        getShowRect();
        //根据素材缩放画布
        float scale = (float) Math.max(mShowRect.width / mCanvasBgSize.mWidth, mShowRect.height / mCanvasBgSize.mHeight);
        // The larger ratio is used on both axes, so scaling stays uniform: a 500x500 rect on
        // 1920x1080 gives max(0.26, 0.463) ≈ 0.463.
        return new SizeF(scale, scale);
    }

    public void setText(String text, int pos) {
        // A position outside the sorted text list is ignored without error.
        if (mTextNativeList != null && pos >= 0 && pos < mTextNativeList.size()) {
            mTextNativeList.get(pos).setText(text);
        }
    }
}
