/*
 * Holds typed references to the views of layout_ai_portrait_history: add-button containers, an add
 * icon, two labels, a history container and an upload-history RecyclerView. Unlike a detached item
 * binding, inflate adds the layout's views straight into a required parent and then binds that
 * parent, so getRoot returns the parent. bind checks the seven ids in declaration order and throws
 * naming the first missing one, so the layout must keep all seven ids.
 */
package com.belrofen.video.module.main.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLFrameLayout;
import com.belrofen.video.module.main.v2.R;

public final class LayoutAiPortraitHistoryBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BLConstraintLayout addBtn;

  @NonNull
  public final BLFrameLayout addBtnLeft;

  @NonNull
  public final LinearLayout historyContainer;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final RecyclerView rvUploadHistory;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvAddFace;

  private LayoutAiPortraitHistoryBinding(@NonNull View rootView,
      @NonNull BLConstraintLayout addBtn, @NonNull BLFrameLayout addBtnLeft,
      @NonNull LinearLayout historyContainer, @NonNull ImageView ivAdd,
      @NonNull RecyclerView rvUploadHistory, @NonNull TextView tvAdd,
      @NonNull TextView tvAddFace) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.addBtnLeft = addBtnLeft;
    this.historyContainer = historyContainer;
    this.ivAdd = ivAdd;
    this.rvUploadHistory = rvUploadHistory;
    this.tvAdd = tvAdd;
    this.tvAddFace = tvAddFace;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAiPortraitHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so a null parent is rejected here with
    // the message "parent" before inflate runs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated content to parent, which
    // is why the following bind searches parent for the children.
    inflater.inflate(R.layout.layout_ai_portrait_history, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutAiPortraitHistoryBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so a break out of the labeled block leaves the missing
    // view's id in place for the error message.
    int id;
    missingId: {
      id = R.id.add_btn;
      BLConstraintLayout addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.add_btn_left;
      BLFrameLayout addBtnLeft = ViewBindings.findChildViewById(rootView, id);
      if (addBtnLeft == null) {
        break missingId;
      }

      id = R.id.history_container;
      LinearLayout historyContainer = ViewBindings.findChildViewById(rootView, id);
      if (historyContainer == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.rv_upload_history;
      RecyclerView rvUploadHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvUploadHistory == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_add_face;
      TextView tvAddFace = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFace == null) {
        break missingId;
      }

      return new LayoutAiPortraitHistoryBinding(rootView, addBtn, addBtnLeft, historyContainer,
          ivAdd, rvUploadHistory, tvAdd, tvAddFace);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, for
    // example one ending in id/rv_upload_history.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
