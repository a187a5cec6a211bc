/*
 * Binds the activity_avatar_list layout to typed fields for its seven child views, among them a
 * ConstraintLayout content area, a MagicIndicator and a ViewPager2. The inflate overloads build
 * the tree and pass its root to bind; bind can also be called alone on an existing tree. bind
 * checks each ID in field order, throws on the first missing one and constructs the object only
 * after all are found, so a returned instance never holds a null field.
 */
package com.belrofen.video.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.belrofen.video.module.common.helper.uistate.UIStateView;
import com.belrofen.video.module.home.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ActivityAvatarListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final MagicIndicator indicator;

    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final UIStateView uiStateView;

    @NonNull
    public final ViewPager2 viewPager2;

    /**
     * Reached only from bind, with arguments in this exact order; each field points into the tree
     * whose root is stored in rootView.
     */
    private ActivityAvatarListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
            @NonNull ConstraintLayout clContent, @NonNull MagicIndicator indicator,
            @NonNull ImageView ivSearch, @NonNull TextView tvTitle,
            @NonNull UIStateView uiStateView, @NonNull ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.clContent = clContent;
        this.indicator = indicator;
        this.ivSearch = ivSearch;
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
    public static ActivityAvatarListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAvatarListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false here keeps root as the inflated view rather than the parent; passing the parent
        // still lets the root take layout params from it.
        View root = inflater.inflate(R.layout.activity_avatar_list, parent, false);
        // Calls addView on parent, so parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAvatarListBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing ID is reported below.
        int id;
        missingId: {
            id = R.id.btnBack;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            // The XML ID is cl_content while the field is clContent, so renaming the field does
            // not change which ID is looked up.
            id = R.id.cl_content;
            ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
            if (clContent == null) {
                break missingId;
            }

            id = R.id.indicator;
            MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.ivSearch;
            ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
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

            // The cast needs the layout root to be a ConstraintLayout; otherwise
            // ClassCastException is thrown here even though every child was found.
            return new ActivityAvatarListBinding((ConstraintLayout) rootView, btnBack, clContent,
                    indicator, ivSearch, tvTitle, uiStateView, viewPager2);
        }
        // For example a tree with no ivSearch exits the block with id set to R.id.ivSearch, and
        // the message names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
