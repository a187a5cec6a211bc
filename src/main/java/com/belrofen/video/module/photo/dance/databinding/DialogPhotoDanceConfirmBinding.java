/*
 * Gives typed access to every view in the photo dance confirm dialog layout: the upload button,
 * close icon, sample banner, four sample images with their rows, and the title, prompt and sample
 * texts. A caller either calls inflate, which builds the layout and passes its root to bind, or
 * calls bind directly on a view that is already inflated. bind looks up each required child by id
 * in a fixed order. It returns an instance only when all of them are found, and otherwise throws
 * an exception naming the first id it could not find. Every field is final, so an instance never
 * changes after bind builds it.
 */
package com.belrofen.video.module.photo.dance.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.noober.background.view.BLConstraintLayout;
import com.belrofen.video.module.photo.dance.R;
import com.youth.banner.Banner;

/**
 * Each public field is non-null once an instance exists, because the private constructor is
 * reached only after bind has found every view.
 */
public final class DialogPhotoDanceConfirmBinding implements ViewBinding {
    @NonNull
    private final BLConstraintLayout rootView;

    @NonNull
    public final Button btnUpload;

    @NonNull
    public final BLConstraintLayout clImageSample;

    @NonNull
    public final Banner imageSampleBanner;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivSample1;

    @NonNull
    public final ImageView ivSample2;

    @NonNull
    public final ImageView ivSample3;

    @NonNull
    public final ImageView ivSample4;

    @NonNull
    public final LinearLayout llSample;

    @NonNull
    public final LinearLayout llSample1;

    @NonNull
    public final LinearLayout llSample2;

    @NonNull
    public final LinearLayout llSample3;

    @NonNull
    public final LinearLayout llSample4;

    @NonNull
    public final TextView tvErrorSample;

    @NonNull
    public final TextView tvImageSample;

    @NonNull
    public final TextView tvPrompt;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so the lookups and null checks in bind cannot be bypassed; it only stores the
     * references it is given.
     */
    private DialogPhotoDanceConfirmBinding(@NonNull BLConstraintLayout rootView, @NonNull Button btnUpload,
            @NonNull BLConstraintLayout clImageSample, @NonNull Banner imageSampleBanner,
            @NonNull ImageView ivClose, @NonNull ImageView ivSample1, @NonNull ImageView ivSample2,
            @NonNull ImageView ivSample3, @NonNull ImageView ivSample4, @NonNull LinearLayout llSample,
            @NonNull LinearLayout llSample1, @NonNull LinearLayout llSample2, @NonNull LinearLayout llSample3,
            @NonNull LinearLayout llSample4, @NonNull TextView tvErrorSample, @NonNull TextView tvImageSample,
            @NonNull TextView tvPrompt, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnUpload = btnUpload;
        this.clImageSample = clImageSample;
        this.imageSampleBanner = imageSampleBanner;
        this.ivClose = ivClose;
        this.ivSample1 = ivSample1;
        this.ivSample2 = ivSample2;
        this.ivSample3 = ivSample3;
        this.ivSample4 = ivSample4;
        this.llSample = llSample;
        this.llSample1 = llSample1;
        this.llSample2 = llSample2;
        this.llSample3 = llSample3;
        this.llSample4 = llSample4;
        this.tvErrorSample = tvErrorSample;
        this.tvImageSample = tvImageSample;
        this.tvPrompt = tvPrompt;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the outermost view of the layout, which is what a dialog or container should be
     * given; the return type is narrowed to BLConstraintLayout.
     */
    @Override
    @NonNull
    public BLConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent and no attachment to the three-argument inflate, so the caller must add the
     * returned root to a container itself.
     */
    @NonNull
    public static DialogPhotoDanceConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing attachToParent as true with a null parent throws a NullPointerException at addView.
     */
    @NonNull
    public static DialogPhotoDanceConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The last argument is false so that LayoutInflater returns the layout's own root rather
        // than the parent, which is the view bind expects; the parent is still used to build the
        // root's layout params.
        View root = inflater.inflate(R.layout.dialog_photo_dance_confirm, parent, false);
        // Attaching by hand after inflation means bind always receives the layout root, whether or
        // not it is attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches for children from btn_upload through tv_title in the order below and stops at the
     * first one missing. For example, if iv_sample_3 is absent, btnUpload through ivSample2 are
     * found, id still holds iv_sample_3 at the break, and the exception names that resource.
     * rootView must be this layout's BLConstraintLayout root, or the final cast throws
     * ClassCastException.
     */
    @NonNull
    public static DialogPhotoDanceConfirmBinding bind(@NonNull View rootView) {
        // Reassigned before every lookup so that after a break it holds the id of the view that
        // was not found.
        int id;
        // Any break leaves this labeled block, skipping the return and falling through to the
        // error path, so the return runs only when every lookup has succeeded.
        missingId: {
            id = R.id.btn_upload;
            Button btnUpload = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnUpload == null) {
                break missingId;
            }

            id = R.id.cl_image_sample;
            BLConstraintLayout clImageSample = (BLConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clImageSample == null) {
                break missingId;
            }

            id = R.id.image_sample_banner;
            Banner imageSampleBanner = (Banner) ViewBindings.findChildViewById(rootView, id);
            if (imageSampleBanner == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_sample_1;
            ImageView ivSample1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSample1 == null) {
                break missingId;
            }

            id = R.id.iv_sample_2;
            ImageView ivSample2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSample2 == null) {
                break missingId;
            }

            id = R.id.iv_sample_3;
            ImageView ivSample3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSample3 == null) {
                break missingId;
            }

            id = R.id.iv_sample_4;
            ImageView ivSample4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSample4 == null) {
                break missingId;
            }

            id = R.id.ll_sample;
            LinearLayout llSample = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llSample == null) {
                break missingId;
            }

            id = R.id.ll_sample_1;
            LinearLayout llSample1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llSample1 == null) {
                break missingId;
            }

            id = R.id.ll_sample_2;
            LinearLayout llSample2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llSample2 == null) {
                break missingId;
            }

            id = R.id.ll_sample_3;
            LinearLayout llSample3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llSample3 == null) {
                break missingId;
            }

            id = R.id.ll_sample_4;
            LinearLayout llSample4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llSample4 == null) {
                break missingId;
            }

            id = R.id.tv_error_sample;
            TextView tvErrorSample = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvErrorSample == null) {
                break missingId;
            }

            id = R.id.tv_image_sample;
            TextView tvImageSample = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvImageSample == null) {
                break missingId;
            }

            id = R.id.tv_prompt;
            TextView tvPrompt = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPrompt == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after all seventeen child lookups have returned non-null views.
            return new DialogPhotoDanceConfirmBinding((BLConstraintLayout) rootView, btnUpload,
                    clImageSample, imageSampleBanner, ivClose, ivSample1, ivSample2, ivSample3,
                    ivSample4, llSample, llSample1, llSample2, llSample3, llSample4, tvErrorSample,
                    tvImageSample, tvPrompt, tvTitle);
        }
        // Turns the numeric id into its readable resource name so the message identifies the
        // missing view in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing child is reported as an exception, never as a null return, so callers always
        // get either a complete binding or a failure.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
