/*
 * Title and content of one notice from notice/list, filled in by Gson.
 */
package com.telmetro.dadpat.host.bean;

public class NoticeBean {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
