/*
 * Binds the activity_common_template_category layout to typed fields for its five children: back
 * button, MagicIndicator, title, UIStateView and ViewPager2. inflate builds the tree and hands the
 * root to bind; bind resolves the IDs in field order, throws for the first one not found, and only
 * then constructs the object, so all fields of a returned instance are non-null.
 */
package com.belrofen.video.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.belrofen.video.module.common.helper.uistate.UIStateView;
import com.belrofen.video.module.home.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ActivityCommonTemplateCategoryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView btnBack;

    @NonNull
    public final MagicIndicator indicator;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final UIStateView uiStateView;

    @NonNull
    public final ViewPager2 viewPager2;

    /**
     * Only bind calls this, after all five lookups succeeded; argument order must match the call
     * at the end of bind.
     */
    private ActivityCommonTemplateCategoryBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView btnBack, @NonNull MagicIndicator indicator,
            @NonNull AppCompatTextView tvTitle, @NonNull UIStateView uiStateView,
            @NonNull ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.indicator = indicator;
        this.tvTitle = tvTitle;
        this.uiStateView = uiStateView;
        this.viewPager2 = viewPager2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCommonTemplateCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCommonTemplateCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so root is the new view and not the parent; the parent only
        // provides layout params.
        View root = inflater.inflate(R.layout.activity_common_template_category, parent, false);
        // parent must be non-null in this branch, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCommonTemplateCategoryBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing ID is reported below.
        int id;
        missingId: {
            id = R.id.btnBack;
            // findChildViewById is generic, so the requested type comes from this declaration; a
            // view with this ID of an unrelated class fails with ClassCastException here, not with
            // the missing-view error.
            AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.indicator;
            MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.uiStateView;
            UIStateView uiStateView = ViewBindings.findChildViewById(rootView, id);
            if (uiStateView == null) {
                break missingId;
            }

            id = R.id.viewPager2;
            ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
            if (viewPager2 == null) {
                break missingId;
            }

            // Runs only when every lookup returned a view; the cast requires the layout root to be
            // a ConstraintLayout.
            return new ActivityCommonTemplateCategoryBinding((ConstraintLayout) rootView, btnBack,
                    indicator, tvTitle, uiStateView, viewPager2);
        }
        // For example a layout missing uiStateView stops with id equal to R.id.uiStateView, and
        // the message ends in id/uiStateView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
