/*
 * Defines the message passed between app components. An EventMessage pairs one Event value with an
 * untyped payload, and both stay null until a sender sets them.
 */
package com.zenrinex.klimatic.app;

/**
 * 消息事件定义
 */
public class AppEvents {
    /**
     * Receivers must cast data themselves, because its type depends on the event.
     */
    public static class EventMessage {
        public Event event = null;
        public Object data = null;
    }

    public enum Event {
        REQUEST_USERINFO_UPDATE,
        REQUEST_USERINFO_UPDATE_SILENCE,
        REQUEST_USERINFO_DONE,
        REQUEST_USERINFO_UPDATE_SILENCE_DONE,
        ON_MAIN_RESUME,
        PUSH_MESSAGE,
        AVATAR_UPLOAD_DONE,
        REQUEST_HOME_LIST_UPDATE,
        REQUEST_AREA_LIST_UPDATE,
        REQUEST_HOME_LIST_DONE,
        REQUEST_AREA_LIST_DONE,

        SYNC_FAMILY,
        PROJECT_CHANGE,
        ROOM_PANEL_SYNC,
        HOME_DATA_SYNC;
    }
}
