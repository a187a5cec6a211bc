/*
 * Wraps the upload placeholder item layout, whose BLFrameLayout root has no child references here,
 * so the root is the only view callers get.
 */
package com.belrofen.video.module.photo.dance.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.noober.background.view.BLFrameLayout;
import com.belrofen.video.module.photo.dance.R;

import java.util.Objects;

/**
 * There are no child fields because the item is used only through its root view.
 */
public final class ItemPhotoDanceImageUploadPlaceholderBinding implements ViewBinding {
    @NonNull
    private final BLFrameLayout rootView;

    private ItemPhotoDanceImageUploadPlaceholderBinding(@NonNull BLFrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public BLFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPhotoDanceImageUploadPlaceholderBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPhotoDanceImageUploadPlaceholderBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_photo_dance_image_upload_placeholder, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * No lookups are needed; the argument is checked for null and cast to BLFrameLayout, so any
     * other root type throws ClassCastException.
     */
    @NonNull
    public static ItemPhotoDanceImageUploadPlaceholderBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");

        // The cast is the only check on the root's type.
        return new ItemPhotoDanceImageUploadPlaceholderBinding((BLFrameLayout) rootView);
    }
}
