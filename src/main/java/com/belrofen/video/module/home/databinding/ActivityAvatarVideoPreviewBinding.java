/*
 * Binds the activity_avatar_video_preview layout to typed fields for its two children, a close
 * image and a ViewPager2. inflate builds the tree and delegates to bind, which finds imgClose
 * first and viewPager second, throws for the first one absent, and otherwise returns an instance
 * with both fields non-null.
 */
package com.belrofen.video.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.noober.background.view.BLImageView;
import com.belrofen.video.module.home.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ActivityAvatarVideoPreviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BLImageView imgClose;

    @NonNull
    public final ViewPager2 viewPager;

    private ActivityAvatarVideoPreviewBinding(@NonNull ConstraintLayout rootView,
            @NonNull BLImageView imgClose, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.imgClose = imgClose;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAvatarVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAvatarVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached by the inflater so the returned view is the layout root; parent, if given,
        // only supplies layout params here and must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_avatar_video_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAvatarVideoPreviewBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing ID is reported below.
        int id;
        missingId: {
            id = R.id.imgClose;
            BLImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Both lookups succeeded; the root must be a ConstraintLayout for this cast to pass.
            return new ActivityAvatarVideoPreviewBinding((ConstraintLayout) rootView, imgClose,
                    viewPager);
        }
        // If both views are missing, only imgClose is named, since its check runs first and breaks
        // out before viewPager is tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
