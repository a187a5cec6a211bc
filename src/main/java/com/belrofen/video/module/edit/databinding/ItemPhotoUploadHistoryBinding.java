/*
 * Binds the item_photo_upload_history layout, a FrameLayout root with a BLView border and an
 * AppCompatImageView. bind fetches the two children in order and throws a NullPointerException
 * naming the first one missing.
 */
package com.belrofen.video.module.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.noober.background.view.BLView;
import com.belrofen.video.module.edit.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemPhotoUploadHistoryBinding implements ViewBinding {

    /**
     * Typed as FrameLayout, so the layout's top element must be a FrameLayout or a subclass of it.
     */
    private final FrameLayout rootView;

    public final BLView borderView;

    /**
     * AppCompatImageView is required; a plain ImageView under this ID would fail the cast.
     */
    public final AppCompatImageView ivUploadPhoto;

    private ItemPhotoUploadHistoryBinding(
            FrameLayout rootView,
            BLView borderView,
            AppCompatImageView ivUploadPhoto) {
        this.rootView = rootView;
        this.borderView = borderView;
        this.ivUploadPhoto = ivUploadPhoto;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ItemPhotoUploadHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemPhotoUploadHistoryBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only to shape layout params; attaching is left to the check below.
        View root = inflater.inflate(R.layout.item_photo_upload_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * borderView is looked up first, so when both views are missing, only borderView is reported.
     */
    public static ItemPhotoUploadHistoryBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.borderView;
            BLView borderView = (BLView) ViewBindings.findChildViewById(rootView, id);
            if (borderView != null) {
                id = R.id.ivUploadPhoto;
                AppCompatImageView ivUploadPhoto = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivUploadPhoto != null) {
                    return new ItemPhotoUploadHistoryBinding((FrameLayout) rootView, borderView,
                            ivUploadPhoto);
                }
            }
        }
        // The resource name comes from the root's Resources, so the message shows the
        // package-qualified ID name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
