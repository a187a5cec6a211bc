/*
 * Wraps a layout whose root view is itself the player view. Both `inflate` overloads inflate
 * R.layout.view_player and hand the root to `bind`, which builds the binding. Because root and
 * player are the same object, `getRoot` and `playerView` return the same view.
 */
package com.belrofen.video.module.media.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.belrofen.video.module.media.R;

import androidx.viewbinding.ViewBinding;

public final class ViewPlayerBinding implements ViewBinding {

  private final StyledPlayerView rootView;

  /**
   * The same object as rootView, since the layout's root is the player.
   */
  public final StyledPlayerView playerView;

  private ViewPlayerBinding(StyledPlayerView rootView, StyledPlayerView playerView) {
    this.rootView = rootView;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public StyledPlayerView getRoot() {
    return rootView;
  }


  @NonNull
  public static ViewPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached anywhere.
    return inflate(inflater, null, false);
  }


  @NonNull
  public static ViewPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes false so the inflater never attaches the view itself. The attach happens explicitly
    // below, so a non-null parent with attachToParent false only supplies layout parameters.
    View root = inflater.inflate(R.layout.view_player, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }


  @NonNull
  public static ViewPlayerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a StyledPlayerView.
    StyledPlayerView playerView = (StyledPlayerView) rootView;

    return new ViewPlayerBinding((StyledPlayerView) rootView, playerView);
  }
}
