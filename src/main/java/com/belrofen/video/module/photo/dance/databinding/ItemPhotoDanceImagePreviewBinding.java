/*
 * Gives typed access to the single BLImageView in the photo dance image preview item. inflate
 * creates the layout and hands its root to bind, which returns an instance only if that image view
 * is found and throws otherwise.
 */
package com.belrofen.video.module.photo.dance.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLImageView;
import com.belrofen.video.module.photo.dance.R;

/**
 * Holds the item root and its one image child, both final and non-null after bind.
 */
public final class ItemPhotoDanceImagePreviewBinding implements ViewBinding {
    @NonNull
    private final BLConstraintLayout rootView;

    @NonNull
    public final BLImageView ivPhotoDanceImage;

    private ItemPhotoDanceImagePreviewBinding(@NonNull BLConstraintLayout rootView,
            @NonNull BLImageView ivPhotoDanceImage) {
        this.rootView = rootView;
        this.ivPhotoDanceImage = ivPhotoDanceImage;
    }

    @Override
    @NonNull
    public BLConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPhotoDanceImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true the root is added to parent after inflation, so parent must then
     * be non-null.
     */
    @NonNull
    public static ItemPhotoDanceImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the item root rather than the parent, which is the view
        // bind expects.
        View root = inflater.inflate(R.layout.item_photo_dance_image_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Only one id is looked up, so any failure always names iv_photo_dance_image; rootView must be
     * a BLConstraintLayout for the cast to succeed.
     */
    @NonNull
    public static ItemPhotoDanceImagePreviewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_photo_dance_image;
            BLImageView ivPhotoDanceImage = (BLImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPhotoDanceImage == null) {
                break missingId;
            }

            // Reached only after the image view has been found.
            return new ItemPhotoDanceImagePreviewBinding((BLConstraintLayout) rootView, ivPhotoDanceImage);
        }
        // Turns the missing id into its resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
