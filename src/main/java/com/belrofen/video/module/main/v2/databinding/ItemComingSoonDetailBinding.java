/*
 * Holds typed references to the item_coming_soon_detail layout: a ConstraintLayout root with a
 * guideline, like controls, a play icon, a second button row, a loading view, a PlayerBox, a like
 * count text and a video mask. inflate builds the tree and passes the root to bind. bind searches
 * for all nine children in a fixed order and constructs the holder only if every one is found. The
 * fields are public and final, so player, loading and like views can be driven straight from the
 * holder. A missing child stops binding with a NullPointerException that names it.
 */
package com.belrofen.video.module.main.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.noober.background.view.BLImageView;
import com.belrofen.video.module.common.player.PlayerBox;
import com.belrofen.video.module.common.widget.LoadingView;
import com.belrofen.video.module.main.v2.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemComingSoonDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Requires the guideline to exist in the layout even though it is only a constraint anchor; bind
   * fails without it.
   */
  @NonNull
  public final Guideline guide;

  @NonNull
  public final BLImageView ivLike;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout llLikeBtn;

  @NonNull
  public final LinearLayout llTypeformBtn;

  /**
   * LoadingView and PlayerBox come from the common module, so the layout must declare those exact
   * classes (or subclasses) under these ids.
   */
  @NonNull
  public final LoadingView lvLoading;

  @NonNull
  public final PlayerBox player;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final FrameLayout videoMask;

  /**
   * Takes all nine children as required arguments; only bind's success path calls it, so none of
   * them is null.
   */
  private ItemComingSoonDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guide,
      @NonNull BLImageView ivLike, @NonNull ImageView ivPlay, @NonNull LinearLayout llLikeBtn,
      @NonNull LinearLayout llTypeformBtn, @NonNull LoadingView lvLoading,
      @NonNull PlayerBox player, @NonNull TextView tvLike, @NonNull FrameLayout videoMask) {
    this.rootView = rootView;
    this.guide = guide;
    this.ivLike = ivLike;
    this.ivPlay = ivPlay;
    this.llLikeBtn = llLikeBtn;
    this.llTypeformBtn = llTypeformBtn;
    this.lvLoading = lvLoading;
    this.player = player;
    this.tvLike = tvLike;
    this.videoMask = videoMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComingSoonDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller must add the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComingSoonDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent only for layout params; attachToParent true must come with a
    // non-null parent, since addView is called on it below.
    View root = inflater.inflate(R.layout.item_coming_soon_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComingSoonDetailBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups run in the order guide, iv_like, ivPlay, ll_like_btn, ll_typeform_btn, lvLoading,
      // player, tv_like and videoMask, and that order decides which id gets reported.
      id = R.id.guide;
      Guideline guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.iv_like;
      // Example: if iv_like is missing, id equals R.id.iv_like at the break, and the seven later
      // views are never searched.
      BLImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ll_like_btn;
      LinearLayout llLikeBtn = ViewBindings.findChildViewById(rootView, id);
      if (llLikeBtn == null) {
        break missingId;
      }

      id = R.id.ll_typeform_btn;
      LinearLayout llTypeformBtn = ViewBindings.findChildViewById(rootView, id);
      if (llTypeformBtn == null) {
        break missingId;
      }

      id = R.id.lvLoading;
      LoadingView lvLoading = ViewBindings.findChildViewById(rootView, id);
      if (lvLoading == null) {
        break missingId;
      }

      id = R.id.player;
      // If a view with this id exists but is not a PlayerBox, the assignment fails with a
      // ClassCastException instead of the missing-view message.
      PlayerBox player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.videoMask;
      FrameLayout videoMask = ViewBindings.findChildViewById(rootView, id);
      if (videoMask == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; this line is reached only after all
      // nine lookups returned non-null.
      return new ItemComingSoonDetailBinding((ConstraintLayout) rootView, guide, ivLike, ivPlay,
          llLikeBtn, llTypeformBtn, lvLoading, player, tvLike, videoMask);
    }
    // id always holds the id of the failed lookup, and getResourceName gives its package:id/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
