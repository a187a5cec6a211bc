/*
 * Holds typed references into the fragment_resource_list layout: a ResourceNestedScrollableLayout
 * root and one RecyclerView child, rv1. Both inflate overloads build the view tree and funnel into
 * bind, which looks rv1 up under the root and throws with the missing id's resource name rather
 * than returning a partly filled binding. The constructor is private, so every instance comes from
 * bind, and both fields are non-null and fixed for the binding's life.
 */
package com.belrofen.video.module.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrofen.video.module.res.R;
import com.belrofen.video.module.edit.ui.ResourceNestedScrollableLayout;

public final class FragmentResourceListBinding implements ViewBinding {
  @NonNull
  private final ResourceNestedScrollableLayout rootView;

  @NonNull
  public final RecyclerView rv1;

  private FragmentResourceListBinding(@NonNull ResourceNestedScrollableLayout rootView,
      @NonNull RecyclerView rv1) {
    this.rootView = rootView;
    this.rv1 = rv1;
  }

  @Override
  @NonNull
  public ResourceNestedScrollableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResourceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResourceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching, so the parent only supplies LayoutParams; the
    // explicit addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_resource_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResourceListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.rv1;
      RecyclerView rv1 = ViewBindings.findChildViewById(rootView, id);
      if (rv1 == null) {
        break missingId;
      }

      return new FragmentResourceListBinding((ResourceNestedScrollableLayout) rootView, rv1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
