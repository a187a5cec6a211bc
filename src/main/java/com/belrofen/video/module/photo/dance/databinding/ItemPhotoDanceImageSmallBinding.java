/*
 * Gives typed access to the small photo dance image item, whose only child of interest is a
 * ScaleAspectFillTopImageView inside a BLFrameLayout root. inflate builds the layout and passes
 * its root to bind, which returns an instance when that view exists and throws otherwise.
 */
package com.belrofen.video.module.photo.dance.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.noober.background.view.BLFrameLayout;
import com.belrofen.video.module.common.widget.ScaleAspectFillTopImageView;
import com.belrofen.video.module.photo.dance.R;

/**
 * The child shares the iv_photo_dance_image id with the preview item but is typed as
 * ScaleAspectFillTopImageView, so this binding only works on its own layout.
 */
public final class ItemPhotoDanceImageSmallBinding implements ViewBinding {
    @NonNull
    private final BLFrameLayout rootView;

    @NonNull
    public final ScaleAspectFillTopImageView ivPhotoDanceImage;

    private ItemPhotoDanceImageSmallBinding(@NonNull BLFrameLayout rootView,
            @NonNull ScaleAspectFillTopImageView ivPhotoDanceImage) {
        this.rootView = rootView;
        this.ivPhotoDanceImage = ivPhotoDanceImage;
    }

    @Override
    @NonNull
    public BLFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPhotoDanceImageSmallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent as true the root is added to parent, which must then be non-null.
     */
    @NonNull
    public static ItemPhotoDanceImageSmallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_photo_dance_image_small, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the single child and casts it; a view with this id that is not a
     * ScaleAspectFillTopImageView, or a root that is not a BLFrameLayout, makes the cast throw
     * ClassCastException.
     */
    @NonNull
    public static ItemPhotoDanceImageSmallBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_photo_dance_image;
            ScaleAspectFillTopImageView ivPhotoDanceImage = (ScaleAspectFillTopImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPhotoDanceImage == null) {
                break missingId;
            }

            // Reached only when the image view was found.
            return new ItemPhotoDanceImageSmallBinding((BLFrameLayout) rootView,
                    ivPhotoDanceImage);
        }
        // Names the missing id through its resource name in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
