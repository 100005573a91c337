/*
 * Holds the app's network constants as interface fields, which are implicitly public static final:
 * two absolute page URLs, two HTTP status codes, a request body type string, and a server root
 * plus endpoint paths. Each endpoint path is built at compile time by prefixing APP_PATH, so every
 * one is relative and must be joined to BASE_URL by the HTTP client. Changing APP_PATH moves all
 * of them at once. The parent device path alone carries a {projectId} placeholder that has to be
 * filled in before the request is sent.
 */
package com.zenrinex.klimatic.mvp.model.api2;

public interface ApiConstants {

    /**
     * 升级
     */
    String UPGRADE_URL = "https://app.vendor.example/version/android/klimatic";

    /**
     * 服务协议
     */
    String AGREEMENT_URL = "https://klimatic.vendor.example/app/static/agreement.html";

    /**
     * 服务器响应状态码
     */
    int HTTP_OK = 200; //响应成功
    int HTTP_UNAUTHORIZED = 401; //用户认证未通过

    /**
     * Android 端发起的请求,Body的类型
     */
    String MULTIPART_FORM_RESULT = "multipart/form-result";

    /**
     * Has no trailing slash, and APP_PATH starts with one, so joining BASE_URL and LOGIN_PATH
     * gives a single separator before /app/sys/login.
     */
    String BASE_URL = "https://klimatic.vendor.example";
    /**
     * Every path constant below starts with this prefix through string concatenation, so editing
     * it changes all endpoints together.
     */
    String APP_PATH = "/app";

    /**
     * 登录
     */
    String LOGIN_PATH = APP_PATH + "/sys/login";

    /**
     * 退出
     */
    String LOGOUT_PATH = APP_PATH + "/sys/logout";

    /**
     * 获取验证码
     */
    String CODE_PATH = APP_PATH + "/sys/code";

    /**
     * 修改用户信息
     */
    String MEMBER_EDIT_PATH = APP_PATH + "/my/member/edit";

    /**
     * 上传文件
     */
    String UPLOAD_PATH = APP_PATH + "/my/upload";

    /**
     * 查询当前用户的信息
     */
    String QUERY_CURRENT_MEMBER_PATH = APP_PATH + "/sys/queryCurrentMember";

    /**
     * 查询人员列表
     */
    String QUERY_MEMBER_PATH = APP_PATH + "/my/queryMember";

    /**
     * 客服电话
     */
    String SERVICE_PHONE_PATH = APP_PATH + "/my/servicePhone";

    /**
     * 查询当前用户的项目列表
     */
    String QUERY_MEMBER_PROJECT_LIST_PATH = APP_PATH + "/my/queryMemberProjectList";

    /**
     * 根据项目id加载父级设备列表(房间list)
     */
    String QUERY_PROJECT_PARENT_DEVICE_PATH = APP_PATH + "/room/queryProjectParentDevice/{projectId}";

    /**
     * 根据id查询人员信息
     */
    String QUERY_MEMBER_BY_ID_PATH = APP_PATH + "/my/queryMemberById";

    /**
     * 新增家庭信息
     */
    String FAMILY_ADD_PATH = APP_PATH + "/my/family/add";

    /**
     * 编辑家庭信息
     */
    String FAMILY_EDIT_PATH = APP_PATH + "/my/family/edit";

    /**
     * 根据项目id获取家庭列表
     */
    String QUERY_FAMILY_LIST_PATH = APP_PATH + "/my/family/queryFamilyListByProjectId";

    /**
     * 删除项目关联
     */
    String DELETE_PROJECT_REL_PATH = APP_PATH + "/my/deleteProjectRel";

    /**
     * 删除家庭
     */
    String FAMILY_DELETE_PATH = APP_PATH + "/my/family/delete";

    /**
     * 根据项目id查询设备列表
     */
    String QUERY_DEVICE_LIST_PATH = APP_PATH + "/my/project/queryDeviceListByProjectId";

    /**
     * 修改设备的名字
     */
    String UPDATE_DEVICE_NAME_PATH = APP_PATH + "/my/updateDeviceName";

    /**
     * 修改项目名称
     */
    String UPDATE_PROJECT_NAME_PATH = APP_PATH + "/my/updateProjectName";

    /**
     * 查询子级设备列表
     */
    String QUERY_PROJECT_CHILD_DEVICE_PATH = APP_PATH + "/room/queryProjectChildDevice";

    /**
     * 切换项目或设备
     */
    String CHANGE_PROJECT_OR_DEVICE_PATH = APP_PATH + "/home/changeProjectOrDevice";

    /**
     * 设置设备参数
     */
    String SET_DEVICE_PROPERTY_PATH = APP_PATH + "/home/setDeviceProperty";

    /**
     * 查询设备数据
     */
    String QUERY_HOME_DEVICE_DATA_PATH = APP_PATH + "/home/queryHomeDeviceData";
}
