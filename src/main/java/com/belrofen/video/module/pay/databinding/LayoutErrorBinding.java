/*
 * Binds the layout_error view tree to a typed holder with its retry button. inflate turns the
 * layout resource into a view, adds it to a parent if asked, and passes the root to bind. bind
 * finds the button by id and wraps it together with the root. If the button is absent, bind throws
 * an exception naming the missing id. The root is cast to LinearLayout, so the layout's top view
 * must be one.
 */
package com.belrofen.video.module.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.noober.background.view.BLTextView;
import com.belrofen.video.module.pay.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class LayoutErrorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BLTextView btnRetry;

    private LayoutErrorBinding(@NonNull LinearLayout rootView, @NonNull BLTextView btnRetry) {
        this.rootView = rootView;
        this.btnRetry = btnRetry;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false still lets a non-null parent supply layout params; attaching
        // is then done by hand, which requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.layout_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutErrorBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the missing
        // view's id, so the code after the block can report exactly that id.
        missingId: {
            id = R.id.btnRetry;
            BLTextView btnRetry = (BLTextView) ViewBindings.findChildViewById(rootView, id);
            if (btnRetry == null) {
                break missingId;
            }

            return new LayoutErrorBinding((LinearLayout) rootView, btnRetry);
        }
        // getResourceName turns the numeric id into its resource name so the exception message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
