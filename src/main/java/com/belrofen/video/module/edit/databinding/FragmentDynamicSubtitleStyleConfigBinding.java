/*
 * Binds the fragment_dynamic_subtitle_style_config layout, whose root is a CoordinatorLayout
 * holding one RecyclerView, rvColor. inflate creates the tree and hands the root to bind. bind
 * either returns a binding with rvColor set or throws naming the missing id.
 */
package com.belrofen.video.module.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.belrofen.video.module.edit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDynamicSubtitleStyleConfigBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView rvColor;

  private FragmentDynamicSubtitleStyleConfigBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView rvColor) {
    this.rootView = rootView;
    this.rvColor = rvColor;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicSubtitleStyleConfigBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicSubtitleStyleConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. attachToParent true adds the root to parent afterwards and
    // relies on parent being non-null.
    View root = inflater.inflate(R.layout.fragment_dynamic_subtitle_style_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicSubtitleStyleConfigBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // With a single required child, the only id this method can report is rvColor.
      id = R.id.rvColor;
      RecyclerView rvColor = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvColor == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout fails this cast instead of reaching the
      // missing-view exception.
      return new FragmentDynamicSubtitleStyleConfigBinding((CoordinatorLayout) rootView, rvColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
