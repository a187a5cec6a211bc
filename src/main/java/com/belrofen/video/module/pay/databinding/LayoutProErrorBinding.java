/*
 * Binds layout_pro_error, a layout whose children are placed directly inside an existing parent,
 * to a typed holder. inflate adds the layout's views into the parent and then binds against that
 * same parent. As a result, getRoot returns the caller's parent rather than a view created by this
 * layout. bind looks up the retry button, error group, icon and text in that order. At the first
 * view not found, it throws an exception naming that view's resource id.
 */
package com.belrofen.video.module.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;

import com.noober.background.view.BLTextView;
import com.belrofen.video.module.pay.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class LayoutProErrorBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final BLTextView btnRetry;

    @NonNull
    public final Group errorGroup;

    @NonNull
    public final AppCompatImageView ivErrorIcon;

    @NonNull
    public final AppCompatTextView tvErrorText;

    private LayoutProErrorBinding(@NonNull View rootView, @NonNull BLTextView btnRetry,
            @NonNull Group errorGroup, @NonNull AppCompatImageView ivErrorIcon,
            @NonNull AppCompatTextView tvErrorText) {
        this.rootView = rootView;
        this.btnRetry = btnRetry;
        this.errorGroup = errorGroup;
        this.ivErrorIcon = ivErrorIcon;
        this.tvErrorText = tvErrorText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutProErrorBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The annotation is not enforced at run time, so a null parent is rejected here; the
        // layout cannot be inflated without a container to hold its children.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to the non-null parent, so the children land inside
        // it; the returned view is not needed because bind searches the parent.
        inflater.inflate(R.layout.layout_pro_error, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutProErrorBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in a fixed order and stop at the first miss. For example, if both btnRetry
        // and tvErrorText are missing, the message names only btnRetry.
        missingId: {
            id = R.id.btnRetry;
            BLTextView btnRetry = (BLTextView) ViewBindings.findChildViewById(rootView, id);
            if (btnRetry == null) {
                break missingId;
            }

            id = R.id.errorGroup;
            Group errorGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (errorGroup == null) {
                break missingId;
            }

            id = R.id.ivErrorIcon;
            AppCompatImageView ivErrorIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivErrorIcon == null) {
                break missingId;
            }

            id = R.id.tvErrorText;
            AppCompatTextView tvErrorText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvErrorText == null) {
                break missingId;
            }

            // rootView is stored uncast, since it is the caller's ViewGroup, not a view this
            // layout defines.
            return new LayoutProErrorBinding(rootView, btnRetry, errorGroup, ivErrorIcon,
                    tvErrorText);
        }
        // Only reached through a break, with id set to the view that could not be found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
