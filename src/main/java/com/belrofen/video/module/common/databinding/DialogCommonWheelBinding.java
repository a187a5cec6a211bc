/*
 * Holds typed references to the dialog_common_wheel layout, whose BLConstraintLayout root contains
 * a WheelView, an ImageView and two TextViews. inflate produces the tree and calls bind. bind
 * finds the four children by id in field order and constructs the binding only when each is
 * present; otherwise it throws a NullPointerException named after the first absent id.
 */
package com.belrofen.video.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.noober.background.view.BLConstraintLayout;
import com.belrofen.video.module.common.R;
import com.ws.libs.wheelview.widget.WheelView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogCommonWheelBinding implements ViewBinding {
  private final BLConstraintLayout rootView;

  public final ImageView ivCancel;

  public final TextView tvConfirm;

  public final TextView tvTitle;

  /**
   * The WheelView comes from the imported wheelview library; bind casts R.id.wheelView to it, so
   * the XML element must be that class or a subclass of it.
   */
  public final WheelView wheelView;

  private DialogCommonWheelBinding(BLConstraintLayout rootView,
      ImageView ivCancel, TextView tvConfirm, TextView tvTitle,
      WheelView wheelView) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.wheelView = wheelView;
  }

  @Override
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogCommonWheelBinding inflate(LayoutInflater inflater) {
    // Detached inflate: no parent is given, so the caller is responsible for attaching the
    // returned root.
    return inflate(inflater, null, false);
  }

  public static DialogCommonWheelBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value the root, not parent, which bind relies on when
    // casting to BLConstraintLayout.
    View root = inflater.inflate(R.layout.dialog_common_wheel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogCommonWheelBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that was not found.
    int id;
    missingId: {
      id = R.id.ivCancel;
      ImageView ivCancel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wheelView;
      // Last lookup; if it succeeds every field has a non-null view and the constructor below
      // runs.
      WheelView wheelView = (WheelView) ViewBindings.findChildViewById(rootView, id);
      if (wheelView == null) {
        break missingId;
      }

      return new DialogCommonWheelBinding((BLConstraintLayout) rootView, ivCancel, tvConfirm,
          tvTitle, wheelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
