/*
 * Turns the fragment_space_pack layout into a holder of typed view references. The inflate
 * overloads build the view tree from that layout and pass its root to bind, which looks up eight
 * required child ids and either returns a binding holding all of them or throws. The fields are
 * set once by the private constructor, so callers read them instead of searching the tree again.
 * bind may also be called on a root inflated elsewhere, if that root is a ConstraintLayout with
 * every id below it.
 */
package com.belrofen.video.module.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.belrofen.video.module.common.widget.LoadingView;
import com.belrofen.video.module.pay.R;
import com.belrofen.video.module.pay.view.FuelSkuLayout;

public final class FragmentSpacePackBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot, which narrows the ViewBinding return
   * type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLTextView btnRetry;

  /**
   * A ConstraintLayout Group holds no children; it sets visibility for the views the layout lists
   * under it, so contentGroup and errorGroup switch whole regions at once.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final Group errorGroup;

  @NonNull
  public final AppCompatImageView ivError;

  @NonNull
  public final LoadingView lvLoading;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FuelSkuLayout skusLayout;

  @NonNull
  public final AppCompatTextView tvError;

  private FragmentSpacePackBinding(@NonNull ConstraintLayout rootView, @NonNull BLTextView btnRetry,
      @NonNull Group contentGroup, @NonNull Group errorGroup, @NonNull AppCompatImageView ivError,
      @NonNull LoadingView lvLoading, @NonNull NestedScrollView scrollView,
      @NonNull FuelSkuLayout skusLayout, @NonNull AppCompatTextView tvError) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.contentGroup = contentGroup;
    this.errorGroup = errorGroup;
    this.ivError = ivError;
    this.lvLoading = lvLoading;
    this.scrollView = scrollView;
    this.skusLayout = skusLayout;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpacePackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpacePackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of parent, while parent
    // still supplies its layout params; attaching is done below so bind receives that root.
    View root = inflater.inflate(R.layout.fragment_space_pack, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpacePackBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first null: break skips the constructor and lands
    // on the throw, so later ids are not checked.
    missingId: {
      id = R.id.btnRetry;
      BLTextView btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.contentGroup;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.errorGroup;
      Group errorGroup = ViewBindings.findChildViewById(rootView, id);
      if (errorGroup == null) {
        break missingId;
      }

      id = R.id.ivError;
      AppCompatImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.lvLoading;
      LoadingView lvLoading = ViewBindings.findChildViewById(rootView, id);
      if (lvLoading == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.skusLayout;
      FuelSkuLayout skusLayout = ViewBindings.findChildViewById(rootView, id);
      if (skusLayout == null) {
        break missingId;
      }

      id = R.id.tvError;
      AppCompatTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      return new FragmentSpacePackBinding((ConstraintLayout) rootView, btnRetry, contentGroup,
          errorGroup, ivError, lvLoading, scrollView, skusLayout, tvError);
    }
    // If, say, R.id.tvError is absent, getResourceName gives a name of the form package:id/tvError
    // and the exception message ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
