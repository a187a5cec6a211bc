/*
 * Gives typed access to the views of the fragment_member_refueling_bag layout, whose root is a
 * ConstraintLayout. inflate creates the tree and passes its root to bind. bind finds each required
 * view by id and builds an instance only when none of them are missing. Otherwise it throws with
 * the first missing id. The public fields are fixed references set once at construction.
 */
package com.belrofen.video.module.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.belrofen.video.module.common.R;

/**
 * Constructed only from bind, so every field is non-null in any instance a caller receives.
 */
public final class FragmentMemberRefuelingBagBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FrameLayout flLayout;

  public final BLLinearLayout llPay;

  public final TextView tvAgree;

  public final TextView tvAutoSubTip;

  public final TextView tvHasPurchase;

  public final TextView tvPay;

  public final BLTextView tvRefuelingSpace;

  public final BLTextView tvRefuelingTime;

  public final BLView viewTabBg;

  /**
   * Plain positional assignment with no checks. The argument order must match the constructor call
   * in bind.
   */
  private FragmentMemberRefuelingBagBinding(ConstraintLayout rootView, FrameLayout flLayout,
      BLLinearLayout llPay, TextView tvAgree, TextView tvAutoSubTip, TextView tvHasPurchase,
      TextView tvPay, BLTextView tvRefuelingSpace, BLTextView tvRefuelingTime, BLView viewTabBg) {
    this.rootView = rootView;
    this.flLayout = flLayout;
    this.llPay = llPay;
    this.tvAgree = tvAgree;
    this.tvAutoSubTip = tvAutoSubTip;
    this.tvHasPurchase = tvHasPurchase;
    this.tvPay = tvPay;
    this.tvRefuelingSpace = tvRefuelingSpace;
    this.tvRefuelingTime = tvRefuelingTime;
    this.viewTabBg = viewTabBg;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentMemberRefuelingBagBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Same contract as the other inflate overload, with a parent added. The parent only supplies
   * LayoutParams during inflation, and addView attaches the root afterwards when attachToParent is
   * true. A null parent with attachToParent true fails at addView.
   */
  public static FragmentMemberRefuelingBagBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_member_refueling_bag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go through the descendants of rootView, not rootView itself. rootView must be a
   * ConstraintLayout, because it is cast before construction.
   */
  public static FragmentMemberRefuelingBagBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Checks run in field order, and the first null from findChildViewById breaks out to the
    // throw. id then still holds that view's id, so only the first missing view is named.
    missingId: {
      id = R.id.flLayout;
      FrameLayout flLayout = ViewBindings.findChildViewById(rootView, id);
      if (flLayout == null) {
        break missingId;
      }

      id = R.id.llPay;
      BLLinearLayout llPay = ViewBindings.findChildViewById(rootView, id);
      if (llPay == null) {
        break missingId;
      }

      id = R.id.tvAgree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tvAutoSubTip;
      TextView tvAutoSubTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoSubTip == null) {
        break missingId;
      }

      id = R.id.tvHasPurchase;
      TextView tvHasPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvHasPurchase == null) {
        break missingId;
      }

      id = R.id.tvPay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tvRefuelingSpace;
      BLTextView tvRefuelingSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuelingSpace == null) {
        break missingId;
      }

      id = R.id.tvRefuelingTime;
      BLTextView tvRefuelingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuelingTime == null) {
        break missingId;
      }

      // Worked case: if the layout has every id except viewTabBg, eight lookups succeed. The ninth
      // breaks out, and the message ends with id/viewTabBg.
      id = R.id.viewTabBg;
      BLView viewTabBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTabBg == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. This cast is the only point where the root
      // type is checked.
      return new FragmentMemberRefuelingBagBinding((ConstraintLayout) rootView, flLayout, llPay,
          tvAgree, tvAutoSubTip, tvHasPurchase, tvPay, tvRefuelingSpace, tvRefuelingTime,
          viewTabBg);
    }
    // Only reachable by break. id names the missing view, and getResourceName turns it into its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
