/*
 * Binds the item_dub layout, rooted at a BLConstraintLayout, to eight typed views: plain, BL and
 * AppCompat image views, a LoadingView, two TextViews, a plain View and a BLView. inflate builds
 * the tree and passes it to bind. bind looks each view up by id and hands them all to the private
 * constructor, so a binding is only built around a layout where every view was found. Callers that
 * already hold an inflated item_dub tree can call bind directly.
 */
package com.belrofen.video.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLView;
import com.belrofen.video.module.common.R;
import com.belrofen.video.module.common.widget.LoadingView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemDubBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final BLImageView ivThumb;

  @NonNull
  public final AppCompatImageView ivVip;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewHot;

  @NonNull
  public final BLView vwBorder;

  /**
   * Private so that bind is the only producer. Since bind returns only after all eight lookups
   * succeed, each public field is non-null for the lifetime of the binding.
   */
  private ItemDubBinding(@NonNull BLConstraintLayout rootView, @NonNull ImageView ivPlay,
      @NonNull BLImageView ivThumb, @NonNull AppCompatImageView ivVip,
      @NonNull LoadingView loadingView, @NonNull TextView tvDesc, @NonNull TextView tvTitle,
      @NonNull View viewHot, @NonNull BLView vwBorder) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.ivThumb = ivThumb;
    this.ivVip = ivVip;
    this.loadingView = loadingView;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.viewHot = viewHot;
    this.vwBorder = vwBorder;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is done by addView after inflating, so the method returns the item root rather
    // than parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_dub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDubBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    // Lookups run in field order, from ivPlay to vwBorder. If tvDesc is absent, the four views
    // before it are found and id stays at R.id.tvDesc. tvTitle, viewHot and vwBorder are never
    // fetched, and the exception names only tvDesc, even when later views are missing too.
    missingId: {
      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      BLImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.ivVip;
      AppCompatImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewHot;
      View viewHot = ViewBindings.findChildViewById(rootView, id);
      if (viewHot == null) {
        break missingId;
      }

      id = R.id.vwBorder;
      BLView vwBorder = ViewBindings.findChildViewById(rootView, id);
      if (vwBorder == null) {
        break missingId;
      }

      // Casting rootView to BLConstraintLayout throws ClassCastException when bind receives a tree
      // with another root type.
      return new ItemDubBinding((BLConstraintLayout) rootView, ivPlay, ivThumb, ivVip, loadingView,
          tvDesc, tvTitle, viewHot, vwBorder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
