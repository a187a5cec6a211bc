/*
 * Binds the dialog_new_func_guide layout, a MediaBanner plus close, title, tips and try-now views,
 * to typed fields. inflate creates the view tree and calls bind. bind checks each id in turn, so
 * the binding exists only when all five children are present with the expected classes. Callers
 * get the views from the public fields and the root from getRoot.
 */
package com.belrofen.video.module.main.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.noober.background.view.BLImageView;
import com.belrofen.video.module.common.widget.banner.MediaBanner;
import com.belrofen.video.module.main.v2.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogNewFuncGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MediaBanner banner;

  @NonNull
  public final AppCompatTextView btnTryNow;

  @NonNull
  public final BLImageView ivClose;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private and called only from bind, so every field refers to a view found in the layout.
   */
  private DialogNewFuncGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediaBanner banner, @NonNull AppCompatTextView btnTryNow,
      @NonNull BLImageView ivClose, @NonNull AppCompatTextView tvTips,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnTryNow = btnTryNow;
    this.ivClose = ivClose;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewFuncGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewFuncGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params unless attachToParent is true, in which case parent must
    // be non-null for the addView call.
    View root = inflater.inflate(R.layout.dialog_new_func_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewFuncGuideBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id for the error below.
    int id;
    // Checked in order banner, btn_try_now, ivClose, tv_tips, tv_title. If the layout lacks both
    // banner and tv_title, the error names banner.
    missingId: {
      id = R.id.banner;
      MediaBanner banner = (MediaBanner) ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_try_now;
      // The three text lookups cast to AppCompatTextView, so a plain TextView under these ids
      // would throw ClassCastException.
      AppCompatTextView btnTryNow = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnTryNow == null) {
        break missingId;
      }

      id = R.id.ivClose;
      BLImageView ivClose = (BLImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other class fails this cast after all children
      // were found.
      return new DialogNewFuncGuideBinding((ConstraintLayout) rootView, banner, btnTryNow, ivClose,
          tvTips, tvTitle);
    }
    // getResourceName converts the failed id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
