/*
 * Gives typed access to the four views of the item_cloud_space_sku layout, whose root is a
 * ConstraintLayout. inflate builds the tree and passes its root to bind. bind returns an instance
 * only when every id is found under the root, and throws otherwise.
 */
package com.belrofen.video.module.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belrofen.video.module.common.R;

public final class ItemCloudSpaceSkuBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * CheckedTextView implements Checkable, so its checked state is set through setChecked on this
   * reference.
   */
  public final CheckedTextView ckTVTop;

  public final TextView tvTextData;

  public final TextView tvTextNumber;

  public final TextView tvTextTitle;

  private ItemCloudSpaceSkuBinding(ConstraintLayout rootView, CheckedTextView ckTVTop,
      TextView tvTextData, TextView tvTextNumber, TextView tvTextTitle) {
    this.rootView = rootView;
    this.ckTVTop = ckTVTop;
    this.tvTextData = tvTextData;
    this.tvTextNumber = tvTextNumber;
    this.tvTextTitle = tvTextTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemCloudSpaceSkuBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for the root's LayoutParams. It must be non-null when attachToParent
   * is true, because the root is added to it afterwards.
   */
  public static ItemCloudSpaceSkuBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cloud_space_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCloudSpaceSkuBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The first null from findChildViewById breaks out of this block, skipping construction. For
    // example, if only tvTextNumber is missing, two lookups succeed and the message ends with
    // id/tvTextNumber.
    missingId: {
      id = R.id.ckTVTop;
      CheckedTextView ckTVTop = ViewBindings.findChildViewById(rootView, id);
      if (ckTVTop == null) {
        break missingId;
      }

      id = R.id.tvTextData;
      TextView tvTextData = ViewBindings.findChildViewById(rootView, id);
      if (tvTextData == null) {
        break missingId;
      }

      id = R.id.tvTextNumber;
      TextView tvTextNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTextNumber == null) {
        break missingId;
      }

      id = R.id.tvTextTitle;
      TextView tvTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTextTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. A root that is not a ConstraintLayout fails
      // at this cast.
      return new ItemCloudSpaceSkuBinding((ConstraintLayout) rootView, ckTVTop, tvTextData,
          tvTextNumber, tvTextTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
