/*
 * Holds typed references to the views of the activity_dub_square layout, including a ViewPager2, a
 * MagicIndicator and a UIStateView, as public final fields. Both inflate overloads inflate the
 * layout and pass it to bind. bind looks up the nine required child ids in a fixed order, then
 * either builds the binding or throws, naming the first one it did not find. getRoot returns the
 * ConstraintLayout that bind received.
 */
package com.belrofen.video.module.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.belrofen.video.module.common.helper.uistate.UIStateView;
import com.belrofen.video.module.edit.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityDubSquareBinding implements ViewBinding {
  /**
   * The inflated layout root, reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * Filled from the id btn_convert, so searching the layout for the field's own spelling will not
   * find it.
   */
  @NonNull
  public final BLConstraintLayout btnConvert;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ImageView ivDub;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final BLTextView tvDub;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final UIStateView uiStateView;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Private, so only bind creates instances, and it does so after every lookup has succeeded.
   */
  private ActivityDubSquareBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull BLConstraintLayout btnConvert, @NonNull MagicIndicator indicator,
      @NonNull ImageView ivDub, @NonNull ImageView ivSearch, @NonNull BLTextView tvDub,
      @NonNull TextView tvTitle, @NonNull UIStateView uiStateView, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnConvert = btnConvert;
    this.indicator = indicator;
    this.ivDub = ivDub;
    this.ivSearch = ivSearch;
    this.tvDub = tvDub;
    this.tvTitle = tvTitle;
    this.uiStateView = uiStateView;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDubSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDubSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself, not the parent, while parent
    // still provides its layout params.
    View root = inflater.inflate(R.layout.activity_dub_square, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout that contains all nine ids; a root of another type makes
   * the cast at construction throw ClassCastException.
   */
  @NonNull
  public static ActivityDubSquareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Each lookup first stores its id, so a break leaves id on the failing one; for example, if
      // btnBack, btn_convert and indicator are found but ivDub is not, id is R.id.ivDub and the
      // remaining five are never looked up.
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_convert;
      BLConstraintLayout btnConvert = ViewBindings.findChildViewById(rootView, id);
      if (btnConvert == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivDub;
      ImageView ivDub = ViewBindings.findChildViewById(rootView, id);
      if (ivDub == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.tvDub;
      BLTextView tvDub = ViewBindings.findChildViewById(rootView, id);
      if (tvDub == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.uiStateView;
      UIStateView uiStateView = ViewBindings.findChildViewById(rootView, id);
      if (uiStateView == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null views.
      return new ActivityDubSquareBinding((ConstraintLayout) rootView, btnBack, btnConvert,
          indicator, ivDub, ivSearch, tvDub, tvTitle, uiStateView, viewPager2);
    }
    // The thrown message carries the full resource name of that id, such as one ending in
    // id/ivDub, rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
