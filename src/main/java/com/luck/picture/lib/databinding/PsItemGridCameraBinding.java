/*
 * Binds the ps_item_grid_camera cell, whose SquareRelativeLayout root holds one required
 * AppCompatImageView. inflate loads the layout unattached and passes the root to bind, which
 * returns the holder or throws, naming the missing id.
 */
package com.luck.picture.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.luck.picture.lib.R;
import com.luck.picture.lib.widget.SquareRelativeLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class PsItemGridCameraBinding implements ViewBinding {
    private final SquareRelativeLayout rootView;

    /**
     * Despite the tvCamera name, this field is an AppCompatImageView, matching the cast in bind.
     */
    public final AppCompatImageView tvCamera;

    private PsItemGridCameraBinding(SquareRelativeLayout rootView,
                                    AppCompatImageView tvCamera) {
        this.rootView = rootView;
        this.tvCamera = tvCamera;
    }

    @Override
    public SquareRelativeLayout getRoot() {
        return rootView;
    }

    public static PsItemGridCameraBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PsItemGridCameraBinding inflate(LayoutInflater inflater,
                                                  ViewGroup parent,
                                                  boolean attachToParent) {
        // Passing false keeps the return value as this cell's root, which bind needs; the flag
        // below controls attachment, and parent must be non-null when it is true.
        View root = inflater.inflate(R.layout.ps_item_grid_camera, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PsItemGridCameraBinding bind(View rootView) {
        int id;
        // With only one lookup, any break means tvCamera was not found, so id always equals
        // R.id.tvCamera at the throw.
        missingId: {
            id = R.id.tvCamera;
            AppCompatImageView tvCamera = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (tvCamera == null) {
                break missingId;
            }

            // The root is cast to SquareRelativeLayout after the child is found; any other root
            // type throws ClassCastException.
            return new PsItemGridCameraBinding((SquareRelativeLayout) rootView, tvCamera);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
