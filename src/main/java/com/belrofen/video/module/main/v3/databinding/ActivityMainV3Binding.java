/*
 * Binds the activity_main_v3 layout to typed references for sixteen required children. These are
 * two FrameLayouts, a LinearLayout and a ShadowLayout, plus, for each of the home, mine and tools
 * groups, a ConstraintLayout, two AppCompatImageViews and a BLTextView. Both inflate overloads
 * create the tree and delegate to bind, which resolves every id under the root before calling the
 * private constructor. A missing child makes bind throw instead of returning a partial binding, so
 * every public field is non-null once an instance exists.
 */
package com.belrofen.video.module.main.v3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.noober.background.view.BLTextView;
import com.belrofen.video.module.main.v3.R;

public final class ActivityMainV3Binding implements ViewBinding {
  /**
   * This is the same object bind received, cast to ConstraintLayout, and getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flLayout;

  @NonNull
  public final FrameLayout flMainContainer;

  @NonNull
  public final AppCompatImageView ivTabHome;

  @NonNull
  public final AppCompatImageView ivTabHomeBg;

  @NonNull
  public final AppCompatImageView ivTabMine;

  @NonNull
  public final AppCompatImageView ivTabMineBg;

  @NonNull
  public final AppCompatImageView ivTabTools;

  @NonNull
  public final AppCompatImageView ivTabToolsBg;

  @NonNull
  public final LinearLayout llBottomTab;

  @NonNull
  public final ConstraintLayout llTabHome;

  @NonNull
  public final ConstraintLayout llTabMine;

  @NonNull
  public final ConstraintLayout llTabTools;

  @NonNull
  public final ShadowLayout slBottomTab;

  @NonNull
  public final BLTextView tvTabHome;

  @NonNull
  public final BLTextView tvTabMine;

  @NonNull
  public final BLTextView tvTabTools;

  /**
   * The arguments arrive in the same order as the fields and as the lookups in bind, which is the
   * only caller.
   */
  private ActivityMainV3Binding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flLayout,
      @NonNull FrameLayout flMainContainer, @NonNull AppCompatImageView ivTabHome,
      @NonNull AppCompatImageView ivTabHomeBg, @NonNull AppCompatImageView ivTabMine,
      @NonNull AppCompatImageView ivTabMineBg, @NonNull AppCompatImageView ivTabTools,
      @NonNull AppCompatImageView ivTabToolsBg, @NonNull LinearLayout llBottomTab,
      @NonNull ConstraintLayout llTabHome, @NonNull ConstraintLayout llTabMine,
      @NonNull ConstraintLayout llTabTools, @NonNull ShadowLayout slBottomTab,
      @NonNull BLTextView tvTabHome, @NonNull BLTextView tvTabMine, @NonNull BLTextView tvTabTools) {
    this.rootView = rootView;
    this.flLayout = flLayout;
    this.flMainContainer = flMainContainer;
    this.ivTabHome = ivTabHome;
    this.ivTabHomeBg = ivTabHomeBg;
    this.ivTabMine = ivTabMine;
    this.ivTabMineBg = ivTabMineBg;
    this.ivTabTools = ivTabTools;
    this.ivTabToolsBg = ivTabToolsBg;
    this.llBottomTab = llBottomTab;
    this.llTabHome = llTabHome;
    this.llTabMine = llTabMine;
    this.llTabTools = llTabTools;
    this.slBottomTab = slBottomTab;
    this.tvTabHome = tvTabHome;
    this.tvTabMine = tvTabMine;
    this.tvTabTools = tvTabTools;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower ConstraintLayout type, so callers need no cast
   * to use it as one.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The returned root has no parent and belongs to no hierarchy until the caller adds it.
   */
  @NonNull
  public static ActivityMainV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, because inflating with true would return the parent
    // instead of the new root that bind needs.
    View root = inflater.inflate(R.layout.activity_main_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainV3Binding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; it lives outside the labeled block so the code after
    // it can report which lookup failed.
    int id;
    // The sixteen lookups run top to bottom and stop at the first null. For example, if flLayout
    // and flMainContainer resolve but ivTabHome does not, the break leaves id equal to
    // R.id.ivTabHome and the thirteen later lookups are skipped. Only one missing view is reported
    // even if several are absent.
    missingId: {
      id = R.id.flLayout;
      FrameLayout flLayout = ViewBindings.findChildViewById(rootView, id);
      if (flLayout == null) {
        break missingId;
      }

      id = R.id.flMainContainer;
      FrameLayout flMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (flMainContainer == null) {
        break missingId;
      }

      id = R.id.ivTabHome;
      AppCompatImageView ivTabHome = ViewBindings.findChildViewById(rootView, id);
      if (ivTabHome == null) {
        break missingId;
      }

      id = R.id.ivTabHomeBg;
      AppCompatImageView ivTabHomeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTabHomeBg == null) {
        break missingId;
      }

      id = R.id.ivTabMine;
      AppCompatImageView ivTabMine = ViewBindings.findChildViewById(rootView, id);
      if (ivTabMine == null) {
        break missingId;
      }

      id = R.id.ivTabMineBg;
      AppCompatImageView ivTabMineBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTabMineBg == null) {
        break missingId;
      }

      id = R.id.ivTabTools;
      AppCompatImageView ivTabTools = ViewBindings.findChildViewById(rootView, id);
      if (ivTabTools == null) {
        break missingId;
      }

      id = R.id.ivTabToolsBg;
      AppCompatImageView ivTabToolsBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTabToolsBg == null) {
        break missingId;
      }

      id = R.id.llBottomTab;
      LinearLayout llBottomTab = ViewBindings.findChildViewById(rootView, id);
      if (llBottomTab == null) {
        break missingId;
      }

      id = R.id.llTabHome;
      ConstraintLayout llTabHome = ViewBindings.findChildViewById(rootView, id);
      if (llTabHome == null) {
        break missingId;
      }

      id = R.id.llTabMine;
      ConstraintLayout llTabMine = ViewBindings.findChildViewById(rootView, id);
      if (llTabMine == null) {
        break missingId;
      }

      id = R.id.llTabTools;
      ConstraintLayout llTabTools = ViewBindings.findChildViewById(rootView, id);
      if (llTabTools == null) {
        break missingId;
      }

      // findChildViewById is generic over the view type, so this assignment compiles for
      // ShadowLayout. If a view of another class carries this id, it fails at runtime with
      // ClassCastException rather than breaking out of the block.
      id = R.id.slBottomTab;
      ShadowLayout slBottomTab = ViewBindings.findChildViewById(rootView, id);
      if (slBottomTab == null) {
        break missingId;
      }

      id = R.id.tvTabHome;
      BLTextView tvTabHome = ViewBindings.findChildViewById(rootView, id);
      if (tvTabHome == null) {
        break missingId;
      }

      id = R.id.tvTabMine;
      BLTextView tvTabMine = ViewBindings.findChildViewById(rootView, id);
      if (tvTabMine == null) {
        break missingId;
      }

      id = R.id.tvTabTools;
      BLTextView tvTabTools = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTools == null) {
        break missingId;
      }

      // This is reached only when all sixteen views were found, and they are passed in declaration
      // order.
      return new ActivityMainV3Binding((ConstraintLayout) rootView, flLayout, flMainContainer,
          ivTabHome, ivTabHomeBg, ivTabMine, ivTabMineBg, ivTabTools, ivTabToolsBg, llBottomTab,
          llTabHome, llTabMine, llTabTools, slBottomTab, tvTabHome, tvTabMine, tvTabTools);
    }
    // The message carries the resource name so the missing view can be identified from the
    // exception text. Throwing here keeps the @NonNull promise on every field, since no instance
    // is ever built with a gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
