/*
 * Binds the view tree of fragment_simple_edit to four typed fields under a ConstraintLayout root.
 * Both inflate overloads inflate the layout and pass its root to bind. bind looks up each child by
 * ID in declaration order and builds the binding only when all four are present. Otherwise it
 * throws a NullPointerException naming the first missing ID.
 */
package com.belrofen.video.module.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.belrofen.video.module.edit.R;

public final class FragmentSimpleEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout scriptEditContainer;

  @NonNull
  public final BLTextView tvComplete;

  @NonNull
  public final TextView tvEditDuration;

  @NonNull
  public final TextView tvEditTitle;

  /**
   * Called only from bind, after each view has been checked for null. The last two parameters are
   * both TextView, so their order must match the call in bind.
   */
  private FragmentSimpleEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout scriptEditContainer, @NonNull BLTextView tvComplete,
      @NonNull TextView tvEditDuration, @NonNull TextView tvEditTitle) {
    this.rootView = rootView;
    this.scriptEditContainer = scriptEditContainer;
    this.tvComplete = tvComplete;
    this.tvEditDuration = tvEditDuration;
    this.tvEditTitle = tvEditTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimpleEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimpleEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself, and the addView below does so instead, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_simple_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimpleEditBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first required view that is missing.
    int id;
    // A break from anywhere in this block skips the return, leaving id holding the ID that failed
    // for the error path below.
    missingId: {
      id = R.id.scriptEditContainer;
      // A child found under this ID but of another class throws a ClassCastException on assignment
      // instead of breaking out.
      FrameLayout scriptEditContainer = ViewBindings.findChildViewById(rootView, id);
      if (scriptEditContainer == null) {
        break missingId;
      }

      id = R.id.tvComplete;
      BLTextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tvEditDuration;
      TextView tvEditDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvEditDuration == null) {
        break missingId;
      }

      // Checked last, so if both tvComplete and tvEditTitle are missing the message names
      // tvComplete.
      id = R.id.tvEditTitle;
      TextView tvEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEditTitle == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a root that is not a
      // ConstraintLayout throws a ClassCastException rather than the missing-view error.
      return new FragmentSimpleEditBinding((ConstraintLayout) rootView, scriptEditContainer,
          tvComplete, tvEditDuration, tvEditTitle);
    }
    // getResourceName yields package:type/entry, so a missing tvEditDuration gives a message
    // ending in ":id/tvEditDuration".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
