/*
 * Wraps the main creative fragment layout in one object with direct fields for its
 * ConstraintLayout root and ten children. The children include a page indicator, a ViewPager2, add
 * and background images, title and manager texts, and a delete frame with its own text and close
 * icon. A fragment either inflates through one of the two inflate methods or passes an already
 * inflated root to bind. bind finds each child by id in field order and throws on the first absent
 * one, so every returned instance holds all ten views.
 */
package com.belrofen.video.module.project.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

// The hand-kept project R lacks this layout and its ids; the app-wide generated R holds them.
import com.belrofen.video.module.res.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentMainCreativeBinding implements ViewBinding {
  /**
   * Private; only getRoot hands it out, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flDelete;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCloseDeleteStatus;

  @NonNull
  public final FrameLayout layoutSpace;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvManager;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager2;

  private FragmentMainCreativeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flDelete, @NonNull MagicIndicator indicator, @NonNull ImageView ivAdd,
      @NonNull ImageView ivBg, @NonNull ImageView ivCloseDeleteStatus,
      @NonNull FrameLayout layoutSpace, @NonNull TextView tvDelete, @NonNull TextView tvManager,
      @NonNull TextView tvTitle, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.flDelete = flDelete;
    this.indicator = indicator;
    this.ivAdd = ivAdd;
    this.ivBg = ivBg;
    this.ivCloseDeleteStatus = ivCloseDeleteStatus;
    this.layoutSpace = layoutSpace;
    this.tvDelete = tvDelete;
    this.tvManager = tvManager;
    this.tvTitle = tvTitle;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainCreativeBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent leaves the root without parent-derived LayoutParams, so its layout_
    // attributes are dropped. Use the three-argument form with a container to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainCreativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // R.layout and each R.id here resolve through the imported R, so ids renamed in the layout
    // must match there. Attach is false on purpose: the inflater then returns the item root, not
    // the parent, which bind needs. With attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_main_creative, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainCreativeBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so when a break leaves the block it identifies exactly
    // the missing view. For example, if every view up to ivBg is found but ivCloseDeleteStatus is
    // not, the thrown message ends with ivCloseDeleteStatus's resource name, and later views such
    // as viewPager2 are never checked.
    missingId: {
      id = R.id.flDelete;
      FrameLayout flDelete = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flDelete == null) {
        break missingId;
      }

      id = R.id.indicator;
      // A view with this id whose type is not MagicIndicator causes a ClassCastException here
      // rather than the missing-view error.
      MagicIndicator indicator = (MagicIndicator) ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      ImageView ivAdd = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivCloseDeleteStatus;
      ImageView ivCloseDeleteStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDeleteStatus == null) {
        break missingId;
      }

      id = R.id.layoutSpace;
      FrameLayout layoutSpace = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSpace == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvManager;
      TextView tvManager = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvManager == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout and throws ClassCastException if the layout's root
      // has another type.
      return new FragmentMainCreativeBinding((ConstraintLayout) rootView, flDelete, indicator,
          ivAdd, ivBg, ivCloseDeleteStatus, layoutSpace, tvDelete, tvManager, tvTitle, viewPager2);
    }
    // The message turns the numeric id into a readable package:type/name string before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
