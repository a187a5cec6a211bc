/*
 * Binds the activity_ai_video_translate_guide layout to typed fields so callers reach its twelve
 * child views without repeated ID lookups. A caller either passes a LayoutInflater to one of the
 * inflate overloads, which build the tree and hand its root to bind, or calls bind on a tree it
 * already has. bind resolves each ID in a fixed order, stops at the first one not found, and only
 * then builds the object, so every field of a returned instance is non-null and comes from that
 * one tree.
 */
package com.belrofen.video.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.noober.background.view.BLImageView;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.belrofen.video.module.common.widget.LoadingView;
import com.belrofen.video.module.home.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ActivityAiVideoTranslateGuideBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot; bind casts the root to ConstraintLayout before
     * storing it, so it cannot hold another view type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final BLImageView ivTranslateGuidePic;

    @NonNull
    public final AppCompatImageView ivTriangle;

    @NonNull
    public final LoadingView lvLoading;

    @NonNull
    public final TextView tvAnnouncement;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final BLTextView tvFreeDub;

    @NonNull
    public final BLTextView tvLipSync;

    @NonNull
    public final TextView tvStartTranslate;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final BLTextView tvVoiceClone;

    @NonNull
    public final BLView viewStartTranslate;

    /**
     * Called only from bind after every lookup succeeded, which is what backs each field's NonNull
     * mark; the parameter order must match the argument list bind passes.
     */
    private ActivityAiVideoTranslateGuideBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivClose, @NonNull BLImageView ivTranslateGuidePic,
            @NonNull AppCompatImageView ivTriangle, @NonNull LoadingView lvLoading,
            @NonNull TextView tvAnnouncement, @NonNull TextView tvDesc,
            @NonNull BLTextView tvFreeDub, @NonNull BLTextView tvLipSync,
            @NonNull TextView tvStartTranslate, @NonNull TextView tvTitle,
            @NonNull BLTextView tvVoiceClone, @NonNull BLView viewStartTranslate) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivTranslateGuidePic = ivTranslateGuidePic;
        this.ivTriangle = ivTriangle;
        this.lvLoading = lvLoading;
        this.tvAnnouncement = tvAnnouncement;
        this.tvDesc = tvDesc;
        this.tvFreeDub = tvFreeDub;
        this.tvLipSync = tvLipSync;
        this.tvStartTranslate = tvStartTranslate;
        this.tvTitle = tvTitle;
        this.tvVoiceClone = tvVoiceClone;
        this.viewStartTranslate = viewStartTranslate;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAiVideoTranslateGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params for the root,
        // and the view stays detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAiVideoTranslateGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false on purpose: LayoutInflater returns the parent instead of the new
        // view when it attaches, while passing the parent still gives the root layout params from
        // its XML attributes.
        View root = inflater.inflate(R.layout.activity_ai_video_translate_guide, parent, false);
        // Attaching by hand keeps root as the inflated view; parent must be non-null whenever
        // attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAiVideoTranslateGuideBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing ID is reported below.
        int id;
        // A failed lookup breaks out of this labelled block with id still holding that view's ID,
        // which skips the constructor call and reaches the error lines below.
        missingId: {
            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivTranslateGuidePic;
            BLImageView ivTranslateGuidePic = ViewBindings.findChildViewById(rootView, id);
            if (ivTranslateGuidePic == null) {
                break missingId;
            }

            id = R.id.ivTriangle;
            AppCompatImageView ivTriangle = ViewBindings.findChildViewById(rootView, id);
            if (ivTriangle == null) {
                break missingId;
            }

            id = R.id.lvLoading;
            LoadingView lvLoading = ViewBindings.findChildViewById(rootView, id);
            if (lvLoading == null) {
                break missingId;
            }

            id = R.id.tvAnnouncement;
            TextView tvAnnouncement = ViewBindings.findChildViewById(rootView, id);
            if (tvAnnouncement == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tvFreeDub;
            BLTextView tvFreeDub = ViewBindings.findChildViewById(rootView, id);
            if (tvFreeDub == null) {
                break missingId;
            }

            id = R.id.tvLipSync;
            BLTextView tvLipSync = ViewBindings.findChildViewById(rootView, id);
            if (tvLipSync == null) {
                break missingId;
            }

            id = R.id.tvStartTranslate;
            TextView tvStartTranslate = ViewBindings.findChildViewById(rootView, id);
            if (tvStartTranslate == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvVoiceClone;
            BLTextView tvVoiceClone = ViewBindings.findChildViewById(rootView, id);
            if (tvVoiceClone == null) {
                break missingId;
            }

            id = R.id.viewStartTranslate;
            BLView viewStartTranslate = ViewBindings.findChildViewById(rootView, id);
            if (viewStartTranslate == null) {
                break missingId;
            }

            // Reached only once all twelve views were found; the cast throws ClassCastException if
            // rootView is not a ConstraintLayout.
            return new ActivityAiVideoTranslateGuideBinding((ConstraintLayout) rootView, ivClose,
                    ivTranslateGuidePic, ivTriangle, lvLoading, tvAnnouncement, tvDesc, tvFreeDub,
                    tvLipSync, tvStartTranslate, tvTitle, tvVoiceClone, viewStartTranslate);
        }
        // getResourceName gives the package:type/entry form; for example a layout lacking
        // ivTriangle stops with id equal to R.id.ivTriangle, so the message ends in id/ivTriangle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
