/*
 * Gives typed access to the dialog_talking_photo_selector layout under a LinearLayout root: a
 * title, an apply icon, a MagicIndicator, a ViewPager2, a UIStateView, a spacer view and a
 * constraint Group. inflate creates the tree and hands it to bind, and bind can also wrap a tree
 * inflated elsewhere. bind finds all seven children before building the object, so every field is
 * non-null. The binding holds references only and sets no adapters, listeners or state.
 */
package com.belrofen.video.module.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.belrofen.video.module.common.helper.uistate.UIStateView;
import com.belrofen.video.module.edit.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class DialogTalkingPhotoSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout Group draws nothing itself. Setting its visibility changes the visibility
   * of the views it references.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ImageView ivApply;

  /**
   * The declared type is plain View, so only View methods are reachable through this field.
   */
  @NonNull
  public final View spaceView;

  @NonNull
  public final UIStateView stateView;

  @NonNull
  public final ViewPager2 tpViewPager;

  @NonNull
  public final TextView tvTitle;

  private DialogTalkingPhotoSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull Group contentGroup, @NonNull MagicIndicator indicator, @NonNull ImageView ivApply,
      @NonNull View spaceView, @NonNull UIStateView stateView, @NonNull ViewPager2 tpViewPager,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.contentGroup = contentGroup;
    this.indicator = indicator;
    this.ivApply = ivApply;
    this.spaceView = spaceView;
    this.stateView = stateView;
    this.tpViewPager = tpViewPager;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTalkingPhotoSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTalkingPhotoSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. When attaching is asked for, it happens through addView before
    // bind, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_talking_photo_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTalkingPhotoSelectorBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.contentGroup;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivApply;
      ImageView ivApply = ViewBindings.findChildViewById(rootView, id);
      if (ivApply == null) {
        break missingId;
      }

      // Looks up space_view, the snake_case ID behind spaceView. Every other lookup here uses an
      // ID spelled like its field.
      id = R.id.space_view;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.stateView;
      UIStateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.tpViewPager;
      ViewPager2 tpViewPager = ViewBindings.findChildViewById(rootView, id);
      if (tpViewPager == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Needs a LinearLayout root, and any other root type raises ClassCastException here rather
      // than the missing-view error.
      return new DialogTalkingPhotoSelectorBinding((LinearLayout) rootView, contentGroup, indicator,
          ivApply, spaceView, stateView, tpViewPager, tvTitle);
    }
    // id still holds the ID of the lookup that returned null, because each check assigns id before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
