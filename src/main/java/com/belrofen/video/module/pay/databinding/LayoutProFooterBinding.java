/*
 * Binds layout_pro_footer, a payment footer holding an agreement layout and a pay button, to a
 * typed holder. Its views are inflated straight into a caller-supplied parent. bind then finds
 * both widgets by id inside that parent. The parent itself becomes the binding root. A missing
 * widget ends binding with an exception naming its id.
 */
package com.belrofen.video.module.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.belrofen.video.module.common.widget.PayAgreementLayout;
import com.belrofen.video.module.common.widget.PayButton;
import com.belrofen.video.module.pay.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class LayoutProFooterBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final PayAgreementLayout agreementLayout;

    @NonNull
    public final PayButton btnPay;

    private LayoutProFooterBinding(@NonNull View rootView,
            @NonNull PayAgreementLayout agreementLayout, @NonNull PayButton btnPay) {
        this.rootView = rootView;
        this.agreementLayout = agreementLayout;
        this.btnPay = btnPay;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutProFooterBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent is refused explicitly because the footer's views have no container of
        // their own to live in.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaches the footer's children to parent; binding then searches parent, so getRoot
        // returns the caller's container.
        inflater.inflate(R.layout.layout_pro_footer, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutProFooterBinding bind(@NonNull View rootView) {
        int id;
        // The agreement layout is checked first. If it is missing, the pay button is never looked
        // up, and the reported id is agreementLayout.
        missingId: {
            id = R.id.agreementLayout;
            PayAgreementLayout agreementLayout = (PayAgreementLayout) ViewBindings.findChildViewById(rootView, id);
            if (agreementLayout == null) {
                break missingId;
            }

            id = R.id.btnPay;
            PayButton btnPay = (PayButton) ViewBindings.findChildViewById(rootView, id);
            if (btnPay == null) {
                break missingId;
            }

            return new LayoutProFooterBinding(rootView, agreementLayout, btnPay);
        }
        // id holds whichever lookup failed, converted to a resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
