/*
 * Binds the view_ai_tools_subscript layout, an ImageView and a BLTextView, by inflating it into a
 * required parent and then binding that parent, so getRoot returns the parent. bind checks
 * iv_subscript before tv_subscript and throws with the resource name of the first one missing.
 */
package com.belrofen.video.module.main.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.belrofen.video.module.main.v2.R;

public final class ViewAiToolsSubscriptBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivSubscript;

  @NonNull
  public final BLTextView tvSubscript;

  private ViewAiToolsSubscriptBinding(@NonNull View rootView, @NonNull ImageView ivSubscript,
      @NonNull BLTextView tvSubscript) {
    this.rootView = rootView;
    this.ivSubscript = ivSubscript;
    this.tvSubscript = tvSubscript;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAiToolsSubscriptBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards the runtime null case that the annotation does not enforce, failing with the message
    // "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches the inflated views to parent, so bind then finds them under parent.
    inflater.inflate(R.layout.view_ai_tools_subscript, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewAiToolsSubscriptBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_subscript;
      ImageView ivSubscript = ViewBindings.findChildViewById(rootView, id);
      if (ivSubscript == null) {
        break missingId;
      }

      id = R.id.tv_subscript;
      BLTextView tvSubscript = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscript == null) {
        break missingId;
      }

      // No cast is needed because the root is kept as a plain View, which lets a parent of any
      // type be bound.
      return new ViewAiToolsSubscriptBinding(rootView, ivSubscript, tvSubscript);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
