/*
 * Gives typed access to the eight required views of the fragment_avatar_pack layout, whose root
 * must be a ConstraintLayout. inflate creates the layout, attaches it to a parent only when asked,
 * and hands the root to bind. bind looks up each view by id and either returns a complete binding
 * or throws with the name of the first missing id.
 */
package com.belrofen.video.module.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import com.noober.background.view.BLTextView;
import com.belrofen.video.module.common.widget.LoadingView;
import com.belrofen.video.module.pay.R;
import com.belrofen.video.module.pay.view.FuelSkuLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every public field is a non-null view once constructed, since only a fully successful bind calls
 * the constructor.
 */
public final class FragmentAvatarPackBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BLTextView btnRetry;

    /**
     * Each of the two Groups lets callers switch the visibility of the views it references with a
     * single call, independently of the other Group.
     */
    @NonNull
    public final Group contentGroup;

    @NonNull
    public final Group errorGroup;

    @NonNull
    public final AppCompatImageView ivError;

    @NonNull
    public final LoadingView lvLoading;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final FuelSkuLayout skusLayout;

    @NonNull
    public final AppCompatTextView tvError;

    private FragmentAvatarPackBinding(@NonNull ConstraintLayout rootView,
            @NonNull BLTextView btnRetry, @NonNull Group contentGroup, @NonNull Group errorGroup,
            @NonNull AppCompatImageView ivError, @NonNull LoadingView lvLoading,
            @NonNull NestedScrollView scrollView, @NonNull FuelSkuLayout skusLayout,
            @NonNull AppCompatTextView tvError) {
        this.rootView = rootView;
        this.btnRetry = btnRetry;
        this.contentGroup = contentGroup;
        this.errorGroup = errorGroup;
        this.ivError = ivError;
        this.lvLoading = lvLoading;
        this.scrollView = scrollView;
        this.skusLayout = skusLayout;
        this.tvError = tvError;
    }

    /**
     * Returns the root typed as ConstraintLayout instead of View.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAvatarPackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAvatarPackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns this layout's root, and the optional parent
        // only provides LayoutParams.
        View root = inflater.inflate(R.layout.fragment_avatar_pack, parent, false);
        // When this is true, a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAvatarPackBinding bind(@NonNull View rootView) {
        // The id of the lookup in progress, so it names the view the exception below reports.
        int id;
        missingId: {
            id = R.id.btnRetry;
            BLTextView btnRetry = ViewBindings.findChildViewById(rootView, id);
            if (btnRetry == null) {
                break missingId;
            }

            id = R.id.contentGroup;
            Group contentGroup = ViewBindings.findChildViewById(rootView, id);
            if (contentGroup == null) {
                break missingId;
            }

            id = R.id.errorGroup;
            Group errorGroup = ViewBindings.findChildViewById(rootView, id);
            if (errorGroup == null) {
                break missingId;
            }

            id = R.id.ivError;
            AppCompatImageView ivError = ViewBindings.findChildViewById(rootView, id);
            if (ivError == null) {
                break missingId;
            }

            id = R.id.lvLoading;
            LoadingView lvLoading = ViewBindings.findChildViewById(rootView, id);
            if (lvLoading == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.skusLayout;
            FuelSkuLayout skusLayout = ViewBindings.findChildViewById(rootView, id);
            if (skusLayout == null) {
                break missingId;
            }

            id = R.id.tvError;
            AppCompatTextView tvError = ViewBindings.findChildViewById(rootView, id);
            if (tvError == null) {
                break missingId;
            }

            // If the root is not a ConstraintLayout, this cast throws ClassCastException.
            return new FragmentAvatarPackBinding((ConstraintLayout) rootView, btnRetry,
                    contentGroup, errorGroup, ivError, lvLoading, scrollView, skusLayout, tvError);
        }
        // With several views missing, only the first in lookup order, starting at btnRetry, is
        // reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
