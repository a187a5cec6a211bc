/*
 * Binds the blank-project dialog layout through one table. bind walks an id array and stores each
 * child it finds in a View array at the same index, and the private constructor casts every slot
 * to its field type. The id order, the array and the constructor's indices form one contract, so
 * adding or reordering a view means changing both places together.
 */
package com.belrofen.video.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrofen.video.module.common.R;

/**
 * Binding for dialog_home_templete: the portrait and landscape cards of a blank project, the
 * create and close buttons, and the designer's import button.
 */
public final class DialogHomeTempleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final ConstraintLayout clHorizontal;
  @NonNull
  public final ConstraintLayout clVertical;
  @NonNull
  public final ImageView imgClose;
  @NonNull
  public final ImageView imgHorizontalTemp;
  @NonNull
  public final ImageView imgHorizontalTempSelect;
  @NonNull
  public final ImageView imgVerticalTemp;
  @NonNull
  public final ImageView imgVerticalTempSelect;
  @NonNull
  public final LinearLayout llCreateVideo;
  @NonNull
  public final TextView tvExport;
  @NonNull
  public final TextView tvHorizontalTemp;
  @NonNull
  public final TextView tvHorizontalTempTips;
  @NonNull
  public final TextView tvVerticalTemp;
  @NonNull
  public final TextView tvVerticalTempTips;

  /**
   * views must hold at least 13 entries in id order. E.g. slot 7 is cast to LinearLayout for
   * llCreateVideo, so a misordered array throws ClassCastException.
   */
  private DialogHomeTempleteBinding(@NonNull ConstraintLayout rootView, View[] views) {
    this.rootView = rootView;
    this.clHorizontal = (ConstraintLayout) views[0];
    this.clVertical = (ConstraintLayout) views[1];
    this.imgClose = (ImageView) views[2];
    this.imgHorizontalTemp = (ImageView) views[3];
    this.imgHorizontalTempSelect = (ImageView) views[4];
    this.imgVerticalTemp = (ImageView) views[5];
    this.imgVerticalTempSelect = (ImageView) views[6];
    this.llCreateVideo = (LinearLayout) views[7];
    this.tvExport = (TextView) views[8];
    this.tvHorizontalTemp = (TextView) views[9];
    this.tvHorizontalTempTips = (TextView) views[10];
    this.tvVerticalTemp = (TextView) views[11];
    this.tvVerticalTempTips = (TextView) views[12];
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeTempleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeTempleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root rather than parent while
    // still using parent for layout params.
    View root = inflater.inflate(R.layout.dialog_home_templete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeTempleteBinding bind(@NonNull View rootView) {
    // The order here fixes each view's index in the constructor; 13 ids give a 13-slot array.
    int[] ids = {R.id.clHorizontal, R.id.clVertical, R.id.imgClose, R.id.imgHorizontalTemp,
        R.id.imgHorizontalTempSelect, R.id.imgVerticalTemp, R.id.imgVerticalTempSelect,
        R.id.llCreateVideo, R.id.tvExport, R.id.tvHorizontalTemp, R.id.tvHorizontalTempTips,
        R.id.tvVerticalTemp, R.id.tvVerticalTempTips};
    View[] views = new View[ids.length];
    // Stops at the first missing id. E.g. if tvExport (i = 8) is absent, the message names it and
    // the later ids are never searched.
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // Every slot is non-null here; the root cast throws when the layout's top view is not a
    // ConstraintLayout.
    return new DialogHomeTempleteBinding((ConstraintLayout) rootView, views);
  }
}
