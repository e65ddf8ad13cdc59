/*
 * Holds the message list that MineMsgAdpter shows, one AlarmSMSListBean per row supplying title,
 * date and content; id has a getter too. alarmSMSList stays null unless the response sets it.
 */
package com.brasarex.veryhttp.mvc.module;

import java.util.List;

public class MessListModel {

    private List<AlarmSMSListBean> alarmSMSList;

    public List<AlarmSMSListBean> getAlarmSMSList() {
        return alarmSMSList;
    }

    public static class AlarmSMSListBean {

        private int id;
        private String title;
        private String content;
        private String date;
        private int is_read;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getDate() {
            return date;
        }
    }
}
