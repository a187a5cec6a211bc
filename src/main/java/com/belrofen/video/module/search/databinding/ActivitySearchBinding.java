package com.belrofen.video.module.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.belrofen.video.module.common.widget.SearchClearEditText;
import com.belrofen.video.module.search.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * Typed access to the three required children of activity_search. etSearch is a
 * SearchClearEditText, so a plain EditText under that ID would not match the field type.
 */
public final class ActivitySearchBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SearchClearEditText etSearch;

    @NonNull
    public final FrameLayout flSearchContainer;

    @NonNull
    public final TextView tvCancel;

    private ActivitySearchBinding(@NonNull ConstraintLayout rootView,
            @NonNull SearchClearEditText etSearch, @NonNull FrameLayout flSearchContainer,
            @NonNull TextView tvCancel) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.flSearchContainer = flSearchContainer;
        this.tvCancel = tvCancel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, or parent.addView throws a
     * NullPointerException.
     */
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate is never asked to attach. With attach set to true it would return the parent,
        // and bind would search and cast the wrong view.
        View root = inflater.inflate(R.layout.activity_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySearchBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing ID is reported below.
        int id;
        // If more than one child is missing, only the first in the order etSearch,
        // flSearchContainer, tvCancel is reported.
        missingId: {
            id = R.id.etSearch;
            SearchClearEditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.flSearchContainer;
            FrameLayout flSearchContainer = ViewBindings.findChildViewById(rootView, id);
            if (flSearchContainer == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            // Reached only with all three children found; the root itself must be a
            // ConstraintLayout for the cast.
            return new ActivitySearchBinding((ConstraintLayout) rootView, etSearch,
                    flSearchContainer, tvCancel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
