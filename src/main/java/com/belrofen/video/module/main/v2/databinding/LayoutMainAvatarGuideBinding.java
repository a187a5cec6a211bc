/*
 * Binds the avatar guide layout, a ConstraintLayout holding a PlayerBox and the tvSkip text view,
 * to typed fields. The inflate overloads build the tree and pass it to bind. bind confirms that
 * both children exist before constructing the binding, and otherwise throws with the missing id's
 * resource name.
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

public final class LayoutMainAvatarGuideBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final PlayerBox player;

    @NonNull
    public final BLTextView tvSkip;

    private LayoutMainAvatarGuideBinding(@NonNull ConstraintLayout rootView,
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
    public static LayoutMainAvatarGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached; no parent means no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMainAvatarGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching happens through the addView below, so
        // a null parent needs attachToParent to be false.
        View root = inflater.inflate(R.layout.layout_main_avatar_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMainAvatarGuideBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; id holds the one found missing.
        int id;
        // player is checked before tvSkip, so when both are absent the exception names player. The
        // labeled break skips the return and leaves id on the failed lookup.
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

            // The cast requires the layout's root to be a ConstraintLayout.
            return new LayoutMainAvatarGuideBinding((ConstraintLayout) rootView, player, tvSkip);
        }
        // Converts the failed id to its resource name so the message identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
