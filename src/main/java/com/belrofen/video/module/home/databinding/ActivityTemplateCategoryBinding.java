/*
 * Wraps the activity_template_category layout: a ConstraintLayout root and ten named descendants,
 * including a MagicIndicator, a ViewPager2 and a UIStateView. The inflate overloads build the tree
 * and call bind, and bind resolves the ids one at a time in field order. A single missing view
 * aborts bind with NullPointerException naming that view, so no partly filled binding is ever
 * returned. Once built, the binding only exposes its fields and getRoot.
 */
package com.belrofen.video.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.belrofen.video.module.common.helper.uistate.UIStateView;
import com.belrofen.video.module.home.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityTemplateCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * The layout id for this field is cl_content, not clContent, so searching the layout for the
   * field name would not find it.
   */
  @NonNull
  public final LinearLayout clContent;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RelativeLayout llIndicator;

  @NonNull
  public final TextView tvIndicatorMask;

  @NonNull
  public final ImageView tvScreenToggle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final UIStateView uiStateView;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Reachable only from bind, which guarantees that every argument is non-null.
   */
  private ActivityTemplateCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull LinearLayout clContent, @NonNull MagicIndicator indicator,
      @NonNull ImageView ivSearch, @NonNull RelativeLayout llIndicator,
      @NonNull TextView tvIndicatorMask, @NonNull ImageView tvScreenToggle,
      @NonNull TextView tvTitle, @NonNull UIStateView uiStateView,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.clContent = clContent;
    this.indicator = indicator;
    this.ivSearch = ivSearch;
    this.llIndicator = llIndicator;
    this.tvIndicatorMask = tvIndicatorMask;
    this.tvScreenToggle = tvScreenToggle;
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
  public static ActivityTemplateCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemplateCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; passing false keeps the returned view as
    // the layout root that bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_template_category, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemplateCategoryBinding bind(@NonNull View rootView) {
    // The first child that is not found leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // This lookup uses the snake_case id, while the field it fills is named clContent.
      id = R.id.cl_content;
      LinearLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.llIndicator;
      RelativeLayout llIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llIndicator == null) {
        break missingId;
      }

      id = R.id.tvIndicatorMask;
      TextView tvIndicatorMask = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicatorMask == null) {
        break missingId;
      }

      id = R.id.tvScreenToggle;
      ImageView tvScreenToggle = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenToggle == null) {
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

      // All ten children were found; the root cast still throws ClassCastException if the layout's
      // root is another class.
      return new ActivityTemplateCategoryBinding((ConstraintLayout) rootView, btnBack, clContent,
          indicator, ivSearch, llIndicator, tvIndicatorMask, tvScreenToggle, tvTitle, uiStateView,
          viewPager2);
    }
    // Turns id into a resource name, of the form package:id/entry, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
