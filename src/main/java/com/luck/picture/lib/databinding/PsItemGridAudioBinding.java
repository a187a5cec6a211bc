/*
 * Binds the ps_item_grid_audio cell layout, whose root is a SquareRelativeLayout. inflate builds
 * the cell unattached and always hands it to bind. bind looks up five required views in a fixed
 * order: a check target, a ShapeableImageView, an ImageView, a duration label and a FrameLayout
 * mask. It returns the holder only when all five exist and otherwise throws, naming the first
 * missing id.
 */
package com.luck.picture.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.R;
import com.luck.picture.lib.widget.MediumBoldTextView;
import com.luck.picture.lib.widget.SquareRelativeLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class PsItemGridAudioBinding implements ViewBinding {
    private final SquareRelativeLayout rootView;

    /**
     * Plain View because bind looks it up without a cast, so any view class placed under btnCheck
     * is accepted.
     */
    public final View btnCheck;

    public final ShapeableImageView ivPicture;

    /**
     * Despite the rlItemview id, this is cast to and stored as an ImageView.
     */
    public final ImageView rlItemview;

    public final MediumBoldTextView tvDuration;

    public final FrameLayout vwFilterMask;

    /**
     * Only bind calls this, after null-checking each view, so every field is non-null once a
     * binding exists.
     */
    private PsItemGridAudioBinding(SquareRelativeLayout rootView,
                                   View btnCheck,
                                   ShapeableImageView ivPicture,
                                   ImageView rlItemview,
                                   MediumBoldTextView tvDuration,
                                   FrameLayout vwFilterMask) {
        this.rootView = rootView;
        this.btnCheck = btnCheck;
        this.ivPicture = ivPicture;
        this.rlItemview = rlItemview;
        this.tvDuration = tvDuration;
        this.vwFilterMask = vwFilterMask;
    }

    @Override
    public SquareRelativeLayout getRoot() {
        return rootView;
    }

    public static PsItemGridAudioBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes from XML are not resolved against a
        // container.
        return inflate(inflater, null, false);
    }

    public static PsItemGridAudioBinding inflate(LayoutInflater inflater,
                                                 ViewGroup parent,
                                                 boolean attachToParent) {
        // Inflating unattached returns the cell's root instead of parent; with a non-null parent
        // the root still gets matching layout params.
        View root = inflater.inflate(R.layout.ps_item_grid_audio, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static PsItemGridAudioBinding bind(View rootView) {
        int id;
        // Example: if ivPicture is found but rlItemview is not, the break happens with id equal to
        // R.id.rlItemview, and tv_duration and vw_filter_mask are never searched.
        missingId: {
            id = R.id.btnCheck;
            View btnCheck = ViewBindings.findChildViewById(rootView, id);
            if (btnCheck == null) {
                break missingId;
            }

            id = R.id.ivPicture;
            ShapeableImageView ivPicture = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPicture == null) {
                break missingId;
            }

            id = R.id.rlItemview;
            ImageView rlItemview = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (rlItemview == null) {
                break missingId;
            }

            id = R.id.tv_duration;
            MediumBoldTextView tvDuration = (MediumBoldTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.vw_filter_mask;
            FrameLayout vwFilterMask = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (vwFilterMask == null) {
                break missingId;
            }

            // The root is cast to SquareRelativeLayout only after all five children are found;
            // another root type throws ClassCastException here.
            return new PsItemGridAudioBinding((SquareRelativeLayout) rootView, btnCheck, ivPicture,
                    rlItemview, tvDuration, vwFilterMask);
        }
        // The message carries the resource name of the id held at the break, never the id of a
        // later lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
