/*
 * Wraps an input row made of a text field, a handle image and a line view, all found under a
 * ConstraintLayout root. Both inflate overloads build the view detached, attach it only on
 * request, then pass it to bind. bind resolves the three children in a fixed order and either
 * builds the binding or throws naming the first one missing.
 */
package com.belrofen.video.i18n.module.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.noober.background.view.BLView;
import com.belrofen.video.i18n.module.account.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class StyleInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edInput;

  @NonNull
  public final ImageView ivHandle;

  @NonNull
  public final BLView line;

  private StyleInputBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edInput,
      @NonNull ImageView ivHandle, @NonNull BLView line) {
    this.rootView = rootView;
    this.edInput = edInput;
    this.ivHandle = ivHandle;
    this.line = line;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyleInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyleInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView afterwards keeps root as the inflated view,
    // not the parent, which is what bind must receive; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.style_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyleInputBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run edInput, then ivHandle, then line; id holds the last one tried, so a missing
    // ivHandle is reported even if line is also absent.
    missingId: {
      id = R.id.edInput;
      EditText edInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edInput == null) {
        break missingId;
      }

      id = R.id.ivHandle;
      ImageView ivHandle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHandle == null) {
        break missingId;
      }

      id = R.id.line;
      BLView line = (BLView) ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout; binding any other root view
      // throws ClassCastException.
      return new StyleInputBinding((ConstraintLayout) rootView, edInput, ivHandle, line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
