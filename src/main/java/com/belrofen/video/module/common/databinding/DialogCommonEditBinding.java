/*
 * Wraps the dialog_common_edit layout in typed fields: a ConstraintLayout root holding an
 * EditText, a FrameLayout, an ImageView, three TextViews and three plain spacer views. The inflate
 * overloads create the view tree and delegate to bind. bind finds all nine children by id and
 * constructs the binding only after every lookup succeeds. The first absent id ends the lookups
 * with a NullPointerException that names it.
 */
package com.belrofen.video.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belrofen.video.module.common.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogCommonEditBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView btnYes;

  /**
   * Cast to EditText in bind, so the layout element with R.id.etTop must be an EditText or a
   * subclass of it.
   */
  public final EditText etTop;

  public final FrameLayout flEt;

  public final ImageView ivClose;

  public final TextView tvEtText;

  public final TextView tvTitle;

  public final View vSpace;

  public final View vTopSpace;

  public final View vTopTextSpace;

  /**
   * Arguments arrive in the same alphabetical-by-name order as bind's lookups; only bind calls
   * this.
   */
  private DialogCommonEditBinding(ConstraintLayout rootView, TextView btnYes,
      EditText etTop, FrameLayout flEt, ImageView ivClose,
      TextView tvEtText, TextView tvTitle, View vSpace,
      View vTopSpace, View vTopTextSpace) {
    this.rootView = rootView;
    this.btnYes = btnYes;
    this.etTop = etTop;
    this.flEt = flEt;
    this.ivClose = ivClose;
    this.tvEtText = tvEtText;
    this.tvTitle = tvTitle;
    this.vSpace = vSpace;
    this.vTopSpace = vTopSpace;
    this.vTopTextSpace = vTopTextSpace;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogCommonEditBinding inflate(LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root without LayoutParams from
    // any container.
    return inflate(inflater, null, false);
  }

  public static DialogCommonEditBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, which is what bind must
    // receive.
    View root = inflater.inflate(R.layout.dialog_common_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogCommonEditBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that was not found.
    int id;
    missingId: {
      id = R.id.btnYes;
      TextView btnYes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.etTop;
      // Second lookup; a null here breaks out with id equal to R.id.etTop, skipping flEt and every
      // later view.
      EditText etTop = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etTop == null) {
        break missingId;
      }

      id = R.id.flEt;
      FrameLayout flEt = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flEt == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvEtText;
      TextView tvEtText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEtText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vSpace;
      View vSpace = ViewBindings.findChildViewById(rootView, id);
      if (vSpace == null) {
        break missingId;
      }

      id = R.id.vTopSpace;
      View vTopSpace = ViewBindings.findChildViewById(rootView, id);
      if (vTopSpace == null) {
        break missingId;
      }

      id = R.id.vTopTextSpace;
      View vTopTextSpace = ViewBindings.findChildViewById(rootView, id);
      if (vTopTextSpace == null) {
        break missingId;
      }

      // All nine views were found; the only failure left is the cast of rootView to
      // ConstraintLayout.
      return new DialogCommonEditBinding((ConstraintLayout) rootView, btnYes, etTop, flEt, ivClose,
          tvEtText, tvTitle, vSpace, vTopSpace, vTopTextSpace);
    }
    // With flEt absent, for example, id is R.id.flEt here, and its resource name, of the form
    // package:id/flEt, is appended to the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
