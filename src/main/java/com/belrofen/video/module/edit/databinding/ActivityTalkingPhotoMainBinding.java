/*
 * Holds typed references to the views of the activity_talking_photo_main layout. Both inflate
 * methods inflate the layout and pass its root to bind, which looks up each required child by id.
 * A binding is built only when every one is found; otherwise bind throws, naming the first missing
 * id. The root is cast to ConstraintLayout, so the layout's root must be one.
 */
package com.belrofen.video.module.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belrofen.video.module.common.player.PlayerBox;
import com.belrofen.video.module.edit.R;

/**
 * The talking photo start screen: back, help, the demo player, the language picture and the entry.
 */
public final class ActivityTalkingPhotoMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHelper;

  @NonNull
  public final ImageView ivTalkingPhoto;

  @NonNull
  public final PlayerBox player;

  @NonNull
  public final View talkingPhotoEntry;

  /**
   * Private, so instances come only from bind.
   */
  private ActivityTalkingPhotoMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivHelper, @NonNull ImageView ivTalkingPhoto, @NonNull PlayerBox player,
      @NonNull View talkingPhotoEntry) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivHelper = ivHelper;
    this.ivTalkingPhoto = ivTalkingPhoto;
    this.player = player;
    this.talkingPhotoEntry = talkingPhotoEntry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTalkingPhotoMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTalkingPhotoMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added afterwards when asked, so the parent's layout params are
    // applied while the attaching is done here; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_talking_photo_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTalkingPhotoMainBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a failed lookup it names the missing view
    // for the exception.
    int id = R.id.ivBack;
    ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
    if (ivBack != null) {
      id = R.id.ivHelper;
      ImageView ivHelper = ViewBindings.findChildViewById(rootView, id);
      if (ivHelper != null) {
        id = R.id.ivTalkingPhoto;
        ImageView ivTalkingPhoto = ViewBindings.findChildViewById(rootView, id);
        if (ivTalkingPhoto != null) {
          id = R.id.player;
          PlayerBox player = ViewBindings.findChildViewById(rootView, id);
          if (player != null) {
            id = R.id.talkingPhotoEntry;
            View talkingPhotoEntry = ViewBindings.findChildViewById(rootView, id);
            if (talkingPhotoEntry != null) {
              return new ActivityTalkingPhotoMainBinding((ConstraintLayout) rootView, ivBack, ivHelper,
                  ivTalkingPhoto, player, talkingPhotoEntry);
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null; the message carries the full resource name of that
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
