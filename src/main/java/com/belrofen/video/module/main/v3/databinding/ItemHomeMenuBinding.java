/*
 * Wraps the view tree of the item_home_menu layout in an object that exposes each of its eighteen
 * required child views as a public final field. Either inflate overload inflates the layout,
 * optionally adds it to a parent, and passes the root to bind. bind looks up every child by ID and
 * hands them all to the private constructor. Callers that already hold an inflated tree can call
 * bind directly. Fields never change after construction, so a holder stays tied to the one tree it
 * was built from.
 */
package com.belrofen.video.module.main.v3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.noober.background.view.BLView;
import com.belrofen.video.module.main.v3.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The constructor is private, so instances only come from bind, and bind throws before
 * constructing if any view is absent; no field of a returned holder is null.
 */
public final class ItemHomeMenuBinding implements ViewBinding {
  /**
   * The layout root itself, which bind casts to ConstraintLayout; it is kept private and reached
   * through getRoot as the ViewBinding contract requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLView highBgView;

  @NonNull
  public final AppCompatImageView ivLowFuncIcon1;

  @NonNull
  public final AppCompatImageView ivLowFuncIcon2;

  @NonNull
  public final AppCompatImageView ivLowFuncIcon3;

  @NonNull
  public final AppCompatImageView ivMiddleFuncIcon1;

  @NonNull
  public final AppCompatImageView ivMiddleFuncIcon2;

  @NonNull
  public final BLView lowBgView1;

  @NonNull
  public final BLView lowBgView2;

  @NonNull
  public final BLView lowBgView3;

  /**
   * Declared as a plain View, so bind accepts whatever view class the layout places under this ID.
   */
  @NonNull
  public final View lowGuideView;

  @NonNull
  public final BLView middleBgView1;

  @NonNull
  public final BLView middleBgView2;

  @NonNull
  public final AppCompatTextView tvHighFuncName;

  @NonNull
  public final AppCompatTextView tvLowFuncName1;

  @NonNull
  public final AppCompatTextView tvLowFuncName2;

  @NonNull
  public final AppCompatTextView tvLowFuncName3;

  @NonNull
  public final AppCompatTextView tvMiddleFuncName1;

  @NonNull
  public final AppCompatTextView tvMiddleFuncName2;

  private ItemHomeMenuBinding(@NonNull ConstraintLayout rootView, @NonNull BLView highBgView,
      @NonNull AppCompatImageView ivLowFuncIcon1, @NonNull AppCompatImageView ivLowFuncIcon2,
      @NonNull AppCompatImageView ivLowFuncIcon3, @NonNull AppCompatImageView ivMiddleFuncIcon1,
      @NonNull AppCompatImageView ivMiddleFuncIcon2, @NonNull BLView lowBgView1,
      @NonNull BLView lowBgView2, @NonNull BLView lowBgView3, @NonNull View lowGuideView,
      @NonNull BLView middleBgView1, @NonNull BLView middleBgView2,
      @NonNull AppCompatTextView tvHighFuncName, @NonNull AppCompatTextView tvLowFuncName1,
      @NonNull AppCompatTextView tvLowFuncName2, @NonNull AppCompatTextView tvLowFuncName3,
      @NonNull AppCompatTextView tvMiddleFuncName1,
      @NonNull AppCompatTextView tvMiddleFuncName2) {
    this.rootView = rootView;
    this.highBgView = highBgView;
    this.ivLowFuncIcon1 = ivLowFuncIcon1;
    this.ivLowFuncIcon2 = ivLowFuncIcon2;
    this.ivLowFuncIcon3 = ivLowFuncIcon3;
    this.ivMiddleFuncIcon1 = ivMiddleFuncIcon1;
    this.ivMiddleFuncIcon2 = ivMiddleFuncIcon2;
    this.lowBgView1 = lowBgView1;
    this.lowBgView2 = lowBgView2;
    this.lowBgView3 = lowBgView3;
    this.lowGuideView = lowGuideView;
    this.middleBgView1 = middleBgView1;
    this.middleBgView2 = middleBgView2;
    this.tvHighFuncName = tvHighFuncName;
    this.tvLowFuncName1 = tvLowFuncName1;
    this.tvLowFuncName2 = tvLowFuncName2;
    this.tvLowFuncName3 = tvLowFuncName3;
    this.tvMiddleFuncName1 = tvMiddleFuncName1;
    this.tvMiddleFuncName2 = tvMiddleFuncName2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has no container to build layout params for the root;
   * whoever adds the returned root later must supply them.
   */
  @NonNull
  public static ItemHomeMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can generate layout params for the root; attach is
    // kept false so the call returns the layout root rather than the parent, and attaching happens
    // by hand below.
    View root = inflater.inflate(R.layout.item_home_menu, parent, false);
    // A non-null parent is required whenever attachToParent is true, because addView is called on
    // it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMenuBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so when a break leaves the block it still holds the ID that was
    // not found.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and reaching the
    // throw. The lookups run in a fixed order, so only the first missing view is reported: if
    // highBgView is found but ivLowFuncIcon1 is not, id is R.id.ivLowFuncIcon1 at the break.
    missingId: {
      id = R.id.highBgView;
      // findChildViewById searches below rootView and returns null when nothing matches; the typed
      // assignment makes a view of an incompatible class fail with ClassCastException instead.
      BLView highBgView = ViewBindings.findChildViewById(rootView, id);
      if (highBgView == null) {
        break missingId;
      }

      id = R.id.ivLowFuncIcon1;
      AppCompatImageView ivLowFuncIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLowFuncIcon1 == null) {
        break missingId;
      }

      id = R.id.ivLowFuncIcon2;
      AppCompatImageView ivLowFuncIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLowFuncIcon2 == null) {
        break missingId;
      }

      id = R.id.ivLowFuncIcon3;
      AppCompatImageView ivLowFuncIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (ivLowFuncIcon3 == null) {
        break missingId;
      }

      id = R.id.ivMiddleFuncIcon1;
      AppCompatImageView ivMiddleFuncIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (ivMiddleFuncIcon1 == null) {
        break missingId;
      }

      id = R.id.ivMiddleFuncIcon2;
      AppCompatImageView ivMiddleFuncIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivMiddleFuncIcon2 == null) {
        break missingId;
      }

      id = R.id.lowBgView1;
      BLView lowBgView1 = ViewBindings.findChildViewById(rootView, id);
      if (lowBgView1 == null) {
        break missingId;
      }

      id = R.id.lowBgView2;
      BLView lowBgView2 = ViewBindings.findChildViewById(rootView, id);
      if (lowBgView2 == null) {
        break missingId;
      }

      id = R.id.lowBgView3;
      BLView lowBgView3 = ViewBindings.findChildViewById(rootView, id);
      if (lowBgView3 == null) {
        break missingId;
      }

      id = R.id.lowGuideView;
      View lowGuideView = ViewBindings.findChildViewById(rootView, id);
      if (lowGuideView == null) {
        break missingId;
      }

      id = R.id.middleBgView1;
      BLView middleBgView1 = ViewBindings.findChildViewById(rootView, id);
      if (middleBgView1 == null) {
        break missingId;
      }

      id = R.id.middleBgView2;
      BLView middleBgView2 = ViewBindings.findChildViewById(rootView, id);
      if (middleBgView2 == null) {
        break missingId;
      }

      id = R.id.tvHighFuncName;
      AppCompatTextView tvHighFuncName = ViewBindings.findChildViewById(rootView, id);
      if (tvHighFuncName == null) {
        break missingId;
      }

      id = R.id.tvLowFuncName1;
      AppCompatTextView tvLowFuncName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLowFuncName1 == null) {
        break missingId;
      }

      id = R.id.tvLowFuncName2;
      AppCompatTextView tvLowFuncName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLowFuncName2 == null) {
        break missingId;
      }

      id = R.id.tvLowFuncName3;
      AppCompatTextView tvLowFuncName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLowFuncName3 == null) {
        break missingId;
      }

      id = R.id.tvMiddleFuncName1;
      AppCompatTextView tvMiddleFuncName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddleFuncName1 == null) {
        break missingId;
      }

      id = R.id.tvMiddleFuncName2;
      AppCompatTextView tvMiddleFuncName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddleFuncName2 == null) {
        break missingId;
      }

      // The cast means bind throws ClassCastException for a tree whose root is not a
      // ConstraintLayout, even when every child was found.
      return new ItemHomeMenuBinding((ConstraintLayout) rootView, highBgView, ivLowFuncIcon1,
          ivLowFuncIcon2, ivLowFuncIcon3, ivMiddleFuncIcon1, ivMiddleFuncIcon2, lowBgView1,
          lowBgView2, lowBgView3, lowGuideView, middleBgView1, middleBgView2, tvHighFuncName,
          tvLowFuncName1, tvLowFuncName2, tvLowFuncName3, tvMiddleFuncName1, tvMiddleFuncName2);
    }
    // Turns the numeric ID into its resource name, so the message identifies the view by name
    // rather than by an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout edited to drop or rename any of these IDs fails here, at bind time, instead of
    // later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
