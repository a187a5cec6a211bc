/*
 * Maps this module's single data-bound layout, activity_member_pay, to its generated binding
 * class. It also lists fifteen other mappers for the framework to consult. idMap turns a layout
 * resource id into the local constant 1, and `getDataBinder` then checks the view's tag before
 * building the binding. IdLookup gives the reverse lookup, from tag string to layout resource id,
 * for `getLayoutId`.
 */
package com.belrofen.video.module.pay;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import com.belrofen.video.module.pay.databinding.ActivityMemberPayBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local key stored in idMap. Zero cannot be used because 0 is SparseIntArray's "not found"
     * value.
     */
    private static final int LAYOUT_ACTIVITYMEMBERPAY = 1;

    public static final SparseIntArray idMap;

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Returns a new list on each call. It includes the media module's mapper, so that module's
        // empty tables are consulted as well.
        List<DataBinderMapper> arrayList = new ArrayList<>(15);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.luck.picture.lib.DataBinderMapperImpl());
        arrayList.add(new com.belrofen.video.i18n.module.google.pay.DataBinderMapperImpl());
        arrayList.add(new com.belrofen.video.module.common.DataBinderMapperImpl());
        arrayList.add(new com.belrofen.video.module.common.widget.DataBinderMapperImpl());
        arrayList.add(new com.belrofen.video.module.media.DataBinderMapperImpl());
        arrayList.add(new com.belrofen.video.module.res.DataBinderMapperImpl());
        arrayList.add(new com.cydalin.drive.DataBinderMapperImpl());
        arrayList.add(new com.ws.libs.app.DataBinderMapperImpl());
        arrayList.add(new com.ws.libs.nle.DataBinderMapperImpl());
        arrayList.add(new com.ws.libs.utils.DataBinderMapperImpl());
        arrayList.add(new com.ws.thirds.common.DataBinderMapperImpl());
        arrayList.add(new com.ws.thirds.firebase.DataBinderMapperImpl());
        arrayList.add(new com.ws.thirds.pay.common.DataBinderMapperImpl());
        arrayList.add(new com.ws.thirds.social.common.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = idMap.get(layoutId);
        // A layout not registered here gets 0 from idMap and yields null, so another mapper can
        // handle it.
        if (localizedLayoutId <= 0) {
            return null;
        }
        Object tag = view.getTag();
        // A registered layout reached without its tag is an error, not a miss.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (localizedLayoutId == LAYOUT_ACTIVITYMEMBERPAY) {
            // For example, with layoutId R.layout.activity_member_pay, idMap gives 1; tag
            // "layout/activity_member_pay_0" builds the binding, and any other tag throws
            // IllegalArgumentException.
            if ("layout/activity_member_pay_0".equals(tag)) {
                return new ActivityMemberPayBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_member_pay is invalid. Received: " + tag);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Null is returned for a null or empty array, an unregistered layout, or a first view that
        // has a tag. Only a registered layout whose first view has no tag reaches the throw.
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
        // For example, "layout/activity_member_pay_0" gives R.layout.activity_member_pay; any
        // other tag gives 0.
        Integer num = IdLookup.idsByName.get(tag);
        if (num == null) {
            return 0;
        }
        return num.intValue();
    }

    static {
        // Capacity 1 matches the single entry put below.
        SparseIntArray sparseIntArray = new SparseIntArray(1);
        sparseIntArray.put(R.layout.activity_member_pay, LAYOUT_ACTIVITYMEMBERPAY);
        idMap = sparseIntArray;
    }

    public abstract static class IdLookup {
        public final static HashMap<String, Integer> idsByName;

        static {
            HashMap<String, Integer> hashMap = new HashMap<>(1);
            // The key must match the tag string compared in getDataBinder, or that layout's
            // lookups diverge.
            hashMap.put("layout/activity_member_pay_0", R.layout.activity_member_pay);
            idsByName = hashMap;
        }
    }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
