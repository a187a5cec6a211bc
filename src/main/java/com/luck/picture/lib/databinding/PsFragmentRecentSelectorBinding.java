/*
 * Holds typed references into the ps_fragment_recent_selector layout: a ConstraintLayout root with
 * two album titles, an app bar, a close icon, two recycler views, a title bar, an empty-data label
 * and a recent-items label. inflate creates the tree without attaching it and hands the root to
 * bind. bind resolves all nine ids in a fixed order and builds the holder only if every one is
 * found. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.luck.picture.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.luck.picture.lib.R;
import com.luck.picture.lib.widget.BetterGesturesRecyclerView;
import com.luck.picture.lib.widget.MediumBoldTextView;
import com.luck.picture.lib.widget.PictureAlbumTitle;
import com.luck.picture.lib.widget.RecyclerPreloadView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class PsFragmentRecentSelectorBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * albumHistoryTitle and albumTopTitle share a type but come from separate ids,
     * album_history_title and album_top_title, so each field is tied to its own view.
     */
    public final PictureAlbumTitle albumHistoryTitle;

    public final PictureAlbumTitle albumTopTitle;

    public final AppBarLayout appBarLayout;

    public final ImageView ivClose;

    public final RecyclerPreloadView recycler;

    public final BetterGesturesRecyclerView rvRecent;

    /**
     * Kept as a plain View because bind finds it without a cast, so the title_bar view in this
     * layout may be of any type.
     */
    public final View titleBar;

    public final MediumBoldTextView tvDataEmpty;

    public final TextView tvRecent;

    /**
     * Ten positional arguments, several with shared or related types, so any reordering at the
     * call in bind must be matched here or the fields point at the wrong views.
     */
    private PsFragmentRecentSelectorBinding(ConstraintLayout rootView,
                                            PictureAlbumTitle albumHistoryTitle,
                                            PictureAlbumTitle albumTopTitle,
                                            AppBarLayout appBarLayout,
                                            ImageView ivClose,
                                            RecyclerPreloadView recycler,
                                            BetterGesturesRecyclerView rvRecent,
                                            View titleBar,
                                            MediumBoldTextView tvDataEmpty,
                                            TextView tvRecent) {
        this.rootView = rootView;
        this.albumHistoryTitle = albumHistoryTitle;
        this.albumTopTitle = albumTopTitle;
        this.appBarLayout = appBarLayout;
        this.ivClose = ivClose;
        this.recycler = recycler;
        this.rvRecent = rvRecent;
        this.titleBar = titleBar;
        this.tvDataEmpty = tvDataEmpty;
        this.tvRecent = tvRecent;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static PsFragmentRecentSelectorBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the root's layout_ attributes are not
        // applied against a container.
        return inflate(inflater, null, false);
    }

    public static PsFragmentRecentSelectorBinding inflate(LayoutInflater inflater,
                                                          ViewGroup parent,
                                                          boolean attachToParent) {
        // Inflating unattached keeps the return value as this layout's root, which bind needs; a
        // non-null parent still shapes the root's layout params.
        View root = inflater.inflate(R.layout.ps_fragment_recent_selector, parent, false);
        if (attachToParent) {
            // A caller passing attachToParent true must also pass a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    public static PsFragmentRecentSelectorBinding bind(View rootView) {
        int id;
        // Every lookup assigns id before searching, so breaking out carries the failing constant
        // to the throw. For example, a missing rv_recent breaks with id equal to R.id.rv_recent,
        // and title_bar, tv_data_empty and tv_recent are never looked up.
        missingId: {
            id = R.id.album_history_title;
            PictureAlbumTitle albumHistoryTitle = (PictureAlbumTitle) ViewBindings.findChildViewById(rootView, id);
            if (albumHistoryTitle == null) {
                break missingId;
            }

            id = R.id.album_top_title;
            PictureAlbumTitle albumTopTitle = (PictureAlbumTitle) ViewBindings.findChildViewById(rootView, id);
            if (albumTopTitle == null) {
                break missingId;
            }

            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerPreloadView recycler = (RecyclerPreloadView) ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.rv_recent;
            BetterGesturesRecyclerView rvRecent = (BetterGesturesRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvRecent == null) {
                break missingId;
            }

            id = R.id.title_bar;
            // No cast here, unlike the other lookups, which matches the View field type.
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_data_empty;
            MediumBoldTextView tvDataEmpty = (MediumBoldTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDataEmpty == null) {
                break missingId;
            }

            id = R.id.tv_recent;
            TextView tvRecent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRecent == null) {
                break missingId;
            }

            // The cast to ConstraintLayout runs only after all nine views were found; any other
            // root type throws ClassCastException here.
            return new PsFragmentRecentSelectorBinding((ConstraintLayout) rootView,
                    albumHistoryTitle, albumTopTitle, appBarLayout, ivClose, recycler, rvRecent,
                    titleBar, tvDataEmpty, tvRecent);
        }
        // getResourceName converts the stored id back to its resource name, so the exception text
        // identifies the view rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
