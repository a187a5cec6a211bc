/*
 * Binds the AI-script dialog layout: a close image, a RecyclerView and two text views under a
 * BLConstraintLayout root. Either inflate method inflates the layout detached, optionally adds it
 * to a parent, and passes it to bind. bind looks up ivClose, rv, tvRemainExportTips and tvTitle in
 * that order and throws on the first one not found, so a returned binding never carries a null
 * field.
 */
package com.belrofen.video.module.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLConstraintLayout;
import com.belrofen.video.module.edit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogEditAiScriptBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Only the RecyclerView itself is bound; nothing here sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvRemainExportTips;

  @NonNull
  public final TextView tvTitle;

  private DialogEditAiScriptBinding(@NonNull BLConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView rv, @NonNull TextView tvRemainExportTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rv = rv;
    this.tvRemainExportTips = tvRemainExportTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditAiScriptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent gives the root layout params for that parent, while attachment happens through
   * addView only when attachToParent is true.
   */
  @NonNull
  public static DialogEditAiScriptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_edit_ai_script, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditAiScriptBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tvRemainExportTips;
      TextView tvRemainExportTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRemainExportTips == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a BLConstraintLayout; otherwise this cast throws ClassCastException after
      // all the children were found.
      return new DialogEditAiScriptBinding((BLConstraintLayout) rootView, ivClose, rv,
          tvRemainExportTips, tvTitle);
    }
    // Example: if rv is absent, id holds R.id.rv here, and the message ends with that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
