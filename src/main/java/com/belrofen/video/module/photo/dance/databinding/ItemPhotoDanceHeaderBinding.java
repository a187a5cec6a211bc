/*
 * Wraps the list header layout, whose root is a single TextView, so the root is the only view it
 * exposes.
 */
package com.belrofen.video.module.photo.dance.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrofen.video.module.photo.dance.R;

import java.util.Objects;

/**
 * There are no child lookups, because the root view itself is the TextView callers use.
 */
public final class ItemPhotoDanceHeaderBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private ItemPhotoDanceHeaderBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPhotoDanceHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPhotoDanceHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_photo_dance_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Performs no lookups and only checks the argument and casts it; rootView must be a TextView,
     * or the cast throws ClassCastException.
     */
    @NonNull
    public static ItemPhotoDanceHeaderBinding bind(@NonNull View rootView) {
        // Fails fast with a message naming the parameter when rootView is null, before the cast
        // runs.
        Objects.requireNonNull(rootView, "rootView");

        // The root is stored as a TextView, so getRoot gives callers the header text view
        // directly.
        return new ItemPhotoDanceHeaderBinding((TextView) rootView);
    }
}
