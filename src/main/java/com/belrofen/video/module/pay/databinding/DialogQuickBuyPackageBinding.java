/*
 * Gives typed access to the twelve required views of the dialog_quick_buy_package layout, whose
 * root must be a ConstraintLayout. The inflate overloads inflate the layout without attaching it,
 * attach it by hand if asked, and then pass the root to bind. bind resolves each view by id in a
 * fixed order and either returns a fully populated binding or throws on the first id it cannot
 * find.
 */
package com.belrofen.video.module.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLView;
import com.belrofen.video.module.common.widget.DurationProgressBar;
import com.belrofen.video.module.common.widget.PayButton;
import com.belrofen.video.module.pay.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every public field is non-null once an instance exists, because the private constructor is
 * reached only after bind has found all twelve views.
 */
public final class DialogQuickBuyPackageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BLView bgView;

    @NonNull
    public final PayButton btnPay;

    @NonNull
    public final AppCompatCheckBox ckbShowAgain;

    /**
     * Typed as the layout's BLConstraintLayout subclass, so callers can use that type without
     * casting.
     */
    @NonNull
    public final BLConstraintLayout durationLayout;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatImageView ivImage;

    @NonNull
    public final DurationProgressBar pbDuration;

    @NonNull
    public final AppCompatTextView tvSubtitle;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvTotalDuration;

    @NonNull
    public final AppCompatTextView tvUsedDuration;

    @NonNull
    public final AppCompatTextView tvVideoExportDuration;

    /**
     * Only assigns the fields; all null checks happen in bind before this runs.
     */
    private DialogQuickBuyPackageBinding(@NonNull ConstraintLayout rootView,
            @NonNull BLView bgView, @NonNull PayButton btnPay,
            @NonNull AppCompatCheckBox ckbShowAgain, @NonNull BLConstraintLayout durationLayout,
            @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivImage,
            @NonNull DurationProgressBar pbDuration, @NonNull AppCompatTextView tvSubtitle,
            @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvTotalDuration,
            @NonNull AppCompatTextView tvUsedDuration,
            @NonNull AppCompatTextView tvVideoExportDuration) {
        this.rootView = rootView;
        this.bgView = bgView;
        this.btnPay = btnPay;
        this.ckbShowAgain = ckbShowAgain;
        this.durationLayout = durationLayout;
        this.ivClose = ivClose;
        this.ivImage = ivImage;
        this.pbDuration = pbDuration;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
        this.tvTotalDuration = tvTotalDuration;
        this.tvUsedDuration = tvUsedDuration;
        this.tvVideoExportDuration = tvVideoExportDuration;
    }

    /**
     * Returns the root typed as ConstraintLayout rather than plain View.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogQuickBuyPackageBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the root has no parent to build its
        // LayoutParams from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogQuickBuyPackageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the new root even when a parent is given; the
        // parent only supplies LayoutParams, so bind is handed this layout's root and not the
        // parent.
        View root = inflater.inflate(R.layout.dialog_quick_buy_package, parent, false);
        // A true flag requires a non-null parent, since addView is called on it unconditionally.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogQuickBuyPackageBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so when a lookup fails and control breaks out, id names the
        // failed view.
        int id;
        // Breaking out of this block is the only way to reach the throw; a complete set of views
        // returns from inside it.
        missingId: {
            id = R.id.bgView;
            BLView bgView = ViewBindings.findChildViewById(rootView, id);
            if (bgView == null) {
                break missingId;
            }

            id = R.id.btnPay;
            PayButton btnPay = ViewBindings.findChildViewById(rootView, id);
            if (btnPay == null) {
                break missingId;
            }

            id = R.id.ckbShowAgain;
            AppCompatCheckBox ckbShowAgain = ViewBindings.findChildViewById(rootView, id);
            if (ckbShowAgain == null) {
                break missingId;
            }

            // findChildViewById searches only the descendants of rootView, so a root carrying this
            // id would not match.
            id = R.id.durationLayout;
            BLConstraintLayout durationLayout = ViewBindings.findChildViewById(rootView, id);
            if (durationLayout == null) {
                break missingId;
            }

            id = R.id.ivClose;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivImage;
            AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.pbDuration;
            DurationProgressBar pbDuration = ViewBindings.findChildViewById(rootView, id);
            if (pbDuration == null) {
                break missingId;
            }

            id = R.id.tvSubtitle;
            AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvTotalDuration;
            AppCompatTextView tvTotalDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalDuration == null) {
                break missingId;
            }

            id = R.id.tvUsedDuration;
            AppCompatTextView tvUsedDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvUsedDuration == null) {
                break missingId;
            }

            id = R.id.tvVideoExportDuration;
            AppCompatTextView tvVideoExportDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoExportDuration == null) {
                break missingId;
            }

            // Casting throws ClassCastException if bind is given a root that is not a
            // ConstraintLayout, such as the root of a different layout.
            return new DialogQuickBuyPackageBinding((ConstraintLayout) rootView, bgView, btnPay,
                    ckbShowAgain, durationLayout, ivClose, ivImage, pbDuration, tvSubtitle, tvTitle,
                    tvTotalDuration, tvUsedDuration, tvVideoExportDuration);
        }
        // The resource name, rather than the raw integer, goes into the message so a missing view
        // is easy to identify; with two views missing, only the first in lookup order is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
