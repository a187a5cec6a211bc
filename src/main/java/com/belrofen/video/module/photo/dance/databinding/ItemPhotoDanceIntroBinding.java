/*
 * Wraps the intro item layout, whose ConstraintLayout root holds a title, a player box and an
 * experience button, in one object with direct view fields. Both inflate methods end in bind, and
 * the constructor is private, so bind creates every instance. bind looks up each view and throws
 * as soon as one is missing, so a returned binding has all three fields set.
 */
package com.belrofen.video.module.photo.dance.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.noober.background.view.BLTextView;
import com.belrofen.video.module.common.player.PlayerBox;
import com.belrofen.video.module.photo.dance.R;

public final class ItemPhotoDanceIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLTextView btnExperience;

  @NonNull
  public final PlayerBox player;

  @NonNull
  public final TextView tvTitle;

  private ItemPhotoDanceIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLTextView btnExperience, @NonNull PlayerBox player, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnExperience = btnExperience;
    this.player = player;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoDanceIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes get no parent LayoutParams, and the
    // view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoDanceIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the inflater returns the new root rather than the
    // parent, and bind gets the item itself; parent still supplies the LayoutParams type. If
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_photo_dance_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoDanceIntroBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last id tried, so a break reports the first missing view in field order.
    missingId: {
      id = R.id.btn_experience;
      BLTextView btnExperience = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnExperience == null) {
        break missingId;
      }

      id = R.id.player;
      PlayerBox player = (PlayerBox) ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the layout is not a ConstraintLayout.
      return new ItemPhotoDanceIntroBinding((ConstraintLayout) rootView, btnExperience, player,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
