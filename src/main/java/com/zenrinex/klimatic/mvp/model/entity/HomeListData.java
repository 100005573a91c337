/*
 * Holds a list of HomeItem entries in result, each describing one project with its family id,
 * name, a role and whether it is current, and each item is Parcelable.
 */
package com.zenrinex.klimatic.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HomeListData extends BaseJson {

    public List<HomeItem> result;

    public static class HomeItem implements Parcelable {
        public String currentStatus;
        public String familyId;
        public String projectId;
        public String projectName;
        public String role;

        /**
         * True only when currentStatus is exactly "1"; null, "0" or any other string gives false.
         */
        public boolean isCurrent() {
            return "1".equals(currentStatus);
        }

        /**
         * Role "2" counts as manager and "1" as owner; the two checks never both hold, and a null
         * role makes both false.
         */
        public boolean isManager() {
            return "2".equals(role);
        }

        public boolean isOwner() {
            return "1".equals(role);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The Parcel constructor mirrors this order exactly: currentStatus, familyId,
            // projectId, projectName, role.
            dest.writeString(this.currentStatus);
            dest.writeString(this.familyId);
            dest.writeString(this.projectId);
            dest.writeString(this.projectName);
            dest.writeString(this.role);
        }

        public HomeItem() {
        }

        protected HomeItem(Parcel in) {
            this.currentStatus = in.readString();
            this.familyId = in.readString();
            this.projectId = in.readString();
            this.projectName = in.readString();
            this.role = in.readString();
        }

        public static final Parcelable.Creator<HomeItem> CREATOR = new Parcelable.Creator<HomeItem>() {
            @Override
            public HomeItem createFromParcel(Parcel source) {
                return new HomeItem(source);
            }

            @Override
            public HomeItem[] newArray(int size) {
                return new HomeItem[size];
            }
        };
    }
}
