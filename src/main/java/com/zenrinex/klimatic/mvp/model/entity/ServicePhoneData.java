/*
 * Models the customer-service phone response: the number travels as one string inside a Parcelable
 * wrapper, so it can be passed between Android components.
 */
package com.zenrinex.klimatic.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 客服电话
 */

public class ServicePhoneData extends BaseJson {

    /**
     * Null until parsing assigns it, so callers reach telPhone only after a null check.
     */
    public ServicePhone result;

    public static class ServicePhone implements Parcelable {

        public String telPhone;

        public ServicePhone() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // With a single field, the parcel holds only this string, and the Parcel constructor
            // reads it back the same way.
            dest.writeString(this.telPhone);
        }

        protected ServicePhone(Parcel in) {
            this.telPhone = in.readString();
        }

        public static final Parcelable.Creator<ServicePhone> CREATOR = new Parcelable.Creator<ServicePhone>() {
            @Override
            public ServicePhone createFromParcel(Parcel source) {
                return new ServicePhone(source);
            }

            @Override
            public ServicePhone[] newArray(int size) {
                return new ServicePhone[size];
            }
        };
    }
}
