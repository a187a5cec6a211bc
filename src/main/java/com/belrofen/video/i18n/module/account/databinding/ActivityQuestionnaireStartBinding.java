/*
 * Holds typed references to the views of the questionnaire start layout: a PlayerBox, two
 * TextViews and a BLTextView, under a ConstraintLayout root. Both inflate overloads funnel into
 * bind. bind checks the four children in the order player, tvDesc, tvStart, tvTitle and stops at
 * the first one that is absent, throwing with its resource name. A binding object exists only once
 * every view has been found, so its fields can be used without null checks.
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
import com.belrofen.video.module.common.player.PlayerBox;

public final class ActivityQuestionnaireStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PlayerBox player;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final BLTextView tvStart;

  @NonNull
  public final TextView tvTitle;

  private ActivityQuestionnaireStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlayerBox player, @NonNull TextView tvDesc, @NonNull BLTextView tvStart,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.player = player;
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
  public static ActivityQuestionnaireStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionnaireStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the layout root that bind expects
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_questionnaire_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionnaireStartBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a break jumps straight to the error path with id still set to the view that
    // was not found.
    missingId: {
      // player is checked first, so a layout missing both player and tvTitle reports player.
      id = R.id.player;
      PlayerBox player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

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

      // The cast fails with ClassCastException if the given root is not a ConstraintLayout.
      return new ActivityQuestionnaireStartBinding((ConstraintLayout) rootView, player, tvDesc,
          tvStart, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
