/*
 * Binds the home function layout to typed fields for its horizontal scroller, the linear layout of
 * sub-functions, the main-function RecyclerView and a HomeFuncIndicator. The inflate overloads
 * build the tree, add it to a parent when asked, and hand it to bind. bind then either returns a
 * binding whose four views are all present or throws, naming the first id it could not find.
 */
package com.belrofen.video.module.home.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLConstraintLayout;
import com.belrofen.video.module.home.R;
import com.belrofen.video.module.home.widget.HomeFuncIndicator;

public final class LayoutHomeFuncBinding implements ViewBinding {
    @NonNull
    private final BLConstraintLayout rootView;

    @NonNull
    public final HorizontalScrollView hsvSubFunc;

    @NonNull
    public final LinearLayout llSubFunc;

    @NonNull
    public final RecyclerView rvMainFunc;

    @NonNull
    public final HomeFuncIndicator vIndicator;

    private LayoutHomeFuncBinding(@NonNull BLConstraintLayout rootView,
            @NonNull HorizontalScrollView hsvSubFunc, @NonNull LinearLayout llSubFunc,
            @NonNull RecyclerView rvMainFunc, @NonNull HomeFuncIndicator vIndicator) {
        this.rootView = rootView;
        this.hsvSubFunc = hsvSubFunc;
        this.llSubFunc = llSubFunc;
        this.rvMainFunc = rvMainFunc;
        this.vIndicator = vIndicator;
    }

    @Override
    @NonNull
    public BLConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHomeFuncBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the inflated root is left detached, with no parent-specific layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHomeFuncBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by the addView below rather than by the inflater. The parent is still
        // passed so that its layout params apply, and a null parent requires attachToParent to be
        // false.
        View root = inflater.inflate(R.layout.layout_home_func, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHomeFuncBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; id holds the one found missing.
        int id;
        // Lookups run in the order hsv_sub_func, ll_sub_func, rv_main_func, v_indicator. If only
        // v_indicator is absent, the first three succeed and id is R.id.v_indicator at the break.
        missingId: {
            id = R.id.hsv_sub_func;
            HorizontalScrollView hsvSubFunc = ViewBindings.findChildViewById(rootView, id);
            if (hsvSubFunc == null) {
                break missingId;
            }

            id = R.id.ll_sub_func;
            LinearLayout llSubFunc = ViewBindings.findChildViewById(rootView, id);
            if (llSubFunc == null) {
                break missingId;
            }

            id = R.id.rv_main_func;
            RecyclerView rvMainFunc = ViewBindings.findChildViewById(rootView, id);
            if (rvMainFunc == null) {
                break missingId;
            }

            id = R.id.v_indicator;
            HomeFuncIndicator vIndicator = ViewBindings.findChildViewById(rootView, id);
            if (vIndicator == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a BLConstraintLayout, or a
            // ClassCastException is thrown.
            return new LayoutHomeFuncBinding((BLConstraintLayout) rootView, hsvSubFunc, llSubFunc,
                    rvMainFunc, vIndicator);
        }
        // Only a break reaches this line, and id then names the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
