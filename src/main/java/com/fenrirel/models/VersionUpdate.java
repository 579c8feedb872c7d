package com.fenrirel.models;

public class VersionUpdate implements IBaseModel {
    private Pic changeimages;
    private String changelog;
    private Integer isforce;
    private String url;
    private String clientversion;
    private String message;
    private String pushtoken;

    public String getChangeLog() {
        return changelog;
    }

    public Pic getChangeimages() {
        return changeimages;
    }


    public String getChangelog() {
        return changelog;
    }

    public String getClientversion() {
        return clientversion;
    }

    public Integer getIsforce() {
        return isforce;
    }

    public String getMessage() {
        return message;
    }

    public String getPushtoken() {
        return pushtoken;
    }

    public String getUrl() {
        return url;
    }


    public Integer isIsforce() {
        return isforce;
    }

    @Override
    public void parse(String response) {

    }

    public void setChangeLog(String changeLog) {
        this.changelog = changeLog;
    }

    public void setChangeimages(Pic changeimages) {
        this.changeimages = changeimages;
    }

    public void setChangelog(String changelog) {
        this.changelog = changelog;
    }

    public void setClientversion(String clientversion) {
        this.clientversion = clientversion;
    }

    public void setIsforce(Integer isforce) {
        this.isforce = isforce;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPushtoken(String pushtoken) {
        this.pushtoken = pushtoken;
    }

    public void setUrl(String url) {
        this.url = url;
    }


}
