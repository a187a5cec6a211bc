/*
 * Holds typed references to the root and three required children of the item_main_my_photo_avatar
 * layout. inflate creates the tree and calls bind, which finds each child by id below the root and
 * constructs the holder, or throws with the name of the first id it could not find.
 */
package com.belrofen.video.module.main.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.noober.background.view.BLTextView;
import com.belrofen.video.module.common.widget.BetterGesturesRecyclerView;
import com.belrofen.video.module.main.v2.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMainMyPhotoAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BetterGesturesRecyclerView rvMyPhotoAvatar;

  @NonNull
  public final BLTextView tvSeeAll;

  @NonNull
  public final TextView tvTitle;

  private ItemMainMyPhotoAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull BetterGesturesRecyclerView rvMyPhotoAvatar, @NonNull BLTextView tvSeeAll,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvMyPhotoAvatar = rvMyPhotoAvatar;
    this.tvSeeAll = tvSeeAll;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainMyPhotoAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainMyPhotoAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root; attaching is done
    // separately when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_main_my_photo_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainMyPhotoAvatarBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups stop at the first missing view, so when several are absent only the earliest in this
    // order (rvMyPhotoAvatar, tvSeeAll, tvTitle) is reported.
    missingId: {
      id = R.id.rvMyPhotoAvatar;
      BetterGesturesRecyclerView rvMyPhotoAvatar =
          (BetterGesturesRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvMyPhotoAvatar == null) {
        break missingId;
      }

      id = R.id.tvSeeAll;
      BLTextView tvSeeAll = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Unlike the children, the root is not searched for but cast, so a layout whose top view is
      // not a ConstraintLayout fails here with ClassCastException.
      return new ItemMainMyPhotoAvatarBinding((ConstraintLayout) rootView, rvMyPhotoAvatar, tvSeeAll,
          tvTitle);
    }
    // id still holds the value set just before the failing check, which getResourceName turns into
    // a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
