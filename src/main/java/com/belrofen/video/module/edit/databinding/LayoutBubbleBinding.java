/*
 * Binds the bubble layout, a LinearLayout root with an up triangle image, a down triangle image
 * and a text view, to typed fields. The inflate overloads build it from the layout resource and
 * pass the root to bind. bind resolves the three children in order and returns the holder, or
 * throws naming the first missing ID.
 */
package com.belrofen.video.module.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.belrofen.video.module.edit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutBubbleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up as AppCompatImageView; a plain ImageView under this ID would make the cast in bind
   * throw ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivTriangleDown;

  @NonNull
  public final AppCompatImageView ivTriangleUp;

  @NonNull
  public final AppCompatTextView tvBubbleText;

  private LayoutBubbleBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivTriangleDown, @NonNull AppCompatImageView ivTriangleUp,
      @NonNull AppCompatTextView tvBubbleText) {
    this.rootView = rootView;
    this.ivTriangleDown = ivTriangleDown;
    this.ivTriangleUp = ivTriangleUp;
    this.tvBubbleText = tvBubbleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBubbleBinding bind(@NonNull View rootView) {
    // Lookup order is ivTriangleDown, ivTriangleUp, tvBubbleText; id is overwritten before each so
    // a break carries the failing one to the exception.
    int id;
    missingId:
    {
      id = R.id.ivTriangleDown;
      AppCompatImageView ivTriangleDown =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTriangleDown == null) {
        break missingId;
      }

      id = R.id.ivTriangleUp;
      AppCompatImageView ivTriangleUp =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTriangleUp == null) {
        break missingId;
      }

      id = R.id.tvBubbleText;
      AppCompatTextView tvBubbleText =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBubbleText == null) {
        break missingId;
      }

      return new LayoutBubbleBinding((LinearLayout) rootView, ivTriangleDown, ivTriangleUp,
          tvBubbleText);
    }
    // Reached only through a break; the NullPointerException text ends with the resource name of
    // that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
