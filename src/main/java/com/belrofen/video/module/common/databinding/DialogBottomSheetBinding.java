/*
 * Binds the dialog_bottom_sheet layout, a LinearLayout root with four TextViews and one spacer
 * view, to typed fields. Both inflate overloads end in bind. bind resolves the five children in
 * declaration order and throws NullPointerException naming the first absent id, so a returned
 * binding never holds a null field.
 */
package com.belrofen.video.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrofen.video.module.common.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogBottomSheetBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvBottom;

  public final TextView tvCancel;

  public final TextView tvMid;

  public final TextView tvTop;

  /**
   * Typed only as View: bind takes whatever view carries R.id.vSpace without a cast, so its widget
   * class can change in the layout without touching this class.
   */
  public final View vSpace;

  private DialogBottomSheetBinding(LinearLayout rootView, TextView tvBottom,
      TextView tvCancel, TextView tvMid, TextView tvTop,
      View vSpace) {
    this.rootView = rootView;
    this.tvBottom = tvBottom;
    this.tvCancel = tvCancel;
    this.tvMid = tvMid;
    this.tvTop = tvTop;
    this.vSpace = vSpace;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogBottomSheetBinding inflate(LayoutInflater inflater) {
    // Shorthand for inflating detached; the result's root has no parent until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  public static DialogBottomSheetBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogBottomSheetBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that was not found.
    int id;
    missingId: {
      id = R.id.tvBottom;
      TextView tvBottom = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvMid;
      TextView tvMid = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMid == null) {
        break missingId;
      }

      id = R.id.tvTop;
      TextView tvTop = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.vSpace;
      // No cast here, unlike the TextView lookups above, so only absence, never a wrong type, can
      // fail this step.
      View vSpace = ViewBindings.findChildViewById(rootView, id);
      if (vSpace == null) {
        break missingId;
      }

      return new DialogBottomSheetBinding((LinearLayout) rootView, tvBottom, tvCancel, tvMid, tvTop,
          vSpace);
    }
    // getResourceName maps the id held at the break back to its name for the message; when the
    // binding is built, this line is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
