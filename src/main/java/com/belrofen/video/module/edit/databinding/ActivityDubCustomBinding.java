/*
 * Wraps the activity_dub_custom layout so callers reach its ten child views through typed final
 * fields instead of repeated lookups. Both inflate overloads end in bind. bind looks up every
 * required id below the given root in a fixed order, then either builds the binding or throws,
 * naming the first id it could not find. The root must be a ScrollView because bind casts it to
 * that type, and getRoot returns it as the screen's content. An instance holds nothing beyond the
 * references captured at construction.
 */
package com.belrofen.video.module.edit.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.noober.background.view.BLView;
import com.belrofen.video.module.edit.R;

public final class ActivityDubCustomBinding implements ViewBinding {
  /**
   * Reached only through getRoot, whose return type is narrowed to ScrollView so callers need no
   * cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final AppCompatTextView btnSave;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivSoundCloneLanguages;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvDesTitle;

  @NonNull
  public final TextView tvQrTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final BLView viewQrCodeBg;

  /**
   * Private, so each instance comes from bind and every field has already passed its null check.
   */
  private ActivityDubCustomBinding(@NonNull ScrollView rootView, @NonNull ImageView btnBack,
      @NonNull AppCompatTextView btnSave, @NonNull ImageView ivBg, @NonNull ImageView ivQrCode,
      @NonNull ImageView ivSoundCloneLanguages, @NonNull TextView tvDes,
      @NonNull TextView tvDesTitle, @NonNull TextView tvQrTips, @NonNull TextView tvTitle,
      @NonNull BLView viewQrCodeBg) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.ivBg = ivBg;
    this.ivQrCode = ivQrCode;
    this.ivSoundCloneLanguages = ivSoundCloneLanguages;
    this.tvDes = tvDes;
    this.tvDesTitle = tvDesTitle;
    this.tvQrTips = tvQrTips;
    this.tvTitle = tvTitle;
    this.viewQrCodeBg = viewQrCodeBg;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root's layout params are not resolved against any
   * container and nothing is attached.
   */
  @NonNull
  public static ActivityDubCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDubCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand below. Inflating with
    // attach true would return the parent instead of the layout's own top view, and bind must
    // receive that top view.
    View root = inflater.inflate(R.layout.activity_dub_custom, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDubCustomBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Because the lookups run in this order, only the first absent view is reported: if both
    // btnSave and tvTitle were missing, the message names btnSave.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSave;
      AppCompatTextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.ivSoundCloneLanguages;
      ImageView ivSoundCloneLanguages = ViewBindings.findChildViewById(rootView, id);
      if (ivSoundCloneLanguages == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvDesTitle;
      TextView tvDesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDesTitle == null) {
        break missingId;
      }

      id = R.id.tvQrTips;
      TextView tvQrTips = ViewBindings.findChildViewById(rootView, id);
      if (tvQrTips == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewQrCodeBg;
      BLView viewQrCodeBg = ViewBindings.findChildViewById(rootView, id);
      if (viewQrCodeBg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root of another type, even one that
      // holds all ten ids.
      return new ActivityDubCustomBinding((ScrollView) rootView, btnBack, btnSave, ivBg, ivQrCode,
          ivSoundCloneLanguages, tvDes, tvDesTitle, tvQrTips, tvTitle, viewQrCodeBg);
    }
    // id still holds the lookup that failed, and getResourceName turns it into the
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
