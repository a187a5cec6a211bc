/*
 * Binds dialog_edit_pay_refueling_bag the same way as the other bindings. inflate builds the views
 * and bind finds each of the five fields' views by id in field order. The first view that is
 * missing ends the search with a NullPointerException naming its resource.
 */
package com.belrofen.video.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrofen.video.module.common.R;

/** Typed references to the views of dialog_edit_pay_refueling_bag (the buy-a-time-pack dialog). */
public final class DialogEditPayRefuelingBagBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivClose;

  public final TextView tvAgree;

  public final TextView tvGoPay;

  public final TextView tvRefuelingBagTime;

  public final View viewGoPay;

  private DialogEditPayRefuelingBagBinding(ConstraintLayout rootView, ImageView ivClose,
      TextView tvAgree, TextView tvGoPay, TextView tvRefuelingBagTime, View viewGoPay) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvAgree = tvAgree;
    this.tvGoPay = tvGoPay;
    this.tvRefuelingBagTime = tvRefuelingBagTime;
    this.viewGoPay = viewGoPay;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogEditPayRefuelingBagBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogEditPayRefuelingBagBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root by hand, so bind gets the layout's root and not the
    // parent it was added to.
    View root = inflater.inflate(R.layout.dialog_edit_pay_refueling_bag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogEditPayRefuelingBagBinding bind(View rootView) {
    int id;
    // Each check sets id first, so a break leaves id on the view that was missing; the lookups
    // stop there and later views are not searched.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) break missingId;
      id = R.id.tvAgree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) break missingId;
      id = R.id.tvGoPay;
      TextView tvGoPay = ViewBindings.findChildViewById(rootView, id);
      if (tvGoPay == null) break missingId;
      id = R.id.tvRefuelingBagTime;
      TextView tvRefuelingBagTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuelingBagTime == null) break missingId;
      id = R.id.viewGoPay;
      View viewGoPay = ViewBindings.findChildViewById(rootView, id);
      if (viewGoPay == null) break missingId;
      // The root is cast without a check, so a layout whose root is not a ConstraintLayout fails
      // here with a ClassCastException.
      return new DialogEditPayRefuelingBagBinding((ConstraintLayout) rootView, ivClose, tvAgree,
          tvGoPay, tvRefuelingBagTime, viewGoPay);
    }
    // Resolves the id to its resource name so the message names the missing view, for example
    // ending in id/tvAgree when only that one is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
