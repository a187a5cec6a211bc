/*
 * Gives typed access to the title, the content text and the three buttons of the font activity
 * layout. inflate creates the layout and passes it to bind. bind finds the five children in order
 * and returns a binding only when all of them exist; otherwise it throws, naming the first one
 * missing.
 */
package com.belrofen.video.module.debug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrofen.video.module.debug.R;

public final class ActivityFontBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button tvChoose;

  @NonNull
  public final Button tvChooseM;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final Button tvCopy;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private ActivityFontBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title,
      @NonNull Button tvChoose, @NonNull Button tvChooseM, @NonNull TextView tvContent,
      @NonNull Button tvCopy) {
    this.rootView = rootView;
    this.title = title;
    this.tvChoose = tvChoose;
    this.tvChooseM = tvChooseM;
    this.tvContent = tvContent;
    this.tvCopy = tvCopy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment.
   */
  @NonNull
  public static ActivityFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given, so bind receives the layout
    // root rather than the parent. Attaching then happens through addView, which throws if parent
    // is null.
    View root = inflater.inflate(R.layout.activity_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFontBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in `id`.
    int id;
    missingId: {
      id = R.id.title;
      // tvChoose, tvChooseM and tvCopy are looked up as Button, so those ids must be Button views
      // in the layout.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvChoose;
      Button tvChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose == null) {
        break missingId;
      }

      id = R.id.tvChooseM;
      Button tvChooseM = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseM == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      Button tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new ActivityFontBinding((ConstraintLayout) rootView, title, tvChoose, tvChooseM,
          tvContent, tvCopy);
    }
    // If tvContent is missing, the lookups stop there and the message names it, even if tvCopy is
    // missing as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
