/*
 * Binds the talking photo guide layout to typed fields: a PlayerBox and the tvSkip text view
 * inside a ConstraintLayout root. Both inflate overloads end in bind, which can also be called
 * directly on an already inflated tree. It returns a binding only when both children are found,
 * and otherwise throws a NullPointerException carrying the missing id's resource name.
 */
package com.belrofen.video.module.main.v2.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.noober.background.view.BLTextView;
import com.belrofen.video.module.common.player.PlayerBox;
import com.belrofen.video.module.main.v2.R;

public final class LayoutMainTalkingPhotoGuideBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final PlayerBox player;

    @NonNull
    public final BLTextView tvSkip;

    private LayoutMainTalkingPhotoGuideBinding(@NonNull ConstraintLayout rootView,
            @NonNull PlayerBox player, @NonNull BLTextView tvSkip) {
        this.rootView = rootView;
        this.player = player;
        this.tvSkip = tvSkip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMainTalkingPhotoGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent layout params; the caller decides where the root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMainTalkingPhotoGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false still lets the parent shape the layout params, and
        // the manual addView then attaches the root. When parent is null, attachToParent must be
        // false.
        View root = inflater.inflate(R.layout.layout_main_talking_photo_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMainTalkingPhotoGuideBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; id holds the one found missing.
        int id;
        // Lookups run player first, then tvSkip. Each sets id first, so if player is found but
        // tvSkip is not, id is R.id.tvSkip after the break.
        missingId: {
            id = R.id.player;
            PlayerBox player = ViewBindings.findChildViewById(rootView, id);
            if (player == null) {
                break missingId;
            }

            id = R.id.tvSkip;
            BLTextView tvSkip = ViewBindings.findChildViewById(rootView, id);
            if (tvSkip == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new LayoutMainTalkingPhotoGuideBinding((ConstraintLayout) rootView, player,
                    tvSkip);
        }
        // Only a failed lookup reaches this point, and the resource name makes the thrown message
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
