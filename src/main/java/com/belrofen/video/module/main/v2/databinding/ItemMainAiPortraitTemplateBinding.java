/*
 * Binds a list-item layout whose root ConstraintLayout holds a RecyclerView subclass, a BLTextView
 * and two TextViews, and exposes each of them as a public final field. Both inflate overloads end
 * in bind, which looks up every required child by id. Only when all of them are found does bind
 * call the private constructor, so a binding never exists with a missing view. The one-argument
 * inflate passes a null parent, so the inflated root gets no layout params from a parent.
 */
package com.belrofen.video.module.main.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.belrofen.video.module.common.widget.BetterGesturesRecyclerView;
import com.belrofen.video.module.main.v2.R;

public final class ItemMainAiPortraitTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTemplateContainer;

  @NonNull
  public final BetterGesturesRecyclerView rvTemplate;

  @NonNull
  public final BLTextView tvSeeAll;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private ItemMainAiPortraitTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTemplateContainer, @NonNull BetterGesturesRecyclerView rvTemplate,
      @NonNull BLTextView tvSeeAll, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clTemplateContainer = clTemplateContainer;
    this.rvTemplate = rvTemplate;
    this.tvSeeAll = tvSeeAll;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainAiPortraitTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainAiPortraitTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false here, so the parent only supplies layout params; attaching is
    // done by hand below, which means attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_main_ai_portrait_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainAiPortraitTemplateBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    missingId: {
      // The root is taken as the container itself, because ViewBindings.findChildViewById searches
      // only below rootView and would never match the root's own id; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout clTemplateContainer = (ConstraintLayout) rootView;

      id = R.id.rvTemplate;
      BetterGesturesRecyclerView rvTemplate = ViewBindings.findChildViewById(rootView, id);
      if (rvTemplate == null) {
        break missingId;
      }

      id = R.id.tvSeeAll;
      BLTextView tvSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemMainAiPortraitTemplateBinding((ConstraintLayout) rootView,
          clTemplateContainer, rvTemplate, tvSeeAll, tvSubtitle, tvTitle);
    }
    // Example: if tvSeeAll is absent, id still holds R.id.tvSeeAll, so the message names that id,
    // and tvSubtitle and tvTitle are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
