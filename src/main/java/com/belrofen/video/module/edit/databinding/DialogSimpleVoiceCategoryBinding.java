/*
 * Inflates the dialog_simple_voice_category layout, whose root is a FrameLayout, and keeps
 * references to that root and to the resourceContainer view inside it. Both inflate overloads end
 * in bind, which needs only one lookup because resourceRoot is not searched for but taken from the
 * given view.
 */
package com.belrofen.video.module.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.noober.background.view.BLFrameLayout;
import com.belrofen.video.module.edit.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * rootView and resourceRoot refer to the same object, so changes made through either field affect
 * the same view.
 */
public final class DialogSimpleVoiceCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BLFrameLayout resourceContainer;

  @NonNull
  public final FrameLayout resourceRoot;

  private DialogSimpleVoiceCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull BLFrameLayout resourceContainer, @NonNull FrameLayout resourceRoot) {
    this.rootView = rootView;
    this.resourceContainer = resourceContainer;
    this.resourceRoot = resourceRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSimpleVoiceCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without parent-made LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSimpleVoiceCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the FrameLayout root, which bind requires, rather
    // than the parent.
    View root = inflater.inflate(R.layout.dialog_simple_voice_category, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSimpleVoiceCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the view that is missing; the root is also resourceRoot.
    int id;
    missingId: {
      id = R.id.resourceContainer;
      // A view of a class other than BLFrameLayout under this id throws ClassCastException here
      // instead of reaching the null check.
      BLFrameLayout resourceContainer = ViewBindings.findChildViewById(rootView, id);
      if (resourceContainer == null) {
        break missingId;
      }

      // Taken from the cast root instead of a lookup. This cast and the one below both throw
      // ClassCastException if the root is not a FrameLayout.
      FrameLayout resourceRoot = (FrameLayout) rootView;

      return new DialogSimpleVoiceCategoryBinding((FrameLayout) rootView, resourceContainer,
          resourceRoot);
    }
    // resourceContainer is the only id that can reach this point, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
