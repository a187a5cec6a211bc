/*
 * Binds the dialog_cancel_discount_confirm layout to seven non-null view fields under a
 * ConstraintLayout root. Both inflate overloads end in bind, which resolves the ids from btnSure
 * through tvTitle in order. The first absent id raises a NullPointerException naming it, instead
 * of returning a partial binding.
 */
package com.belrofen.video.module.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.noober.background.view.BLTextView;
import com.belrofen.video.module.pay.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class DialogCancelDiscountConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnSure;

  @NonNull
  public final AppCompatTextView btnWait;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivTriangle;

  /**
   * The only BLTextView field here. Its lookup casts to that class, so a plain TextView under
   * tvBubble would raise ClassCastException.
   */
  @NonNull
  public final BLTextView tvBubble;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so every instance comes from bind with all seven views resolved. The parameter order
   * must match the call in bind.
   */
  private DialogCancelDiscountConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnSure, @NonNull AppCompatTextView btnWait,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatImageView ivTriangle,
      @NonNull BLTextView tvBubble, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.btnWait = btnWait;
    this.ivIcon = ivIcon;
    this.ivTriangle = ivTriangle;
    this.tvBubble = tvBubble;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancelDiscountConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancelDiscountConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root. When attachToParent is true,
    // the parent must be non-null, because the root is added to it by hand below.
    View root = inflater.inflate(R.layout.dialog_cancel_discount_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancelDiscountConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the missing view's id.
    // Success returns from inside, so the lines after the block run only on failure.
    missingId: {
      id = R.id.btnSure;
      // If the rootView given to bind is not a ViewGroup, findChildViewById returns null for every
      // id, so bind fails here at btnSure, the first lookup.
      AppCompatTextView btnSure = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.btnWait;
      AppCompatTextView btnWait = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnWait == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivTriangle;
      AppCompatImageView ivTriangle = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTriangle == null) {
        break missingId;
      }

      id = R.id.tvBubble;
      BLTextView tvBubble = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBubble == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      AppCompatTextView tvDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogCancelDiscountConfirmBinding((ConstraintLayout) rootView, btnSure, btnWait,
          ivIcon, ivTriangle, tvBubble, tvDesc, tvTitle);
    }
    // For example, a layout without tvDesc passes the first five lookups and reports
    // <package>:id/tvDesc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
