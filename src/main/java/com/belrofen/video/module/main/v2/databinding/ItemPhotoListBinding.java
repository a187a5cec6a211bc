/*
 * Gives typed access to the item_photo_list layout: its ConstraintLayout root, which also serves
 * as clItemView, plus eighteen required descendants of image, text, layout and plain View types.
 * inflate builds the tree and passes the root to bind, which resolves the descendants one after
 * another in field order. The first null result abandons the rest and produces a
 * NullPointerException naming that id. Only bind calls the private constructor, so a returned
 * instance has passed all eighteen checks and its twenty fields are non-null.
 */
package com.belrofen.video.module.main.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.noober.background.view.BLImageView;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.belrofen.video.module.common.widget.LoadingView;
import com.belrofen.video.module.main.v2.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPhotoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child: bind assigns the root view here, so clItemView and getRoot() return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout clItemView;

  @NonNull
  public final BLImageView ivMore;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final BLView ivStatusBk;

  @NonNull
  public final BLImageView ivThumb;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final LinearLayout lyRetry;

  @NonNull
  public final LinearLayout lyVerGenerating;

  @NonNull
  public final BLTextView tvDatetime;

  @NonNull
  public final BLTextView tvGenerateFailure;

  @NonNull
  public final BLTextView tvGenerating;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final BLTextView tvRetry;

  @NonNull
  public final BLTextView tvStyle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final BLView tvTitleBar;

  @NonNull
  public final TextView tvVerDuration;

  @NonNull
  public final BLView viewSelectStroke;

  @NonNull
  public final View viewUnableSelect;

  /**
   * Stores references only, and argument order must match the call at the end of bind. Several
   * parameters share a type (five BLTextView, three TextView), so two swapped arguments of equal
   * type would still compile but store the wrong views.
   */
  private ItemPhotoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemView, @NonNull BLImageView ivMore,
      @NonNull ImageView ivSelect, @NonNull BLView ivStatusBk, @NonNull BLImageView ivThumb,
      @NonNull LoadingView loadingView, @NonNull LinearLayout lyRetry,
      @NonNull LinearLayout lyVerGenerating, @NonNull BLTextView tvDatetime,
      @NonNull BLTextView tvGenerateFailure, @NonNull BLTextView tvGenerating,
      @NonNull TextView tvReason, @NonNull BLTextView tvRetry, @NonNull BLTextView tvStyle,
      @NonNull TextView tvTitle, @NonNull BLView tvTitleBar, @NonNull TextView tvVerDuration,
      @NonNull BLView viewSelectStroke, @NonNull View viewUnableSelect) {
    this.rootView = rootView;
    this.clItemView = clItemView;
    this.ivMore = ivMore;
    this.ivSelect = ivSelect;
    this.ivStatusBk = ivStatusBk;
    this.ivThumb = ivThumb;
    this.loadingView = loadingView;
    this.lyRetry = lyRetry;
    this.lyVerGenerating = lyVerGenerating;
    this.tvDatetime = tvDatetime;
    this.tvGenerateFailure = tvGenerateFailure;
    this.tvGenerating = tvGenerating;
    this.tvReason = tvReason;
    this.tvRetry = tvRetry;
    this.tvStyle = tvStyle;
    this.tvTitle = tvTitle;
    this.tvTitleBar = tvTitleBar;
    this.tvVerDuration = tvVerDuration;
    this.viewSelectStroke = viewSelectStroke;
    this.viewUnableSelect = viewUnableSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root; attaching is done by addView below when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_photo_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // findChildViewById examines only descendants, so the root is taken by cast; if the layout's
      // top view were not a ConstraintLayout, this cast would throw ClassCastException.
      ConstraintLayout clItemView = (ConstraintLayout) rootView;

      // From here the order of lookups decides which id is reported when several views are
      // missing: the earliest in this sequence wins.
      id = R.id.ivMore;
      BLImageView ivMore = (BLImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      ImageView ivSelect = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ivStatusBk;
      BLView ivStatusBk = (BLView) ViewBindings.findChildViewById(rootView, id);
      if (ivStatusBk == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      BLImageView ivThumb = (BLImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.lyRetry;
      LinearLayout lyRetry = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyRetry == null) {
        break missingId;
      }

      id = R.id.lyVerGenerating;
      LinearLayout lyVerGenerating = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyVerGenerating == null) {
        break missingId;
      }

      id = R.id.tvDatetime;
      BLTextView tvDatetime = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDatetime == null) {
        break missingId;
      }

      id = R.id.tvGenerateFailure;
      BLTextView tvGenerateFailure = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGenerateFailure == null) {
        break missingId;
      }

      id = R.id.tvGenerating;
      BLTextView tvGenerating = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGenerating == null) {
        break missingId;
      }

      id = R.id.tvReason;
      TextView tvReason = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tvRetry;
      BLTextView tvRetry = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.tvStyle;
      BLTextView tvStyle = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStyle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleBar;
      BLView tvTitleBar = (BLView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBar == null) {
        break missingId;
      }

      id = R.id.tvVerDuration;
      TextView tvVerDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVerDuration == null) {
        break missingId;
      }

      id = R.id.viewSelectStroke;
      BLView viewSelectStroke = (BLView) ViewBindings.findChildViewById(rootView, id);
      if (viewSelectStroke == null) {
        break missingId;
      }

      id = R.id.viewUnableSelect;
      // No cast is needed because the field is typed View; any view found under this id is
      // accepted.
      View viewUnableSelect = ViewBindings.findChildViewById(rootView, id);
      if (viewUnableSelect == null) {
        break missingId;
      }

      // rootView reaches the constructor twice in effect: once as the root and once, via
      // clItemView, as the container field.
      return new ItemPhotoListBinding((ConstraintLayout) rootView, clItemView, ivMore, ivSelect,
          ivStatusBk, ivThumb, loadingView, lyRetry, lyVerGenerating, tvDatetime, tvGenerateFailure,
          tvGenerating, tvReason, tvRetry, tvStyle, tvTitle, tvTitleBar, tvVerDuration,
          viewSelectStroke, viewUnableSelect);
    }
    // Example: with ivThumb missing, ivMore, ivSelect and ivStatusBk have been found, id is
    // R.id.ivThumb, and the message reports that resource name; the fourteen lookups after it are
    // skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
