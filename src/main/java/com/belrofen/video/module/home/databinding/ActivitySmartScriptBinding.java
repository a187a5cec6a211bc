/*
 * Binds the activity_smart_script layout to typed fields for its thirteen child views, among them
 * an editable field, a RecyclerView, a NestedScrollView and several text labels. A caller passes a
 * LayoutInflater to one of the inflate overloads, which build the tree and hand its root to bind,
 * or calls bind on a tree it already has. bind resolves each ID in field order, throws on the
 * first one missing, and constructs the object only when all were found, so every field of a
 * returned instance is non-null and comes from the same tree.
 */
package com.belrofen.video.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLEditText;
import com.belrofen.video.module.home.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ActivitySmartScriptBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot, which returns the ConstraintLayout that bind
     * received after casting it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final Button btnCreateScript;

    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final BLEditText etSellingPoint;

    @NonNull
    public final ImageView ivAnnouncement;

    @NonNull
    public final ImageView ivGoUserCollection;

    @NonNull
    public final RecyclerView rvWritingStyle;

    @NonNull
    public final NestedScrollView sv;

    @NonNull
    public final TextView tvRemainExportTips;

    @NonNull
    public final TextView tvSellingPointLimit;

    @NonNull
    public final TextView tvSellingPointTitle;

    @NonNull
    public final TextView tvTextStyleTitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * Called only from bind once all thirteen lookups succeeded; with many parameters of the same
     * type, such as the five TextViews, a swapped argument still compiles, so the order must match
     * bind's call exactly.
     */
    private ActivitySmartScriptBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView btnBack, @NonNull Button btnCreateScript,
            @NonNull ConstraintLayout clContent, @NonNull BLEditText etSellingPoint,
            @NonNull ImageView ivAnnouncement, @NonNull ImageView ivGoUserCollection,
            @NonNull RecyclerView rvWritingStyle, @NonNull NestedScrollView sv,
            @NonNull TextView tvRemainExportTips, @NonNull TextView tvSellingPointLimit,
            @NonNull TextView tvSellingPointTitle, @NonNull TextView tvTextStyleTitle,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnCreateScript = btnCreateScript;
        this.clContent = clContent;
        this.etSellingPoint = etSellingPoint;
        this.ivAnnouncement = ivAnnouncement;
        this.ivGoUserCollection = ivGoUserCollection;
        this.rvWritingStyle = rvWritingStyle;
        this.sv = sv;
        this.tvRemainExportTips = tvRemainExportTips;
        this.tvSellingPointLimit = tvSellingPointLimit;
        this.tvSellingPointTitle = tvSellingPointTitle;
        this.tvTextStyleTitle = tvTextStyleTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySmartScriptBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater has nothing to build layout params for the root, and the
        // returned tree is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySmartScriptBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach so it returns the new root rather than the parent,
        // while the parent still provides layout params.
        View root = inflater.inflate(R.layout.activity_smart_script, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySmartScriptBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing ID is reported below.
        int id;
        missingId: {
            id = R.id.btnBack;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnCreateScript;
            Button btnCreateScript = ViewBindings.findChildViewById(rootView, id);
            if (btnCreateScript == null) {
                break missingId;
            }

            id = R.id.clContent;
            ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
            if (clContent == null) {
                break missingId;
            }

            id = R.id.etSellingPoint;
            // The declared type BLEditText decides the cast applied to the lookup; a view with
            // this ID of an unrelated class fails with ClassCastException rather than the
            // missing-view message.
            BLEditText etSellingPoint = ViewBindings.findChildViewById(rootView, id);
            if (etSellingPoint == null) {
                break missingId;
            }

            id = R.id.ivAnnouncement;
            ImageView ivAnnouncement = ViewBindings.findChildViewById(rootView, id);
            if (ivAnnouncement == null) {
                break missingId;
            }

            id = R.id.ivGoUserCollection;
            ImageView ivGoUserCollection = ViewBindings.findChildViewById(rootView, id);
            if (ivGoUserCollection == null) {
                break missingId;
            }

            id = R.id.rvWritingStyle;
            RecyclerView rvWritingStyle = ViewBindings.findChildViewById(rootView, id);
            if (rvWritingStyle == null) {
                break missingId;
            }

            // Checks stop at the first absent view, so if both sv and tvTitle were missing only sv
            // would be reported, because it is looked up earlier.
            id = R.id.sv;
            NestedScrollView sv = ViewBindings.findChildViewById(rootView, id);
            if (sv == null) {
                break missingId;
            }

            id = R.id.tvRemainExportTips;
            TextView tvRemainExportTips = ViewBindings.findChildViewById(rootView, id);
            if (tvRemainExportTips == null) {
                break missingId;
            }

            id = R.id.tvSellingPointLimit;
            TextView tvSellingPointLimit = ViewBindings.findChildViewById(rootView, id);
            if (tvSellingPointLimit == null) {
                break missingId;
            }

            id = R.id.tvSellingPointTitle;
            TextView tvSellingPointTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSellingPointTitle == null) {
                break missingId;
            }

            id = R.id.tvTextStyleTitle;
            TextView tvTextStyleTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTextStyleTitle == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after every lookup found a view; the cast throws ClassCastException if
            // rootView is not a ConstraintLayout.
            return new ActivitySmartScriptBinding((ConstraintLayout) rootView, btnBack,
                    btnCreateScript, clContent, etSellingPoint, ivAnnouncement, ivGoUserCollection,
                    rvWritingStyle, sv, tvRemainExportTips, tvSellingPointLimit, tvSellingPointTitle,
                    tvTextStyleTitle, tvTitle);
        }
        // For example a layout lacking etSellingPoint breaks out with id equal to
        // R.id.etSellingPoint, so the message ends in id/etSellingPoint.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null keeps the NonNull contract of bind, so a caller
        // never gets a binding with an unset field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
