/*
 * Binds the views of the font_list_item layout: a download icon, a thumbnail, a RoundProgressBar
 * and a border view inside a ConstraintLayout root. inflate creates the tree and passes its root
 * to bind, and callers holding an inflated root may call bind themselves. bind stores each child
 * in a final field. If any id is missing, bind throws a NullPointerException that names it.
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
import com.noober.background.view.BLView;
import com.belrofen.video.module.common.widget.RoundProgressBar;
import com.belrofen.video.module.edit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FontListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final BLImageView ivThumb;

  @NonNull
  public final RoundProgressBar progressBar;

  @NonNull
  public final BLView vwBorder;

  private FontListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDownload,
      @NonNull BLImageView ivThumb, @NonNull RoundProgressBar progressBar,
      @NonNull BLView vwBorder) {
    this.rootView = rootView;
    this.ivDownload = ivDownload;
    this.ivThumb = ivThumb;
    this.progressBar = progressBar;
    this.vwBorder = vwBorder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FontListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching; the caller is responsible for adding
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FontListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater itself, so root is always the layout's top
    // view; attaching happens afterwards only when attachToParent is true and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.font_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FontListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Lookups run in the fixed order ivDownload, ivThumb, progressBar, vwBorder; when several are
    // missing, only the first in that order is reported.
    missingId: {
      id = R.id.ivDownload;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      BLImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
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

      // The cast requires the layout root to be a ConstraintLayout, otherwise ClassCastException
      // is thrown here.
      return new FontListItemBinding((ConstraintLayout) rootView, ivDownload, ivThumb, progressBar,
          vwBorder);
    }
    // The full resource name, such as package:id/vwBorder, makes the failing layout entry easy to
    // locate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
