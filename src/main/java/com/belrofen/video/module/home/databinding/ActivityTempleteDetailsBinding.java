/*
 * Binds the two named children of the activity_templete_details layout, imgClose and viewPager,
 * under a ConstraintLayout root. inflate builds the tree and passes it to bind, which checks that
 * both views are present and otherwise throws with the missing id's name.
 */
package com.belrofen.video.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.belrofen.video.module.home.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityTempleteDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Called only by bind, once both views are known to be non-null.
   */
  private ActivityTempleteDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgClose, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTempleteDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTempleteDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so the returned view is always the layout
    // root.
    View root = inflater.inflate(R.layout.activity_templete_details, parent, false);
    if (attachToParent) {
      // NullPointerException if attachment is requested with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTempleteDetailsBinding bind(@NonNull View rootView) {
    // The first child that is not found leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityTempleteDetailsBinding((ConstraintLayout) rootView, imgClose, viewPager);
    }
    // id holds whichever lookup failed, and it is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
