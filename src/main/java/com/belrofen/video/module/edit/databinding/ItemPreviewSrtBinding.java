/*
 * Binds the item_preview_srt layout, a ConstraintLayout with two required TextViews for content
 * and time. bind resolves both, or throws a NullPointerException naming the first missing ID.
 */
package com.belrofen.video.module.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belrofen.video.module.edit.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemPreviewSrtBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    /**
     * Both fields are read-only TextViews; item_srt shares these IDs but holds an SrtEditText in
     * this position.
     */
    public final TextView tvSrtContent;

    public final TextView tvSrtTime;

    private ItemPreviewSrtBinding(
            ConstraintLayout rootView,
            TextView tvSrtContent,
            TextView tvSrtTime) {
        this.rootView = rootView;
        this.tvSrtContent = tvSrtContent;
        this.tvSrtTime = tvSrtTime;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemPreviewSrtBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemPreviewSrtBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_preview_srt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemPreviewSrtBinding bind(View rootView) {
        int id;
        missingId: {
            // Field names use camel case while the IDs keep underscores, so tv_srt_content backs
            // tvSrtContent.
            id = R.id.tv_srt_content;
            TextView tvSrtContent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSrtContent != null) {
                id = R.id.tv_srt_time;
                TextView tvSrtTime = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvSrtTime != null) {
                    // Reached only when both lookups succeed; the root must be a ConstraintLayout.
                    return new ItemPreviewSrtBinding((ConstraintLayout) rootView, tvSrtContent,
                            tvSrtTime);
                }
            }
        }
        // Example: if tv_srt_content is present and tv_srt_time absent, the message names
        // tv_srt_time.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
