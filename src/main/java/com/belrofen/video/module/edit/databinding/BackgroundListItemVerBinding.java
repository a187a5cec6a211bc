/*
 * Gives typed access to the views of the background_list_item_ver layout. A caller either inflates
 * the layout through one of the inflate overloads or passes an already inflated root to bind. Both
 * paths end in bind, which looks up each of the five required children by id. It builds the
 * binding only when all five are found, and the object then just holds the references.
 */
package com.belrofen.video.module.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.noober.background.view.BLImageView;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.belrofen.video.module.common.widget.RoundProgressBar;
import com.belrofen.video.module.edit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BackgroundListItemVerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLImageView ivThumb;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final RoundProgressBar progressBar;

  @NonNull
  public final BLTextView tvTransparent;

  @NonNull
  public final BLView vwBorder;

  private BackgroundListItemVerBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLImageView ivThumb, @NonNull ImageView ivVip, @NonNull RoundProgressBar progressBar,
      @NonNull BLTextView tvTransparent, @NonNull BLView vwBorder) {
    this.rootView = rootView;
    this.ivThumb = ivThumb;
    this.ivVip = ivVip;
    this.progressBar = progressBar;
    this.tvTransparent = tvTransparent;
    this.vwBorder = vwBorder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackgroundListItemVerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToParent false, so parent only supplies LayoutParams
   * for the root and the explicit addView below does any attaching. When attachToParent is true,
   * parent must be non-null because addView is called on it directly.
   */
  @NonNull
  public static BackgroundListItemVerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.background_list_item_ver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are looked up in the order ivThumb, ivVip, progressBar, tvTransparent, vwBorder, so
   * when several are missing only the first in that order is named. A child whose id exists but
   * whose class differs from the cast type raises ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public static BackgroundListItemVerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.ivThumb;
      BLImageView ivThumb = (BLImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.progressBar;
      RoundProgressBar progressBar = (RoundProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvTransparent;
      BLTextView tvTransparent = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTransparent == null) {
        break missingId;
      }

      id = R.id.vwBorder;
      BLView vwBorder = (BLView) ViewBindings.findChildViewById(rootView, id);
      if (vwBorder == null) {
        break missingId;
      }

      return new BackgroundListItemVerBinding((ConstraintLayout) rootView, ivThumb, ivVip,
          progressBar, tvTransparent, vwBorder);
    }
    // getResourceName turns the int id into a name of the form package:id/vwBorder for the error
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
