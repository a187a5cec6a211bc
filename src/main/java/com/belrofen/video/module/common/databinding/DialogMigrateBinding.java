/*
 * Binds the migrate dialog layout, whose only required child is btnYes. inflate creates the view
 * tree and bind wraps it, throwing when btnYes cannot be found.
 */
package com.belrofen.video.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrofen.video.module.common.R;

/**
 * Binding for dialog_migrate: a ConstraintLayout root with the support button.
 */
public final class DialogMigrateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnYes;

  private DialogMigrateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnYes) {
    this.rootView = rootView;
    this.btnYes = btnYes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMigrateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMigrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so root stays the layout's own view, while parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.dialog_migrate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMigrateBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block reaches the throw with id still set to the lookup that failed.
    missingId: {
      id = R.id.btnYes;
      TextView btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }
      // Throws ClassCastException when rootView is not a ConstraintLayout.
      return new DialogMigrateBinding((ConstraintLayout) rootView, btnYes);
    }
    // getResourceName gives the package-qualified name, so the message reads in the form
    // package:id/btnYes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
