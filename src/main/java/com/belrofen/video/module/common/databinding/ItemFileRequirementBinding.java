/*
 * Binds the item_file_requirement layout, a LinearLayout with two TextViews, to the fields tvName
 * and tvValue. Either inflate method ends in bind, which finds both views by id and builds the
 * binding only if both exist.
 */
package com.belrofen.video.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrofen.video.module.common.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemFileRequirementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvValue;

  private ItemFileRequirementBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileRequirementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileRequirementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent separately, so the returned root is the LinearLayout and not
    // parent. Passing true for attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_file_requirement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileRequirementBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    missingId: {
      // The layout's ids are tv_name and tv_value in snake case, while the fields use camel case,
      // so id names and field names differ here.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ItemFileRequirementBinding((LinearLayout) rootView, tvName, tvValue);
    }
    // When tv_name is missing, tv_value is never looked up, and the message carries only the full
    // resource name of tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
