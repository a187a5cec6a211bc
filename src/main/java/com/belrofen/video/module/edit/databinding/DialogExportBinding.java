/*
 * Binds the export dialog layout, a LinearLayout root holding an EditText and a text view. bind
 * checks editor and then tvExport and throws if either is missing, and both inflate methods route
 * through bind.
 */
package com.belrofen.video.module.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrofen.video.module.edit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogExportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Exposed as EditText so callers can read or set its text directly; the binding holds no text of
   * its own.
   */
  @NonNull
  public final EditText editor;

  @NonNull
  public final TextView tvExport;

  private DialogExportBinding(@NonNull LinearLayout rootView, @NonNull EditText editor,
      @NonNull TextView tvExport) {
    this.rootView = rootView;
    this.editor = editor;
    this.tvExport = tvExport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added with
   * parent.addView rather than by the inflater.
   */
  @NonNull
  public static DialogExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_export, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.editor;
      EditText editor = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editor == null) {
        break missingId;
      }

      id = R.id.tvExport;
      TextView tvExport = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExport == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout, and it is attempted only
      // after both lookups succeed.
      return new DialogExportBinding((LinearLayout) rootView, editor, tvExport);
    }
    // Example: if editor is absent, the break happens before tvExport is looked up, and the
    // message names editor.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
