/*
 * Models the home screen payload: result holds a Data with indoor and outdoor readings as strings
 * plus nested device groups for fresh air speed, power switch, work mode and hot water. Every type
 * here implements Parcelable, and nested objects are written with writeParcelable and read back
 * with readParcelable using the expected class's loader, so the whole tree goes through one Parcel
 * from a single call on the outer object. DeviceInfo is the leaf shared by Data and
 * HotWaterTemperatureVoBean.
 */
package com.zenrinex.klimatic.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class HomePageData extends BaseJson implements Parcelable {

    /**
     * May be null; writeParcelable then writes a null marker and the Parcel constructor gets null
     * back from readParcelable.
     */
    public Data result;

    public static class Data implements Parcelable {

        /**
         * Three fields share the DeviceInfo type: freshAirSpeedVo, powerSwitchVo and workModeVo;
         * each is a separate object with its own identity, value and specs.
         */
        public DeviceInfo freshAirSpeedVo;
        public HotWaterBean hotWaterVo;

        /**
         * Readings are kept as strings, not numbers, so any numeric use must parse them and cope
         * with null or non-numeric text.
         */
        public String inDoorCO2;
        public String inDoorPM2_5;
        public String inDoorSSD;
        public String inDoorTVOC;

        public String indoorHumidity;
        public String indoorTemperature;
        public String outDoorHumidity;

        public String outDoorPM2_5;
        public String outDoorSSD;
        public String outDoorTemperature;

        public DeviceInfo powerSwitchVo;
        public DeviceInfo workModeVo;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeParcelable records the concrete class name before the content, which is why the
            // read side must pass a class loader able to find DeviceInfo or HotWaterBean.
            dest.writeParcelable(this.freshAirSpeedVo, flags);
            dest.writeParcelable(this.hotWaterVo, flags);
            // After the two nested objects come ten strings, then powerSwitchVo and workModeVo;
            // the constructor below must read in this same sequence or every later field shifts.
            dest.writeString(this.inDoorCO2);
            dest.writeString(this.inDoorPM2_5);
            dest.writeString(this.inDoorSSD);
            dest.writeString(this.inDoorTVOC);
            dest.writeString(this.indoorHumidity);
            dest.writeString(this.indoorTemperature);
            dest.writeString(this.outDoorHumidity);
            dest.writeString(this.outDoorPM2_5);
            dest.writeString(this.outDoorSSD);
            dest.writeString(this.outDoorTemperature);
            dest.writeParcelable(this.powerSwitchVo, flags);
            dest.writeParcelable(this.workModeVo, flags);
        }

        public Data() {
        }

        protected Data(Parcel in) {
            // Reads mirror writes one for one; for example, dropping the inDoorSSD read would
            // leave inDoorTVOC holding the SSD text and the last DeviceInfo reads misaligned.
            this.freshAirSpeedVo = in.readParcelable(DeviceInfo.class.getClassLoader());
            this.hotWaterVo = in.readParcelable(HotWaterBean.class.getClassLoader());
            this.inDoorCO2 = in.readString();
            this.inDoorPM2_5 = in.readString();
            this.inDoorSSD = in.readString();
            this.inDoorTVOC = in.readString();
            this.indoorHumidity = in.readString();
            this.indoorTemperature = in.readString();
            this.outDoorHumidity = in.readString();
            this.outDoorPM2_5 = in.readString();
            this.outDoorSSD = in.readString();
            this.outDoorTemperature = in.readString();
            this.powerSwitchVo = in.readParcelable(DeviceInfo.class.getClassLoader());
            this.workModeVo = in.readParcelable(DeviceInfo.class.getClassLoader());
        }

        public static final Creator<Data> CREATOR = new Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel in) {
                return new Data(in);
            }

            @Override
            public Data[] newArray(int size) {
                return new Data[size];
            }
        };
    }

    /**
     * Leaf record shared by Data and HotWaterTemperatureVoBean; all six fields are strings,
     * written and read in the order identity, iot, productKey, sn, value, specs.
     */
    public static class DeviceInfo implements Parcelable {
        public String identity;
        public String iot;
        public String productKey;
        public String sn;
        public String value;
        public String specs;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.identity);
            dest.writeString(this.iot);
            dest.writeString(this.productKey);
            dest.writeString(this.sn);
            dest.writeString(this.value);
            dest.writeString(this.specs);
        }

        public DeviceInfo() {
        }

        protected DeviceInfo(Parcel in) {
            this.identity = in.readString();
            this.iot = in.readString();
            this.productKey = in.readString();
            this.sn = in.readString();
            this.value = in.readString();
            this.specs = in.readString();
        }

        public static final Creator<DeviceInfo> CREATOR = new Creator<DeviceInfo>() {
            @Override
            public DeviceInfo createFromParcel(Parcel in) {
                return new DeviceInfo(in);
            }

            @Override
            public DeviceInfo[] newArray(int size) {
                return new DeviceInfo[size];
            }
        };
    }

    public static class HotWaterBean implements Parcelable {
        public String installStatus;
        public HotWaterTemperatureVoBean hotWaterTemperatureVo;

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * True only for the exact string "1"; a null or any other installStatus counts as not
         * installed, whether or not hotWaterTemperatureVo is present.
         */
        public boolean isInstalled() {
            return "1".equals(installStatus);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.installStatus);
            // The nested bean may be null; writeParcelable stores a null marker and the
            // constructor then reads null.
            dest.writeParcelable(this.hotWaterTemperatureVo, flags);
        }

        public HotWaterBean() {
        }

        protected HotWaterBean(Parcel in) {
            this.installStatus = in.readString();
            this.hotWaterTemperatureVo = in.readParcelable(HotWaterTemperatureVoBean.class.getClassLoader());
        }

        public static final Creator<HotWaterBean> CREATOR = new Creator<HotWaterBean>() {
            @Override
            public HotWaterBean createFromParcel(Parcel in) {
                return new HotWaterBean(in);
            }

            @Override
            public HotWaterBean[] newArray(int size) {
                return new HotWaterBean[size];
            }
        };
    }

    /**
     * Groups four DeviceInfo records, for power switch, work mode, target temperature and water
     * temperature, with deviceId, iot, productKey and sn strings.
     */
    public static class HotWaterTemperatureVoBean implements Parcelable {
        public String deviceId;
        public DeviceInfo hotWaterPowerSwitchVo;
        public DeviceInfo hotWaterWorkModeVo;
        public String iot;
        public String productKey;
        public String sn;
        public DeviceInfo targetTemperatureVo;
        public DeviceInfo waterTemperatureVo;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Strings and DeviceInfo objects are interleaved, so the constructor must read in
            // exactly this order: deviceId, two DeviceInfo, three strings, two DeviceInfo.
            dest.writeString(this.deviceId);
            dest.writeParcelable(this.hotWaterPowerSwitchVo, flags);
            dest.writeParcelable(this.hotWaterWorkModeVo, flags);
            dest.writeString(this.iot);
            dest.writeString(this.productKey);
            dest.writeString(this.sn);
            dest.writeParcelable(this.targetTemperatureVo, flags);
            dest.writeParcelable(this.waterTemperatureVo, flags);
        }

        public HotWaterTemperatureVoBean() {
        }

        protected HotWaterTemperatureVoBean(Parcel in) {
            this.deviceId = in.readString();
            this.hotWaterPowerSwitchVo = in.readParcelable(DeviceInfo.class.getClassLoader());
            this.hotWaterWorkModeVo = in.readParcelable(DeviceInfo.class.getClassLoader());
            this.iot = in.readString();
            this.productKey = in.readString();
            this.sn = in.readString();
            this.targetTemperatureVo = in.readParcelable(DeviceInfo.class.getClassLoader());
            this.waterTemperatureVo = in.readParcelable(DeviceInfo.class.getClassLoader());
        }

        public static final Creator<HotWaterTemperatureVoBean> CREATOR = new Creator<HotWaterTemperatureVoBean>() {
            @Override
            public HotWaterTemperatureVoBean createFromParcel(Parcel in) {
                return new HotWaterTemperatureVoBean(in);
            }

            @Override
            public HotWaterTemperatureVoBean[] newArray(int size) {
                return new HotWaterTemperatureVoBean[size];
            }
        };
    }

    /**
     * Integer bounds written with writeInt, max before min; the Parcel constructor reads in that
     * order, so a range with max 30 and min 16 round-trips as 30 then 16.
     */
    public static class TargetRange implements Parcelable {
        /**
         * Nothing here enforces min <= max; both default to 0 when built with the empty
         * constructor.
         */
        public int max;
        public int min;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.max);
            dest.writeInt(this.min);
        }

        public TargetRange() {
        }

        protected TargetRange(Parcel in) {
            this.max = in.readInt();
            this.min = in.readInt();
        }

        public static final Parcelable.Creator<TargetRange> CREATOR = new Parcelable.Creator<TargetRange>() {
            @Override
            public TargetRange createFromParcel(Parcel source) {
                return new TargetRange(source);
            }

            @Override
            public TargetRange[] newArray(int size) {
                return new TargetRange[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only result is written; no superclass state is written here, so fields inherited from
        // BaseJson are not restored by the Parcel constructor.
        dest.writeParcelable(this.result, flags);
    }

    public HomePageData() {
    }

    protected HomePageData(Parcel in) {
        // Uses Data's class loader so readParcelable can resolve the class name stored by
        // writeParcelable; the result is null if null was written.
        this.result = in.readParcelable(Data.class.getClassLoader());
    }

    /**
     * Creator the Parcel machinery uses to rebuild HomePageData; newArray only allocates an array
     * of null slots of the requested size.
     */
    public static final Parcelable.Creator<HomePageData> CREATOR = new Parcelable.Creator<HomePageData>() {
        @Override
        public HomePageData createFromParcel(Parcel source) {
            return new HomePageData(source);
        }

        @Override
        public HomePageData[] newArray(int size) {
            return new HomePageData[size];
        }
    };
}
