/*
 * Gives typed access to the views of the activity_cloud_space layout. inflate turns the layout
 * resource into a view tree, adds it to a parent if asked, and hands the root to bind. bind looks
 * up each required view by id under that root and, only if every lookup succeeds, passes them all
 * to the private constructor. A returned instance therefore has a non-null reference in every
 * public field. If the layout lacks one of the ids, bind returns nothing and throws instead.
 * Instances hold references only and carry no other state.
 */
package com.belrofen.video.module.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.noober.background.view.BLTextView;
import com.belrofen.video.module.common.R;
import com.belrofen.video.module.common.widget.LoadingView;

/**
 * Callers can only get an instance through inflate or bind, because the constructor is private, so
 * the null checks in bind cannot be skipped.
 */
public final class ActivityCloudSpaceBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to ConstraintLayout. getRoot exposes it with
   * that narrower return type.
   */
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group helper. Visibility or elevation set on it is applied to every view it
   * references, so code may hide several views through this one field.
   */
  public final Group bottomGroup;

  public final ImageView btnBack;

  public final BLTextView btnRetry;

  public final FrameLayout containerUpgrade;

  /**
   * Also a Group, so changing its visibility affects all of its referenced views at once rather
   * than a single widget.
   */
  public final Group groupError;

  public final AppCompatImageView ivError;

  public final ImageView ivHelp;

  public final LinearLayout llDetails;

  public final LoadingView lvLoading;

  public final ProgressBar pbLoading;

  public final TextView tvAutoSubTip;

  public final TextView tvBottomText;

  public final TextView tvCloudTitle;

  public final TextView tvDownloadText;

  public final AppCompatTextView tvError;

  public final TextView tvGBText;

  public final TextView tvHasPurchase;

  public final TextView tvOpenCloud;

  public final TextView tvOpenThree;

  public final TextView tvSyncText;

  public final TextView tvTimeNumber;

  public final TextView tvTimeText;

  public final TextView tvTitle;

  /**
   * A ConstraintLayout Layer helper. Rotation, scale or translation set on it is applied to the
   * views it references.
   */
  public final Layer vBottom;

  public final View vLine;

  public final View vOpenCloud;

  public final ConstraintLayout vOpenCloudbg;

  /**
   * Stores the looked-up views without checking them. The arguments are positional, so the order
   * here must match the call at the end of bind, where each view is passed to its own field.
   */
  private ActivityCloudSpaceBinding(ConstraintLayout rootView, Group bottomGroup, ImageView btnBack,
      BLTextView btnRetry, FrameLayout containerUpgrade, Group groupError, AppCompatImageView ivError,
      ImageView ivHelp, LinearLayout llDetails, LoadingView lvLoading, ProgressBar pbLoading,
      TextView tvAutoSubTip, TextView tvBottomText, TextView tvCloudTitle, TextView tvDownloadText,
      AppCompatTextView tvError, TextView tvGBText, TextView tvHasPurchase, TextView tvOpenCloud,
      TextView tvOpenThree, TextView tvSyncText, TextView tvTimeNumber, TextView tvTimeText,
      TextView tvTitle, Layer vBottom, View vLine, View vOpenCloud, ConstraintLayout vOpenCloudbg) {
    this.rootView = rootView;
    this.bottomGroup = bottomGroup;
    this.btnBack = btnBack;
    this.btnRetry = btnRetry;
    this.containerUpgrade = containerUpgrade;
    this.groupError = groupError;
    this.ivError = ivError;
    this.ivHelp = ivHelp;
    this.llDetails = llDetails;
    this.lvLoading = lvLoading;
    this.pbLoading = pbLoading;
    this.tvAutoSubTip = tvAutoSubTip;
    this.tvBottomText = tvBottomText;
    this.tvCloudTitle = tvCloudTitle;
    this.tvDownloadText = tvDownloadText;
    this.tvError = tvError;
    this.tvGBText = tvGBText;
    this.tvHasPurchase = tvHasPurchase;
    this.tvOpenCloud = tvOpenCloud;
    this.tvOpenThree = tvOpenThree;
    this.tvSyncText = tvSyncText;
    this.tvTimeNumber = tvTimeNumber;
    this.tvTimeText = tvTimeText;
    this.tvTitle = tvTitle;
    this.vBottom = vBottom;
    this.vLine = vLine;
    this.vOpenCloud = vOpenCloud;
    this.vOpenCloudbg = vOpenCloudbg;
  }

  /**
   * Covariant override of ViewBinding.getRoot, so callers get the ConstraintLayout type without
   * casting.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root's layout_ attributes are not turned into LayoutParams, and
   * the caller must add the root to a hierarchy itself.
   */
  public static ActivityCloudSpaceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCloudSpaceBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is used here only to build the root's LayoutParams. Passing false keeps inflate
    // returning the layout root rather than the parent, which bind needs. When attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_cloud_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root is handed to bind, so a layout without one of the required ids
    // fails here with the exception from bind.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains the required ids, for example a root inflated
   * elsewhere. ViewBindings.findChildViewById searches the descendants of rootView, not rootView
   * itself. The cast to ConstraintLayout happens only after every lookup succeeds, so a wrong root
   * type surfaces as ClassCastException there, not as the missing-view error.
   */
  public static ActivityCloudSpaceBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first null result from findChildViewById. The
    // break skips the constructor and lands on the throw with id still naming that view.
    // Reordering these steps changes which id is reported when several are missing.
    missingId: {
      id = R.id.bottomGroup;
      Group bottomGroup = ViewBindings.findChildViewById(rootView, id);
      if (bottomGroup == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnRetry;
      BLTextView btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.containerUpgrade;
      FrameLayout containerUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (containerUpgrade == null) {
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

      id = R.id.ivHelp;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.llDetails;
      LinearLayout llDetails = ViewBindings.findChildViewById(rootView, id);
      if (llDetails == null) {
        break missingId;
      }

      id = R.id.lvLoading;
      LoadingView lvLoading = ViewBindings.findChildViewById(rootView, id);
      if (lvLoading == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tvAutoSubTip;
      TextView tvAutoSubTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoSubTip == null) {
        break missingId;
      }

      id = R.id.tvBottomText;
      TextView tvBottomText = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomText == null) {
        break missingId;
      }

      id = R.id.tvCloudTitle;
      TextView tvCloudTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudTitle == null) {
        break missingId;
      }

      id = R.id.tvDownloadText;
      TextView tvDownloadText = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadText == null) {
        break missingId;
      }

      // Worked case: if only tvError is absent, the fourteen lookups from bottomGroup through
      // tvDownloadText succeed. id is then left at R.id.tvError, and the message ends with
      // id/tvError.
      id = R.id.tvError;
      AppCompatTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvGBText;
      TextView tvGBText = ViewBindings.findChildViewById(rootView, id);
      if (tvGBText == null) {
        break missingId;
      }

      id = R.id.tvHasPurchase;
      TextView tvHasPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvHasPurchase == null) {
        break missingId;
      }

      id = R.id.tvOpenCloud;
      TextView tvOpenCloud = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenCloud == null) {
        break missingId;
      }

      id = R.id.tvOpenThree;
      TextView tvOpenThree = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenThree == null) {
        break missingId;
      }

      id = R.id.tvSyncText;
      TextView tvSyncText = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncText == null) {
        break missingId;
      }

      id = R.id.tvTimeNumber;
      TextView tvTimeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeNumber == null) {
        break missingId;
      }

      id = R.id.tvTimeText;
      TextView tvTimeText = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vBottom;
      Layer vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vOpenCloud;
      View vOpenCloud = ViewBindings.findChildViewById(rootView, id);
      if (vOpenCloud == null) {
        break missingId;
      }

      id = R.id.vOpenCloudbg;
      ConstraintLayout vOpenCloudbg = ViewBindings.findChildViewById(rootView, id);
      if (vOpenCloudbg == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null views.
      return new ActivityCloudSpaceBinding((ConstraintLayout) rootView, bottomGroup, btnBack,
          btnRetry, containerUpgrade, groupError, ivError, ivHelp, llDetails, lvLoading, pbLoading,
          tvAutoSubTip, tvBottomText, tvCloudTitle, tvDownloadText, tvError, tvGBText, tvHasPurchase,
          tvOpenCloud, tvOpenThree, tvSyncText, tvTimeNumber, tvTimeText, tvTitle, vBottom, vLine,
          vOpenCloud, vOpenCloudbg);
    }
    // Reached only through a break. getResourceName yields the full name in package:type/entry
    // form for the id left over from the failed step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
