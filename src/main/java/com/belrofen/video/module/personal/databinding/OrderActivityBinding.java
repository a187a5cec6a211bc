/*
 * Connects the order_activity layout to typed fields for its back button, RecyclerView and title.
 * The inflate overloads inflate the layout without attaching it, add it to the parent if asked,
 * then pass the root to bind. bind looks up each child by ID in turn, then either builds the
 * binding or throws naming the first missing ID.
 */
package com.belrofen.video.module.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.belrofen.video.module.personal.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class OrderActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button backBtn;

  @NonNull
  public final RecyclerView rView;

  @NonNull
  public final TextView title;

  private OrderActivityBinding(@NonNull LinearLayout rootView, @NonNull Button backBtn,
      @NonNull RecyclerView rView, @NonNull TextView title) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.rView = rView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView separately keeps inflation the same either way;
    // when attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.order_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the ID that was not found, e.g.
    // R.id.rView when backBtn exists but rView does not.
    missingId: {
      id = R.id.backBtn;
      Button backBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.rView;
      RecyclerView rView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new OrderActivityBinding((LinearLayout) rootView, backBtn, rView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
