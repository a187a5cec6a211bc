/*
 * Gives typed access to the fragment_voice_simple layout, whose root is a NestedScrollableLayout.
 * The root holds a RecyclerView, a loading view, a failure view with a retry text, an empty-state
 * text and a further text. inflate inflates and delegates to bind. bind resolves six children by
 * ID and reuses the root itself as one more field, then constructs the binding; otherwise it
 * throws naming the first missing ID.
 */
package com.belrofen.video.module.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.belrofen.video.module.common.widget.LoadingView;
import com.belrofen.video.module.edit.R;
import com.belrofen.video.module.edit.ui.NestedScrollableLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentVoiceSimpleBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; it is the same object as nestedScrollableLayout.
   */
  @NonNull
  private final NestedScrollableLayout rootView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final ConstraintLayout failureView;

  @NonNull
  public final LoadingView lvLoading;

  /**
   * Not a separate child: bind assigns the root view itself, so this field and getRoot return the
   * same instance.
   */
  @NonNull
  public final NestedScrollableLayout nestedScrollableLayout;

  @NonNull
  public final RecyclerView rvVoice;

  @NonNull
  public final TextView tvPrefixed;

  @NonNull
  public final TextView tvRetry;

  /**
   * Private; bind passes the root twice, once as rootView and once as nestedScrollableLayout.
   */
  private FragmentVoiceSimpleBinding(@NonNull NestedScrollableLayout rootView,
      @NonNull TextView emptyView, @NonNull ConstraintLayout failureView,
      @NonNull LoadingView lvLoading, @NonNull NestedScrollableLayout nestedScrollableLayout,
      @NonNull RecyclerView rvVoice, @NonNull TextView tvPrefixed, @NonNull TextView tvRetry) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.failureView = failureView;
    this.lvLoading = lvLoading;
    this.nestedScrollableLayout = nestedScrollableLayout;
    this.rvVoice = rvVoice;
    this.tvPrefixed = tvPrefixed;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public NestedScrollableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoiceSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and root layout attributes are not
    // resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by addView only when asked; parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_voice_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoiceSimpleBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the throw below reports the view that failed.
    missingId: {
      id = R.id.emptyView;
      TextView emptyView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.failureView;
      ConstraintLayout failureView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (failureView == null) {
        break missingId;
      }

      id = R.id.lvLoading;
      LoadingView lvLoading = (LoadingView) ViewBindings.findChildViewById(rootView, id);
      if (lvLoading == null) {
        break missingId;
      }

      // No lookup or null check here: the root carries this ID itself, and a search among the
      // root's descendants would not match the root. The cast throws ClassCastException if the
      // root is another class.
      NestedScrollableLayout nestedScrollableLayout = (NestedScrollableLayout) rootView;

      // The resource name uses underscores while the field is camelCase, so renaming the field
      // does not change the ID looked up.
      id = R.id.rv_voice;
      RecyclerView rvVoice = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvVoice == null) {
        break missingId;
      }

      id = R.id.tv_prefixed;
      TextView tvPrefixed = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrefixed == null) {
        break missingId;
      }

      id = R.id.tvRetry;
      TextView tvRetry = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      // rootView is cast and passed as the root and again as nestedScrollableLayout through the
      // local cast above.
      return new FragmentVoiceSimpleBinding((NestedScrollableLayout) rootView, emptyView,
          failureView, lvLoading, nestedScrollableLayout, rvVoice, tvPrefixed, tvRetry);
    }
    // Converts the failed ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
