/*
 * Binds a header layout rooted at a ConstraintLayout that holds two image views, a text view, a
 * plain View, a BLView and a ViewPager2. Both inflate overloads delegate to bind, which resolves
 * the six children in field order. It constructs the binding only when all of them are present;
 * otherwise it throws NullPointerException naming the first absent id. The fields are final and
 * set once in the private constructor, so a binding always reflects the view tree it was built
 * from.
 */
package com.belrofen.video.module.main.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.noober.background.view.BLView;
import com.belrofen.video.module.main.v2.R;

public final class ItemMainAvatarHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBgRedLight;

  @NonNull
  public final ImageView ivUploadPic;

  @NonNull
  public final TextView tvUploadPic;

  @NonNull
  public final View viewPlaceHolder;

  @NonNull
  public final BLView viewUploadPic;

  @NonNull
  public final ViewPager2 vpAvatar;

  private ItemMainAvatarHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBgRedLight, @NonNull ImageView ivUploadPic,
      @NonNull TextView tvUploadPic, @NonNull View viewPlaceHolder, @NonNull BLView viewUploadPic,
      @NonNull ViewPager2 vpAvatar) {
    this.rootView = rootView;
    this.ivBgRedLight = ivBgRedLight;
    this.ivUploadPic = ivUploadPic;
    this.tvUploadPic = tvUploadPic;
    this.viewPlaceHolder = viewPlaceHolder;
    this.viewUploadPic = viewUploadPic;
    this.vpAvatar = vpAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainAvatarHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainAvatarHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by addView below rather than by inflate, so the binding is built
    // from root in both cases; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_main_avatar_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainAvatarHeaderBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.ivBgRedLight;
      ImageView ivBgRedLight = ViewBindings.findChildViewById(rootView, id);
      if (ivBgRedLight == null) {
        break missingId;
      }

      id = R.id.ivUploadPic;
      ImageView ivUploadPic = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadPic == null) {
        break missingId;
      }

      id = R.id.tvUploadPic;
      TextView tvUploadPic = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadPic == null) {
        break missingId;
      }

      id = R.id.viewPlaceHolder;
      // Declared as a plain View, so a view of any type under this id satisfies the lookup; the
      // narrower locals throw ClassCastException if the view under their id is of another class.
      View viewPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceHolder == null) {
        break missingId;
      }

      id = R.id.viewUploadPic;
      BLView viewUploadPic = ViewBindings.findChildViewById(rootView, id);
      if (viewUploadPic == null) {
        break missingId;
      }

      id = R.id.vpAvatar;
      ViewPager2 vpAvatar = ViewBindings.findChildViewById(rootView, id);
      if (vpAvatar == null) {
        break missingId;
      }

      // vpAvatar is the last lookup, so reaching this line means all six ids resolved; only the
      // root cast can still fail.
      return new ItemMainAvatarHeaderBinding((ConstraintLayout) rootView, ivBgRedLight, ivUploadPic,
          tvUploadPic, viewPlaceHolder, viewUploadPic, vpAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
