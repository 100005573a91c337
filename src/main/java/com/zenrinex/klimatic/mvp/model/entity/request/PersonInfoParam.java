/*
 * Holds a person's editable details as five strings: avatar, id, name, phone and sex. It is
 * Parcelable so it can be passed between Android components, and the write order is mirrored by
 * the Parcel constructor.
 */
package com.zenrinex.klimatic.mvp.model.entity.request;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 人员详细信息的参数模板
 */

public class PersonInfoParam implements Parcelable {
    /**
     * Every field is a string with no initializer, so an unset one, including sex, round-trips
     * through the parcel as null.
     */
    public String avatar;
    public String id;
    public String name;
    public String phone;
    public String sex;

    public PersonInfoParam() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order avatar, id, name, phone, sex must match the constructor below, because Parcel
        // reads by position, not by name.
        dest.writeString(this.avatar);
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeString(this.sex);
    }

    protected PersonInfoParam(Parcel in) {
        this.avatar = in.readString();
        this.id = in.readString();
        this.name = in.readString();
        this.phone = in.readString();
        this.sex = in.readString();
    }

    public static final Creator<PersonInfoParam> CREATOR = new Creator<PersonInfoParam>() {
        @Override
        public PersonInfoParam createFromParcel(Parcel source) {
            return new PersonInfoParam(source);
        }

        @Override
        public PersonInfoParam[] newArray(int size) {
            return new PersonInfoParam[size];
        }
    };
}
