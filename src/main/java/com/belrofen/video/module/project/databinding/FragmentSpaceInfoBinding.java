/*
 * Holds typed references to the views of the fragment_space_info layout, so callers can reach them
 * without repeated lookups. A caller gets an instance in one of two ways: inflate builds the
 * layout and hands its root to bind, or bind is called directly on a view tree built elsewhere.
 * bind looks up each listed child by id and constructs the object only once all of them are found,
 * so each public field is non-null for the life of the instance. The root must be a LinearLayout,
 * because bind casts it to one.
 */
package com.belrofen.video.module.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.belrofen.video.module.project.R;

public final class FragmentSpaceInfoBinding implements ViewBinding {
  /**
   * The root as cast in bind, returned by getRoot with its concrete type so callers need no
   * further cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLTextView btnExpandNow;

  @NonNull
  public final ImageView ivTipClose;

  @NonNull
  public final BLLinearLayout lyTip;

  @NonNull
  public final AppCompatTextView tvDurationNum;

  @NonNull
  public final AppCompatTextView tvExportDuration;

  @NonNull
  public final AppCompatTextView tvSpaceSize;

  @NonNull
  public final AppCompatTextView tvStorageSpace;

  @NonNull
  public final TextView tvTipContent;

  @NonNull
  public final ViewSwitcher viewSwitcher;

  /**
   * Private so that instances come only from bind, after each child has been found; the
   * constructor itself stores the references without checking them.
   */
  private FragmentSpaceInfoBinding(@NonNull LinearLayout rootView,
      @NonNull BLTextView btnExpandNow, @NonNull ImageView ivTipClose,
      @NonNull BLLinearLayout lyTip, @NonNull AppCompatTextView tvDurationNum,
      @NonNull AppCompatTextView tvExportDuration, @NonNull AppCompatTextView tvSpaceSize,
      @NonNull AppCompatTextView tvStorageSpace, @NonNull TextView tvTipContent,
      @NonNull ViewSwitcher viewSwitcher) {
    this.rootView = rootView;
    this.btnExpandNow = btnExpandNow;
    this.ivTipClose = ivTipClose;
    this.lyTip = lyTip;
    this.tvDurationNum = tvDurationNum;
    this.tvExportDuration = tvExportDuration;
    this.tvSpaceSize = tvSpaceSize;
    this.tvStorageSpace = tvStorageSpace;
    this.tvTipContent = tvTipContent;
    this.viewSwitcher = viewSwitcher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpaceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root is built without layout params from a container
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpaceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The parent is still
    // passed so the root's layout params are generated from it, and attaching is done by the
    // explicit addView below. If attachToParent is true and parent is null, that addView call
    // throws.
    View root = inflater.inflate(R.layout.fragment_space_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpaceInfoBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its id.
    int id;
    // Labeled block: each lookup sets id before searching, so when a break leaves the block, id
    // still names the child that was not found. Lookups run in this fixed order, so only the first
    // absent view is reported even if several are absent.
    missingId: {
      id = R.id.btnExpandNow;
      // findChildViewById searches the descendants of rootView and returns null if none has this
      // id or if rootView is not a ViewGroup.
      BLTextView btnExpandNow = ViewBindings.findChildViewById(rootView, id);
      if (btnExpandNow == null) {
        break missingId;
      }

      id = R.id.ivTipClose;
      ImageView ivTipClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTipClose == null) {
        break missingId;
      }

      id = R.id.lyTip;
      BLLinearLayout lyTip = ViewBindings.findChildViewById(rootView, id);
      if (lyTip == null) {
        break missingId;
      }

      id = R.id.tvDurationNum;
      AppCompatTextView tvDurationNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationNum == null) {
        break missingId;
      }

      id = R.id.tvExportDuration;
      AppCompatTextView tvExportDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvExportDuration == null) {
        break missingId;
      }

      id = R.id.tvSpaceSize;
      AppCompatTextView tvSpaceSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSpaceSize == null) {
        break missingId;
      }

      id = R.id.tvStorageSpace;
      AppCompatTextView tvStorageSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvStorageSpace == null) {
        break missingId;
      }

      id = R.id.tvTipContent;
      TextView tvTipContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTipContent == null) {
        break missingId;
      }

      id = R.id.viewSwitcher;
      ViewSwitcher viewSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitcher == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, for example when
      // bind is handed a view from another layout that happens to contain all these ids.
      return new FragmentSpaceInfoBinding((LinearLayout) rootView, btnExpandNow, ivTipClose, lyTip,
          tvDurationNum, tvExportDuration, tvSpaceSize, tvStorageSpace, tvTipContent, viewSwitcher);
    }
    // Reached only through a break; getResourceName turns the int id into its full resource name
    // for the message, and itself throws if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
