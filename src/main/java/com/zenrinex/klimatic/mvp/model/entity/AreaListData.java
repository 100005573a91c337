/*
 * Holds a list of area entries under result and lets both the whole list and single entries travel
 * through an Android Parcel. The outer writeToParcel hands the list to writeTypedList, which calls
 * each ListBean's writeToParcel, and the Parcel constructor rebuilds it through ListBean.CREATOR.
 */
package com.zenrinex.klimatic.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AreaListData extends BaseJson implements Parcelable {

    public List<ListBean> result;

    /**
     * Field order in writeToParcel and the Parcel constructor must stay identical: id, name, iot,
     * productKey, sn, then checked; swapping two writes would put, say, the name into id on the
     * reading side.
     */
    public static class ListBean implements Parcelable {
        public String id;
        public String name;
        public String iot;
        public String productKey;
        public String sn;
        //是否选中
        public boolean checked;

        protected ListBean(Parcel in) {
            id = in.readString();
            name = in.readString();
            iot = in.readString();
            productKey = in.readString();
            sn = in.readString();
            // The boolean travels as one byte, 1 for true and 0 for false, and any nonzero byte
            // reads back as true.
            checked = in.readByte() != 0;
        }

        public ListBean() {
        }

        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel in) {
                return new ListBean(in);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(name);
            dest.writeString(iot);
            dest.writeString(productKey);
            dest.writeString(sn);
            dest.writeByte((byte) (checked ? 1 : 0));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(result);
    }

    public AreaListData() {
    }

    protected AreaListData(Parcel in) {
        // createTypedArrayList builds an ArrayList through ListBean.CREATOR; a null list written
        // by writeTypedList comes back as null.
        result = in.createTypedArrayList(ListBean.CREATOR);
    }

    public static final Creator<AreaListData> CREATOR = new Creator<AreaListData>() {
        @Override
        public AreaListData createFromParcel(Parcel in) {
            return new AreaListData(in);
        }

        @Override
        public AreaListData[] newArray(int size) {
            return new AreaListData[size];
        }
    };
}
