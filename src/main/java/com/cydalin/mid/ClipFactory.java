/*
 * Builds editing clips from a numeric type code. createClip routes each code to a private builder
 * that constructs the matching MediaClip, EffectClip, TextClip, TextTemplateClip, ProgressClip or
 * CompositeClip and stores that same code as the clip's type. Some builders add a margin mode,
 * scale or frame rate. copyClip duplicates an existing clip under a new id, copying text-template
 * sub-clips recursively. Every id comes from the shared ClipIdHelper, so each clip built or copied
 * uses up one clip id.
 */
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
 * Each clip built here takes a fresh id from getMid(TYPE_CLIP_MID). Transitions take theirs from
 * getMid(TYPE_TRANSITION_MID).
 */
public class ClipFactory {
    /**
     * Public and non-final, so any code can change this value for the whole process.
     */
    public static float DEFAULT_STICKER_SCALE = 0.45f;

    public static float DEFAULT_PIP_SCALE = 0.5f;

    /**
     * Shared id source; this factory asks it for an id for each clip or transition it builds.
     */
    private final ClipIdHelper mClipGenerateHelp;

    public ClipFactory(ClipIdHelper mClipGenerateHelp) {
        this.mClipGenerateHelp = mClipGenerateHelp;
    }

    private Clip createAdjustClip(String path) {
        EffectClip effectClip = new EffectClip(getUniqueId(), path);
        // Adjust clips reuse EffectClip and differ from plain effects (type 3) and filters (type
        // 6) only in their type code.
        effectClip.setType(17);
        return effectClip;
    }

    private Clip createAudioClip(String path) {
        MediaClip mediaClip = new MediaClip(getUniqueId(), path);
        mediaClip.setType(4);
        // Of all the builders, only this one sets a frame rate explicitly, as Rational(1, 30).
        mediaClip.setFrameRate(new Rational(1, 30));
        return mediaClip;
    }

    /**
     * The only builder that takes no path, which is why createClip passes none for code 20.
     */
    private Clip createCompositeClip() {
        CompositeClip compositeClip = new CompositeClip(getUniqueId());
        compositeClip.setType(20);
        // Composite, progress, sticker and text template clips all start with the loop margin mode.
        compositeClip.setMarginMode(Clip.MarginMode.MARGIN_MODE_LOOP);
        return compositeClip;
    }

    private Clip createEffectClip(String path) {
        EffectClip effectClip = new EffectClip(getUniqueId(), path);
        effectClip.setType(3);
        return effectClip;
    }

    private Clip createEffectVideoClip(String path) {
        MediaClip mediaClip = new MediaClip(getUniqueId(), path);
        mediaClip.setType(13);
        return mediaClip;
    }

    private Clip createEmojiClip(String path) {
        TextClip textClip = new TextClip(getUniqueId(), path);
        textClip.setType(14);
        // Emoji clips are TextClips with type 14 whose transform scale is set to 2.0 on both axes.
        textClip.setTransformScale(new SizeF(2.0d, 2.0d));
        return textClip;
    }

    private Clip createFilterClip(String path) {
        EffectClip effectClip = new EffectClip(getUniqueId(), path);
        effectClip.setType(6);
        return effectClip;
    }

    private Clip createImageClip(String path) {
        MediaClip mediaClip = new MediaClip(getUniqueId(), path);
        mediaClip.setType(7);
        return mediaClip;
    }

    private Clip createMosaicClip(String path) {
        EffectClip effectClip = new EffectClip(getUniqueId(), path);
        effectClip.setType(15);
        return effectClip;
    }

    private Clip createPipImageClip(String path) {
        MediaClip mediaClip = new MediaClip(getUniqueId(), path);
        mediaClip.setType(16);
        return mediaClip;
    }

    private Clip createPipVideoClip(String path) {
        MediaClip mediaClip = new MediaClip(getUniqueId(), path);
        mediaClip.setType(9);
        return mediaClip;
    }

    private Clip createProgressClip(String path) {
        ProgressClip progressClip = new ProgressClip(getUniqueId(), path);
        progressClip.setType(18);
        progressClip.setMarginMode(Clip.MarginMode.MARGIN_MODE_LOOP);
        return progressClip;
    }

    private Clip createStickerClip(String path) {
        MediaClip mediaClip = new MediaClip(getUniqueId(), path);
        mediaClip.setType(2);
        mediaClip.setMarginMode(Clip.MarginMode.MARGIN_MODE_LOOP);
        return mediaClip;
    }

    private Clip createTextClip(String path) {
        TextClip textClip = new TextClip(getUniqueId(), path);
        textClip.setType(5);
        return textClip;
    }

    private Clip createTextTemplateClip(String path) {
        TextTemplateClip textTemplateClip = new TextTemplateClip(getUniqueId(), path);
        textTemplateClip.setType(12);
        textTemplateClip.setMarginMode(Clip.MarginMode.MARGIN_MODE_LOOP);
        return textTemplateClip;
    }

    private Clip createVideoClip(String path) {
        MediaClip mediaClip = new MediaClip(getUniqueId(), path);
        mediaClip.setType(1);
        return mediaClip;
    }

    private Clip createWaterClip(String path) {
        MediaClip mediaClip = new MediaClip(getUniqueId(), path);
        mediaClip.setType(11);
        return mediaClip;
    }

    /**
     * Each call takes a new id from the helper, so every builder calls it once per clip. A copy of
     * a text template with three sub-clips uses four ids.
     */
    private int getUniqueId() {
        return this.mClipGenerateHelp.getMid(ClipIdHelper.TYPE_CLIP_MID);
    }

    /**
     * The instanceof checks run in order and the first match decides the copy's class. The cast
     * that follows expects the matching concrete class, so for example an IMediaClip that is not a
     * MediaClip would throw ClassCastException. A null source, or one matching none of the four
     * interfaces, makes the method return null.
     */
    public Clip copyClip(Clip source) {
        Clip target = null;
        if (source instanceof IMediaClip) {
            target = new MediaClip(getUniqueId(), (MediaClip) source);
        } else if (source instanceof IEffectClip) {
            target = new EffectClip(getUniqueId(), (EffectClip) source);
        } else if (source instanceof ITextClip) {
            target = new TextClip(getUniqueId(), (TextClip) source);
        } else if (source instanceof ITextTemplateClip) {
            target = new TextTemplateClip(getUniqueId(), (TextTemplateClip) source);
            // Whatever the copy constructor left in the sub-clip list is cleared and refilled with
            // fresh recursive copies. This gives each sub-clip its own new id instead of sharing
            // the source's sub-clip objects.
            ArrayList<Clip> targetMTextClips = ((TextTemplateClip) target).getCombineTextClipList();
            targetMTextClips.clear();
            ArrayList<Clip> subclip = ((TextTemplateClip) source).getCombineTextClipList();
            if (subclip != null) {
                for (Clip item : subclip) {
                    // If a sub-clip matches none of the handled interfaces, the recursive call
                    // returns null and that null is added to the list.
                    targetMTextClips.add(copyClip(item));
                }
            }
        }
        if (target != null) {
            // Only copies get the writeback flag; clips from createClip leave it as the
            // constructor set it.
            target.setWriteback(true);
        }
        return target;
    }

    /**
     * Codes 8, 10, 19 and any value outside 1 to 20 reach the default branch and throw. The path
     * is ignored for code 20.
     */
    public Clip createClip(String path, int type) {
        switch (type) {
            case 1:
                return createVideoClip(path);
            case 2:
                return createStickerClip(path);
            case 3:
                return createEffectClip(path);
            case 4:
                return createAudioClip(path);
            case 5:
                return createTextClip(path);
            case 6:
                return createFilterClip(path);
            case 7:
                return createImageClip(path);
            case 9:
                return createPipVideoClip(path);
            case 11:
                return createWaterClip(path);
            case 12:
                return createTextTemplateClip(path);
            case 13:
                return createEffectVideoClip(path);
            case 14:
                return createEmojiClip(path);
            case 15:
                return createMosaicClip(path);
            case 16:
                return createPipImageClip(path);
            case 17:
                return createAdjustClip(path);
            case 18:
                return createProgressClip(path);
            case 20:
                return createCompositeClip();
            default:
                throw new IllegalArgumentException("error clip type!");
        }
    }

    /**
     * Transitions draw their ids from the TYPE_TRANSITION_MID sequence rather than the clip
     * sequence.
     */
    public ClipTransition createTransition() {
        return new ClipTransition(this.mClipGenerateHelp.getMid(ClipIdHelper.TYPE_TRANSITION_MID));
    }
}
