/*
 * Persisted current-user row: login token, profile fields, and the selected project and device.
 * isLogin reads only the token, so profile and project fields can be set or cleared apart from
 * login. setUserInfo and setCurrentProject copy server responses into the fields and keep related
 * state in step: switching to another user clears the area cache and the project, and any change
 * of project id posts PROJECT_CHANGE on the default EventBus. Setters change only this object;
 * callers must save it through a DAO to persist the change.
 */
package com.zenrinex.klimatic.db.bean;

import android.text.TextUtils;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.zenrinex.klimatic.R;
import com.zenrinex.klimatic.app.AppEvents;
import com.zenrinex.klimatic.app.MyApplication;
import com.zenrinex.klimatic.app.utils.AreaCache;
import com.zenrinex.klimatic.mvp.model.entity.CurrentProjectData;
import com.zenrinex.klimatic.mvp.model.entity.UserInfo;

import org.simple.eventbus.EventBus;

@DatabaseTable(tableName = "user")
public class UserBean extends BaseBean {
    @DatabaseField(columnName = "token")
    private String token = null;
    @DatabaseField(columnName = "userId")
    private String userId = null;
    @DatabaseField(columnName = "nickName")
    private String nickName = null;
    @DatabaseField(columnName = "avatar")
    private String avatar = null;
    @DatabaseField(columnName = "mobile")
    private String mobile = null;
    @DatabaseField(columnName = "sex")
    private String sex = null;
    @DatabaseField(columnName = "qrCode")
    private String qrCode = null;
    // for current project
    @DatabaseField(columnName = "role")
    private String role = null;
    @DatabaseField(columnName = "projectId")
    private String projectId = null;
    @DatabaseField(columnName = "projectName")
    private String projectName = null;
    @DatabaseField(columnName = "deviceId")
    private String deviceId = null;
    @DatabaseField(columnName = "deviceName")
    private String deviceName = null;

    @DatabaseField(columnName = "servicePhone")
    private String servicePhone = null;


    public String getAvatar() {
        return this.avatar;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public String getDeviceName() {
        return this.deviceName;
    }

    /**
     * A null or empty nickname falls back to the default_data string; MyApplication.instance
     * must already be set.
     */
    public String getDisplayName() {
        return TextUtils.isEmpty(this.nickName) ? MyApplication.instance.getString(R.string.default_data) : this.nickName;
    }

    public String getMobile() {
        return this.mobile;
    }

    public String getNickName() {
        return this.nickName;
    }

    public String getProjectId() {
        return this.projectId;
    }

    public String getProjectName() {
        return this.projectName;
    }

    public String getQrCode() {
        return this.qrCode;
    }

    public String getRole() {
        return this.role;
    }

    public String getServicePhone() {
        return this.servicePhone;
    }

    public String getSex() {
        return this.sex;
    }

    public String getToken() {
        return this.token;
    }

    public String getUserId() {
        return this.userId;
    }

    /**
     * A null or empty token means logged out; no other field is checked.
     */
    public boolean isLogin() {
        return !TextUtils.isEmpty(this.token);
    }

    public void setAvatar(String value) {
        this.avatar = value;
    }

    public void setCurrentProject(CurrentProjectData value) {
        // Kept so the old and new project ids can be compared after the fields are overwritten.
        final String oldProjectId = this.projectId;

        // A response with a null result clears the project exactly like a null response.
        if (value != null && value.result != null) {                // has current Project
            this.projectId = value.result.getProjectId();
            this.projectName = value.result.getProjectName();
            this.deviceId = value.result.getDeviceId();
            this.deviceName = value.result.getDeviceName();
            this.role = value.result.getRole();
        } else {                                                    // no current Project
            this.projectId = null;
            this.projectName = null;
            this.deviceId = null;
            this.deviceName = null;
            this.role = null;
        }

        // check project new/remove/change
        if (oldProjectId != null && this.projectId == null) {               // remove project
            EventBus.getDefault().post(AppEvents.Event.PROJECT_CHANGE);
        } else if (oldProjectId == null && this.projectId != null) {        // new project
            EventBus.getDefault().post(AppEvents.Event.PROJECT_CHANGE);
        } else if (oldProjectId != null && !oldProjectId.equals(this.projectId)) {      // changed project
            EventBus.getDefault().post(AppEvents.Event.PROJECT_CHANGE);
        }
    }

    public void setDeviceId(String value) {
        this.deviceId = value;
    }

    public void setDeviceName(String value) {
        this.deviceName = value;
    }

    public void setMobile(String value) {
        this.mobile = value;
    }

    public void setNickName(String value) {
        this.nickName = value;
    }

    /**
     * Unlike setCurrentProject, the plain setters post no change event.
     */
    public void setProjectId(String value) {
        this.projectId = value;
    }

    public void setProjectName(String value) {
        this.projectName = value;
    }

    public void setQrCode(String value) {
        this.qrCode = value;
    }

    public void setRole(String value) {
        this.role = value;
    }

    public void setServicePhone(String value) {
        this.servicePhone = value;
    }

    public void setSex(String value) {
        this.sex = value;
    }

    public void setToken(String value) {
        this.token = value;
    }

    public void setUserId(String value) {
        this.userId = value;
    }

    /**
     * Copies server user info into the profile fields; the token is never touched here.
     */
    public void setUserInfo(UserInfo value) {
        if (value != null && value.result != null) {                // has user info

            // reset area cache and current project when userId changes
            if (this.userId != null && !this.userId.equals(value.result.getId())) {
                AreaCache.setCurrentArea(null);
                AreaCache.saveAreaList(null);
                // Clearing the project here posts PROJECT_CHANGE if a project was selected.
                this.setCurrentProject(null);
            }
            // save
            this.userId = value.result.getId();
            this.nickName = value.result.getName();
            this.avatar = value.result.getAvatar();
            this.mobile = value.result.getPhone();
            this.sex = value.result.getSex();
            this.qrCode = value.result.getQrCode();

        } else {                                                    // no user info
            // The token and project fields are left as they are, so a cleared profile can still
            // read as logged in.
            this.userId = null;
            this.nickName = null;
            this.avatar = null;
            this.mobile = null;
            this.sex = null;
            this.qrCode = null;

            // clear area cache
            AreaCache.setCurrentArea(null);
            AreaCache.saveAreaList(null);
        }
    }

    public UserBean() {
        super();
    }

}
