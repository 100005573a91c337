/*
 * Request body for a device command: iot, productKey and sn identify the device, and params
 * carries the command payload as a single string. It is Parcelable so it can travel between
 * Android components.
 */
package com.zenrinex.klimatic.mvp.model.entity.request;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 设备参数
 */

public class DeviceParam implements Parcelable {
    public String iot;
    public String params;
    public String productKey;
    public String sn;

    public DeviceParam() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order iot, params, productKey, sn must match the Parcel constructor below; swapping
        // any two would silently exchange their values.
        dest.writeString(this.iot);
        dest.writeString(this.params);
        dest.writeString(this.productKey);
        dest.writeString(this.sn);
    }

    protected DeviceParam(Parcel in) {
        this.iot = in.readString();
        this.params = in.readString();
        this.productKey = in.readString();
        this.sn = in.readString();
    }

    public static final Creator<DeviceParam> CREATOR = new Creator<DeviceParam>() {
        @Override
        public DeviceParam createFromParcel(Parcel source) {
            return new DeviceParam(source);
        }

        @Override
        public DeviceParam[] newArray(int size) {
            return new DeviceParam[size];
        }
    };
}
