/*
 * Stores app settings and cached lists in one private SharedPreferences file named by configName,
 * so every getter and setter here reads and writes the same file. Lists and the current area are
 * turned into JSON with Gson before storing. They are parsed back with a TypeToken that keeps the
 * element type. The list helpers always use the MyApplication instance as their Context, while the
 * plain getters and putters take one from the caller.
 */
package com.zenrinex.klimatic.app.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenrinex.klimatic.app.MyApplication;
import com.zenrinex.klimatic.mvp.model.entity.AreaListData;
import com.zenrinex.klimatic.mvp.model.entity.HomeListData;

import java.util.ArrayList;
import java.util.List;

public class AreaCache {

    /**
     * Name of the single preference file every method opens; renaming it would leave all values
     * written under the old name unreachable.
     */
    private static final String configName = "config";

    //推送开关
    public static final String pushEnable = "push_enable";

    //空间
    public static final String homeList = "home_list";

    //片区
    public static final String areaList = "area_list";

    //当前片区
    public static final String currentArea = "current_area";

    public static String getString(Context context, String key, String defValue) {
        return context.getSharedPreferences(configName,
                Context.MODE_PRIVATE).getString(key, defValue);
    }

    /**
     * commit() writes synchronously, and its boolean result is not checked here.
     */
    public static void putString(Context context, String key, String value) {
        context.getSharedPreferences(configName,
                Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    public static boolean getBoolean(Context context, String key) {
        return getBoolean(context, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean dfValue) {
        return context.getSharedPreferences(configName,
                Context.MODE_PRIVATE).getBoolean(key, dfValue);
    }

    public static String getString(Context context, String key) {
        return getString(context, key, null);
    }

    //缓存片区数据
    public static void saveAreaList(List<AreaListData.ListBean> data) {
        String json = new Gson().toJson(data);
        putString(MyApplication.instance, areaList, json);
    }

    //缓存当前片区, null清除
    public static void setCurrentArea(AreaListData.ListBean area) {
        // A null area stores a null string, which SharedPreferences treats as removing the key, so
        // later reads fall back to their default.
        putString(MyApplication.instance, currentArea, area == null ? null : new Gson().toJson(area));
    }

    public static void putBoolean(Context context, String key, boolean value) {
        context.getSharedPreferences(configName,
                Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
    }

    //获取片区数据
    public static List<AreaListData.ListBean> getAreaList() {
        String json = getString(MyApplication.instance, areaList, null);
        List<AreaListData.ListBean> datas = new Gson().fromJson(json, new TypeToken<List<AreaListData.ListBean>>() {
        }.getType());
        // Gson returns null for null input, so when nothing was saved the caller gets an empty
        // list rather than null.
        return datas == null ? new ArrayList<>() : datas;
    }

    //缓存空间数据
    public static void saveHomeList(List<HomeListData.HomeItem> data) {
        String json = new Gson().toJson(data);
        putString(MyApplication.instance, homeList, json);
    }

    //获取空间数据
    public static List<HomeListData.HomeItem> getHomeList() {
        String json = getString(MyApplication.instance, homeList, null);
        List<HomeListData.HomeItem> datas = new Gson().fromJson(json, new TypeToken<List<HomeListData.HomeItem>>() {
        }.getType());
        return datas == null ? new ArrayList<>() : datas;
    }

}
