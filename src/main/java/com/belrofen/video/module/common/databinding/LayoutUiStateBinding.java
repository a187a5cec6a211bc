/*
 * Binds nine views of the layout_ui_state layout after inflating it straight into a required
 * parent, which becomes the binding root. The views are llEmpty, ivEmpty, tvEmpty and btnEmpty,
 * then llNetworkError, ivNetworkError, tvNetworkError and tvRetry, plus the LoadingView lvLoading.
 * bind requires all nine and reports the first one missing.
 */
package com.belrofen.video.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.noober.background.view.BLTextView;
import com.belrofen.video.module.common.R;
import com.belrofen.video.module.common.widget.LoadingView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

@SuppressWarnings("unchecked")
public final class LayoutUiStateBinding implements ViewBinding {
  /**
   * Whatever parent the layout was inflated into; it is typed as View because its class depends on
   * the caller.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final BLTextView btnEmpty;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivNetworkError;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llNetworkError;

  @NonNull
  public final LoadingView lvLoading;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvNetworkError;

  @NonNull
  public final BLTextView tvRetry;

  /**
   * Private. bind calls it only after every one of the nine lookups has succeeded.
   */
  private LayoutUiStateBinding(@NonNull View rootView, @NonNull BLTextView btnEmpty,
      @NonNull ImageView ivEmpty, @NonNull ImageView ivNetworkError,
      @NonNull LinearLayout llEmpty, @NonNull LinearLayout llNetworkError,
      @NonNull LoadingView lvLoading, @NonNull TextView tvEmpty, @NonNull TextView tvNetworkError,
      @NonNull BLTextView tvRetry) {
    this.rootView = rootView;
    this.btnEmpty = btnEmpty;
    this.ivEmpty = ivEmpty;
    this.ivNetworkError = ivNetworkError;
    this.llEmpty = llEmpty;
    this.llNetworkError = llNetworkError;
    this.lvLoading = lvLoading;
    this.tvEmpty = tvEmpty;
    this.tvNetworkError = tvNetworkError;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUiStateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Required because the layout's views are added into parent rather than returned as a
    // standalone tree.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Adds the inflated views to parent, then binds parent so that the lookups in bind search the
    // newly added children.
    inflater.inflate(R.layout.layout_ui_state, parent);
    return bind(parent);
  }

  @NonNull
  @SuppressWarnings("ResourceType")
  public static LayoutUiStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run from btn_empty through tv_retry. The first null ends the sequence and leaves
      // its ID in id for the error message.
      id = R.id.btn_empty;
      BLTextView btnEmpty = ViewBindings.findChildViewById(rootView, id);
      if (btnEmpty == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_network_error;
      ImageView ivNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (ivNetworkError == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_network_error;
      LinearLayout llNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (llNetworkError == null) {
        break missingId;
      }

      id = R.id.lvLoading;
      // findChildViewById returns an unchecked generic result. A view with this ID that is not a
      // LoadingView therefore throws ClassCastException at this assignment, instead of returning
      // null.
      LoadingView lvLoading = ViewBindings.findChildViewById(rootView, id);
      if (lvLoading == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_network_error;
      TextView tvNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkError == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      BLTextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      return new LayoutUiStateBinding(rootView, btnEmpty, ivEmpty, ivNetworkError, llEmpty,
          llNetworkError, lvLoading, tvEmpty, tvNetworkError, tvRetry);
    }
    // getResourceName maps the saved ID back to a name. For example, when ll_network_error is the
    // only view absent, the name ends in id/ll_network_error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
