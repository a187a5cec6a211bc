/*
 * Binds the dialog_talking_photo_heper_oversea layout to nine typed fields that use the same ids
 * as DialogTalkingPhotoHelperBinding, but with a NestedScrollView at the root. Both inflate
 * overloads delegate to bind. bind resolves each id below the root and throws on the first one
 * absent rather than leave a field null. Because bind casts the root, a view inflated from the
 * helper layout cannot be bound here, even though it carries every id.
 */
package com.belrofen.video.module.edit.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.belrofen.video.module.edit.R;

public final class DialogTalkingPhotoHeperOverseaBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnKnow;

  @NonNull
  public final ImageView ivSample1;

  @NonNull
  public final ImageView ivSample2;

  @NonNull
  public final ImageView ivSample3;

  @NonNull
  public final ImageView ivSample4;

  @NonNull
  public final LinearLayout llHelperTips;

  @NonNull
  public final LinearLayout llSample;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, once all nine views were found, so no field is ever null.
   */
  private DialogTalkingPhotoHeperOverseaBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnKnow, @NonNull ImageView ivSample1, @NonNull ImageView ivSample2,
      @NonNull ImageView ivSample3, @NonNull ImageView ivSample4,
      @NonNull LinearLayout llHelperTips, @NonNull LinearLayout llSample,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnKnow = btnKnow;
    this.ivSample1 = ivSample1;
    this.ivSample2 = ivSample2;
    this.ivSample3 = ivSample3;
    this.ivSample4 = ivSample4;
    this.llHelperTips = llHelperTips;
    this.llSample = llSample;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and attach false, so the new view is added to no view tree.
   */
  @NonNull
  public static DialogTalkingPhotoHeperOverseaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTalkingPhotoHeperOverseaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout's own root as the return value, which bind then casts to
    // NestedScrollView; attachment, if asked for, happens just below.
    View root = inflater.inflate(R.layout.dialog_talking_photo_heper_oversea, parent, false);
    // parent must be non-null when this is true, because addView is invoked on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTalkingPhotoHeperOverseaBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Checks run in field order, so if iv_sample_2 and tv_title were both absent, the exception
    // would name iv_sample_2 only.
    missingId: {
      id = R.id.btn_know;
      Button btnKnow = ViewBindings.findChildViewById(rootView, id);
      if (btnKnow == null) {
        break missingId;
      }

      id = R.id.iv_sample_1;
      ImageView ivSample1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSample1 == null) {
        break missingId;
      }

      id = R.id.iv_sample_2;
      ImageView ivSample2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSample2 == null) {
        break missingId;
      }

      id = R.id.iv_sample_3;
      ImageView ivSample3 = ViewBindings.findChildViewById(rootView, id);
      if (ivSample3 == null) {
        break missingId;
      }

      id = R.id.iv_sample_4;
      ImageView ivSample4 = ViewBindings.findChildViewById(rootView, id);
      if (ivSample4 == null) {
        break missingId;
      }

      id = R.id.ll_helper_tips;
      LinearLayout llHelperTips = ViewBindings.findChildViewById(rootView, id);
      if (llHelperTips == null) {
        break missingId;
      }

      id = R.id.ll_sample;
      LinearLayout llSample = ViewBindings.findChildViewById(rootView, id);
      if (llSample == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a NestedScrollView fails here with ClassCastException after every child
      // lookup has already succeeded.
      return new DialogTalkingPhotoHeperOverseaBinding((NestedScrollView) rootView, btnKnow,
          ivSample1, ivSample2, ivSample3, ivSample4, llHelperTips, llSample, tvSubTitle, tvTitle);
    }
    // id was last set to the id that came back null, so the message names the failing view by its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
