package com.zenrinex.klimatic.mvp.model.entity;

import java.util.List;

/**
 * 家庭的区域和设备列表: each top-level entry is an area, deviceVoList holds its devices.
 */
public class MyRoomData extends BaseJson {

    public List<DeviceInfo> result;

    public static class DeviceInfo {
        public String id;
        public String name;
        /**
         * Set by the app for top-level entries; not part of the reply.
         */
        public transient boolean isArea;
        public List<DeviceInfo> deviceVoList;
    }
}
