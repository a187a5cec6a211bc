/*
 * Wraps the ps_dialog_camera_selected layout, whose LinearLayout root holds three required text
 * views. inflate builds the view tree and always finishes in bind. bind finds each view in a fixed
 * order and returns a holder only when all of them exist. Otherwise it throws, naming the first
 * missing id.
 */
package com.luck.picture.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.luck.picture.lib.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class PsDialogCameraSelectedBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final AppCompatTextView psTvCancel;

    public final AppCompatTextView psTvPhoto;

    public final AppCompatTextView psTvVideo;

    /**
     * Only bind calls this constructor, and bind has already null-checked every view, so each
     * public field is non-null for the life of the binding.
     */
    private PsDialogCameraSelectedBinding(LinearLayout rootView,
                                          AppCompatTextView psTvCancel,
                                          AppCompatTextView psTvPhoto,
                                          AppCompatTextView psTvVideo) {
        this.rootView = rootView;
        this.psTvCancel = psTvCancel;
        this.psTvPhoto = psTvPhoto;
        this.psTvVideo = psTvVideo;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PsDialogCameraSelectedBinding inflate(LayoutInflater inflater) {
        // With a null parent the layout_ attributes on the XML root have nothing to be resolved
        // against, so callers that need them should use the three-argument form.
        return inflate(inflater, null, false);
    }

    public static PsDialogCameraSelectedBinding inflate(LayoutInflater inflater,
                                                        ViewGroup parent,
                                                        boolean attachToParent) {
        // Inflating with attach set to true would return the parent instead of this layout's root,
        // and bind would then search the wrong view; attaching is therefore done separately.
        View root = inflater.inflate(R.layout.ps_dialog_camera_selected, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or addView fails.
            parent.addView(root);
        }
        return bind(root);
    }

    public static PsDialogCameraSelectedBinding bind(View rootView) {
        int id;
        // Example: if ps_tv_cancel is present but ps_tv_photo is not, the second break runs with
        // id still equal to R.id.ps_tv_photo, and ps_tv_video is never looked up.
        missingId: {
            id = R.id.ps_tv_cancel;
            AppCompatTextView psTvCancel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (psTvCancel == null) {
                break missingId;
            }

            id = R.id.ps_tv_photo;
            AppCompatTextView psTvPhoto = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (psTvPhoto == null) {
                break missingId;
            }

            id = R.id.ps_tv_video;
            AppCompatTextView psTvVideo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (psTvVideo == null) {
                break missingId;
            }

            return new PsDialogCameraSelectedBinding((LinearLayout) rootView, psTvCancel, psTvPhoto,
                    psTvVideo);
        }
        // getResourceName turns the numeric id back into its full resource name, so the message is
        // readable instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
