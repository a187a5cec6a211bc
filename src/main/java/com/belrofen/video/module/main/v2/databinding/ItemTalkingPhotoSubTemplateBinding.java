/*
 * Holds typed references to the views of the item_talking_photo_sub_template layout. The root is a
 * FrameLayout holding a content ConstraintLayout, a template image, a title, a mask and a "more"
 * view. The inflate overloads create the layout and pass its root to bind, and bind can also be
 * called on a root inflated elsewhere. bind looks up the five children in a fixed order and throws
 * with the resource name of the first one not found. Otherwise it returns an immutable holder
 * whose getRoot returns that same root.
 */
package com.belrofen.video.module.main.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLView;
import com.belrofen.video.module.common.widget.ScaleAspectFillTopImageView;
import com.belrofen.video.module.main.v2.R;

public final class ItemTalkingPhotoSubTemplateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ScaleAspectFillTopImageView ivTemplatePic;

  @NonNull
  public final TextView tvTemplateTitle;

  @NonNull
  public final BLView viewMask;

  @NonNull
  public final BLLinearLayout viewMore;

  private ItemTalkingPhotoSubTemplateBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ScaleAspectFillTopImageView ivTemplatePic,
      @NonNull TextView tvTemplateTitle, @NonNull BLView viewMask,
      @NonNull BLLinearLayout viewMore) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivTemplatePic = ivTemplatePic;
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
  public static ItemTalkingPhotoSubTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached item with no parent, so no parent layout params are resolved when it is
    // inflated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTalkingPhotoSubTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attach false to inflate even when attachToParent is true, because attaching there
    // would return the parent rather than the item root, and bind needs the item root. Calling
    // with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_talking_photo_sub_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTalkingPhotoSubTemplateBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the error path after the labeled block can name the view
    // that was missing.
    int id;
    missingId: {
      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.ivTemplatePic;
      ScaleAspectFillTopImageView ivTemplatePic = ViewBindings.findChildViewById(rootView, id);
      if (ivTemplatePic == null) {
        break missingId;
      }

      id = R.id.tvTemplateTitle;
      TextView tvTemplateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateTitle == null) {
        break missingId;
      }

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

      // Reached only when all five lookups succeed; the cast requires the layout root to be a
      // FrameLayout.
      return new ItemTalkingPhotoSubTemplateBinding((FrameLayout) rootView, clContent,
          ivTemplatePic, tvTemplateTitle, viewMask, viewMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
