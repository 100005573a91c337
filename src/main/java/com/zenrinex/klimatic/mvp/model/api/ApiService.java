/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Each method becomes a request, and
 * its response body is parsed into the named entity type and delivered as an RxJava Observable.
 * The request is made only when something subscribes, and the callers in this code pick the
 * threads with subscribeOn and observeOn. Arguments reach the server in four ways: @Query appends
 * URL parameters, @Path fills a segment of the path, @Field builds a form-encoded body and @Body
 * serialises a request object.
 */
package com.zenrinex.klimatic.mvp.model.api;

import com.zenrinex.klimatic.mvp.model.entity.AreaListData;
import com.zenrinex.klimatic.mvp.model.entity.BaseJson;
import com.zenrinex.klimatic.mvp.model.entity.CurrentProjectData;
import com.zenrinex.klimatic.mvp.model.entity.HomeInfoData;
import com.zenrinex.klimatic.mvp.model.entity.HomeListData;
import com.zenrinex.klimatic.mvp.model.entity.HomePageData;
import com.zenrinex.klimatic.mvp.model.entity.MyRoomData;
import com.zenrinex.klimatic.mvp.model.entity.PanelListData;
import com.zenrinex.klimatic.mvp.model.entity.ServicePhoneData;
import com.zenrinex.klimatic.mvp.model.entity.StringData;
import com.zenrinex.klimatic.mvp.model.entity.TokenData;
import com.zenrinex.klimatic.mvp.model.entity.UpgradeData;
import com.zenrinex.klimatic.mvp.model.entity.UserInfo;
import com.zenrinex.klimatic.mvp.model.entity.request.DeviceParam;
import com.zenrinex.klimatic.mvp.model.entity.request.FamilyParam;
import com.zenrinex.klimatic.mvp.model.entity.request.PersonInfoParam;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiService {

    //发送验证码
    @GET("/app/sys/code")
    Observable<BaseJson> sendCode(@Query("mobile") String phone);

    //登录
    @FormUrlEncoded
    @POST("/app/sys/login")
    Observable<TokenData> login(@Field("mobile") String phone, @Field("captcha") String pwd);

    //获取客服电话
    @GET("/app/my/servicePhone")
    Observable<ServicePhoneData> getServicePhone();

    //获取当前项目下设备列表
    @GET("/app/room/queryProjectParentDevice/{projectId}")
    Observable<AreaListData> getAreaList(@Path("projectId") String projectId);
    //获取当前项目下设备列表
    @GET("/app/room/queryProjectChildDevice")
    Observable<PanelListData> getPanelList(@Query("projectId") String projectId, @Query("deviceId") String deviceListParam);

    //获取当前用户信息
    @GET("/app/my/queryMember")
    Observable<UserInfo> getUserInfo();
    //根据ID获取成员信息
    @GET("/app/my/queryMemberById")
    Observable<UserInfo> getMemberById(@Query("projectId") String projectId, @Query("id") String memberId);

    //获取我的页面，查询当前用户所有的房屋
    @GET("/app/my/queryMemberProjectList")
    Observable<HomeListData> getProjectList();

    //获取当前选中工程
    @GET("/app/sys/queryCurrentMember")
    Observable<CurrentProjectData> getCurrentMember();

    //获取设备列表
    @GET("/app/my/project/queryDeviceListByProjectId")
    Observable<MyRoomData> getDeviceList(@Query("projectId") String projectId);

    //退出登录
    @GET("/app/sys/logout")
    Observable<BaseJson> logout();

    //获取当前房屋家庭成员
    @GET("/app/my/family/queryFamilyListByProjectId")
    Observable<HomeInfoData> getFamilyList(@Query("projectId") String homeId);

    //获取首页设备数据
    @GET("/app/home/queryHomeDeviceData")
    Observable<HomePageData> getHomeDeviceData(@Query("projectId") String homeId, @Query("deviceId") String deviceType);

    //设置当前房屋
    @GET("/app/home/changeProjectOrDevice")
    Observable<BaseJson> changeProject(@Query("projectId") String homeId,@Query("deviceId") String deviceId);

    //保存个人信息
    @PUT("/app/my/member/edit")
    Observable<BaseJson> editMember(@Body PersonInfoParam param);

    //保存家庭成员信息
    @PUT("/app/my/family/edit")
    Observable<BaseJson> editFamily(@Body FamilyParam param);

    //添加家庭成员
    @POST("/app/my/family/add")
    Observable<BaseJson> addFamily(@Body FamilyParam park);

    //移除家庭成员
    @DELETE("/app/my/family/delete")
    Observable<BaseJson> deleteFamily(@Query("id") String id);

    //修改房屋名称
    @FormUrlEncoded
    @PUT("/app/my/updateProjectName")
    Observable<BaseJson> updateProjectName(@Field("projectId") String id, @Field("homeName") String name);

    //删除我的工程房屋关系
    @DELETE("/app/my/deleteProjectRel")
    Observable<BaseJson> deleteProjectRel(@Query("id") String id);

    //修改设备名称
    @FormUrlEncoded
    @PUT("/app/my/updateDeviceName")
    Observable<BaseJson> updateDeviceName(@Field("id") String id, @Field("newName") String name);

    //上传文件
    @POST("/app/my/upload")
    @Multipart
    Observable<StringData> uploadFile(@Part MultipartBody.Part part);

    //检查升级
    @GET
    Observable<UpgradeData> checkUpgrade(@Url String url);


    //更新设备逻辑状态
    @PUT("/app/home/setDeviceProperty")
    Observable<BaseJson> setDeviceProperty(@Body DeviceParam deviceParam);
}
