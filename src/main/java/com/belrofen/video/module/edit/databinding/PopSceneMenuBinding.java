/*
 * Binds a small menu layout to typed references: its LinearLayout root also serves as the
 * container field, beside copy and delete text views. inflate builds the tree and calls bind. bind
 * takes the root as the container, then finds the two text views in order and throws, naming the
 * first one missing.
 */
package com.belrofen.video.module.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrofen.video.module.edit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopSceneMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as getRoot(), reached without a lookup, so it can never be the cause of a
   * missing-view exception.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvDelete;

  private PopSceneMenuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView tvCopy, @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.container = container;
    this.tvCopy = tvCopy;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSceneMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSceneMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; with attachToParent true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.pop_scene_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSceneMenuBinding bind(@NonNull View rootView) {
    // id is first assigned for tvCopy; the container step reuses the root and needs no ID, so an
    // error can only name tvCopy or tvDelete.
    int id;
    missingId:
    {
      // The root layout itself serves as the container.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tvCopy;
      TextView tvCopy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      return new PopSceneMenuBinding((LinearLayout) rootView, container, tvCopy, tvDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
