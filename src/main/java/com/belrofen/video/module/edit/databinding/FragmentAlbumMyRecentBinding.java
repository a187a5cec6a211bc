/*
 * Binds the fragment_album_my_recent layout: a ConstraintLayout root holding a
 * BetterGesturesRecyclerView and a TextView. inflate builds the tree and passes its root to bind,
 * which finds both children and returns them in final fields. A missing child makes bind throw a
 * NullPointerException naming its id.
 */
package com.belrofen.video.module.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.belrofen.video.module.common.widget.BetterGesturesRecyclerView;
import com.belrofen.video.module.edit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentAlbumMyRecentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BetterGesturesRecyclerView rvMyRecent;

  @NonNull
  public final TextView tvMyRecent;

  private FragmentAlbumMyRecentBinding(@NonNull ConstraintLayout rootView,
      @NonNull BetterGesturesRecyclerView rvMyRecent, @NonNull TextView tvMyRecent) {
    this.rootView = rootView;
    this.rvMyRecent = rvMyRecent;
    this.tvMyRecent = tvMyRecent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlbumMyRecentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller adds getRoot() to its container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlbumMyRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always done here with addView rather than by the inflater, so bind receives the
    // layout root and not the parent; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_album_my_recent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlbumMyRecentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.rvMyRecent;
      // The generic lookup result is cast on assignment, so a view of another class under this id
      // throws ClassCastException here rather than being treated as missing.
      BetterGesturesRecyclerView rvMyRecent = ViewBindings.findChildViewById(rootView, id);
      if (rvMyRecent == null) {
        break missingId;
      }

      id = R.id.tvMyRecent;
      TextView tvMyRecent = ViewBindings.findChildViewById(rootView, id);
      if (tvMyRecent == null) {
        break missingId;
      }

      // Both children were found; the root cast fails with ClassCastException if the layout root
      // is not a ConstraintLayout.
      return new FragmentAlbumMyRecentBinding((ConstraintLayout) rootView, rvMyRecent, tvMyRecent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
