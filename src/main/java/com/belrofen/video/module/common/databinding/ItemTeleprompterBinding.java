/*
 * Binds the item_teleprompter layout, whose views are inflated straight into a caller-supplied
 * parent, so the binding's root is that parent and not a view of the layout. inflate adds the
 * layout to parent and then binds the parent. bind looks up the two ImageViews, the BLLinearLayout
 * and the TeleprompterView under whatever view it is given.
 */
package com.belrofen.video.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.noober.background.view.BLLinearLayout;
import com.belrofen.video.module.common.R;
import com.belrofen.video.module.common.widget.teleprompter.TeleprompterView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemTeleprompterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivConfig;

  @NonNull
  public final ImageView ivHelper;

  @NonNull
  public final BLLinearLayout switchBtn;

  @NonNull
  public final TeleprompterView teleprompterView;

  private ItemTeleprompterBinding(@NonNull View rootView, @NonNull ImageView ivConfig,
      @NonNull ImageView ivHelper, @NonNull BLLinearLayout switchBtn,
      @NonNull TeleprompterView teleprompterView) {
    this.rootView = rootView;
    this.ivConfig = ivConfig;
    this.ivHelper = ivHelper;
    this.switchBtn = switchBtn;
    this.teleprompterView = teleprompterView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeleprompterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with an exception naming it before any inflation. inflate both
    // places the layout's views into parent and uses parent as the binding root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the layout's views join parent's children.
    // Calling this method again on the same parent adds a second set.
    inflater.inflate(R.layout.item_teleprompter, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemTeleprompterBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    missingId: {
      id = R.id.iv_config;
      ImageView ivConfig = ViewBindings.findChildViewById(rootView, id);
      if (ivConfig == null) {
        break missingId;
      }

      id = R.id.iv_helper;
      ImageView ivHelper = ViewBindings.findChildViewById(rootView, id);
      if (ivHelper == null) {
        break missingId;
      }

      id = R.id.switch_btn;
      BLLinearLayout switchBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.teleprompter_view;
      TeleprompterView teleprompterView = ViewBindings.findChildViewById(rootView, id);
      if (teleprompterView == null) {
        break missingId;
      }

      // rootView is stored as given, with no cast, so any view containing the four ids can serve
      // as the root.
      return new ItemTeleprompterBinding(rootView, ivConfig, ivHelper, switchBtn, teleprompterView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
