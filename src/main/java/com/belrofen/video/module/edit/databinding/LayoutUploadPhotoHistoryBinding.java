/*
 * Binds the seventeen views of layout_upload_photo_history. Unlike the other bindings in this
 * package, inflate has no detached form: it inflates the layout straight into parent and binds
 * parent itself. getRoot therefore returns the host view rather than a layout root. bind accepts
 * any View as root without a cast, looks up each child in field order, and throws on the first one
 * missing, so a binding exists only when all seventeen were found.
 */
package com.belrofen.video.module.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belrofen.video.module.edit.R;

/**
 * Binding of layout_upload_photo_history, whose views are inflated into the UploadPhotoHistoryView
 * that hosts them, so the root is that view.
 */
public final class LayoutUploadPhotoHistoryBinding implements ViewBinding {
  /**
   * Holds whatever View bind received; no cast is made, so any host class works.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvUploadTitle;

  @NonNull
  public final FrameLayout flUploadPhoto;

  @NonNull
  public final ImageView ivAddPhoto;

  @NonNull
  public final ImageView ivChangePhoto;

  @NonNull
  public final FrameLayout flSinglePhoto;

  @NonNull
  public final ImageView ivSinglePhoto;

  @NonNull
  public final ConstraintLayout clTwinsPhoto;

  @NonNull
  public final FrameLayout flUploadLeftPhoto;

  @NonNull
  public final FrameLayout flLeftPhoto;

  @NonNull
  public final ImageView ivLeftPhoto;

  @NonNull
  public final FrameLayout flUploadRightPhoto;

  @NonNull
  public final FrameLayout flRightPhoto;

  @NonNull
  public final ImageView ivRightPhoto;

  @NonNull
  public final CheckBox cbTwoPhotos;

  /**
   * A ConstraintLayout helper view, looked up by id like every other child and required just the
   * same.
   */
  @NonNull
  public final Group twoPhotosGroup;

  @NonNull
  public final ConstraintLayout clPhotoHistories;

  @NonNull
  public final RecyclerView rvPhotoUploadHistories;

  /**
   * Arguments follow the order of the lookups in bind.
   */
  private LayoutUploadPhotoHistoryBinding(@NonNull View rootView, @NonNull TextView tvUploadTitle, @NonNull FrameLayout flUploadPhoto, @NonNull ImageView ivAddPhoto, @NonNull ImageView ivChangePhoto, @NonNull FrameLayout flSinglePhoto, @NonNull ImageView ivSinglePhoto, @NonNull ConstraintLayout clTwinsPhoto, @NonNull FrameLayout flUploadLeftPhoto, @NonNull FrameLayout flLeftPhoto, @NonNull ImageView ivLeftPhoto, @NonNull FrameLayout flUploadRightPhoto, @NonNull FrameLayout flRightPhoto, @NonNull ImageView ivRightPhoto, @NonNull CheckBox cbTwoPhotos, @NonNull Group twoPhotosGroup, @NonNull ConstraintLayout clPhotoHistories, @NonNull RecyclerView rvPhotoUploadHistories) {
    this.rootView = rootView;
    this.tvUploadTitle = tvUploadTitle;
    this.flUploadPhoto = flUploadPhoto;
    this.ivAddPhoto = ivAddPhoto;
    this.ivChangePhoto = ivChangePhoto;
    this.flSinglePhoto = flSinglePhoto;
    this.ivSinglePhoto = ivSinglePhoto;
    this.clTwinsPhoto = clTwinsPhoto;
    this.flUploadLeftPhoto = flUploadLeftPhoto;
    this.flLeftPhoto = flLeftPhoto;
    this.ivLeftPhoto = ivLeftPhoto;
    this.flUploadRightPhoto = flUploadRightPhoto;
    this.flRightPhoto = flRightPhoto;
    this.ivRightPhoto = ivRightPhoto;
    this.cbTwoPhotos = cbTwoPhotos;
    this.twoPhotosGroup = twoPhotosGroup;
    this.clPhotoHistories = clPhotoHistories;
    this.rvPhotoUploadHistories = rvPhotoUploadHistories;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without parent: this layout is always attached on inflate.
   */
  @NonNull
  public static LayoutUploadPhotoHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at runtime, so a null parent is rejected here with a
    // NullPointerException whose message is "parent", before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent; each call adds another set of children.
    inflater.inflate(R.layout.layout_upload_photo_history, parent);
    // parent, not an inflated child, is bound, so every lookup searches the parent's descendants.
    return bind(parent);
  }

  @NonNull
  public static LayoutUploadPhotoHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Example: if only cbTwoPhotos is absent, the thirteen lookups before it succeed, id is left
    // as R.id.cbTwoPhotos, the null breaks out, and the message ends with its resource name;
    // twoPhotosGroup and later views are never looked up.
    missingId: {
      id = R.id.tvUploadTitle;
      TextView tvUploadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadTitle == null) {
        break missingId;
      }

      id = R.id.flUploadPhoto;
      FrameLayout flUploadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (flUploadPhoto == null) {
        break missingId;
      }

      id = R.id.ivAddPhoto;
      ImageView ivAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivAddPhoto == null) {
        break missingId;
      }

      id = R.id.ivChangePhoto;
      ImageView ivChangePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivChangePhoto == null) {
        break missingId;
      }

      id = R.id.flSinglePhoto;
      FrameLayout flSinglePhoto = ViewBindings.findChildViewById(rootView, id);
      if (flSinglePhoto == null) {
        break missingId;
      }

      id = R.id.ivSinglePhoto;
      ImageView ivSinglePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivSinglePhoto == null) {
        break missingId;
      }

      // The left and right views below are found from rootView by their own ids, not through
      // clTwinsPhoto, so they are found wherever they sit under the root.
      id = R.id.clTwinsPhoto;
      ConstraintLayout clTwinsPhoto = ViewBindings.findChildViewById(rootView, id);
      if (clTwinsPhoto == null) {
        break missingId;
      }

      id = R.id.flUploadLeftPhoto;
      FrameLayout flUploadLeftPhoto = ViewBindings.findChildViewById(rootView, id);
      if (flUploadLeftPhoto == null) {
        break missingId;
      }

      id = R.id.flLeftPhoto;
      FrameLayout flLeftPhoto = ViewBindings.findChildViewById(rootView, id);
      if (flLeftPhoto == null) {
        break missingId;
      }

      id = R.id.ivLeftPhoto;
      ImageView ivLeftPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftPhoto == null) {
        break missingId;
      }

      id = R.id.flUploadRightPhoto;
      FrameLayout flUploadRightPhoto = ViewBindings.findChildViewById(rootView, id);
      if (flUploadRightPhoto == null) {
        break missingId;
      }

      id = R.id.flRightPhoto;
      FrameLayout flRightPhoto = ViewBindings.findChildViewById(rootView, id);
      if (flRightPhoto == null) {
        break missingId;
      }

      id = R.id.ivRightPhoto;
      ImageView ivRightPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivRightPhoto == null) {
        break missingId;
      }

      id = R.id.cbTwoPhotos;
      CheckBox cbTwoPhotos = ViewBindings.findChildViewById(rootView, id);
      if (cbTwoPhotos == null) {
        break missingId;
      }

      id = R.id.twoPhotosGroup;
      Group twoPhotosGroup = ViewBindings.findChildViewById(rootView, id);
      if (twoPhotosGroup == null) {
        break missingId;
      }

      id = R.id.clPhotoHistories;
      ConstraintLayout clPhotoHistories = ViewBindings.findChildViewById(rootView, id);
      if (clPhotoHistories == null) {
        break missingId;
      }

      // Last lookup; the binding is built only after this one also succeeds.
      id = R.id.rvPhotoUploadHistories;
      RecyclerView rvPhotoUploadHistories = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotoUploadHistories == null) {
        break missingId;
      }

      // rootView is passed as is, so getRoot returns the host that was searched.
      return new LayoutUploadPhotoHistoryBinding(rootView, tvUploadTitle, flUploadPhoto, ivAddPhoto, ivChangePhoto, flSinglePhoto, ivSinglePhoto, clTwinsPhoto, flUploadLeftPhoto, flLeftPhoto, ivLeftPhoto, flUploadRightPhoto, flRightPhoto, ivRightPhoto, cbTwoPhotos, twoPhotosGroup, clPhotoHistories, rvPhotoUploadHistories);
    }
    // id is the id whose lookup returned null; getResourceName turns it into the package:id/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
