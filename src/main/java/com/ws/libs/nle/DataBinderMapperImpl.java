/*
 * Data binding mapper for a module that owns no layouts: its tag table and name map start empty,
 * so both getDataBinder overloads return null and getLayoutId returns 0. collectDependencies
 * chains lookups on to the base adapters mapper, the app module mapper and the utils mapper, and
 * the app mapper in turn lists the utils mapper again.
 */
package com.ws.libs.nle;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final SparseIntArray tagRequirements;

  static {
    tagRequirements = new SparseIntArray(0);
  }

  @Override
  public List collectDependencies() {
    List list = new ArrayList(3);
    list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    list.add(new com.ws.libs.app.DataBinderMapperImpl());
    list.add(new com.ws.libs.utils.DataBinderMapperImpl());
    return list;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    if (tagRequirements.get(layoutId) > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if (views == null || views.length == 0) {
      return null;
    }
    // SparseIntArray.get returns 0 for a missing key, so while the table is empty this check is
    // skipped for every layoutId.
    if (tagRequirements.get(layoutId) > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = NleNameIdMap.idsByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static abstract class NleNameIdMap {
    public static final HashMap<String, Integer> idsByName = new HashMap<String, Integer>(0);
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No binding resource ids are known here, so every id maps to null.
    return null;
  }
}
