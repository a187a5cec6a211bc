/*
 * Gives typed access to the item_home_banner layout. inflate builds the view tree and passes its
 * root to bind. bind looks up the one required child and returns an instance holding the root and
 * the banner image, or throws when that child is absent.
 */
package com.belrofen.video.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belrofen.video.module.home.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemHomeBannerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView imgBanner;

  private ItemHomeBannerBinding(ConstraintLayout rootView,
      ImageView imgBanner) {
    this.rootView = rootView;
    this.imgBanner = imgBanner;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemHomeBannerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemHomeBannerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the parent only supplies layout parameters. Attaching is done by
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemHomeBannerBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.imgBanner;
      ImageView imgBanner = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

      return new ItemHomeBannerBinding((ConstraintLayout) rootView, imgBanner);
    }
    // This line is reached only by a break, so id still holds the view that failed to resolve and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
