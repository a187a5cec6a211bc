/*
 * Looks up layout_vip's four views under the view given to bind and keeps them in final fields for
 * the Pro screen to read. The lookups run in a fixed order and stop at the first view that isn't
 * found, which throws instead of giving a half-filled binding. The private constructor only stores
 * what bind found, so bind is the only way to get a binding.
 */
package com.belrofen.video.module.pay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;

import com.noober.background.view.BLTextView;
import com.belrofen.video.module.res.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for layout_vip, the Pro screen's member state. Like LayoutProErrorBinding its root is the
 * parent the layout was merged into.
 */
public final class LayoutVipBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final Group vipGroup;

    @NonNull
    public final AppCompatTextView tvVipPrompt;

    @NonNull
    public final AppCompatTextView tvExpireDate;

    @NonNull
    public final BLTextView btnAddPackage;

    private LayoutVipBinding(@NonNull View rootView, @NonNull Group vipGroup,
            @NonNull AppCompatTextView tvVipPrompt, @NonNull AppCompatTextView tvExpireDate,
            @NonNull BLTextView btnAddPackage) {
        this.rootView = rootView;
        this.vipGroup = vipGroup;
        this.tvVipPrompt = tvVipPrompt;
        this.tvExpireDate = tvExpireDate;
        this.btnAddPackage = btnAddPackage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutVipBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so a break out of this labeled block leaves the id
        // of the view that was missing for the message below.
        missingId: {
            id = R.id.vipGroup;
            Group vipGroup = ViewBindings.findChildViewById(rootView, id);
            if (vipGroup == null) {
                break missingId;
            }

            id = R.id.tvVipPrompt;
            AppCompatTextView tvVipPrompt = ViewBindings.findChildViewById(rootView, id);
            if (tvVipPrompt == null) {
                break missingId;
            }

            id = R.id.tvExpireDate;
            AppCompatTextView tvExpireDate = ViewBindings.findChildViewById(rootView, id);
            if (tvExpireDate == null) {
                break missingId;
            }

            id = R.id.btnAddPackage;
            BLTextView btnAddPackage = ViewBindings.findChildViewById(rootView, id);
            if (btnAddPackage == null) {
                break missingId;
            }

            // Reached only when all four lookups returned a view.
            return new LayoutVipBinding(rootView, vipGroup, tvVipPrompt, tvExpireDate, btnAddPackage);
        }
        // The id's resource name makes the exception say which view the layout lacks, not just a
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
