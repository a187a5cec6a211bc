/*
 * Gives typed access to the views of the photo dance tips dialog: the upload button, close, prompt
 * and arrow icons, the agreement row with its check image and text, a constraint Group, and the
 * title and tips texts. inflate builds the layout and passes its root to bind, and bind can also
 * be called on its own with a view that is already inflated. bind finds each required child by id
 * in a fixed order and returns an immutable instance only when all of them exist. Otherwise it
 * throws an exception naming the first missing id.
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
import androidx.constraintlayout.widget.Group;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.belrofen.video.module.photo.dance.R;

/**
 * Fields are final and non-null because the only constructor is private and is called only after
 * every lookup in bind succeeds.
 */
public final class DialogPhotoDanceTipsBinding implements ViewBinding {
    @NonNull
    private final BLConstraintLayout rootView;

    @NonNull
    public final Button btnUpload;

    @NonNull
    public final ImageView cbAgreement;

    @NonNull
    public final ImageView ivArrowDown;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivPrompt;

    @NonNull
    public final LinearLayout llCbAgreement;

    /**
     * A ConstraintLayout Group, which shows or hides the views it references together when its
     * visibility is set.
     */
    @NonNull
    public final Group readTeamsGroup;

    @NonNull
    public final TextView tvAgreement;

    @NonNull
    public final TextView tvPrompt;

    @NonNull
    public final BLTextView tvReadTeamsTps;

    @NonNull
    public final TextView tvTitle;

    /**
     * Only stores the references; bind has already checked that each one is non-null.
     */
    private DialogPhotoDanceTipsBinding(@NonNull BLConstraintLayout rootView,
            @NonNull Button btnUpload, @NonNull ImageView cbAgreement, @NonNull ImageView ivArrowDown,
            @NonNull ImageView ivClose, @NonNull ImageView ivPrompt, @NonNull LinearLayout llCbAgreement,
            @NonNull Group readTeamsGroup, @NonNull TextView tvAgreement, @NonNull TextView tvPrompt,
            @NonNull BLTextView tvReadTeamsTps, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnUpload = btnUpload;
        this.cbAgreement = cbAgreement;
        this.ivArrowDown = ivArrowDown;
        this.ivClose = ivClose;
        this.ivPrompt = ivPrompt;
        this.llCbAgreement = llCbAgreement;
        this.readTeamsGroup = readTeamsGroup;
        this.tvAgreement = tvAgreement;
        this.tvPrompt = tvPrompt;
        this.tvReadTeamsTps = tvReadTeamsTps;
        this.tvTitle = tvTitle;
    }

    /**
     * The outermost view of the dialog layout, typed as BLConstraintLayout.
     */
    @Override
    @NonNull
    public BLConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, leaving the caller to attach the returned root.
     */
    @NonNull
    public static DialogPhotoDanceTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent as true requires a non-null parent, because addView is then called on it.
     */
    @NonNull
    public static DialogPhotoDanceTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps LayoutInflater returning the layout root rather than the parent, so bind
        // always gets the view it expects.
        View root = inflater.inflate(R.layout.dialog_photo_dance_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run from btn_upload to tv_title, and the first null ends the search with id still
     * set to that view. rootView has to be this layout's BLConstraintLayout root, or the cast in
     * the return throws ClassCastException.
     */
    @NonNull
    public static DialogPhotoDanceTipsBinding bind(@NonNull View rootView) {
        int id;
        // A break from any check skips the return and reaches the exception below.
        missingId: {
            id = R.id.btn_upload;
            Button btnUpload = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnUpload == null) {
                break missingId;
            }

            id = R.id.cbAgreement;
            ImageView cbAgreement = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (cbAgreement == null) {
                break missingId;
            }

            id = R.id.iv_arrow_down;
            ImageView ivArrowDown = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivArrowDown == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_prompt;
            ImageView ivPrompt = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPrompt == null) {
                break missingId;
            }

            id = R.id.ll_cb_agreement;
            LinearLayout llCbAgreement = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llCbAgreement == null) {
                break missingId;
            }

            id = R.id.read_teams_group;
            Group readTeamsGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (readTeamsGroup == null) {
                break missingId;
            }

            id = R.id.tvAgreement;
            TextView tvAgreement = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAgreement == null) {
                break missingId;
            }

            id = R.id.tv_prompt;
            TextView tvPrompt = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPrompt == null) {
                break missingId;
            }

            id = R.id.tv_read_teams_tps;
            BLTextView tvReadTeamsTps = (BLTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvReadTeamsTps == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Runs only when all eleven children have been found.
            return new DialogPhotoDanceTipsBinding((BLConstraintLayout) rootView, btnUpload,
                    cbAgreement, ivArrowDown, ivClose, ivPrompt, llCbAgreement, readTeamsGroup,
                    tvAgreement, tvPrompt, tvReadTeamsTps, tvTitle);
        }
        // Converts the id of the first missing view into its resource name, which is used in the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
