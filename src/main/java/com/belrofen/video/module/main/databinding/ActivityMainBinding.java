/*
 * Holds the activity_main root LinearLayout and five child views found by id. inflate builds the
 * layout and hands it to bind. bind looks up each child in turn and throws a NullPointerException
 * naming the first id it cannot find.
 */
package com.belrofen.video.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrofen.video.module.main.R;

/**
 * The activity_main layout: the tab's fragment container above the bottom tab bar.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flLayout;

  @NonNull
  public final LinearLayout llBottomTab;

  @NonNull
  public final TextView tvTabHome;

  @NonNull
  public final TextView tvTabPersonal;

  @NonNull
  public final TextView tvTabProject;

  /**
   * Private, so instances come only through bind, after every view has been found.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flLayout,
      @NonNull LinearLayout llBottomTab, @NonNull TextView tvTabHome,
      @NonNull TextView tvTabPersonal, @NonNull TextView tvTabProject) {
    this.rootView = rootView;
    this.flLayout = flLayout;
    this.llBottomTab = llBottomTab;
    this.tvTabHome = tvTabHome;
    this.tvTabPersonal = tvTabPersonal;
    this.tvTabProject = tvTabProject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against one, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so bind works on the root alone. It is added afterwards,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each failed look-up breaks out of this labelled block with id holding the missing view's id.
    // Finding all five returns from inside it.
    missingId: {
      id = R.id.flLayout;
      FrameLayout flLayout = ViewBindings.findChildViewById(rootView, id);
      if (flLayout == null) {
        break missingId;
      }

      id = R.id.llBottomTab;
      LinearLayout llBottomTab = ViewBindings.findChildViewById(rootView, id);
      if (llBottomTab == null) {
        break missingId;
      }

      id = R.id.tvTabHome;
      TextView tvTabHome = ViewBindings.findChildViewById(rootView, id);
      if (tvTabHome == null) {
        break missingId;
      }

      id = R.id.tvTabPersonal;
      TextView tvTabPersonal = ViewBindings.findChildViewById(rootView, id);
      if (tvTabPersonal == null) {
        break missingId;
      }

      id = R.id.tvTabProject;
      TextView tvTabProject = ViewBindings.findChildViewById(rootView, id);
      if (tvTabProject == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a view of another type throws ClassCastException
      // here.
      return new ActivityMainBinding((LinearLayout) rootView, flLayout, llBottomTab, tvTabHome,
          tvTabPersonal, tvTabProject);
    }
    // If tvTabHome were missing, the message would carry its full resource name, package and type
    // included.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
