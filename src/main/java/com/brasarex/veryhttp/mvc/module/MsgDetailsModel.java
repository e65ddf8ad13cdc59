/*
 * Holds a single message's title, date and content, all kept as plain strings.
 */
package com.brasarex.veryhttp.mvc.module;

public class MsgDetailsModel {

    private String title;
    private String date;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getContent() {
        return content;
    }
}
