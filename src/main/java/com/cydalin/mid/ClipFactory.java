package com.cydalin.mid;

import com.cydalin.mid.base.Clip;
import com.cydalin.mid.base.IEffectClip;
import com.cydalin.mid.base.IMediaClip;
import com.cydalin.mid.base.ITextClip;
import com.cydalin.mid.base.ITextTemplateClip;
import com.cydalin.mid.base.Rational;
import com.cydalin.mid.base.SizeF;
import com.cydalin.mid.composite.CompositeClip;
import com.cydalin.mid.effect.EffectClip;
import com.cydalin.mid.media.MediaClip;
import com.cydalin.mid.progress.ProgressClip;
import com.cydalin.mid.text.TextClip;
import com.cydalin.mid.text.TextTemplateClip;
import com.cydalin.mid.transition.ClipTransition;

import java.util.ArrayList;

/**
 * Each clip built here takes a fresh id from getMid(0). Transitions take theirs from getMid(1).
 */
public class ClipFactory {
    public static float DEFAULT_STICKER_SCALE = 0.45f;

    public static float DEFAULT_PIP_SCALE = 0.5f;

    private final ClipIdHelper mClipGenerateHelp;

    public ClipFactory(ClipIdHelper mClipGenerateHelp) {
        this.mClipGenerateHelp = mClipGenerateHelp;
    }

    private Clip createAdjustClip(String str) {
        EffectClip effectClip = new EffectClip(getUniqueId(), str);
        // Each creator sets the type equal to the createClip case that calls it. Keep the two in
        // step, or a created clip reports a different type than was asked for.
        effectClip.setType(17);
        return effectClip;
    }

    private Clip createAudioClip(String str) {
        MediaClip mediaClip = new MediaClip(getUniqueId(), str);
        mediaClip.setType(4);
        // Audio clips always start with a frame rate of 1/30.
        mediaClip.setFrameRate(new Rational(1, 30));
        return mediaClip;
    }

    private Clip createCompositeClip() {
        CompositeClip compositeClip = new CompositeClip(getUniqueId());
        compositeClip.setType(20);
        // Composite, progress, sticker and text template clips all start with margin mode 6.
        compositeClip.setMarginMode(6);
        return compositeClip;
    }

    private Clip createEffectClip(String str) {
        EffectClip effectClip = new EffectClip(getUniqueId(), str);
        effectClip.setType(3);
        return effectClip;
    }

    private Clip createEffectVideoClip(String str) {
        MediaClip mediaClip = new MediaClip(getUniqueId(), str);
        mediaClip.setType(13);
        return mediaClip;
    }

    private Clip createEmojiClip(String str) {
        TextClip textClip = new TextClip(getUniqueId(), str);
        textClip.setType(14);
        // Emoji clips start at twice the scale on both axes.
        textClip.setTransformScale(new SizeF(2.0d, 2.0d));
        return textClip;
    }

    private Clip createFilterClip(String str) {
        EffectClip effectClip = new EffectClip(getUniqueId(), str);
        effectClip.setType(6);
        return effectClip;
    }

    private Clip createImageClip(String str) {
        MediaClip mediaClip = new MediaClip(getUniqueId(), str);
        mediaClip.setType(7);
        return mediaClip;
    }

    private Clip createMosaicClip(String str) {
        EffectClip effectClip = new EffectClip(getUniqueId(), str);
        effectClip.setType(15);
        return effectClip;
    }

    private Clip createPipImageClip(String str) {
        MediaClip mediaClip = new MediaClip(getUniqueId(), str);
        mediaClip.setType(16);
        return mediaClip;
    }

    private Clip createPipVideoClip(String str) {
        MediaClip mediaClip = new MediaClip(getUniqueId(), str);
        mediaClip.setType(9);
        return mediaClip;
    }

    private Clip createProgressClip(String str) {
        ProgressClip progressClip = new ProgressClip(getUniqueId(), str);
        progressClip.setType(18);
        progressClip.setMarginMode(6);
        return progressClip;
    }

    private Clip createStickerClip(String str) {
        MediaClip mediaClip = new MediaClip(getUniqueId(), str);
        mediaClip.setType(2);
        mediaClip.setMarginMode(6);
        return mediaClip;
    }

    private Clip createTextClip(String str) {
        TextClip textClip = new TextClip(getUniqueId(), str);
        textClip.setType(5);
        return textClip;
    }

    private Clip createTextTemplateClip(String str) {
        TextTemplateClip textTemplateClip = new TextTemplateClip(getUniqueId(), str);
        textTemplateClip.setType(12);
        textTemplateClip.setMarginMode(6);
        return textTemplateClip;
    }

    private Clip createVideoClip(String str) {
        MediaClip mediaClip = new MediaClip(getUniqueId(), str);
        mediaClip.setType(1);
        return mediaClip;
    }

    private Clip createWaterClip(String str) {
        MediaClip mediaClip = new MediaClip(getUniqueId(), str);
        mediaClip.setType(11);
        return mediaClip;
    }

    private int getUniqueId() {
        return this.mClipGenerateHelp.getMid(0);
    }

    /**
     * A null or unrecognised source returns null. Every copy gets a new id and is marked for
     * writeback.
     */
    public Clip copyClip(Clip source) {
        Clip target = null;
        // The first matching interface wins. The source must also be the concrete class cast
        // below, or a ClassCastException is thrown.
        if (source instanceof IMediaClip) {
            target = new MediaClip(getUniqueId(), (MediaClip) source);
        } else if (source instanceof IEffectClip) {
            target = new EffectClip(getUniqueId(), (EffectClip) source);
        } else if (source instanceof ITextClip) {
            target = new TextClip(getUniqueId(), (TextClip) source);
        } else if (source instanceof ITextTemplateClip) {
            target = new TextTemplateClip(getUniqueId(), (TextTemplateClip) source);
            // The target's list must be non-null for clear to work. It is emptied and refilled, so
            // the copy holds copies of the sub-clips with their own ids, not the source's entries.
            ArrayList<Clip> targetMTextClips = ((TextTemplateClip) target).getCombineTextClipList();
            targetMTextClips.clear();
            ArrayList<Clip> subclip = ((TextTemplateClip) source).getCombineTextClipList();
            if (subclip != null) {
                for (Clip item : subclip) {
                    // This recursion copies nested templates in depth. An entry of unknown type
                    // adds null.
                    targetMTextClips.add(copyClip(item));
                }
            }
        }
        if (target != null) {
            target.setWriteback(true);
        }
        return target;
    }

    /**
     * Codes 8, 10, 19 and any others not listed throw IllegalArgumentException.
     */
    public Clip createClip(String str, int i) {
        switch (i) {
            case 1:
                return createVideoClip(str);
            case 2:
                return createStickerClip(str);
            case 3:
                return createEffectClip(str);
            case 4:
                return createAudioClip(str);
            case 5:
                return createTextClip(str);
            case 6:
                return createFilterClip(str);
            case 7:
                return createImageClip(str);
            case 9:
                return createPipVideoClip(str);
            case 11:
                return createWaterClip(str);
            case 12:
                return createTextTemplateClip(str);
            case 13:
                return createEffectVideoClip(str);
            case 14:
                return createEmojiClip(str);
            case 15:
                return createMosaicClip(str);
            case 16:
                return createPipImageClip(str);
            case 17:
                return createAdjustClip(str);
            case 18:
                return createProgressClip(str);
            case 20:
                // The string argument is ignored for composite clips.
                return createCompositeClip();
            default:
                throw new IllegalArgumentException("error clip type!");
        }
    }

    public ClipTransition createTransition() {
        return new ClipTransition(this.mClipGenerateHelp.getMid(1));
    }
}
