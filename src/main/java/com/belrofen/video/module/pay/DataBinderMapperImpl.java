package com.belrofen.video.module.pay;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.e;
import androidx.databinding.f_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends e {
    public static final SparseIntArray idMap;

    @Override
    public List<e> a() {
        // Capacity 15 matches the fifteen mappers added below, one of them the media module's
        // mapper.
        ArrayList arrayList = new ArrayList(15);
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
    public ViewDataBinding b(f_2 component, View view, int i) {
        // With idMap empty, get yields 0 for every id, so this always returns null and view is
        // never read.
        int i2 = idMap.get(i);
        if (i2 <= 0 || view.getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public ViewDataBinding c(f_2 component, View[] viewArr, int i) {
        // Checks run left to right: a null or empty array returns before viewArr[0] is indexed,
        // and the tag is never read while idMap is empty.
        if (viewArr == null || viewArr.length == 0 || idMap.get(i) <= 0 || viewArr[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public int d(String str) {
        // Null returns 0 without a lookup; a name missing from idsByName also returns 0.
        if (str == null) {
            return 0;
        }
        Integer num = (Integer) IdLookup.idsByName.get(str);
        if (num == null) {
            return 0;
        }
        return num.intValue();
    }

    static {
        // Built empty, so every idMap lookup returns 0.
        SparseIntArray sparseIntArray = new SparseIntArray(0);
        idMap = sparseIntArray;
    }

    public abstract static class IdLookup {
        public final static HashMap<String, Integer> idsByName;

        static {
            HashMap<String, Integer> hashMap = new HashMap<>(0);
            idsByName = hashMap;
        }
    }
}
