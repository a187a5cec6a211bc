/*
 * Gives typed access to the views of the dialog_free_trial layout, so callers never look up
 * children by id themselves. Either inflate overload inflates the layout and passes the new root
 * to bind. bind looks up all seventeen required children by id and builds the binding only if
 * every one is found. Otherwise it throws, naming the first id it could not find. The root view
 * must be a FrameLayout, because bind casts it to one before building the binding.
 */
package com.belrofen.video.module.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.belrofen.video.module.common.widget.LoadingView;
import com.belrofen.video.module.common.widget.PayAgreementLayout;
import com.belrofen.video.module.common.widget.PayButton;
import com.belrofen.video.module.pay.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Only bind creates instances, and only after every lookup succeeded, so every public field on a
 * binding is a non-null view from the tree under its root.
 */
public final class DialogFreeTrialBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which is the single accessor the ViewBinding
     * interface requires.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final PayAgreementLayout agreementLayout;

    @NonNull
    public final PayButton btnPay;

    @NonNull
    public final BLView divider;

    @NonNull
    public final BLView dividerEnd;

    @NonNull
    public final BLView dividerStart;

    @NonNull
    public final LoadingView gifLoading;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final LinearLayout llSkuPrice;

    @NonNull
    public final RecyclerView rvBenefits;

    /**
     * A ConstraintLayout Group: setting its visibility applies the same visibility to every view
     * it references, so one call shows or hides them together.
     */
    @NonNull
    public final Group skuBenefitGroup;

    @NonNull
    public final BLView skuBgView;

    @NonNull
    public final BLTextView tvBubble;

    @NonNull
    public final AppCompatTextView tvPriceUnit;

    @NonNull
    public final AppCompatTextView tvSkuName;

    @NonNull
    public final AppCompatTextView tvSkuPrice;

    @NonNull
    public final AppCompatTextView tvSubtitle;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Stores the views without checking them; bind has already rejected any null before calling
     * this.
     */
    private DialogFreeTrialBinding(@NonNull FrameLayout rootView,
            @NonNull PayAgreementLayout agreementLayout, @NonNull PayButton btnPay,
            @NonNull BLView divider, @NonNull BLView dividerEnd, @NonNull BLView dividerStart,
            @NonNull LoadingView gifLoading, @NonNull AppCompatImageView ivClose,
            @NonNull LinearLayout llSkuPrice, @NonNull RecyclerView rvBenefits,
            @NonNull Group skuBenefitGroup, @NonNull BLView skuBgView, @NonNull BLTextView tvBubble,
            @NonNull AppCompatTextView tvPriceUnit, @NonNull AppCompatTextView tvSkuName,
            @NonNull AppCompatTextView tvSkuPrice, @NonNull AppCompatTextView tvSubtitle,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.agreementLayout = agreementLayout;
        this.btnPay = btnPay;
        this.divider = divider;
        this.dividerEnd = dividerEnd;
        this.dividerStart = dividerStart;
        this.gifLoading = gifLoading;
        this.ivClose = ivClose;
        this.llSkuPrice = llSkuPrice;
        this.rvBenefits = rvBenefits;
        this.skuBenefitGroup = skuBenefitGroup;
        this.skuBgView = skuBgView;
        this.tvBubble = tvBubble;
        this.tvPriceUnit = tvPriceUnit;
        this.tvSkuName = tvSkuName;
        this.tvSkuPrice = tvSkuPrice;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    /**
     * Narrows the interface's View return type to FrameLayout, so callers can use layout-specific
     * methods without a cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFreeTrialBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attaching; the root gets no parent to build its
        // LayoutParams from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFreeTrialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build LayoutParams from it; attachToRoot
        // is always false here, so the call returns the inflated root itself rather than the
        // parent, and that root is what bind needs.
        View root = inflater.inflate(R.layout.dialog_free_trial, parent, false);
        // Callers that pass true must also pass a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFreeTrialBinding bind(@NonNull View rootView) {
        // Set just before each lookup, so after a break it still holds the id of the view that was
        // not found.
        int id;
        // Labeled block: any failed lookup breaks out to the throw after it; the success path
        // returns from inside and never reaches that throw.
        missingId: {
            id = R.id.agreementLayout;
            // ViewBindings.findChildViewById searches the children of rootView and their subtrees,
            // not rootView itself, and returns null when the id is absent.
            PayAgreementLayout agreementLayout = ViewBindings.findChildViewById(rootView, id);
            if (agreementLayout == null) {
                break missingId;
            }

            id = R.id.btnPay;
            PayButton btnPay = ViewBindings.findChildViewById(rootView, id);
            if (btnPay == null) {
                break missingId;
            }

            id = R.id.divider;
            BLView divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // Layout ids with underscores, such as divider_end, are exposed as camel-cased fields,
            // here dividerEnd.
            id = R.id.divider_end;
            BLView dividerEnd = ViewBindings.findChildViewById(rootView, id);
            if (dividerEnd == null) {
                break missingId;
            }

            id = R.id.divider_start;
            BLView dividerStart = ViewBindings.findChildViewById(rootView, id);
            if (dividerStart == null) {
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

            id = R.id.llSkuPrice;
            LinearLayout llSkuPrice = ViewBindings.findChildViewById(rootView, id);
            if (llSkuPrice == null) {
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

            id = R.id.skuBgView;
            BLView skuBgView = ViewBindings.findChildViewById(rootView, id);
            if (skuBgView == null) {
                break missingId;
            }

            id = R.id.tvBubble;
            BLTextView tvBubble = ViewBindings.findChildViewById(rootView, id);
            if (tvBubble == null) {
                break missingId;
            }

            id = R.id.tvPriceUnit;
            AppCompatTextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceUnit == null) {
                break missingId;
            }

            id = R.id.tvSkuName;
            AppCompatTextView tvSkuName = ViewBindings.findChildViewById(rootView, id);
            if (tvSkuName == null) {
                break missingId;
            }

            id = R.id.tvSkuPrice;
            AppCompatTextView tvSkuPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvSkuPrice == null) {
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

            // Lookups run in field order, so if both ivClose and tvTitle are missing, only ivClose
            // is reported. This cast throws ClassCastException if the root is not a FrameLayout.
            return new DialogFreeTrialBinding((FrameLayout) rootView, agreementLayout, btnPay,
                    divider, dividerEnd, dividerStart, gifLoading, ivClose, llSkuPrice, rvBenefits,
                    skuBenefitGroup, skuBgView, tvBubble, tvPriceUnit, tvSkuName, tvSkuPrice,
                    tvSubtitle, tvTitle);
        }
        // Turns the numeric id into its full resource name, in the package:id/entry form, so the
        // message names the missing view rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here means a caller never receives a binding with some fields null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
