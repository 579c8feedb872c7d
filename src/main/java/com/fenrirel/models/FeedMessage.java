/*
 * Holds the message body of a notification: ids, names, a title, an abstract text and a picture,
 * each passed through plain accessors.
 */
package com.fenrirel.models;

import com.google.gson.annotations.SerializedName;

/**
 * 内容摘要:用户通知消息的消息部分<br>
 * 
 */
public class FeedMessage {

    private String fid;
    private String name;
    private String forumname;
    private String fmid;
    /** 标题 */
    private String title;
    /** 内容，JSON 中的键为 abstract */
    @SerializedName("abstract")
    private String content;
    /** 图片 链接 */
    private Pic picsrc;

    /**
     * Gson fills this field from the JSON key abstract because of the annotation. That key cannot
     * be a Java field name, since abstract is a reserved word, and renaming the field keeps the
     * mapping.
     */
    public String getContent() {
        return content;
    }

    public String getFid() {
        return fid;
    }

    public String getFmid() {
        return fmid;
    }

    public String getForumname() {
        return forumname;
    }

    public String getName() {
        return name;
    }

    public Pic getPicsrc() {
        return picsrc;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public void setFmid(String fmid) {
        this.fmid = fmid;
    }

    public void setForumname(String forumname) {
        this.forumname = forumname;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPicsrc(Pic picsrc) {
        this.picsrc = picsrc;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
