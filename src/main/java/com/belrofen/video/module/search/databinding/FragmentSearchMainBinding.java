/*
 * Holds the views of fragment_search_main so the search start page can reach them without lookups
 * of its own. inflate builds the layout and hands its root to bind. bind finds each required child
 * by id and builds the holder only when all of them exist; the first one missing stops it with an
 * exception that names its resource.
 */
package com.belrofen.video.module.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrofen.video.module.search.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of fragment_search_main: the history section (title, delete, list), the hot keywords and
 * the recommended templates.
 */
public final class FragmentSearchMainBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivDelete;

  public final RecyclerView rvHistory;

  public final RecyclerView rvHot;

  public final RecyclerView rvRecommend;

  public final TextView tvHotTitle;

  public final TextView tvRecommendTitle;

  public final TextView tvTitle;

  private FragmentSearchMainBinding(LinearLayout rootView, ImageView ivDelete,
      RecyclerView rvHistory, RecyclerView rvHot, RecyclerView rvRecommend, TextView tvHotTitle,
      TextView tvRecommendTitle, TextView tvTitle) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.rvHistory = rvHistory;
    this.rvHot = rvHot;
    this.rvRecommend = rvRecommend;
    this.tvHotTitle = tvHotTitle;
    this.tvRecommendTitle = tvRecommendTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentSearchMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSearchMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is always inflated unattached and added by hand, so bind receives the layout's
    // own root. parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSearchMainBinding bind(View rootView) {
    int id;
    // Each id is stored before its lookup, so when a lookup fails and breaks out of the block, id
    // names the missing view.
    missingId: {
      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }
      id = R.id.rvHistory;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }
      id = R.id.rvHot;
      RecyclerView rvHot = ViewBindings.findChildViewById(rootView, id);
      if (rvHot == null) {
        break missingId;
      }
      id = R.id.rvRecommend;
      RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommend == null) {
        break missingId;
      }
      id = R.id.tvHotTitle;
      TextView tvHotTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHotTitle == null) {
        break missingId;
      }
      id = R.id.tvRecommendTitle;
      TextView tvRecommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendTitle == null) {
        break missingId;
      }
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      // The root is cast to LinearLayout, so a layout with another root type fails here with
      // ClassCastException.
      return new FragmentSearchMainBinding((LinearLayout) rootView, ivDelete, rvHistory, rvHot,
          rvRecommend, tvHotTitle, tvRecommendTitle, tvTitle);
    }
    // The resource name turns the numeric id into readable text for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
