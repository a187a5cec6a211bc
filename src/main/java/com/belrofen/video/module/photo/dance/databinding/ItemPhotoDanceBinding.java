/*
 * Gives typed access to the views of one photo dance list item: the cover and label images and the
 * title, duration and support-description texts. inflate creates the item layout and passes its
 * root to bind. bind finds each required child by id and either returns an instance or throws an
 * exception naming the first id that is missing.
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

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.belrofen.video.module.photo.dance.R;

/**
 * Every field is final and non-null, and all five child views belong to one item root.
 */
public final class ItemPhotoDanceBinding implements ViewBinding {
    @NonNull
    private final BLConstraintLayout rootView;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final ImageView ivLabel;

    @NonNull
    public final BLTextView tvDuration;

    @NonNull
    public final BLTextView tvSupportDes;

    @NonNull
    public final BLTextView tvTitle;

    private ItemPhotoDanceBinding(@NonNull BLConstraintLayout rootView, @NonNull ImageView ivCover,
            @NonNull ImageView ivLabel, @NonNull BLTextView tvDuration, @NonNull BLTextView tvSupportDes,
            @NonNull BLTextView tvTitle) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.ivLabel = ivLabel;
        this.tvDuration = tvDuration;
        this.tvSupportDes = tvSupportDes;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public BLConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPhotoDanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used only to build layout params; the view is added to it only when
     * attachToParent is true, and in that case parent must not be null.
     */
    @NonNull
    public static ItemPhotoDanceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With false as the last argument, LayoutInflater returns the item root itself, which is
        // what bind requires.
        View root = inflater.inflate(R.layout.item_photo_dance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks ivCover, iv_label, tv_duration, tv_support_des and tvTitle in that order. For
     * example, if tv_duration is missing, id is left holding tv_duration and the message names it.
     * rootView must be the item's BLConstraintLayout root, or the cast throws ClassCastException.
     */
    @NonNull
    public static ItemPhotoDanceBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block, so the return inside it is reached only
        // when all five views exist.
        missingId: {
            id = R.id.ivCover;
            ImageView ivCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.iv_label;
            ImageView ivLabel = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLabel == null) {
                break missingId;
            }

            id = R.id.tv_duration;
            BLTextView tvDuration = (BLTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.tv_support_des;
            BLTextView tvSupportDes = (BLTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSupportDes == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            BLTextView tvTitle = (BLTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Safe to construct here because each preceding check has confirmed a non-null view.
            return new ItemPhotoDanceBinding((BLConstraintLayout) rootView, ivCover, ivLabel,
                    tvDuration, tvSupportDes, tvTitle);
        }
        // Turns the id still held after the break into its resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
