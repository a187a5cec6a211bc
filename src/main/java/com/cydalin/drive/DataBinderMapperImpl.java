/*
 * Acts as a data binding mapper that declares no layouts of its own: its layout-name map and
 * tag-requirement table are both empty, so both getDataBinder methods return null and the base
 * adapters mapper is listed as its only dependency.
 */
package com.cydalin.drive;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    public abstract static class LayoutIdMap {
        public static final HashMap layoutIdsByName = new HashMap(0);
    }

    public static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key, so with an empty table this tag check
        // never throws.
        int viewWrapperTagRequired = tagRequiredIds.get(layoutId);
        if (viewWrapperTagRequired > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int index) {
        // A null or empty array yields null; otherwise only the first view's tag is checked.
        if (view == null || view.length == 0) {
            return null;
        }
        if (tagRequiredIds.get(index) > 0 && view[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public List collectDependencies() {
        List result = new ArrayList(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // A null tag or one missing from the map both give layout id 0.
        Integer tmpVal = (Integer) LayoutIdMap.layoutIdsByName.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
