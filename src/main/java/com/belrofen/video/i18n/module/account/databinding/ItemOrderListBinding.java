/*
 * Binds the item_order_list layout: a ConstraintLayout root with two Barrier helpers, text views
 * for money, number, state and time (each with a matching ...Name view), a name view, a second
 * state view and a divider-like view. inflate builds the tree and hands the root to bind. bind
 * checks all thirteen required children in order and returns a binding only when each was found.
 * The first absent child ends the search, and its resource name goes into a NullPointerException.
 */
package com.belrofen.video.i18n.module.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.belrofen.video.i18n.module.account.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemOrderListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barriers are required lookups like the text views, so removing either one from the layout
   * makes bind throw, even though barriers draw nothing.
   */
  @NonNull
  public final Barrier nameBarrier;

  @NonNull
  public final Barrier stateBarrier;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvNumberName;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvState2;

  @NonNull
  public final TextView tvStateName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeName;

  /**
   * Typed as plain View, so any view class at R.id.vLine satisfies the lookup.
   */
  @NonNull
  public final View vLine;

  /**
   * Private; only bind calls it, with all thirteen views already known to be non-null.
   */
  private ItemOrderListBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier nameBarrier,
      @NonNull Barrier stateBarrier, @NonNull TextView tvMoney, @NonNull TextView tvMoneyName,
      @NonNull TextView tvName, @NonNull TextView tvNumber, @NonNull TextView tvNumberName,
      @NonNull TextView tvState, @NonNull TextView tvState2, @NonNull TextView tvStateName,
      @NonNull TextView tvTime, @NonNull TextView tvTimeName, @NonNull View vLine) {
    this.rootView = rootView;
    this.nameBarrier = nameBarrier;
    this.stateBarrier = stateBarrier;
    this.tvMoney = tvMoney;
    this.tvMoneyName = tvMoneyName;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvNumberName = tvNumberName;
    this.tvState = tvState;
    this.tvState2 = tvState2;
    this.tvStateName = tvStateName;
    this.tvTime = tvTime;
    this.tvTimeName = tvTimeName;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params; attaching is left to the explicit
    // addView so it happens exactly once.
    View root = inflater.inflate(R.layout.item_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderListBinding bind(@NonNull View rootView) {
    // Updated before each lookup. For example, if tvState2 were absent, the eight earlier lookups
    // pass, id stays at R.id.tvState2, and the message names it.
    int id;
    // Single exit for every failed lookup; success returns from inside the block, so the code
    // after it runs only on failure.
    missingId: {
      id = R.id.nameBarrier;
      Barrier nameBarrier = ViewBindings.findChildViewById(rootView, id);
      if (nameBarrier == null) {
        break missingId;
      }

      id = R.id.stateBarrier;
      Barrier stateBarrier = ViewBindings.findChildViewById(rootView, id);
      if (stateBarrier == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvMoneyName;
      TextView tvMoneyName = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyName == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvNumberName;
      TextView tvNumberName = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberName == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvState2;
      TextView tvState2 = ViewBindings.findChildViewById(rootView, id);
      if (tvState2 == null) {
        break missingId;
      }

      id = R.id.tvStateName;
      TextView tvStateName = ViewBindings.findChildViewById(rootView, id);
      if (tvStateName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTimeName;
      TextView tvTimeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeName == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout.
      return new ItemOrderListBinding((ConstraintLayout) rootView, nameBarrier, stateBarrier,
          tvMoney, tvMoneyName, tvName, tvNumber, tvNumberName, tvState, tvState2, tvStateName,
          tvTime, tvTimeName, vLine);
    }
    // Converts the numeric ID into its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
