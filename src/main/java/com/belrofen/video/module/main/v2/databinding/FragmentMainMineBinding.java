/*
 * Gives typed access to the views of the fragment_main_mine layout, whose root is a
 * CoordinatorLayout. Either inflate overload inflates the layout and hands the root to bind. bind
 * looks up every required child by id, in a fixed order, and builds the instance only if all of
 * them are found. If any lookup fails, it throws with that view's resource name. All fields are
 * final and set once through the private constructor, so a caller can only get an instance from
 * inflate or bind.
 */
package com.belrofen.video.module.main.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.belrofen.video.module.main.v2.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class FragmentMainMineBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so callers get the CoordinatorLayout type without a
   * cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout clProject;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FrameLayout flDelete;

  @NonNull
  public final FrameLayout flUserInfo;

  @NonNull
  public final Group groupCollapse;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final AppCompatImageView ivCollapseManager;

  @NonNull
  public final AppCompatImageView ivCollapseSettings;

  @NonNull
  public final ImageView ivDeleteClose;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final TextView tvDeleteTitle;

  @NonNull
  public final AppCompatTextView tvManager;

  @NonNull
  public final ViewPager2 viewPager2;

  private FragmentMainMineBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout clProject,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull FrameLayout flDelete,
      @NonNull FrameLayout flUserInfo, @NonNull Group groupCollapse,
      @NonNull MagicIndicator indicator, @NonNull AppCompatImageView ivCollapseManager,
      @NonNull AppCompatImageView ivCollapseSettings, @NonNull ImageView ivDeleteClose,
      @NonNull AppCompatTextView tvDelete, @NonNull TextView tvDeleteTitle,
      @NonNull AppCompatTextView tvManager, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clProject = clProject;
    this.collapsingToolbar = collapsingToolbar;
    this.flDelete = flDelete;
    this.flUserInfo = flUserInfo;
    this.groupCollapse = groupCollapse;
    this.indicator = indicator;
    this.ivCollapseManager = ivCollapseManager;
    this.ivCollapseSettings = ivCollapseSettings;
    this.ivDeleteClose = ivDeleteClose;
    this.tvDelete = tvDelete;
    this.tvDeleteTitle = tvDeleteTitle;
    this.tvManager = tvManager;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static FragmentMainMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attach set to false, and is then added by hand when
   * attachToParent is true. This keeps the returned root equal to the layout's own root rather
   * than the parent. The parent still supplies layout params. When attachToParent is true, parent
   * must be non-null, or addView throws.
   */
  @NonNull
  public static FragmentMainMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainMineBinding bind(@NonNull View rootView) {
    // Each step writes the id it is about to look up here, so after a failed lookup it still names
    // the view that was not found.
    int id;
    // Every null check breaks out of this block past the return, to the shared error code below.
    // Success therefore always leaves through the return and failure always reaches the throw.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches below rootView. A view that is absent, or that has this id on
      // the root itself, yields null and stops the binding at this first missing view.
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.clProject;
      ConstraintLayout clProject = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clProject == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.flDelete;
      FrameLayout flDelete = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flDelete == null) {
        break missingId;
      }

      id = R.id.flUserInfo;
      FrameLayout flUserInfo = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flUserInfo == null) {
        break missingId;
      }

      id = R.id.groupCollapse;
      Group groupCollapse = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupCollapse == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = (MagicIndicator) ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivCollapseManager;
      AppCompatImageView ivCollapseManager = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCollapseManager == null) {
        break missingId;
      }

      id = R.id.ivCollapseSettings;
      AppCompatImageView ivCollapseSettings = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCollapseSettings == null) {
        break missingId;
      }

      id = R.id.ivDeleteClose;
      ImageView ivDeleteClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteClose == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      AppCompatTextView tvDelete = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvDeleteTitle;
      TextView tvDeleteTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteTitle == null) {
        break missingId;
      }

      id = R.id.tvManager;
      AppCompatTextView tvManager = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvManager == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // rootView is cast only after all lookups succeed. A root of another type throws
      // ClassCastException here, not the missing-view error.
      return new FragmentMainMineBinding((CoordinatorLayout) rootView, appBarLayout, clProject,
          collapsingToolbar, flDelete, flUserInfo, groupCollapse, indicator, ivCollapseManager,
          ivCollapseSettings, ivDeleteClose, tvDelete, tvDeleteTitle, tvManager, viewPager2);
    }
    // getResourceName turns the numeric id into package:type/entry form, so the message names the
    // view as written in the layout, for example ending in id/viewPager2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
