/*
 * Turns the item_main_common_template layout into one object holding typed references to its root
 * and three required children. inflate builds the view tree and passes its root to bind. bind
 * checks the children one by one and either wraps them in a new instance or throws, naming the
 * first absent id. Only bind calls the private constructor, so every instance holds non-null
 * views, and callers read the public final fields instead of repeating findViewById.
 */
package com.belrofen.video.module.main.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.noober.background.view.BLTextView;
import com.belrofen.video.module.common.widget.BetterGesturesRecyclerView;
import com.belrofen.video.module.main.v2.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMainCommonTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTemplateContainer;

  @NonNull
  public final BetterGesturesRecyclerView rvTemplate;

  @NonNull
  public final BLTextView tvSeeAll;

  @NonNull
  public final TextView tvTitle;

  private ItemMainCommonTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTemplateContainer,
      @NonNull BetterGesturesRecyclerView rvTemplate, @NonNull BLTextView tvSeeAll,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clTemplateContainer = clTemplateContainer;
    this.rvTemplate = rvTemplate;
    this.tvSeeAll = tvSeeAll;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainCommonTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainCommonTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because inflate would then return the parent;
    // adding the view by hand below keeps root as the layout's own top view, which bind expects.
    View root = inflater.inflate(R.layout.item_main_common_template, parent, false);
    if (attachToParent) {
      // With attachToParent true the caller must pass a non-null parent, otherwise this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainCommonTemplateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // findChildViewById searches only below rootView, so the container, which is the root
      // itself, is cast directly; a root of another class fails here with ClassCastException.
      ConstraintLayout clTemplateContainer = (ConstraintLayout) rootView;

      id = R.id.rvTemplate;
      BetterGesturesRecyclerView rvTemplate =
          (BetterGesturesRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvTemplate == null) {
        break missingId;
      }

      id = R.id.tvSeeAll;
      BLTextView tvSeeAll = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemMainCommonTemplateBinding((ConstraintLayout) rootView, clTemplateContainer,
          rvTemplate, tvSeeAll, tvTitle);
    }
    // The block above ends in a return, so this runs only after a break, with id set to the failed
    // lookup: if tvSeeAll is absent, id is R.id.tvSeeAll and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
