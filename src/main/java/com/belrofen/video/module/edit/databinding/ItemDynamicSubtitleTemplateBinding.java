/*
 * Binds the item_dynamic_subtitle_template layout: a ConstraintLayout root holding six required
 * children, namely three ImageViews, a BLImageView thumbnail, a RoundProgressBar and a BLView
 * border. inflate creates the tree detached, optionally adds it to parent, and passes it to bind,
 * which looks up each child by id and builds the binding only when all six are found. A missing
 * child ends bind with a NullPointerException naming that id, so the layout and this class must
 * keep the same ids and view types.
 */
package com.belrofen.video.module.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLImageView;
import com.noober.background.view.BLView;
import com.belrofen.video.module.common.widget.RoundProgressBar;
import com.belrofen.video.module.edit.R;

public final class ItemDynamicSubtitleTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivNone;

  @NonNull
  public final BLImageView ivThumb;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final RoundProgressBar progressBar;

  @NonNull
  public final BLView vwBorder;

  private ItemDynamicSubtitleTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDownload, @NonNull ImageView ivNone, @NonNull BLImageView ivThumb,
      @NonNull ImageView ivVip, @NonNull RoundProgressBar progressBar, @NonNull BLView vwBorder) {
    this.rootView = rootView;
    this.ivDownload = ivDownload;
    this.ivNone = ivNone;
    this.ivThumb = ivThumb;
    this.ivVip = ivVip;
    this.progressBar = progressBar;
    this.vwBorder = vwBorder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicSubtitleTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicSubtitleTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation. With attachToParent true it must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.item_dynamic_subtitle_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicSubtitleTemplateBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id to report the resource name.
    int id;
    // Lookups run in field order, so when several children are absent the reported id is the first
    // of them. For example, with ivDownload present and ivNone missing, ivNone is reported even if
    // ivVip is also missing.
    missingId: {
      id = R.id.ivDownload;
      // The result is cast to the variable's type on assignment, so a view with the right id but
      // another class fails with ClassCastException rather than the missing-view error.
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.ivNone;
      ImageView ivNone = ViewBindings.findChildViewById(rootView, id);
      if (ivNone == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      BLImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.progressBar;
      RoundProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.vwBorder;
      BLView vwBorder = ViewBindings.findChildViewById(rootView, id);
      if (vwBorder == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a ConstraintLayout.
      return new ItemDynamicSubtitleTemplateBinding((ConstraintLayout) rootView, ivDownload,
          ivNone, ivThumb, ivVip, progressBar, vwBorder);
    }
    // Reached only by a break, with id holding the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
