/*
 * Gives typed access to one image sample item, made of an image and a BLTextView caption under a
 * plain ConstraintLayout root. inflate builds the layout and passes its root to bind, which finds
 * both children by id. bind returns an instance only when both are found and otherwise throws an
 * exception naming the missing id.
 */
package com.belrofen.video.module.photo.dance.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.noober.background.view.BLTextView;
import com.belrofen.video.module.photo.dance.R;

/**
 * Unlike most layouts in this package, the root here is a ConstraintLayout rather than a
 * BLConstraintLayout, so getRoot and bind use that type.
 */
public final class ItemPhotoDanceImageSampleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivSample;

    @NonNull
    public final BLTextView tvSample;

    private ItemPhotoDanceImageSampleBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivSample, @NonNull BLTextView tvSample) {
        this.rootView = rootView;
        this.ivSample = ivSample;
        this.tvSample = tvSample;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPhotoDanceImageSampleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is added to parent only when attachToParent is true, and then parent must not be
     * null.
     */
    @NonNull
    public static ItemPhotoDanceImageSampleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_photo_dance_image_sample, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up iv_sample and then tv_sample; if iv_sample is missing, tv_sample is never searched
     * and the message names iv_sample. rootView must be a ConstraintLayout, or the cast throws
     * ClassCastException.
     */
    @NonNull
    public static ItemPhotoDanceImageSampleBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_sample;
            ImageView ivSample = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSample == null) {
                break missingId;
            }

            id = R.id.tv_sample;
            BLTextView tvSample = (BLTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSample == null) {
                break missingId;
            }

            // Reached only when both children have been found.
            return new ItemPhotoDanceImageSampleBinding((ConstraintLayout) rootView, ivSample,
                    tvSample);
        }
        // id holds the lookup that failed, and it is converted to its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
