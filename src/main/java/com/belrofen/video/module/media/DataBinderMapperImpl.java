/*
 * Tells the data binding framework that this module has no data-bound layouts of its own. It
 * declares three dependency mappers, and its lookup tables are empty, so every lookup here misses.
 */
package com.belrofen.video.module.media;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray idMap;

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Builds a new list on every call, holding the three mappers the framework should also
        // consult for layouts this class does not handle.
        ArrayList arrayList = new ArrayList(3);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.ws.libs.app.DataBinderMapperImpl());
        arrayList.add(new com.ws.libs.utils.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // idMap is empty, so get returns its default of 0 for any id, and the `<= 0` test below
        // returns null.
        int localizedLayoutId = idMap.get(layoutId);
        if (localizedLayoutId <= 0 || view.getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The null and length checks must come before views[0], so a null or empty array returns
        // null without indexing.
        if (views == null || views.length == 0 || idMap.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // idsByName is empty, so any non-null tag also falls through to 0.
        Integer num = IdLookup.idsByName.get(tag);
        if (num == null) {
            return 0;
        }
        return num.intValue();
    }

    static {
        idMap = new SparseIntArray(0);
    }

    public abstract static class IdLookup {
        public final static HashMap<String, Integer> idsByName;

        static {
            idsByName = new HashMap<>(0);
        }
    }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
