/*
 * Binds the custom avatar screen's layout to typed fields, so callers reach its back and save
 * buttons, avatar and QR code images, four text views and two background views without repeated
 * lookups. An instance comes from either inflate overload, which builds the view tree and passes
 * it to bind, or from calling bind on a tree that is already inflated. bind checks every required
 * child in a fixed order and throws, naming the first absent id, so a constructed binding never
 * holds a null view.
 */
package com.belrofen.video.module.home.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.noober.background.view.BLScrollView;
import com.noober.background.view.BLView;
import com.belrofen.video.module.home.R;

public final class ActivityCustomAvatarBinding implements ViewBinding {
    @NonNull
    private final BLScrollView rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final AppCompatTextView btnSave;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivQrCode;

    @NonNull
    public final TextView tvDes;

    @NonNull
    public final TextView tvDesTitle;

    @NonNull
    public final TextView tvQrTips;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final BLView viewBottomBg;

    @NonNull
    public final BLView viewQrCodeBg;

    /**
     * Private so that instances come only from bind, which has already confirmed that every
     * argument was found.
     */
    private ActivityCustomAvatarBinding(@NonNull BLScrollView rootView, @NonNull ImageView btnBack,
            @NonNull AppCompatTextView btnSave, @NonNull ImageView ivAvatar,
            @NonNull ImageView ivQrCode, @NonNull TextView tvDes, @NonNull TextView tvDesTitle,
            @NonNull TextView tvQrTips, @NonNull TextView tvTitle, @NonNull BLView viewBottomBg,
            @NonNull BLView viewQrCodeBg) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnSave = btnSave;
        this.ivAvatar = ivAvatar;
        this.ivQrCode = ivQrCode;
        this.tvDes = tvDes;
        this.tvDesTitle = tvDesTitle;
        this.tvQrTips = tvQrTips;
        this.tvTitle = tvTitle;
        this.viewBottomBg = viewBottomBg;
        this.viewQrCodeBg = viewQrCodeBg;
    }

    @Override
    @NonNull
    public BLScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCustomAvatarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent-derived layout params and stays
        // detached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCustomAvatarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false so the inflater can build layout params
        // suited to that parent, while attaching is left to the explicit addView below. A null
        // parent therefore requires attachToParent to be false.
        View root = inflater.inflate(R.layout.activity_custom_avatar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCustomAvatarBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; id holds the one found missing.
        int id;
        // Each lookup sets id before it searches, so a break on the first null leaves id on the
        // missing view. For example, if btnBack and btnSave are found but ivAvatar is not, id
        // equals R.id.ivAvatar when control leaves the block.
        missingId: {
            id = R.id.btnBack;
            // findChildViewById searches the root's descendants, not the root itself, and returns
            // null when no view has this id.
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnSave;
            AppCompatTextView btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.ivAvatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.ivQrCode;
            ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
            if (ivQrCode == null) {
                break missingId;
            }

            id = R.id.tvDes;
            TextView tvDes = ViewBindings.findChildViewById(rootView, id);
            if (tvDes == null) {
                break missingId;
            }

            id = R.id.tvDesTitle;
            TextView tvDesTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDesTitle == null) {
                break missingId;
            }

            id = R.id.tvQrTips;
            TextView tvQrTips = ViewBindings.findChildViewById(rootView, id);
            if (tvQrTips == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.viewBottomBg;
            BLView viewBottomBg = ViewBindings.findChildViewById(rootView, id);
            if (viewBottomBg == null) {
                break missingId;
            }

            id = R.id.viewQrCodeBg;
            BLView viewQrCodeBg = ViewBindings.findChildViewById(rootView, id);
            if (viewQrCodeBg == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a BLScrollView; any other root type throws
            // ClassCastException here.
            return new ActivityCustomAvatarBinding((BLScrollView) rootView, btnBack, btnSave,
                    ivAvatar, ivQrCode, tvDes, tvDesTitle, tvQrTips, tvTitle, viewBottomBg,
                    viewQrCodeBg);
        }
        // Reached only after a break. getResourceName turns the numeric id into a readable name
        // for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
