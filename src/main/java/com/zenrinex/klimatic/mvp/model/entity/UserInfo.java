/*
 * User profile reply whose result holds an Info with six strings: id, name, avatar, phone, sex and
 * QR code, each exposed only through a getter. Info is Parcelable so it can travel in an Intent or
 * Bundle. Its parcel constructor and writeToParcel must handle the fields in the same order.
 */
package com.zenrinex.klimatic.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用户信息
 */
public class UserInfo extends BaseJson {

    public Info result;

    public static class Info implements Parcelable {
        private String id;
        private String name;
        private String avatar;
        private String phone;
        private String sex;
        private String qrCode;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getPhone() {
            return phone;
        }

        public String getSex() {
            return sex;
        }

        public String getQrCode() {
            return qrCode;
        }

        /**
         * Reads the six strings in exactly the order writeToParcel writes them; changing one side
         * without the other shifts every later field into the wrong member.
         */
        protected Info(Parcel in) {
            id = in.readString();
            name = in.readString();
            avatar = in.readString();
            phone = in.readString();
            sex = in.readString();
            qrCode = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(name);
            dest.writeString(avatar);
            dest.writeString(phone);
            dest.writeString(sex);
            dest.writeString(qrCode);
        }

        /**
         * Zero because the parcel holds only strings and no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android finds the parcel decoder through this public static CREATOR field when it
         * rebuilds an Info.
         */
        public static final Creator<Info> CREATOR = new Creator<Info>() {
            @Override
            public Info createFromParcel(Parcel in) {
                return new Info(in);
            }

            @Override
            public Info[] newArray(int size) {
                return new Info[size];
            }
        };
    }
}
