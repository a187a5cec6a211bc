/*
 * Binds the item_mask_first layout, a BLLinearLayout root holding one required TextView,
 * tvConfirm. inflate builds the row and hands it to bind, which returns the holder or throws when
 * the view is absent.
 */
package com.belrofen.video.module.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.noober.background.view.BLLinearLayout;
import com.belrofen.video.module.edit.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemMaskFirstBinding implements ViewBinding {

    private final BLLinearLayout rootView;

    public final TextView tvConfirm;

    private ItemMaskFirstBinding(
            BLLinearLayout rootView,
            TextView tvConfirm) {
        this.rootView = rootView;
        this.tvConfirm = tvConfirm;
    }

    @Override
    public BLLinearLayout getRoot() {
        return rootView;
    }

    public static ItemMaskFirstBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemMaskFirstBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so that bind receives the row rather than the parent;
        // attaching happens below, and only when asked.
        View root = inflater.inflate(R.layout.item_mask_first, parent, false);
        // Calling this with attachToParent true and a null parent throws at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemMaskFirstBinding bind(View rootView) {
        int id;
        missingId: {
            // With a single required view, the exception can only ever name this ID.
            id = R.id.tvConfirm;
            TextView tvConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm != null) {
                // The cast requires the layout's top element to be a BLLinearLayout.
                return new ItemMaskFirstBinding((BLLinearLayout) rootView, tvConfirm);
            }
        }
        // Builds the message from the resource name of the ID that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
