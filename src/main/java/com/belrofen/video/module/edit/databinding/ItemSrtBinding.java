/*
 * Binds the item_srt layout, a ConstraintLayout with an SrtEditText for content and a TextView for
 * time. bind looks both up in that order and returns the holder, or throws a NullPointerException
 * naming the first ID not found.
 */
package com.belrofen.video.module.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belrofen.video.module.edit.R;
import com.belrofen.video.module.edit.ui.text.SrtEditText;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemSrtBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    /**
     * Typed as the project's SrtEditText, so the view under tv_srt_content must be that class,
     * unlike in item_preview_srt.
     */
    public final SrtEditText tvSrtContent;

    public final TextView tvSrtTime;

    private ItemSrtBinding(
            ConstraintLayout rootView,
            SrtEditText tvSrtContent,
            TextView tvSrtTime) {
        this.rootView = rootView;
        this.tvSrtContent = tvSrtContent;
        this.tvSrtTime = tvSrtTime;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemSrtBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemSrtBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_srt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemSrtBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.tv_srt_content;
            // Returns null when no descendant has this ID; a view of another class here throws
            // ClassCastException instead.
            SrtEditText tvSrtContent = (SrtEditText) ViewBindings.findChildViewById(rootView, id);
            if (tvSrtContent != null) {
                id = R.id.tv_srt_time;
                TextView tvSrtTime = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvSrtTime != null) {
                    // Both lookups passed, so the constructor never receives null.
                    return new ItemSrtBinding((ConstraintLayout) rootView, tvSrtContent, tvSrtTime);
                }
            }
        }
        // Reached only when one of the two lookups returned null; id then names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
