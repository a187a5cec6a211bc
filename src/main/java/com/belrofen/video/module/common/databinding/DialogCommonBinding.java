/*
 * Holds typed references to the eight child views of the dialog_common layout and to its
 * ConstraintLayout root. Callers inflate through one of the inflate overloads or call bind on a
 * root they already have. Either way bind checks each id in turn and builds the binding only when
 * all are present, so the fields never need null checks.
 */
package com.belrofen.video.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belrofen.video.module.common.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogCommonBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView btnNo;

  public final TextView btnYes;

  /**
   * Bound from R.id.ivDiver without a cast, so any View class in the layout satisfies it.
   */
  public final View ivDiver;

  /**
   * Container found by R.id.llBtn; bind casts it to LinearLayout, so changing that element's class
   * in the XML makes bind fail with ClassCastException.
   */
  public final LinearLayout llBtn;

  public final TextView tvTitle;

  public final TextView tvTop;

  /**
   * vTopSpace and vTopTextSpace, like ivDiver, are held as plain View and bound without casts.
   */
  public final View vTopSpace;

  public final View vTopTextSpace;

  private DialogCommonBinding(ConstraintLayout rootView, TextView btnNo,
      TextView btnYes, View ivDiver, LinearLayout llBtn,
      TextView tvTitle, TextView tvTop, View vTopSpace,
      View vTopTextSpace) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.ivDiver = ivDiver;
    this.llBtn = llBtn;
    this.tvTitle = tvTitle;
    this.tvTop = tvTop;
    this.vTopSpace = vTopSpace;
    this.vTopTextSpace = vTopTextSpace;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogCommonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and attaches only on request, so the returned binding always wraps the
   * layout root rather than parent. Passing attachToParent as true with a null parent fails at
   * addView.
   */
  public static DialogCommonBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogCommonBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that was not found.
    int id;
    missingId: {
      id = R.id.btnNo;
      // First of eight lookups, in the order btnNo, btnYes, ivDiver, llBtn, tvTitle, tvTop,
      // vTopSpace, vTopTextSpace. If only tvTop is absent, the five before it succeed and the
      // exception names tvTop.
      TextView btnNo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnYes;
      TextView btnYes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.ivDiver;
      View ivDiver = ViewBindings.findChildViewById(rootView, id);
      if (ivDiver == null) {
        break missingId;
      }

      id = R.id.llBtn;
      LinearLayout llBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTop;
      TextView tvTop = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.vTopSpace;
      View vTopSpace = ViewBindings.findChildViewById(rootView, id);
      if (vTopSpace == null) {
        break missingId;
      }

      id = R.id.vTopTextSpace;
      View vTopTextSpace = ViewBindings.findChildViewById(rootView, id);
      if (vTopTextSpace == null) {
        break missingId;
      }

      return new DialogCommonBinding((ConstraintLayout) rootView, btnNo, btnYes, ivDiver, llBtn,
          tvTitle, tvTop, vTopSpace, vTopTextSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
