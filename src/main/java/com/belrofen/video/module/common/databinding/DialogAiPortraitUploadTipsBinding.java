/*
 * Holds typed references to the views of the dialog_ai_portrait_upload_tips layout, so callers can
 * reach them without doing their own id lookups. A caller gets an instance from one of the inflate
 * methods, which inflate the layout and hand its root to bind, or by calling bind directly on a
 * root that is already inflated. bind resolves every required view before the private constructor
 * runs. An instance therefore exists only when all eleven child views and the BLConstraintLayout
 * root were found.
 */
package com.belrofen.video.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.noober.background.view.BLConstraintLayout;
import com.belrofen.video.module.common.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogAiPortraitUploadTipsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot; bind casts the view it
   * is given to BLConstraintLayout, so a root of any other type fails there with
   * ClassCastException.
   */
  private final BLConstraintLayout rootView;

  /**
   * Bound from R.id.btn_got_it; like every public field here it is final, set once in the
   * constructor, and bind never passes null for it.
   */
  public final AppCompatTextView btnGotIt;

  public final AppCompatImageView ivSample1;

  public final AppCompatImageView ivSample4;

  public final AppCompatImageView ivSample5;

  public final AppCompatImageView ivSample6;

  public final AppCompatTextView tvAgreement;

  public final AppCompatTextView tvSample1;

  public final AppCompatTextView tvSample4;

  public final AppCompatTextView tvSample5;

  public final AppCompatTextView tvSample6;

  public final AppCompatTextView tvTitle;

  /**
   * Private so that bind is the only way in; it just stores the views that were already looked up,
   * in the order bind passes them.
   */
  private DialogAiPortraitUploadTipsBinding(BLConstraintLayout rootView,
      AppCompatTextView btnGotIt, AppCompatImageView ivSample1,
      AppCompatImageView ivSample4, AppCompatImageView ivSample5,
      AppCompatImageView ivSample6, AppCompatTextView tvAgreement,
      AppCompatTextView tvSample1, AppCompatTextView tvSample4,
      AppCompatTextView tvSample5, AppCompatTextView tvSample6,
      AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnGotIt = btnGotIt;
    this.ivSample1 = ivSample1;
    this.ivSample4 = ivSample4;
    this.ivSample5 = ivSample5;
    this.ivSample6 = ivSample6;
    this.tvAgreement = tvAgreement;
    this.tvSample1 = tvSample1;
    this.tvSample4 = tvSample4;
    this.tvSample5 = tvSample5;
    this.tvSample6 = tvSample6;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows ViewBinding.getRoot to BLConstraintLayout so callers get the layout's own type without
   * a cast.
   */
  @Override
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout_ attributes from the XML are
   * not turned into LayoutParams until something adds the root to a container.
   */
  public static DialogAiPortraitUploadTipsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogAiPortraitUploadTipsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, because with true LayoutInflater would return the
    // parent instead of the layout root, and bind needs the root itself. A non-null parent still
    // supplies the root's LayoutParams, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_ai_portrait_upload_tips, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null, or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogAiPortraitUploadTipsBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that was not found.
    int id;
    missingId: {
      id = R.id.btn_got_it;
      // First lookup. The checks run in this fixed order, so when several views are absent the
      // exception names the first one in the sequence; with both btn_got_it and tvTitle absent, id
      // still holds R.id.btn_got_it at the break and that name is reported.
      AppCompatTextView btnGotIt = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnGotIt == null) {
        break missingId;
      }

      id = R.id.iv_sample_1;
      AppCompatImageView ivSample1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSample1 == null) {
        break missingId;
      }

      id = R.id.iv_sample_4;
      AppCompatImageView ivSample4 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSample4 == null) {
        break missingId;
      }

      id = R.id.iv_sample_5;
      AppCompatImageView ivSample5 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSample5 == null) {
        break missingId;
      }

      id = R.id.iv_sample_6;
      AppCompatImageView ivSample6 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSample6 == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      AppCompatTextView tvAgreement = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_sample_1;
      AppCompatTextView tvSample1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSample1 == null) {
        break missingId;
      }

      id = R.id.tv_sample_4;
      AppCompatTextView tvSample4 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSample4 == null) {
        break missingId;
      }

      id = R.id.tv_sample_5;
      AppCompatTextView tvSample5 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSample5 == null) {
        break missingId;
      }

      id = R.id.tv_sample_6;
      AppCompatTextView tvSample6 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSample6 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned non-null.
      return new DialogAiPortraitUploadTipsBinding((BLConstraintLayout) rootView, btnGotIt,
          ivSample1, ivSample4, ivSample5, ivSample6, tvAgreement, tvSample1, tvSample4, tvSample5,
          tvSample6, tvTitle);
    }
    // Turns the numeric id left in id into its resource name, of the form package:id/entry, so the
    // absent view is readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
