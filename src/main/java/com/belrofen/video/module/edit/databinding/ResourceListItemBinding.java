/*
 * Binds a resource list item with a ConstraintLayout root to typed references for its thumbnail,
 * the ivVip image, a round progress bar, a title and a border view. inflate builds the tree and
 * delegates to bind. bind resolves the five children in order and returns the holder only when all
 * are found; otherwise it throws with the first missing ID's resource name. The thumbnail and
 * border use the BLImageView and BLView classes, so the casts in bind require those classes or
 * subclasses under their IDs.
 */
package com.belrofen.video.module.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.noober.background.view.BLImageView;
import com.noober.background.view.BLView;
import com.belrofen.video.module.common.widget.RoundProgressBar;
import com.belrofen.video.module.edit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ResourceListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLImageView ivThumb;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final RoundProgressBar progressBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final BLView vwBorder;

  private ResourceListItemBinding(@NonNull ConstraintLayout rootView, @NonNull BLImageView ivThumb,
      @NonNull ImageView ivVip, @NonNull RoundProgressBar progressBar, @NonNull TextView tvTitle,
      @NonNull BLView vwBorder) {
    this.rootView = rootView;
    this.ivThumb = ivThumb;
    this.ivVip = ivVip;
    this.progressBar = progressBar;
    this.tvTitle = tvTitle;
    this.vwBorder = vwBorder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResourceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent; the returned root has no parent layout params until it
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResourceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the item root instead of the parent; the optional addView then
    // attaches it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.resource_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResourceListItemBinding bind(@NonNull View rootView) {
    // Lookup order is ivThumb, ivVip, progressBar, tvTitle, vwBorder. For example, a layout
    // missing tvTitle passes the first three checks and fails with id equal to R.id.tvTitle.
    int id;
    missingId:
    {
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
      RoundProgressBar progressBar =
          (RoundProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vwBorder;
      BLView vwBorder = (BLView) ViewBindings.findChildViewById(rootView, id);
      if (vwBorder == null) {
        break missingId;
      }

      // Runs only when all five lookups return non-null, so every public field is set; the root
      // cast throws ClassCastException for a root that is not a ConstraintLayout.
      return new ResourceListItemBinding((ConstraintLayout) rootView, ivThumb, ivVip, progressBar,
          tvTitle, vwBorder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
