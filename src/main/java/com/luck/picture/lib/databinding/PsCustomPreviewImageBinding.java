/*
 * Binds the ps_custom_preview_image layout to a typed holder. inflate loads the layout and passes
 * its root to bind, which looks up the one required PhotoView and throws at once if it is absent.
 * The root must be a FrameLayout, because bind casts it to that type.
 */
package com.luck.picture.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.luck.picture.lib.R;
import com.luck.picture.lib.photoview.PhotoView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class PsCustomPreviewImageBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final PhotoView previewImage;

    private PsCustomPreviewImageBinding(FrameLayout rootView,
                                        PhotoView previewImage) {
        this.rootView = rootView;
        this.previewImage = previewImage;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static PsCustomPreviewImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PsCustomPreviewImageBinding inflate(LayoutInflater inflater,
                                                      ViewGroup parent,
                                                      boolean attachToParent) {
        // false is passed so the inflater returns the layout root rather than the parent, while
        // the parent still supplies layout params; attaching is done by hand below.
        View root = inflater.inflate(R.layout.ps_custom_preview_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PsCustomPreviewImageBinding bind(View rootView) {
        int id;
        // Breaking out of this block leaves id holding the lookup that failed, so the message
        // below can name that view.
        missingId: {
            id = R.id.preview_image;
            PhotoView previewImage = (PhotoView) ViewBindings.findChildViewById(rootView, id);
            if (previewImage == null) {
                break missingId;
            }

            return new PsCustomPreviewImageBinding((FrameLayout) rootView, previewImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
