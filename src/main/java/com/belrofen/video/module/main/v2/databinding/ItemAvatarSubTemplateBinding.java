/*
 * Holds references to the item_avatar_sub_template layout: a FrameLayout root containing a content
 * ConstraintLayout, two images, a title, a BLView mask and a BLLinearLayout. inflate creates the
 * tree, and bind resolves all six children in a fixed order. The holder is built only when every
 * lookup succeeds; otherwise the first absent id is reported through a NullPointerException. The
 * public final fields let adapter or view code set images, text and visibility directly without
 * further lookups.
 */
package com.belrofen.video.module.main.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLView;
import com.belrofen.video.module.main.v2.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemAvatarSubTemplateBinding implements ViewBinding {
  /**
   * Private so callers go through getRoot, which returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivAvatarPic;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final TextView tvTemplateTitle;

  @NonNull
  public final BLView viewMask;

  @NonNull
  public final BLLinearLayout viewMore;

  /**
   * All six children are required arguments; the only path that calls this is the success path in
   * bind.
   */
  private ItemAvatarSubTemplateBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivAvatarPic,
      @NonNull ImageView ivLabel, @NonNull TextView tvTemplateTitle, @NonNull BLView viewMask,
      @NonNull BLLinearLayout viewMore) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivAvatarPic = ivAvatarPic;
    this.ivLabel = ivLabel;
    this.tvTemplateTitle = tvTemplateTitle;
    this.viewMask = viewMask;
    this.viewMore = viewMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvatarSubTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so no addView happens and the result must be placed
    // in a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAvatarSubTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching; the explicit addView below does that
    // only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_avatar_sub_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvatarSubTemplateBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // The lookup order is clContent, ivAvatarPic, ivLabel, tvTemplateTitle, viewMask and then
      // viewMore; this order decides which id the exception names when several are missing.
      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.ivAvatarPic;
      ImageView ivAvatarPic = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarPic == null) {
        break missingId;
      }

      id = R.id.ivLabel;
      ImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.tvTemplateTitle;
      TextView tvTemplateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateTitle == null) {
        break missingId;
      }

      // Example: if both viewMask and viewMore are absent, the break happens here with id equal to
      // R.id.viewMask, and viewMore is never searched.
      id = R.id.viewMask;
      BLView viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      id = R.id.viewMore;
      BLLinearLayout viewMore = ViewBindings.findChildViewById(rootView, id);
      if (viewMore == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout; any other root class throws a
      // ClassCastException before the holder is built.
      return new ItemAvatarSubTemplateBinding((FrameLayout) rootView, clContent, ivAvatarPic,
          ivLabel, tvTemplateTitle, viewMask, viewMore);
    }
    // getResourceName maps the integer id to its package:id/entry form, so the message shows a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
