/*
 * Gives typed access to the views of the fragment_member_space_refueling layout, whose root is a
 * ScrollView. inflate builds the tree and passes its root to bind. bind looks up each required id
 * below that root, then either constructs an instance holding every view or throws naming the
 * first id it could not find.
 */
package com.belrofen.video.module.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;

import com.noober.background.view.BLTextView;
import com.belrofen.video.module.common.R;
import com.belrofen.video.module.common.widget.LoadingView;

/**
 * Only bind creates instances, so callers never see a null field.
 */
public final class FragmentMemberSpaceRefuelingBinding implements ViewBinding {
  /**
   * A ScrollView holds at most one direct child, so every looked-up view lives inside that single
   * child's subtree.
   */
  private final ScrollView rootView;

  public final BLTextView btnRetry;

  public final Group groupError;

  public final AppCompatImageView ivError;

  public final LinearLayout llItems;

  public final LoadingView lvLoading;

  public final AppCompatTextView tvError;

  private FragmentMemberSpaceRefuelingBinding(ScrollView rootView, BLTextView btnRetry,
      Group groupError, AppCompatImageView ivError, LinearLayout llItems, LoadingView lvLoading,
      AppCompatTextView tvError) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.groupError = groupError;
    this.ivError = ivError;
    this.llItems = llItems;
    this.lvLoading = lvLoading;
    this.tvError = tvError;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static FragmentMemberSpaceRefuelingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to build LayoutParams for the ScrollView root. When attachToParent is
   * true, parent must be non-null.
   */
  public static FragmentMemberSpaceRefuelingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_member_space_refueling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ScrollView containing all six ids. The cast runs only after the lookups, so
   * a wrong root type fails there with ClassCastException.
   */
  public static FragmentMemberSpaceRefuelingBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The first view that findChildViewById returns null for ends the block, and id still names
    // it for the message.
    missingId: {
      id = R.id.btnRetry;
      BLTextView btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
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

      // Reached only when all six lookups returned views.
      return new FragmentMemberSpaceRefuelingBinding((ScrollView) rootView, btnRetry, groupError,
          ivError, llItems, lvLoading, tvError);
    }
    // getResourceName gives the full name of the id left over from the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
