/*
 * Represents one notification for a user: who it is for, which user it came from, its type, a
 * nested message body, a creation time and a link. The accessors only pass values through, and the
 * message part is a separate FeedMessage object held by reference.
 */
package com.fenrirel.models;

/**
 * 用户通知消息
 * 
 */
public class Feed implements IBaseModel {

    /** 用户ID */
    private String uid;
    /** 消息的源用户ID */
    private String relationid;
    /** 消息通知类型 */
    private String type;
    /**
     * Nested body holding the title, abstract and picture; it is null until setMessage is called.
     */
    private FeedMessage message;
    private String createtime;
    private String url;
    private String ufid;

    @Override
    public void parse(String json) {

    }

    public String getCreatetime() {
        return createtime;
    }

    public FeedMessage getMessage() {
        return message;
    }

    public String getRelationid() {
        return relationid;
    }

    public String getType() {
        return type;
    }

    public String getUfid() {
        return ufid;
    }

    public String getUid() {
        return uid;
    }

    public String getUrl() {
        return url;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setMessage(FeedMessage message) {
        this.message = message;
    }

    public void setRelationid(String relationid) {
        this.relationid = relationid;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUfid(String ufid) {
        this.ufid = ufid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
