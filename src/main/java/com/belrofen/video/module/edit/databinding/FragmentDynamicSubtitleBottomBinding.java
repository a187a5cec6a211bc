/*
 * Binds the fragment_dynamic_subtitle_bottom layout to typed fields: a root ConstraintLayout
 * holding a FrameLayout, a nested ConstraintLayout lyTextBar and five ImageViews. Either inflate
 * overload builds the view tree and passes its root to bind. bind looks up each child by id and
 * constructs an instance only once all seven are found. The fields are final and set once in the
 * private constructor, so callers read them directly and every one is non-null.
 */
package com.belrofen.video.module.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.belrofen.video.module.edit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDynamicSubtitleBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentLayout;

  @NonNull
  public final ImageView ivAISubtitleKeyword;

  @NonNull
  public final ImageView ivDynamicSubtitle;

  @NonNull
  public final ImageView ivFontSize;

  @NonNull
  public final ImageView ivStyle;

  @NonNull
  public final ConstraintLayout lyTextBar;

  @NonNull
  public final ImageView ok;

  /**
   * Private, so instances come only from bind, after every argument has been found in the tree.
   */
  private FragmentDynamicSubtitleBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentLayout, @NonNull ImageView ivAISubtitleKeyword,
      @NonNull ImageView ivDynamicSubtitle, @NonNull ImageView ivFontSize,
      @NonNull ImageView ivStyle, @NonNull ConstraintLayout lyTextBar, @NonNull ImageView ok) {
    this.rootView = rootView;
    this.fragmentLayout = fragmentLayout;
    this.ivAISubtitleKeyword = ivAISubtitleKeyword;
    this.ivDynamicSubtitle = ivDynamicSubtitle;
    this.ivFontSize = ivFontSize;
    this.ivStyle = ivStyle;
    this.lyTextBar = lyTextBar;
    this.ok = ok;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicSubtitleBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false leaves the root detached and without layout params
    // from any parent, so the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicSubtitleBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching would make it return the parent
    // instead of the layout's own root. The parent is used only for layout params, and attaching
    // is done separately below. Passing attachToParent as true relies on parent being non-null.
    View root = inflater.inflate(R.layout.fragment_dynamic_subtitle_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicSubtitleBottomBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // Lookups run in field order, so the exception names the first absent id. For example, if
      // both ivFontSize and ok were missing, the block exits at ivFontSize and that name is
      // reported.
      id = R.id.fragmentLayout;
      FrameLayout fragmentLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragmentLayout == null) {
        break missingId;
      }

      id = R.id.ivAISubtitleKeyword;
      ImageView ivAISubtitleKeyword = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAISubtitleKeyword == null) {
        break missingId;
      }

      id = R.id.ivDynamicSubtitle;
      ImageView ivDynamicSubtitle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDynamicSubtitle == null) {
        break missingId;
      }

      id = R.id.ivFontSize;
      ImageView ivFontSize = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFontSize == null) {
        break missingId;
      }

      id = R.id.ivStyle;
      ImageView ivStyle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStyle == null) {
        break missingId;
      }

      id = R.id.lyTextBar;
      ConstraintLayout lyTextBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyTextBar == null) {
        break missingId;
      }

      id = R.id.ok;
      ImageView ok = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a view of another type fails here with a
      // ClassCastException instead of the missing-view message.
      return new FragmentDynamicSubtitleBottomBinding((ConstraintLayout) rootView, fragmentLayout,
          ivAISubtitleKeyword, ivDynamicSubtitle, ivFontSize, ivStyle, lyTextBar, ok);
    }
    // getResourceName turns the numeric id into its package:type/entry form, which is appended to
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
