/*
 * Wraps the item_home_common_template layout, whose root is a ConstraintLayout, in typed
 * references for a RecyclerView subclass, a see-all text and a title. Both inflate overloads end
 * in bind, which uses the root itself as the template container and looks up the other three
 * children by id. A missing child gives a NullPointerException naming its id, and a root of the
 * wrong type gives a ClassCastException.
 */
package com.belrofen.video.module.main.v3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.noober.background.view.BLTextView;
import com.belrofen.video.module.common.widget.BetterGesturesRecyclerView;
import com.belrofen.video.module.main.v3.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHomeCommonTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView; bind fills it from a cast of the root, not from a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout clTemplateContainer;

  /**
   * Typed as the common module's BetterGesturesRecyclerView, so bind needs that exact type or a
   * subclass in the layout.
   */
  @NonNull
  public final BetterGesturesRecyclerView rvTemplate;

  @NonNull
  public final BLTextView tvSeeAll;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemHomeCommonTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTemplateContainer,
      @NonNull BetterGesturesRecyclerView rvTemplate, @NonNull BLTextView tvSeeAll,
      @NonNull AppCompatTextView tvTitle) {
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
  public static ItemHomeCommonTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left without parent-built layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCommonTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since the view is added to it here
    // instead of by the inflater.
    View root = inflater.inflate(R.layout.item_home_common_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCommonTemplateBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then holds the one to report.
    int id;
    missingId: {
      // The cast comes before id is first assigned, which is allowed because no break can happen
      // here; a wrong root type throws ClassCastException at this point.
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

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemHomeCommonTemplateBinding((ConstraintLayout) rootView, clTemplateContainer,
          rvTemplate, tvSeeAll, tvTitle);
    }
    // Example: if rvTemplate exists but tvSeeAll does not, id is R.id.tvSeeAll and tvTitle is
    // never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
