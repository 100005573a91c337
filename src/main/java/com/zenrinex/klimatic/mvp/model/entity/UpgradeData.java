/*
 * Carries an app-upgrade check result under a field named data, not result as the other responses
 * here use. It is Parcelable so it can be handed between components.
 */
package com.zenrinex.klimatic.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 应用升级
 */

public class UpgradeData extends BaseJson {

    public UpgradeInfo data;

    public static class UpgradeInfo implements Parcelable {

        /**
         * These initializers are the defaults kept when the JSON omits a field: version code 0,
         * both flags false and every string null.
         */
        public int versionCode = 0;
        public boolean forceUpdate = false;
        public boolean fatalError = false;
        public String versionName = null;
        public String upgradeIntro = null;
        public String downloadUrl = null;
        public String fatalPageUrl = null;

        public UpgradeInfo() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.versionCode);
            // Each boolean is stored as one byte, 1 for true and 0 for false; the constructor
            // reads back any nonzero byte as true.
            dest.writeByte(this.forceUpdate ? (byte) 1 : (byte) 0);
            dest.writeByte(this.fatalError ? (byte) 1 : (byte) 0);
            dest.writeString(this.versionName);
            dest.writeString(this.upgradeIntro);
            dest.writeString(this.downloadUrl);
            dest.writeString(this.fatalPageUrl);
        }

        protected UpgradeInfo(Parcel in) {
            // Reads in exactly the order writeToParcel wrote: one int, two bytes, then four
            // strings.
            this.versionCode = in.readInt();
            this.forceUpdate = in.readByte() != 0;
            this.fatalError = in.readByte() != 0;
            this.versionName = in.readString();
            this.upgradeIntro = in.readString();
            this.downloadUrl = in.readString();
            this.fatalPageUrl = in.readString();
        }

        public static final Creator<UpgradeInfo> CREATOR = new Creator<UpgradeInfo>() {
            @Override
            public UpgradeInfo createFromParcel(Parcel source) {
                return new UpgradeInfo(source);
            }

            @Override
            public UpgradeInfo[] newArray(int size) {
                return new UpgradeInfo[size];
            }
        };
    }
}
