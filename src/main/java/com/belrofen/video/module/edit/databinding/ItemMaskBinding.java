/*
 * Binds the item_mask layout: a ConstraintLayout root with a BLView, a BLImageView and a title
 * TextView. bind fetches the three children in order and returns the holder, or throws a
 * NullPointerException naming the first ID it cannot find.
 */
package com.belrofen.video.module.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.noober.background.view.BLImageView;
import com.noober.background.view.BLView;
import com.belrofen.video.module.edit.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemMaskBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    /**
     * A BLView from the background library, looked up under the ID back.
     */
    public final BLView back;

    public final BLImageView ivIcon;

    public final TextView tvTitle;

    private ItemMaskBinding(
            ConstraintLayout rootView,
            BLView back,
            BLImageView ivIcon,
            TextView tvTitle) {
        this.rootView = rootView;
        this.back = back;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemMaskBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemMaskBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_mask, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Any type mismatch, including a root that is not a ConstraintLayout, throws
     * ClassCastException rather than the missing-view exception.
     */
    public static ItemMaskBinding bind(View rootView) {
        int id;
        // id always holds the most recent lookup, so the throw below names the view that failed.
        missingId: {
            id = R.id.back;
            BLView back = (BLView) ViewBindings.findChildViewById(rootView, id);
            if (back != null) {
                id = R.id.ivIcon;
                BLImageView ivIcon = (BLImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivIcon != null) {
                    id = R.id.tvTitle;
                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvTitle != null) {
                        // Reached only after all three lookups are non-null.
                        return new ItemMaskBinding((ConstraintLayout) rootView, back, ivIcon,
                                tvTitle);
                    }
                }
            }
        }
        // Example: if back and ivIcon are found but tvTitle is not, the message names the tvTitle
        // ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
