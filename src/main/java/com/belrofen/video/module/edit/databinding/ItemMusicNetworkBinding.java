/*
 * Binds the item_music_network layout, a ConstraintLayout holding ten required views: icon, pause,
 * play and VIP images, a LoadingView, a RoundProgressBar, two plain and two BL text views. inflate
 * creates the row and bind resolves the ten children one by one, each guarded by a null check. The
 * first view not found stops the chain and is reported by ID in a NullPointerException. Otherwise
 * all fields are set and stay fixed for the holder's lifetime.
 */
package com.belrofen.video.module.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.noober.background.view.BLImageView;
import com.noober.background.view.BLTextView;
import com.belrofen.video.module.common.widget.LoadingView;
import com.belrofen.video.module.common.widget.RoundProgressBar;
import com.belrofen.video.module.edit.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemMusicNetworkBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final BLImageView ivIcon;

    public final ImageView ivPause;

    public final ImageView ivPlay;

    public final ImageView ivVip;

    /**
     * The project's LoadingView type; the XML must declare this exact class under lvLoading for
     * bind's cast to succeed.
     */
    public final LoadingView lvLoading;

    /**
     * Must be the project's RoundProgressBar, not a platform ProgressBar, or the cast in bind
     * fails.
     */
    public final RoundProgressBar pbProgress;

    public final TextView tvDuration;

    public final BLTextView tvHadUse;

    public final TextView tvTitle;

    public final BLTextView tvUse;

    /**
     * Only bind calls this, so no field can be null.
     */
    private ItemMusicNetworkBinding(
            ConstraintLayout rootView,
            BLImageView ivIcon,
            ImageView ivPause,
            ImageView ivPlay,
            ImageView ivVip,
            LoadingView lvLoading,
            RoundProgressBar pbProgress,
            TextView tvDuration,
            BLTextView tvHadUse,
            TextView tvTitle,
            BLTextView tvUse) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.ivPause = ivPause;
        this.ivPlay = ivPlay;
        this.ivVip = ivVip;
        this.lvLoading = lvLoading;
        this.pbProgress = pbProgress;
        this.tvDuration = tvDuration;
        this.tvHadUse = tvHadUse;
        this.tvTitle = tvTitle;
        this.tvUse = tvUse;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemMusicNetworkBinding inflate(LayoutInflater inflater) {
        // Without a parent the root's layout_ width and height attributes are not turned into
        // layout params.
        return inflate(inflater, null, false);
    }

    /**
     * Use this overload when the row's size should follow the parent's layout params type.
     */
    public static ItemMusicNetworkBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the return value is the row itself; with true the inflater
        // would return the parent.
        View root = inflater.inflate(R.layout.item_music_network, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws ClassCastException when a view exists but has another type, and NullPointerException
     * when it is absent.
     */
    public static ItemMusicNetworkBinding bind(View rootView) {
        int id;
        // The nested ifs exit this block at the first null; the ID left in id is what the message
        // reports.
        missingId: {
            id = R.id.ivIcon;
            BLImageView ivIcon = (BLImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivIcon != null) {
                id = R.id.ivPause;
                ImageView ivPause = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivPause != null) {
                    id = R.id.ivPlay;
                    ImageView ivPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (ivPlay != null) {
                        id = R.id.ivVip;
                        ImageView ivVip = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (ivVip != null) {
                            id = R.id.lvLoading;
                            // findChildViewById returns null, not an exception, when nothing
                            // matches, which is why each step checks for null.
                            LoadingView lvLoading = (LoadingView) ViewBindings.findChildViewById(rootView, id);
                            if (lvLoading != null) {
                                id = R.id.pbProgress;
                                RoundProgressBar pbProgress = (RoundProgressBar) ViewBindings.findChildViewById(rootView, id);
                                if (pbProgress != null) {
                                    id = R.id.tvDuration;
                                    TextView tvDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvDuration != null) {
                                        id = R.id.tvHadUse;
                                        BLTextView tvHadUse = (BLTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (tvHadUse != null) {
                                            id = R.id.tvTitle;
                                            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (tvTitle != null) {
                                                id = R.id.tvUse;
                                                BLTextView tvUse = (BLTextView) ViewBindings.findChildViewById(rootView, id);
                                                if (tvUse != null) {
                                                    // The root cast to ConstraintLayout also accepts a
                                                    // subclass of it.
                                                    return new ItemMusicNetworkBinding((ConstraintLayout) rootView,
                                                            ivIcon, ivPause, ivPlay, ivVip, lvLoading, pbProgress, tvDuration,
                                                            tvHadUse, tvTitle, tvUse);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: with ivIcon through lvLoading present but pbProgress absent, the message names
        // pbProgress.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
