/*
 * Binds a single-image template item whose root is a ConstraintLayout containing one ImageView.
 * The inflate overloads delegate to bind, which looks up that image and either builds the binding
 * or throws NullPointerException naming the missing id.
 */
package com.belrofen.video.module.main.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrofen.video.module.main.v2.R;

public final class ItemMainAvatarTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTemplatePic;

  private ItemMainAvatarTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTemplatePic) {
    this.rootView = rootView;
    this.ivTemplatePic = ivTemplatePic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainAvatarTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainAvatarTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; attaching is a separate
    // step and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_main_avatar_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainAvatarTemplateBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.ivTemplatePic;
      ImageView ivTemplatePic = ViewBindings.findChildViewById(rootView, id);
      if (ivTemplatePic == null) {
        break missingId;
      }

      // The root is cast after the lookup, so a root of any other type throws ClassCastException
      // even though ivTemplatePic was found.
      return new ItemMainAvatarTemplateBinding((ConstraintLayout) rootView, ivTemplatePic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
