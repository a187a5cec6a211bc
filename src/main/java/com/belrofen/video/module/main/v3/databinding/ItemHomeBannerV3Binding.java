/*
 * Binds the item_home_banner_v3 layout, whose only required child is the MediaBanner with id
 * homeBanner. Both inflate overloads end in bind, which either returns a binding holding the root
 * and that banner or throws.
 */
package com.belrofen.video.module.main.v3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.belrofen.video.module.common.widget.banner.MediaBanner;
import com.belrofen.video.module.main.v3.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHomeBannerV3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MediaBanner homeBanner;

  private ItemHomeBannerV3Binding(@NonNull ConstraintLayout rootView,
      @NonNull MediaBanner homeBanner) {
    this.rootView = rootView;
    this.homeBanner = homeBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBannerV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBannerV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the layout's own root, so bind can cast
    // it; parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_home_banner_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBannerV3Binding bind(@NonNull View rootView) {
    // Holds the id being looked up so that the throw below can name it.
    int id;
    missingId: {
      id = R.id.homeBanner;
      MediaBanner homeBanner = ViewBindings.findChildViewById(rootView, id);
      if (homeBanner == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemHomeBannerV3Binding((ConstraintLayout) rootView, homeBanner);
    }
    // Reached only when homeBanner is absent, so the message always names that one id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
