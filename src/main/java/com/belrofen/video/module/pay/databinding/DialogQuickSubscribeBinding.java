/*
 * Gives typed access to the views of the dialog_quick_subscribe layout, whose root must be a
 * BLConstraintLayout. The inflate overloads inflate the layout, attach it to a parent only on
 * request, and pass the root to bind. bind finds all twelve required children by id in field order
 * and returns a binding only when none is missing. Otherwise it throws, naming the first missing
 * id.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.belrofen.video.module.common.widget.LoadingView;
import com.belrofen.video.module.common.widget.PayAgreementLayout;
import com.belrofen.video.module.common.widget.PayButton;
import com.belrofen.video.module.pay.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * No instance exists without all twelve views, because construction happens only at the end of a
 * successful bind.
 */
public final class DialogQuickSubscribeBinding implements ViewBinding {
    @NonNull
    private final BLConstraintLayout rootView;

    @NonNull
    public final PayAgreementLayout agreementLayout;

    @NonNull
    public final PayButton btnPay;

    @NonNull
    public final AppCompatCheckBox ckbShowAgain;

    @NonNull
    public final LoadingView gifLoading;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final RecyclerView rvBenefits;

    /**
     * A ConstraintLayout Group that changes the visibility of all the views it references in one
     * call.
     */
    @NonNull
    public final Group skuBenefitGroup;

    @NonNull
    public final AppCompatTextView tvAllPlans;

    @NonNull
    public final BLTextView tvBubble;

    @NonNull
    public final AppCompatTextView tvSku;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final BLTextView tvVipLabel;

    /**
     * Plain field assignment; nullness was already checked in bind.
     */
    private DialogQuickSubscribeBinding(@NonNull BLConstraintLayout rootView,
            @NonNull PayAgreementLayout agreementLayout, @NonNull PayButton btnPay,
            @NonNull AppCompatCheckBox ckbShowAgain, @NonNull LoadingView gifLoading,
            @NonNull AppCompatImageView ivClose, @NonNull RecyclerView rvBenefits,
            @NonNull Group skuBenefitGroup, @NonNull AppCompatTextView tvAllPlans,
            @NonNull BLTextView tvBubble, @NonNull AppCompatTextView tvSku,
            @NonNull AppCompatTextView tvTitle, @NonNull BLTextView tvVipLabel) {
        this.rootView = rootView;
        this.agreementLayout = agreementLayout;
        this.btnPay = btnPay;
        this.ckbShowAgain = ckbShowAgain;
        this.gifLoading = gifLoading;
        this.ivClose = ivClose;
        this.rvBenefits = rvBenefits;
        this.skuBenefitGroup = skuBenefitGroup;
        this.tvAllPlans = tvAllPlans;
        this.tvBubble = tvBubble;
        this.tvSku = tvSku;
        this.tvTitle = tvTitle;
        this.tvVipLabel = tvVipLabel;
    }

    /**
     * Returns the root as the BLConstraintLayout subclass, so callers get that type directly.
     */
    @Override
    @NonNull
    public BLConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogQuickSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogQuickSubscribeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so this call returns the inflated root; the parent, if any,
        // only supplies LayoutParams.
        View root = inflater.inflate(R.layout.dialog_quick_subscribe, parent, false);
        // The parent must be non-null whenever this flag is true, because it is dereferenced here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogQuickSubscribeBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup, so after a break it still names the view that was
        // not found.
        int id;
        missingId: {
            id = R.id.agreementLayout;
            PayAgreementLayout agreementLayout = ViewBindings.findChildViewById(rootView, id);
            if (agreementLayout == null) {
                break missingId;
            }

            id = R.id.btnPay;
            PayButton btnPay = ViewBindings.findChildViewById(rootView, id);
            if (btnPay == null) {
                break missingId;
            }

            // The layout id here is ckb_show_again, while the field is ckbShowAgain, so renaming
            // either side needs the other checked.
            id = R.id.ckb_show_again;
            AppCompatCheckBox ckbShowAgain = ViewBindings.findChildViewById(rootView, id);
            if (ckbShowAgain == null) {
                break missingId;
            }

            id = R.id.gifLoading;
            LoadingView gifLoading = ViewBindings.findChildViewById(rootView, id);
            if (gifLoading == null) {
                break missingId;
            }

            id = R.id.ivClose;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.rvBenefits;
            RecyclerView rvBenefits = ViewBindings.findChildViewById(rootView, id);
            if (rvBenefits == null) {
                break missingId;
            }

            id = R.id.skuBenefitGroup;
            Group skuBenefitGroup = ViewBindings.findChildViewById(rootView, id);
            if (skuBenefitGroup == null) {
                break missingId;
            }

            id = R.id.tvAllPlans;
            AppCompatTextView tvAllPlans = ViewBindings.findChildViewById(rootView, id);
            if (tvAllPlans == null) {
                break missingId;
            }

            id = R.id.tvBubble;
            BLTextView tvBubble = ViewBindings.findChildViewById(rootView, id);
            if (tvBubble == null) {
                break missingId;
            }

            id = R.id.tvSku;
            AppCompatTextView tvSku = ViewBindings.findChildViewById(rootView, id);
            if (tvSku == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvVipLabel;
            // The last required lookup; reaching past it means all twelve views were found.
            BLTextView tvVipLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvVipLabel == null) {
                break missingId;
            }

            // The cast requires the root to be a BLConstraintLayout; a plain ConstraintLayout root
            // throws ClassCastException here.
            return new DialogQuickSubscribeBinding((BLConstraintLayout) rootView, agreementLayout,
                    btnPay, ckbShowAgain, gifLoading, ivClose, rvBenefits, skuBenefitGroup,
                    tvAllPlans, tvBubble, tvSku, tvTitle, tvVipLabel);
        }
        // Converts the failed id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null keeps the non-null promise on every field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
