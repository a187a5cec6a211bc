/*
 * Wraps the video_done_toast layout, a BLLinearLayout root with one required TextView, tvGoVideo.
 * inflate builds the layout and passes it to bind. bind throws NullPointerException naming the id
 * if tvGoVideo is not found beneath the root, and otherwise returns the binding.
 */
package com.belrofen.video.module.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLLinearLayout;
import com.belrofen.video.module.project.R;

public final class VideoDoneToastBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final TextView tvGoVideo;

  private VideoDoneToastBinding(@NonNull BLLinearLayout rootView, @NonNull TextView tvGoVideo) {
    this.rootView = rootView;
    this.tvGoVideo = tvGoVideo;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoDoneToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoDoneToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the parent only supplies layout params, and the addView below throws if
    // attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.video_done_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoDoneToastBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its id.
    int id;
    missingId: {
      id = R.id.tvGoVideo;
      TextView tvGoVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvGoVideo == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a BLLinearLayout.
      return new VideoDoneToastBinding((BLLinearLayout) rootView, tvGoVideo);
    }
    // Reached only when tvGoVideo was not found; the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
