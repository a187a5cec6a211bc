/*
 * Binds the ps_fragment_selector layout. Its ConstraintLayout root holds twelve required views:
 * frame layouts, an arrow icon, an album-background RelativeLayout, a preload recycler, a title
 * bar and several text views. inflate always builds the tree unattached and finishes by calling
 * bind, which resolves every id in a fixed order. The holder is created only when all twelve are
 * present. Otherwise bind throws a NullPointerException naming the first missing id. Field names
 * follow the ids with underscores dropped and the next letter capitalised, as tv_current_data_time
 * becomes tvCurrentDataTime, while ids already in camel case, such as flCutout, are kept
 * unchanged.
 */
package com.luck.picture.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.luck.picture.lib.R;
import com.luck.picture.lib.widget.CompleteSelectView;
import com.luck.picture.lib.widget.MarqueeTextView;
import com.luck.picture.lib.widget.MediumBoldTextView;
import com.luck.picture.lib.widget.RecyclerPreloadView;
import com.luck.picture.lib.widget.TitleBar;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class PsFragmentSelectorBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final FrameLayout flCutout;

    public final FrameLayout flTopLayout;

    public final CompleteSelectView psCompleteSelect;

    public final ImageView psIvArrow;

    public final RelativeLayout psRlNewAlbumBg;

    public final RecyclerPreloadView recycler;

    /**
     * Typed as TitleBar here, while the same title_bar id is bound as a different type in other
     * layouts; each binding casts to the type its own layout uses.
     */
    public final TitleBar titleBar;

    public final MediumBoldTextView tvCurrentDataTime;

    public final TextView tvCutout;

    public final MediumBoldTextView tvDataEmpty;

    public final MarqueeTextView tvFoldName;

    public final TextView tvHelper;

    /**
     * All twelve views are passed by position, and several share a type (two FrameLayouts, two
     * TextViews, two MediumBoldTextViews). Swapping, say, flCutout and flTopLayout would compile
     * but bind the wrong views, so argument order must match bind's call.
     */
    private PsFragmentSelectorBinding(ConstraintLayout rootView,
                                      FrameLayout flCutout,
                                      FrameLayout flTopLayout,
                                      CompleteSelectView psCompleteSelect,
                                      ImageView psIvArrow,
                                      RelativeLayout psRlNewAlbumBg,
                                      RecyclerPreloadView recycler,
                                      TitleBar titleBar,
                                      MediumBoldTextView tvCurrentDataTime,
                                      TextView tvCutout,
                                      MediumBoldTextView tvDataEmpty,
                                      MarqueeTextView tvFoldName,
                                      TextView tvHelper) {
        this.rootView = rootView;
        this.flCutout = flCutout;
        this.flTopLayout = flTopLayout;
        this.psCompleteSelect = psCompleteSelect;
        this.psIvArrow = psIvArrow;
        this.psRlNewAlbumBg = psRlNewAlbumBg;
        this.recycler = recycler;
        this.titleBar = titleBar;
        this.tvCurrentDataTime = tvCurrentDataTime;
        this.tvCutout = tvCutout;
        this.tvDataEmpty = tvDataEmpty;
        this.tvFoldName = tvFoldName;
        this.tvHelper = tvHelper;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static PsFragmentSelectorBinding inflate(LayoutInflater inflater) {
        // A null parent leaves the root's layout_ attributes unresolved; use the three-argument
        // form to inflate against a container.
        return inflate(inflater, null, false);
    }

    public static PsFragmentSelectorBinding inflate(LayoutInflater inflater,
                                                    ViewGroup parent,
                                                    boolean attachToParent) {
        // attach is fixed to false so the inflater returns this layout's root, not parent, which
        // is what bind must receive.
        View root = inflater.inflate(R.layout.ps_fragment_selector, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static PsFragmentSelectorBinding bind(View rootView) {
        int id;
        // Each step sets id before searching, so a break carries the failing constant out of the
        // block. If tvCutout were missing, id would equal R.id.tvCutout and the last three lookups
        // would be skipped.
        missingId: {
            id = R.id.flCutout;
            // The cast to FrameLayout is applied to whatever view has this id; a view of another
            // class would throw ClassCastException rather than take the missing-id path.
            FrameLayout flCutout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flCutout == null) {
                break missingId;
            }

            id = R.id.flTopLayout;
            FrameLayout flTopLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flTopLayout == null) {
                break missingId;
            }

            id = R.id.ps_complete_select;
            CompleteSelectView psCompleteSelect = (CompleteSelectView) ViewBindings.findChildViewById(rootView, id);
            if (psCompleteSelect == null) {
                break missingId;
            }

            id = R.id.ps_iv_arrow;
            ImageView psIvArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (psIvArrow == null) {
                break missingId;
            }

            id = R.id.psRlNewAlbumBg;
            RelativeLayout psRlNewAlbumBg = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (psRlNewAlbumBg == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerPreloadView recycler = (RecyclerPreloadView) ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_current_data_time;
            MediumBoldTextView tvCurrentDataTime = (MediumBoldTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentDataTime == null) {
                break missingId;
            }

            id = R.id.tvCutout;
            TextView tvCutout = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCutout == null) {
                break missingId;
            }

            id = R.id.tv_data_empty;
            MediumBoldTextView tvDataEmpty = (MediumBoldTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDataEmpty == null) {
                break missingId;
            }

            id = R.id.tvFoldName;
            // tvFoldName is cast to MarqueeTextView, so the view under tvFoldName in the layout
            // must be of that class or a subclass.
            MarqueeTextView tvFoldName = (MarqueeTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvFoldName == null) {
                break missingId;
            }

            id = R.id.tv_helper;
            TextView tvHelper = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHelper == null) {
                break missingId;
            }

            // The cast of the root runs only after every child lookup has succeeded; a root that
            // is not a ConstraintLayout fails here with ClassCastException.
            return new PsFragmentSelectorBinding((ConstraintLayout) rootView, flCutout, flTopLayout,
                    psCompleteSelect, psIvArrow, psRlNewAlbumBg, recycler, titleBar,
                    tvCurrentDataTime, tvCutout, tvDataEmpty, tvFoldName, tvHelper);
        }
        // getResourceName maps the stored id back to its resource name, so the message identifies
        // which of the twelve views stopped the binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
