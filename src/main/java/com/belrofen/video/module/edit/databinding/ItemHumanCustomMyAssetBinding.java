/*
 * Binds item_human_custom_my_asset, a ConstraintLayout root with two required children,
 * ivAvatarPic and tvBannerTitle. The inflate overloads inflate detached, add the root to parent
 * when attachToParent is true, and pass it to bind. bind looks up ivAvatarPic, then tvBannerTitle,
 * and throws a NullPointerException naming the first id not found.
 */
package com.belrofen.video.module.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLView;
import com.belrofen.video.module.edit.R;

public final class ItemHumanCustomMyAssetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as BLView rather than an image view, so whatever sits under ivAvatarPic in the layout
   * must be a BLView or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final BLView ivAvatarPic;

  @NonNull
  public final TextView tvBannerTitle;

  private ItemHumanCustomMyAssetBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLView ivAvatarPic, @NonNull TextView tvBannerTitle) {
    this.rootView = rootView;
    this.ivAvatarPic = ivAvatarPic;
    this.tvBannerTitle = tvBannerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHumanCustomMyAssetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHumanCustomMyAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is fine only with attachToParent false, since addView is called on it.
    View root = inflater.inflate(R.layout.item_human_custom_my_asset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHumanCustomMyAssetBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id to report the resource name.
    int id;
    missingId: {
      id = R.id.ivAvatarPic;
      BLView ivAvatarPic = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarPic == null) {
        break missingId;
      }

      id = R.id.tvBannerTitle;
      TextView tvBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the top view is not a ConstraintLayout.
      return new ItemHumanCustomMyAssetBinding((ConstraintLayout) rootView, ivAvatarPic,
          tvBannerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
