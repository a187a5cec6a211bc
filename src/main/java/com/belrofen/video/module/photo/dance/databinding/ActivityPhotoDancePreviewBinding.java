/*
 * Holds typed references to the three required children of the activity_photo_dance_preview layout
 * (ivClose, refreshLayout and viewPager) under a ConstraintLayout root. inflate builds the view
 * tree and passes it to bind. bind resolves the three ids in that order and returns a binding only
 * if all exist, otherwise throwing with the name of the first missing one.
 */
package com.belrofen.video.module.photo.dance.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.noober.background.view.BLImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belrofen.video.module.photo.dance.R;

public final class ActivityPhotoDancePreviewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. The three child fields are set once and are never
   * null.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLImageView ivClose;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityPhotoDancePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLImageView ivClose, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.refreshLayout = refreshLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoDancePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoDancePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added only on request, so bind always sees the same root
    // either way. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_photo_dance_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoDancePreviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      // Checked first, so a layout lacking all three views reports ivClose.
      id = R.id.ivClose;
      BLImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Looked up last. If ivClose and refreshLayout resolve but this does not, id still holds
      // R.id.viewPager when the block is left.
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast runs only after all lookups succeed, and throws ClassCastException for a
      // non-ConstraintLayout root.
      return new ActivityPhotoDancePreviewBinding((ConstraintLayout) rootView, ivClose, refreshLayout,
          viewPager);
    }
    // The resource name turns the numeric id into a readable one, for example a name ending in
    // "id/viewPager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
