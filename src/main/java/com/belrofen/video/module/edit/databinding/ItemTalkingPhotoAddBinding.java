/*
 * Binds the item_talking_photo_add layout, which exposes only its BLConstraintLayout root. No
 * child views are looked up, so the only checks are for a null root and for the root's type.
 */
package com.belrofen.video.module.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.noober.background.view.BLConstraintLayout;
import com.belrofen.video.module.edit.R;

import androidx.viewbinding.ViewBinding;

public final class ItemTalkingPhotoAddBinding implements ViewBinding {

    private final BLConstraintLayout rootView;

    /**
     * Holds nothing but the root, since the layout exposes no child IDs.
     */
    private ItemTalkingPhotoAddBinding(BLConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public BLConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemTalkingPhotoAddBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemTalkingPhotoAddBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_talking_photo_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemTalkingPhotoAddBinding bind(View rootView) {
        // With no child lookups to fail, this explicit check is what rejects a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout's top element is not a BLConstraintLayout.
        return new ItemTalkingPhotoAddBinding((BLConstraintLayout) rootView);
    }
}
