/*
 * Holds typed references to the views of the debug activity layout, so callers avoid repeated
 * lookups. inflate builds the layout and hands its root to bind. bind looks up each required child
 * by id in a fixed order. It either returns a binding holding all of them or throws, naming the
 * first id it could not find. The private constructor sets every field once, so a binding never
 * holds a null view.
 */
package com.belrofen.video.module.debug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;
import com.belrofen.video.module.debug.R;

public final class ActivityDebugBinding implements ViewBinding {
  /**
   * The layout root, exposed only through getRoot; bind casts it to ConstraintLayout before
   * storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final AppCompatCheckBox cbMainChoose;

  @NonNull
  public final BLEditText etH5;

  @NonNull
  public final BLEditText etPushPath;

  @NonNull
  public final RadioGroup radioGroupEnv;

  @NonNull
  public final RadioGroup radioGroupMode;

  @NonNull
  public final RadioButton rbDebug;

  @NonNull
  public final RadioButton rbDesignerMode;

  @NonNull
  public final RadioButton rbOfficial;

  @NonNull
  public final RadioButton rbUserMode;

  @NonNull
  public final TextView tvDokitConfig;

  @NonNull
  public final TextView tvEnv;

  @NonNull
  public final TextView tvEnvTip;

  @NonNull
  public final TextView tvFont;

  @NonNull
  public final TextView tvForwardH5;

  @NonNull
  public final TextView tvH5;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvPush;

  /**
   * Declared as BLTextView rather than TextView, so the layout must use that widget here, or the
   * typed lookup in bind fails with a ClassCastException.
   */
  @NonNull
  public final BLTextView tvResetVideoGuide;

  @NonNull
  public final TextView tvSetPushPath;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to create a binding, and only after it has confirmed that
   * every view is present.
   */
  private ActivityDebugBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull AppCompatCheckBox cbMainChoose, @NonNull BLEditText etH5,
      @NonNull BLEditText etPushPath, @NonNull RadioGroup radioGroupEnv,
      @NonNull RadioGroup radioGroupMode, @NonNull RadioButton rbDebug,
      @NonNull RadioButton rbDesignerMode, @NonNull RadioButton rbOfficial,
      @NonNull RadioButton rbUserMode, @NonNull TextView tvDokitConfig, @NonNull TextView tvEnv,
      @NonNull TextView tvEnvTip, @NonNull TextView tvFont, @NonNull TextView tvForwardH5,
      @NonNull TextView tvH5, @NonNull TextView tvMode, @NonNull TextView tvPush,
      @NonNull BLTextView tvResetVideoGuide, @NonNull TextView tvSetPushPath,
      @NonNull TextView tvSure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.cbMainChoose = cbMainChoose;
    this.etH5 = etH5;
    this.etPushPath = etPushPath;
    this.radioGroupEnv = radioGroupEnv;
    this.radioGroupMode = radioGroupMode;
    this.rbDebug = rbDebug;
    this.rbDesignerMode = rbDesignerMode;
    this.rbOfficial = rbOfficial;
    this.rbUserMode = rbUserMode;
    this.tvDokitConfig = tvDokitConfig;
    this.tvEnv = tvEnv;
    this.tvEnvTip = tvEnvTip;
    this.tvFont = tvFont;
    this.tvForwardH5 = tvForwardH5;
    this.tvH5 = tvH5;
    this.tvMode = tvMode;
    this.tvPush = tvPush;
    this.tvResetVideoGuide = tvResetVideoGuide;
    this.tvSetPushPath = tvSetPushPath;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root as a ConstraintLayout, narrowing the View return type of ViewBinding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build matching layout params, while false stops it from
    // attaching. Attaching later through addView keeps root as the layout's own root, not the
    // parent that inflate returns when asked to attach.
    View root = inflater.inflate(R.layout.activity_debug, parent, false);
    // If attachToParent is true and parent is null, the next line throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere; each id must exist below rootView with the declared
   * view type.
   */
  @NonNull
  public static ActivityDebugBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in `id`.
    int id;
    // The labeled block lets any failed lookup skip the constructor call and fall through to one
    // shared throw.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById searches below rootView's children, not rootView itself, and returns
      // null when the id is absent.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // Each view follows the same pattern: id is set before its lookup, so a failure leaves the
      // right value for the error message.
      id = R.id.cbMainChoose;
      AppCompatCheckBox cbMainChoose = ViewBindings.findChildViewById(rootView, id);
      if (cbMainChoose == null) {
        break missingId;
      }

      id = R.id.etH5;
      BLEditText etH5 = ViewBindings.findChildViewById(rootView, id);
      if (etH5 == null) {
        break missingId;
      }

      id = R.id.etPushPath;
      BLEditText etPushPath = ViewBindings.findChildViewById(rootView, id);
      if (etPushPath == null) {
        break missingId;
      }

      id = R.id.radioGroupEnv;
      RadioGroup radioGroupEnv = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupEnv == null) {
        break missingId;
      }

      id = R.id.radioGroupMode;
      RadioGroup radioGroupMode = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupMode == null) {
        break missingId;
      }

      id = R.id.rbDebug;
      RadioButton rbDebug = ViewBindings.findChildViewById(rootView, id);
      if (rbDebug == null) {
        break missingId;
      }

      id = R.id.rbDesignerMode;
      RadioButton rbDesignerMode = ViewBindings.findChildViewById(rootView, id);
      if (rbDesignerMode == null) {
        break missingId;
      }

      id = R.id.rbOfficial;
      RadioButton rbOfficial = ViewBindings.findChildViewById(rootView, id);
      if (rbOfficial == null) {
        break missingId;
      }

      id = R.id.rbUserMode;
      RadioButton rbUserMode = ViewBindings.findChildViewById(rootView, id);
      if (rbUserMode == null) {
        break missingId;
      }

      id = R.id.tvDokitConfig;
      TextView tvDokitConfig = ViewBindings.findChildViewById(rootView, id);
      if (tvDokitConfig == null) {
        break missingId;
      }

      id = R.id.tvEnv;
      TextView tvEnv = ViewBindings.findChildViewById(rootView, id);
      if (tvEnv == null) {
        break missingId;
      }

      id = R.id.tvEnvTip;
      TextView tvEnvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEnvTip == null) {
        break missingId;
      }

      id = R.id.tvFont;
      TextView tvFont = ViewBindings.findChildViewById(rootView, id);
      if (tvFont == null) {
        break missingId;
      }

      id = R.id.tvForwardH5;
      TextView tvForwardH5 = ViewBindings.findChildViewById(rootView, id);
      if (tvForwardH5 == null) {
        break missingId;
      }

      id = R.id.tvH5;
      TextView tvH5 = ViewBindings.findChildViewById(rootView, id);
      if (tvH5 == null) {
        break missingId;
      }

      id = R.id.tvMode;
      TextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tvPush;
      TextView tvPush = ViewBindings.findChildViewById(rootView, id);
      if (tvPush == null) {
        break missingId;
      }

      id = R.id.tvResetVideoGuide;
      BLTextView tvResetVideoGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvResetVideoGuide == null) {
        break missingId;
      }

      id = R.id.tvSetPushPath;
      TextView tvSetPushPath = ViewBindings.findChildViewById(rootView, id);
      if (tvSetPushPath == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeed; the cast fails if the layout's root is not a
      // ConstraintLayout.
      return new ActivityDebugBinding((ConstraintLayout) rootView, btnBack, cbMainChoose, etH5,
          etPushPath, radioGroupEnv, radioGroupMode, rbDebug, rbDesignerMode, rbOfficial,
          rbUserMode, tvDokitConfig, tvEnv, tvEnvTip, tvFont, tvForwardH5, tvH5, tvMode, tvPush,
          tvResetVideoGuide, tvSetPushPath, tvSure, tvTitle);
    }
    // Turns the failing id into its full resource name, a package:type/name string, so the message
    // names the view. Ids are checked top to bottom, so if both etH5 and tvSure are missing, only
    // etH5 is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
