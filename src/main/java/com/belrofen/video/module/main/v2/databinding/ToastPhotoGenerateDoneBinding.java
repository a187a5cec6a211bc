/*
 * Binds the toast_photo_generate_done layout, whose root is a BLLinearLayout holding a single
 * TextView, tvGo. inflate creates the root detached, optionally adds it to the parent, and passes
 * it to bind. bind throws naming tvGo if that child is absent.
 */
package com.belrofen.video.module.main.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.belrofen.video.module.main.v2.R;

public final class ToastPhotoGenerateDoneBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final TextView tvGo;

  private ToastPhotoGenerateDoneBinding(@NonNull BLLinearLayout rootView,
      @NonNull TextView tvGo) {
    this.rootView = rootView;
    this.tvGo = tvGo;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastPhotoGenerateDoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastPhotoGenerateDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by inflate, so the returned root is the layout's
    // own root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.toast_photo_generate_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastPhotoGenerateDoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvGo;
      TextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      // The cast requires the bound root to be a BLLinearLayout.
      return new ToastPhotoGenerateDoneBinding((BLLinearLayout) rootView, tvGo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
