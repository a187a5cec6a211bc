/*
 * Gives typed access to the views of the fragment_member_time_refueling layout, whose root is a
 * ConstraintLayout. inflate turns the layout into a view tree and hands the root to bind. bind
 * looks up each required id under it. It constructs an instance only if every view is found, and
 * otherwise throws with the first missing id. Two ConstraintLayout Group helpers are among the
 * fields, so code can switch whole sets of views at once through them.
 */
package com.belrofen.video.module.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.noober.background.view.BLTextView;
import com.belrofen.video.module.common.R;
import com.belrofen.video.module.common.widget.LoadingView;

/**
 * Instances come only from bind, so each field is non-null once constructed.
 */
public final class FragmentMemberTimeRefuelingBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final BLTextView btnRetry;

  /**
   * Group helper. Its visibility or elevation is applied to every view it references.
   */
  public final Group groupContent;

  /**
   * A second Group. Visibility set on groupContent and on this one can be changed independently.
   */
  public final Group groupError;

  public final AppCompatImageView ivError;

  public final LinearLayout llItems;

  public final LoadingView lvLoading;

  public final AppCompatTextView tvError;

  public final TextView tvRefuelingBagTip;

  /**
   * Assignment only. The argument order must match the constructor call at the end of bind.
   */
  private FragmentMemberTimeRefuelingBinding(ConstraintLayout rootView, BLTextView btnRetry,
      Group groupContent, Group groupError, AppCompatImageView ivError, LinearLayout llItems,
      LoadingView lvLoading, AppCompatTextView tvError, TextView tvRefuelingBagTip) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.groupContent = groupContent;
    this.groupError = groupError;
    this.ivError = ivError;
    this.llItems = llItems;
    this.lvLoading = lvLoading;
    this.tvError = tvError;
    this.tvRefuelingBagTip = tvRefuelingBagTip;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentMemberTimeRefuelingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only provides LayoutParams during inflation. When attachToParent is true it must be
   * non-null, because the root is added to it afterwards.
   */
  public static FragmentMemberTimeRefuelingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_member_time_refueling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the descendants of rootView, not rootView itself. The ConstraintLayout cast is
   * checked only after all lookups.
   */
  public static FragmentMemberTimeRefuelingBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups stop at the first null result from findChildViewById. The break skips
    // construction, and id still names that view in the message.
    missingId: {
      id = R.id.btnRetry;
      BLTextView btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.groupContent;
      Group groupContent = ViewBindings.findChildViewById(rootView, id);
      if (groupContent == null) {
        break missingId;
      }

      id = R.id.groupError;
      Group groupError = ViewBindings.findChildViewById(rootView, id);
      if (groupError == null) {
        break missingId;
      }

      id = R.id.ivError;
      AppCompatImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.llItems;
      LinearLayout llItems = ViewBindings.findChildViewById(rootView, id);
      if (llItems == null) {
        break missingId;
      }

      id = R.id.lvLoading;
      LoadingView lvLoading = ViewBindings.findChildViewById(rootView, id);
      if (lvLoading == null) {
        break missingId;
      }

      id = R.id.tvError;
      AppCompatTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // Worked case: if only tvRefuelingBagTip is missing, seven lookups succeed first. The
      // message then ends with id/tvRefuelingBagTip.
      id = R.id.tvRefuelingBagTip;
      TextView tvRefuelingBagTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuelingBagTip == null) {
        break missingId;
      }

      // Reached only when all eight views were found.
      return new FragmentMemberTimeRefuelingBinding((ConstraintLayout) rootView, btnRetry,
          groupContent, groupError, ivError, llItems, lvLoading, tvError, tvRefuelingBagTip);
    }
    // Only the break leads here. id still holds the failed lookup's id for getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
