/*
 * Binds the ps_empty layout, which has no child views to look up. bind only checks that a root was
 * given and casts it to FrameLayout. inflate follows the same inflate-then-bind path as the other
 * bindings.
 */
package com.luck.picture.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.luck.picture.lib.R;

import androidx.viewbinding.ViewBinding;

public final class PsEmptyBinding implements ViewBinding {
    private final FrameLayout rootView;

    private PsEmptyBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static PsEmptyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PsEmptyBinding inflate(LayoutInflater inflater,
                                         ViewGroup parent,
                                         boolean attachToParent) {
        // The layout is inflated unattached so that the returned view is its root; the caller's
        // flag decides attachment below.
        View root = inflater.inflate(R.layout.ps_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PsEmptyBinding bind(View rootView) {
        // The explicit check is needed here because casting null to FrameLayout does not throw in
        // Java, so without it a binding with a null root would be created silently.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new PsEmptyBinding((FrameLayout) rootView);
    }
}
