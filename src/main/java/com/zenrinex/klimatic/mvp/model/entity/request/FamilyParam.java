/*
 * Holds a family entry as six string fields: avatar, id, name, member, project and role. It is
 * Parcelable so it can be passed between Android components, with the write order mirrored by the
 * Parcel constructor.
 */
package com.zenrinex.klimatic.mvp.model.entity.request;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 家庭信息的实体
 */

public class FamilyParam implements Parcelable {

    /**
     * No field has a default, so an unset field is written as null and read back as null.
     */
    public String avatar;
    public String id;
    public String name;
    public String member;
    public String project;
    public String role;

    public FamilyParam() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence avatar, id, name, member, project, role is read back in the same order
        // below; reordering either side alone scrambles the fields.
        dest.writeString(this.avatar);
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.member);
        dest.writeString(this.project);
        dest.writeString(this.role);
    }

    protected FamilyParam(Parcel in) {
        this.avatar = in.readString();
        this.id = in.readString();
        this.name = in.readString();
        this.member = in.readString();
        this.project = in.readString();
        this.role = in.readString();
    }

    public static final Creator<FamilyParam> CREATOR = new Creator<FamilyParam>() {
        @Override
        public FamilyParam createFromParcel(Parcel source) {
            return new FamilyParam(source);
        }

        @Override
        public FamilyParam[] newArray(int size) {
            return new FamilyParam[size];
        }
    };
}
