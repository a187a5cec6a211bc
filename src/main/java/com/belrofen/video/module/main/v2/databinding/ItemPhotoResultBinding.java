/*
 * Wraps the item_photo_result layout, whose root is a Vp2NestedScrollable, and exposes that root
 * plus five required descendants: three images, a plain View and a BLView. inflate builds the tree
 * and forwards it to bind. bind finds the descendants in field order and either constructs the
 * holder or throws NullPointerException naming the first missing id.
 */
package com.belrofen.video.module.main.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.noober.background.view.BLView;
import com.belrofen.video.module.common.widget.viewpager2.Vp2NestedScrollable;
import com.belrofen.video.module.main.v2.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPhotoResultBinding implements ViewBinding {
  /**
   * Typed as Vp2NestedScrollable, so getRoot hands callers that class directly; bind casts the
   * inflated root to it.
   */
  @NonNull
  private final Vp2NestedScrollable rootView;

  @NonNull
  public final ImageView ivCloseWatermark;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivWatermark;

  @NonNull
  public final View viewLine;

  @NonNull
  public final BLView viewSwitchPic;

  private ItemPhotoResultBinding(@NonNull Vp2NestedScrollable rootView,
      @NonNull ImageView ivCloseWatermark, @NonNull ImageView ivPic,
      @NonNull ImageView ivWatermark, @NonNull View viewLine, @NonNull BLView viewSwitchPic) {
    this.rootView = rootView;
    this.ivCloseWatermark = ivCloseWatermark;
    this.ivPic = ivPic;
    this.ivWatermark = ivWatermark;
    this.viewLine = viewLine;
    this.viewSwitchPic = viewSwitchPic;
  }

  @Override
  @NonNull
  public Vp2NestedScrollable getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the layout's top view, which bind casts; a parent passed
    // here still supplies layout params.
    View root = inflater.inflate(R.layout.item_photo_result, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivCloseWatermark;
      ImageView ivCloseWatermark = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCloseWatermark == null) {
        break missingId;
      }

      id = R.id.ivPic;
      ImageView ivPic = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ivWatermark;
      ImageView ivWatermark = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWatermark == null) {
        break missingId;
      }

      id = R.id.viewLine;
      // Declared as View, so there is no cast: whatever class the layout uses for this id is
      // accepted.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewSwitchPic;
      BLView viewSwitchPic = (BLView) ViewBindings.findChildViewById(rootView, id);
      if (viewSwitchPic == null) {
        break missingId;
      }

      // The root is cast rather than searched, since findChildViewById does not match the root
      // itself; a top view of another class throws ClassCastException here.
      return new ItemPhotoResultBinding((Vp2NestedScrollable) rootView, ivCloseWatermark, ivPic,
          ivWatermark, viewLine, viewSwitchPic);
    }
    // Example: if ivWatermark is absent, the two earlier views were found, id is R.id.ivWatermark,
    // and viewLine and viewSwitchPic are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
