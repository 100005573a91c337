/*
 * Carries a list of home members in result, each a HomeMember with six string fields and two role
 * checks, and each member can be sent through an Android Parcel on its own.
 */
package com.zenrinex.klimatic.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HomeInfoData extends BaseJson {

    public List<HomeMember> result;

    public static class HomeMember implements Parcelable {
        public String id;
        public String name;
        public String avatar;
        public String member;
        public String role;
        public String project;


        /**
         * Calls equals on the constant "2", so a null role yields false rather than throwing; role
         * "1" is treated as owner instead, so the two checks never both hold.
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
            // Written in the same order the Parcel constructor reads: id, name, avatar, member,
            // role, project; both sides must change together.
            dest.writeString(this.id);
            dest.writeString(this.name);
            dest.writeString(this.avatar);
            dest.writeString(this.member);
            dest.writeString(this.role);
            dest.writeString(this.project);
        }

        public HomeMember() {
        }

        protected HomeMember(Parcel in) {
            this.id = in.readString();
            this.name = in.readString();
            this.avatar = in.readString();
            this.member = in.readString();
            this.role = in.readString();
            this.project = in.readString();
        }

        public static final Parcelable.Creator<HomeMember> CREATOR = new Parcelable.Creator<HomeMember>() {
            @Override
            public HomeMember createFromParcel(Parcel source) {
                return new HomeMember(source);
            }

            @Override
            public HomeMember[] newArray(int size) {
                return new HomeMember[size];
            }
        };
    }
}
