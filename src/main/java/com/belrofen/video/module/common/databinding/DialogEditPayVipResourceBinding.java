/*
 * Binds dialog_edit_pay_vip_resource to typed fields: a RecyclerView, a LinearLayout, a plain
 * View, three ImageViews and nine TextViews. inflate hands the layout's root to bind. bind looks
 * up each of the fifteen required views by id in field order and builds the binding only when
 * every one exists. The first missing id ends the search with a NullPointerException naming that
 * resource. The lookups follow the order of the constructor's parameters, so a new view has to be
 * added as a field, a constructor parameter, an assignment and a lookup.
 */
package com.belrofen.video.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belrofen.video.module.common.R;

/** Holds the views of dialog_edit_pay_vip_resource, the export paywall. */
public final class DialogEditPayVipResourceBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the root it is given, so the layout's top view must
   * be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvVipResource;

  @NonNull
  public final TextView tvUnableExportTitle;

  @NonNull
  public final TextView tvUnableExportDesc;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final ImageView ivVipLogo;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as LinearLayout: the view bound under this id must be a LinearLayout or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout clEstimatedDurationAuth;

  @NonNull
  public final TextView tvEstimatedDuration;

  @NonNull
  public final TextView tvRemainingDuration;

  @NonNull
  public final TextView tvMaxDurationPerVideo;

  /**
   * A plain View, so a view of any class under this id satisfies the lookup.
   */
  @NonNull
  public final View viewBuyVip;

  @NonNull
  public final TextView tvBuyVip;

  @NonNull
  public final TextView tvBuyVipLabel;

  @NonNull
  public final TextView tvPrivilegePack;

  @NonNull
  public final TextView tvAgree;

  private DialogEditPayVipResourceBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvVipResource, @NonNull TextView tvUnableExportTitle, @NonNull TextView tvUnableExportDesc, @NonNull ImageView ivTips, @NonNull ImageView ivVipLogo, @NonNull ImageView ivClose, @NonNull LinearLayout clEstimatedDurationAuth, @NonNull TextView tvEstimatedDuration, @NonNull TextView tvRemainingDuration, @NonNull TextView tvMaxDurationPerVideo, @NonNull View viewBuyVip, @NonNull TextView tvBuyVip, @NonNull TextView tvBuyVipLabel, @NonNull TextView tvPrivilegePack, @NonNull TextView tvAgree) {
    this.rootView = rootView;
    this.rvVipResource = rvVipResource;
    this.tvUnableExportTitle = tvUnableExportTitle;
    this.tvUnableExportDesc = tvUnableExportDesc;
    this.ivTips = ivTips;
    this.ivVipLogo = ivVipLogo;
    this.ivClose = ivClose;
    this.clEstimatedDurationAuth = clEstimatedDurationAuth;
    this.tvEstimatedDuration = tvEstimatedDuration;
    this.tvRemainingDuration = tvRemainingDuration;
    this.tvMaxDurationPerVideo = tvMaxDurationPerVideo;
    this.viewBuyVip = viewBuyVip;
    this.tvBuyVip = tvBuyVip;
    this.tvBuyVipLabel = tvBuyVipLabel;
    this.tvPrivilegePack = tvPrivilegePack;
    this.tvAgree = tvAgree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditPayVipResourceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating into a null parent without attaching; the root's layout_ attributes then
    // have no parent to yield LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditPayVipResourceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by inflate. With attachToRoot true, inflate would
    // return the parent, and bind would receive the parent instead of the dialog's root.
    View root = inflater.inflate(R.layout.dialog_edit_pay_vip_resource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditPayVipResourceBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error below; id is set before
    // each search, so it still names the missing view.
    missingId: {
      id = R.id.rvVipResource;
      RecyclerView rvVipResource = ViewBindings.findChildViewById(rootView, id);
      if (rvVipResource == null) {
        break missingId;
      }
      id = R.id.tvUnableExportTitle;
      TextView tvUnableExportTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUnableExportTitle == null) {
        break missingId;
      }
      id = R.id.tvUnableExportDesc;
      TextView tvUnableExportDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvUnableExportDesc == null) {
        break missingId;
      }
      id = R.id.ivTips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }
      id = R.id.ivVipLogo;
      ImageView ivVipLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivVipLogo == null) {
        break missingId;
      }
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }
      id = R.id.clEstimatedDurationAuth;
      LinearLayout clEstimatedDurationAuth = ViewBindings.findChildViewById(rootView, id);
      if (clEstimatedDurationAuth == null) {
        break missingId;
      }
      id = R.id.tvEstimatedDuration;
      TextView tvEstimatedDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedDuration == null) {
        break missingId;
      }
      id = R.id.tvRemainingDuration;
      TextView tvRemainingDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingDuration == null) {
        break missingId;
      }
      id = R.id.tvMaxDurationPerVideo;
      TextView tvMaxDurationPerVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxDurationPerVideo == null) {
        break missingId;
      }
      id = R.id.viewBuyVip;
      View viewBuyVip = ViewBindings.findChildViewById(rootView, id);
      if (viewBuyVip == null) {
        break missingId;
      }
      id = R.id.tvBuyVip;
      TextView tvBuyVip = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyVip == null) {
        break missingId;
      }
      id = R.id.tvBuyVipLabel;
      TextView tvBuyVipLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyVipLabel == null) {
        break missingId;
      }
      id = R.id.tvPrivilegePack;
      TextView tvPrivilegePack = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivilegePack == null) {
        break missingId;
      }
      id = R.id.tvAgree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }
      // Reached only when all fifteen lookups found a view.
      return new DialogEditPayVipResourceBinding((ConstraintLayout) rootView, rvVipResource, tvUnableExportTitle, tvUnableExportDesc, ivTips, ivVipLogo, ivClose, clEstimatedDurationAuth, tvEstimatedDuration, tvRemainingDuration, tvMaxDurationPerVideo, viewBuyVip, tvBuyVip, tvBuyVipLabel, tvPrivilegePack, tvAgree);
    }
    // Turns the id into its full resource name, so a layout without tvAgree yields a message
    // ending in id/tvAgree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
