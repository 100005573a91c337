/*
 * Models a JSON response whose result field carries a list of panel records. Each record holds
 * room readings as strings and three nested DeviceInfo entries, for power, target temperature and
 * wind speed. PanelBean turns the raw string codes into values the UI can use: a string resource
 * id for wind speed, and booleans for power state and product kind. The three nested classes are
 * Parcelable and write and read their fields in one fixed order, so they can be passed between
 * Android components. TargetTempBean adds an int min and max beside a string value.
 */
package com.zenrinex.klimatic.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenrinex.klimatic.R;

import java.util.List;

/**
 * 面板列表数据
 */

public class PanelListData extends BaseJson {

    /**
     * Starts out null because it has no initializer, so an unassigned or empty result must be
     * handled by callers.
     */
    public List<PanelBean> result;

    public static class PanelBean implements Parcelable {

        public String id;
        public String indoorHumidity;
        public String indoorTemperature;
        public String iot;
        public String name;
        public String parentId;
        /**
         * Any of the three Vo fields can be null; getWindSpeedLabelId and isPowerOn check for null
         * before reading value.
         */
        public DeviceInfo roomPowerSwitchVo;
        public String productKey;
        public String sn;
        public DeviceInfo roomTargetTemperatureVo;
        public DeviceInfo roomWindSpeedVo;
        public String productFlag;

        public PanelBean() {
        }

        /**
         * Maps roomWindSpeedVo.value to a label: "1" gives low, "2" mid and "3" high, while a
         * missing Vo, a null value or any other code such as "0" falls back to auto. Calling
         * equals on the literal keeps a null value from throwing.
         */
        public int getWindSpeedLabelId() {
            if (roomWindSpeedVo == null) {
                return R.string.speed_auto;
            }

            if ("1".equals(roomWindSpeedVo.value)) {
                return R.string.speed_low;
            }

            if ("2".equals(roomWindSpeedVo.value)) {
                return R.string.speed_mid;
            }

            if ("3".equals(roomWindSpeedVo.value)) {
                return R.string.speed_high;
            }
            return R.string.speed_auto;
        }

        /**
         * True only when the power Vo exists and its value is exactly "1"; "0", null or a missing
         * Vo all read as off.
         */
        public boolean isPowerOn() {
            return roomPowerSwitchVo != null && "1".equals(roomPowerSwitchVo.value);
        }

        /**
         * Calls equals on the literal, so a null productFlag yields false instead of an exception.
         */
        public boolean isWindPannel() {
            return "1".equals(productFlag);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order must match the read order in PanelBean(Parcel) field for field,
            // because inserting or reordering a field on one side only shifts every later value.
            // The nested DeviceInfo objects go through writeParcelable, which also records null
            // entries.
            dest.writeString(this.id);
            dest.writeString(this.indoorHumidity);
            dest.writeString(this.indoorTemperature);
            dest.writeString(this.iot);
            dest.writeString(this.name);
            dest.writeString(this.parentId);
            dest.writeParcelable(this.roomPowerSwitchVo, flags);
            dest.writeString(this.productKey);
            dest.writeString(this.sn);
            dest.writeParcelable(this.roomTargetTemperatureVo, flags);
            dest.writeParcelable(this.roomWindSpeedVo, flags);
            dest.writeString(this.productFlag);
        }

        protected PanelBean(Parcel in) {
            this.id = in.readString();
            this.indoorHumidity = in.readString();
            this.indoorTemperature = in.readString();
            this.iot = in.readString();
            this.name = in.readString();
            this.parentId = in.readString();
            // Passes DeviceInfo's class loader so that readParcelable can locate its CREATOR when
            // it rebuilds the nested object.
            this.roomPowerSwitchVo = in.readParcelable(DeviceInfo.class.getClassLoader());
            this.productKey = in.readString();
            this.sn = in.readString();
            this.roomTargetTemperatureVo = in.readParcelable(DeviceInfo.class.getClassLoader());
            this.roomWindSpeedVo = in.readParcelable(DeviceInfo.class.getClassLoader());
            this.productFlag = in.readString();
        }

        /**
         * Android looks this field up by name to rebuild PanelBean from a Parcel, so it must stay
         * public, static and final.
         */
        public static final Creator<PanelBean> CREATOR = new Creator<PanelBean>() {
            @Override
            public PanelBean createFromParcel(Parcel source) {
                return new PanelBean(source);
            }

            @Override
            public PanelBean[] newArray(int size) {
                return new PanelBean[size];
            }
        };
    }

    /**
     * Wraps one device property; value is the raw string code that PanelBean compares against
     * literals such as "1".
     */
    public static class DeviceInfo implements Parcelable {
        public String value;
        public String specs;
        public String identifier;

        public DeviceInfo() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.value);
            dest.writeString(this.specs);
            dest.writeString(this.identifier);
        }

        protected DeviceInfo(Parcel in) {
            this.value = in.readString();
            this.specs = in.readString();
            this.identifier = in.readString();
        }

        public static final Creator<DeviceInfo> CREATOR = new Creator<DeviceInfo>() {
            @Override
            public DeviceInfo createFromParcel(Parcel source) {
                return new DeviceInfo(source);
            }

            @Override
            public DeviceInfo[] newArray(int size) {
                return new DeviceInfo[size];
            }
        };
    }

    /**
     * Unlike DeviceInfo, keeps max and min as ints written with writeInt, so they default to 0 and
     * cannot be null; value stays a string.
     */
    public static class TargetTempBean implements Parcelable {
        public int max;
        public int min;
        public String value;

        public TargetTempBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Written as int, int, string, the same order the Parcel constructor reads them back
            // in.
            dest.writeInt(this.max);
            dest.writeInt(this.min);
            dest.writeString(this.value);
        }

        protected TargetTempBean(Parcel in) {
            this.max = in.readInt();
            this.min = in.readInt();
            this.value = in.readString();
        }

        public static final Parcelable.Creator<TargetTempBean> CREATOR = new Parcelable.Creator<TargetTempBean>() {
            @Override
            public TargetTempBean createFromParcel(Parcel source) {
                return new TargetTempBean(source);
            }

            @Override
            public TargetTempBean[] newArray(int size) {
                return new TargetTempBean[size];
            }
        };
    }
}
