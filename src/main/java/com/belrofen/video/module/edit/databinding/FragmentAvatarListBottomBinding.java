/*
 * Binds the fragment_avatar_list_bottom layout: a ConstraintLayout root with a MagicIndicator, a
 * ViewPager2, search and check icons, title and check texts, and an apply-all area. inflate builds
 * the tree and passes its root to bind, and bind can also be called on a root inflated elsewhere.
 * bind finds ten children by id and keeps them in final fields. The first missing id makes bind
 * throw a NullPointerException naming it.
 */
package com.belrofen.video.module.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.belrofen.video.module.edit.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentAvatarListBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ImageView ivApplyIcon;

  /**
   * Despite its iv prefix this is a TextView; the lookup assigns it to TextView, so the view under
   * this id must be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView ivApplyTitle;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final AppCompatImageView ivSearch;

  /**
   * layoutApplyAll is a nested ConstraintLayout, distinct from the root, found by id like any
   * other child.
   */
  @NonNull
  public final ConstraintLayout layoutApplyAll;

  /**
   * Despite its tv prefix this is a ConstraintLayout Layer helper, which is itself a View, so it
   * is bound by id like the other children.
   */
  @NonNull
  public final Layer tvApplyAll;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 vp2;

  private FragmentAvatarListBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator indicator, @NonNull ImageView ivApplyIcon,
      @NonNull TextView ivApplyTitle, @NonNull ImageView ivCheck,
      @NonNull AppCompatImageView ivSearch, @NonNull ConstraintLayout layoutApplyAll,
      @NonNull Layer tvApplyAll, @NonNull TextView tvCheck, @NonNull TextView tvTitle,
      @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.ivApplyIcon = ivApplyIcon;
    this.ivApplyTitle = ivApplyTitle;
    this.ivCheck = ivCheck;
    this.ivSearch = ivSearch;
    this.layoutApplyAll = layoutApplyAll;
    this.tvApplyAll = tvApplyAll;
    this.tvCheck = tvCheck;
    this.tvTitle = tvTitle;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAvatarListBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching; the caller adds getRoot() to its container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAvatarListBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that root is the layout's own top view; addView
    // attaches it afterwards and fails if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_avatar_list_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAvatarListBottomBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Children are checked in the order indicator, ivApplyIcon, ivApplyTitle, ivCheck, ivSearch,
    // layoutApplyAll, tvApplyAll, tvCheck, tvTitle, vp2, and only the first missing one is
    // reported.
    missingId: {
      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivApplyIcon;
      ImageView ivApplyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivApplyIcon == null) {
        break missingId;
      }

      id = R.id.ivApplyTitle;
      TextView ivApplyTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivApplyTitle == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.layoutApplyAll;
      ConstraintLayout layoutApplyAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutApplyAll == null) {
        break missingId;
      }

      id = R.id.tvApplyAll;
      // A Layer found under this id is assigned to the Layer type, so a different view class there
      // throws ClassCastException rather than counting as missing.
      Layer tvApplyAll = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyAll == null) {
        break missingId;
      }

      id = R.id.tvCheck;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp2;
      ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new FragmentAvatarListBottomBinding((ConstraintLayout) rootView, indicator, ivApplyIcon,
          ivApplyTitle, ivCheck, ivSearch, layoutApplyAll, tvApplyAll, tvCheck, tvTitle, vp2);
    }
    // Example: if vp2 is the only missing view, every other lookup passes, id is R.id.vp2 at the
    // break, and the message names the vp2 entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
