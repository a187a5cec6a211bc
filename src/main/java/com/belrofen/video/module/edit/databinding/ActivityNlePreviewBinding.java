/*
 * Binds a layout whose single required child is a TextureView named texturePlayer. inflate loads
 * the layout and passes its root to bind. bind either wraps that view together with the root cast
 * to ConstraintLayout, or throws a NullPointerException that names the missing id.
 */
package com.belrofen.video.module.edit.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.belrofen.video.module.edit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityNlePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextureView texturePlayer;

  private ActivityNlePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextureView texturePlayer) {
    this.rootView = rootView;
    this.texturePlayer = texturePlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNlePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNlePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. A true attachToParent adds the root afterwards, which fails on
    // a null parent.
    View root = inflater.inflate(R.layout.activity_nle_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNlePreviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With a single lookup the labeled block keeps the same shape: a break leaves id set to
    // texturePlayer so the message names it.
    missingId: {
      id = R.id.texturePlayer;
      TextureView texturePlayer = ViewBindings.findChildViewById(rootView, id);
      if (texturePlayer == null) {
        break missingId;
      }

      return new ActivityNlePreviewBinding((ConstraintLayout) rootView, texturePlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
