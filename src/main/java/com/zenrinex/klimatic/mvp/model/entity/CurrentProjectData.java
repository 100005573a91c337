/*
 * Wraps the current project's details in result, where ProjectInfo keeps six string fields behind
 * getters and setters and can be written to and restored from an Android Parcel. The outer class
 * is not Parcelable itself, so only a ProjectInfo can be passed through a Parcel, not the whole
 * response.
 */
package com.zenrinex.klimatic.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CurrentProjectData extends BaseJson {

    public ProjectInfo result;

    public static class ProjectInfo implements Parcelable {
        private String familyId;
        private String projectId;
        private String projectName;
        private String deviceId;
        private String deviceName;
        private String role;

        /**
         * Returns the same Creator as the CREATOR field, for callers that reach it through a
         * static getter instead of the field.
         */
        public static Parcelable.Creator<ProjectInfo> getCREATOR() {
            return CREATOR;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public String getFamilyId() {
            return familyId;
        }

        public String getProjectId() {
            return projectId;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getRole() {
            return role;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public void setFamilyId(String familyId) {
            this.familyId = familyId;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public void setRole(String role) {
            this.role = role;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Write order is familyId, projectId, projectName, deviceId, deviceName, role; the Parcel
         * constructor reads in this exact order, so a new field must be added at the same position
         * in both.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.familyId);
            dest.writeString(this.projectId);
            dest.writeString(this.projectName);
            dest.writeString(this.deviceId);
            dest.writeString(this.deviceName);
            dest.writeString(this.role);
        }

        /**
         * The empty constructor leaves every field null until the setters assign them.
         */
        public ProjectInfo() {
        }

        /**
         * Strings are read by position with no keys, so a null written for any field comes back as
         * null at the same position.
         */
        protected ProjectInfo(Parcel in) {
            this.familyId = in.readString();
            this.projectId = in.readString();
            this.projectName = in.readString();
            this.deviceId = in.readString();
            this.deviceName = in.readString();
            this.role = in.readString();
        }

        public static final Creator<ProjectInfo> CREATOR = new Creator<ProjectInfo>() {
            @Override
            public ProjectInfo createFromParcel(Parcel source) {
                return new ProjectInfo(source);
            }

            @Override
            public ProjectInfo[] newArray(int size) {
                return new ProjectInfo[size];
            }
        };
    }
}
