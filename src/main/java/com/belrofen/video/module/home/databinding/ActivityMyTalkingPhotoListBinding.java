/*
 * Binds the activity_my_talking_photo_list layout to typed fields for a back button, a FrameLayout
 * content container and a title. inflate builds the tree and passes its root to bind, which looks
 * up the three IDs in order, throws for the first missing, and otherwise builds an instance whose
 * fields are all non-null.
 */
package com.belrofen.video.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.belrofen.video.module.home.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ActivityMyTalkingPhotoListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final FrameLayout flContent;

    @NonNull
    public final TextView tvTitle;

    /**
     * Called only by bind, so every field is set from one tree and none is null.
     */
    private ActivityMyTalkingPhotoListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView btnBack, @NonNull FrameLayout flContent,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.flContent = flContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyTalkingPhotoListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyTalkingPhotoListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps root as the inflated layout rather than the parent; the parent, when
        // given, only shapes the root's layout params.
        View root = inflater.inflate(R.layout.activity_my_talking_photo_list, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyTalkingPhotoListBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing ID is reported below.
        int id;
        missingId: {
            id = R.id.btnBack;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.flContent;
            FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
            if (flContent == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Only reached when btnBack, flContent and tvTitle were all found; the root must be a
            // ConstraintLayout for the cast to pass.
            return new ActivityMyTalkingPhotoListBinding((ConstraintLayout) rootView, btnBack,
                    flContent, tvTitle);
        }
        // For example a layout without flContent leaves id at R.id.flContent, so the message names
        // that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
