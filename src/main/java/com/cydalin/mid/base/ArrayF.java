/*
 * Wraps a list of doubles so it can be written to and read from JSON under the key "data", sent
 * through an Android Parcel, compared by value and copied. writeToParcel and the Parcel
 * constructor must agree on the same layout: a count, then that many doubles.
 */
package com.cydalin.mid.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.cydalin.mid.project.IDataSerializer;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class ArrayF implements ICopying<ArrayF>, IDataSerializer, Parcelable {

    public ArrayList<Double> data = new ArrayList<>();

    public ArrayF() {
    }

    /**
     * A missing "data" key or a null argument throws inside the try and is only logged. An empty
     * array skips the loop. In all these cases data keeps its previous contents rather than being
     * cleared. Non-numeric entries become NaN through optDouble.
     */
    public void deSerializer(JSONObject jsonObject) {

        try {
            JSONArray jsonArray = jsonObject.optJSONArray("data");
            if (jsonArray.length() > 0) {
                data = new ArrayList<>(jsonArray.length());
                for (int i = 0; i < jsonArray.length(); i++) {
                    data.add(i, jsonArray.optDouble(i));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ArrayF arrayF = (ArrayF) o;
        if (data == null && arrayF.data == null)
            return true;

        if (data.size() != arrayF.data.size()) {
            return false;
        }

        for (int i = 0; i < data.size(); i++) {
            // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which
            // matches Double.equals and so agrees with the list hash below.
            if (Double.compare(data.get(i), arrayF.data.get(i)) != 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Objects.hash(data);
    }

    public JSONObject toSerializer() {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("data", new JSONArray(data));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public String toString() {
        return "ArrayF:" + toSerializer();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (data != null) {
            dest.writeInt(data.size());
            for (Double item : data) {
                dest.writeDouble(item);
            }
        } else {
            // A null list is written as count 0, so it comes back from the Parcel as an empty
            // list.
            dest.writeInt(0);
        }
    }

    @Override
    public ArrayF copy() {
        return new ArrayF(this);
    }

    /**
     * The new ArrayList holds the same Double objects, which are immutable, so the copy can be
     * changed without touching the original.
     */
    private ArrayF(ArrayF arrayF) {
        data = new ArrayList<>(arrayF.data);
    }

    public ArrayF(Parcel in) {
        int size = in.readInt();
        if (size > 0) {
            data = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                data.add(i, in.readDouble());
            }
        }
    }

    public static final Creator<ArrayF> CREATOR = new Creator<ArrayF>() {
        @Override
        public ArrayF createFromParcel(Parcel in) {
            return new ArrayF(in);
        }

        @Override
        public ArrayF[] newArray(int size) {
            return new ArrayF[size];
        }
    };
}
