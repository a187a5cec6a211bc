/*
 * Wraps the questionnaire end layout, whose ConstraintLayout root holds two plain text views and
 * one BLTextView. inflate builds the view tree from R.layout.activity_questionnaire_end and hands
 * it to bind. bind looks up each child by id and either returns a binding holding direct
 * references or throws naming the first missing id. The public fields are final, so callers can
 * read them right after construction.
 */
package com.belrofen.video.i18n.module.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.belrofen.video.i18n.module.account.R;

public final class ActivityQuestionnaireEndBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; its type is fixed by the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final BLTextView tvStart;

  @NonNull
  public final TextView tvTitle;

  private ActivityQuestionnaireEndBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDesc, @NonNull BLTextView tvStart, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvStart = tvStart;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionnaireEndBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionnaireEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout's own root, which bind needs;
    // attaching happens below and needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_questionnaire_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionnaireEndBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that was not
    // found and skips the later lookups.
    missingId: {
      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvStart;
      BLTextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityQuestionnaireEndBinding((ConstraintLayout) rootView, tvDesc, tvStart,
          tvTitle);
    }
    // Turns the missing id into its full resource name for the message; for example, a layout
    // without tvStart passes the tvDesc check and then reports tvStart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
