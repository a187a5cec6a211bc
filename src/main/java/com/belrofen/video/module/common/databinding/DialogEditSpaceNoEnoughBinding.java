/*
 * Binds the "space not enough" dialog layout. Both inflate overloads end in bind, which finds four
 * required children under the root and passes them, with the root, to the private constructor. The
 * fields are final and set only there, so a binding always matches the view tree it was built
 * from.
 */
package com.belrofen.video.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belrofen.video.module.common.R;

/** Holds the views of dialog_edit_space_no_enough. */
public final class DialogEditSpaceNoEnoughBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvGoPay;

  @NonNull
  public final View viewGoPay;

  private DialogEditSpaceNoEnoughBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvAgree, @NonNull TextView tvGoPay, @NonNull View viewGoPay) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvAgree = tvAgree;
    this.tvGoPay = tvGoPay;
    this.viewGoPay = viewGoPay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditSpaceNoEnoughBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditSpaceNoEnoughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout params, and attachToRoot false keeps
    // the returned view as the layout's own root rather than parent; attaching is then done by
    // hand.
    View root = inflater.inflate(R.layout.dialog_edit_space_no_enough, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditSpaceNoEnoughBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so after a break it names the first child not found; e.g. a
    // layout lacking tvGoPay puts that id in the message.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }
      id = R.id.tvAgree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }
      id = R.id.tvGoPay;
      TextView tvGoPay = ViewBindings.findChildViewById(rootView, id);
      if (tvGoPay == null) {
        break missingId;
      }
      id = R.id.viewGoPay;
      View viewGoPay = ViewBindings.findChildViewById(rootView, id);
      if (viewGoPay == null) {
        break missingId;
      }
      // The cast throws ClassCastException when the given root is not a ConstraintLayout.
      return new DialogEditSpaceNoEnoughBinding((ConstraintLayout) rootView, ivClose, tvAgree, tvGoPay, viewGoPay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
