/*
 * Wraps the layout_network_error layout: a LinearLayout root, also exposed as container, which
 * holds the tvContent text view and the tvRetry BLTextView. inflate builds the tree and passes it
 * to bind. bind checks that both children exist before constructing the binding.
 */
package com.belrofen.video.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.noober.background.view.BLTextView;
import com.belrofen.video.module.common.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutNetworkErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final BLTextView tvRetry;

  private LayoutNetworkErrorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView tvContent, @NonNull BLTextView tvRetry) {
    this.rootView = rootView;
    this.container = container;
    this.tvContent = tvContent;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNetworkErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNetworkErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. The root is added to parent only when
    // attachToParent is true, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.layout_network_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNetworkErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root itself, because findChildViewById looks only among descendants and
      // could not return the root.
      LinearLayout container = (LinearLayout) rootView;

      // tvContent is searched before tvRetry, so if both are missing the error names tvContent.
      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvRetry;
      BLTextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      return new LayoutNetworkErrorBinding((LinearLayout) rootView, container, tvContent, tvRetry);
    }
    // Builds the message from the resource name of the ID that was stored just before the failing
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
