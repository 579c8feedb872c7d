/*
 * Holds a user's profile details. These are contact data such as bound phone, phone and email, and
 * personal data such as sex, signature, job and constellation. There are also home and work
 * locations, flag strings and a linked User object. Every field is a String except user, and each
 * has a plain getter and setter with no checks or conversions.
 */
package com.fenrirel.models;

/**
 * 用户信息
 * 
 */
public class FeedList implements IBaseModel {

    /** 绑定手机 */
    private String bindphone;
    private String inviteuid;
    private String isfake;
    /** 是不是王牌吃货 若值为 1，表示是王牌吃货，为2意味着不是是王牌吃货。 */
    private String isgourmet;
    private String job;
    /**
     * 用户手机
     */
    private String phone;
    private String sex;
    private String signature;
    private String city;
    private String county;
    private String workcity;
    private String workcounty;
    private String constellation;
    private String cpstype;
    private String email;
    private String url;
    /**
     * A separate User object held by reference alongside the flat profile strings; it stays null
     * until set.
     */
    private User user;
    @Override
    public void parse(String jsonStr) {
    }
    /**
     * Stored apart from phone; the two values are set and returned independently.
     */
    public String getBindphone() {
        return bindphone;
    }
    public String getCity() {
        return city;
    }
    public String getConstellation() {
        return constellation;
    }
    public String getCounty() {
        return county;
    }
    public String getCpstype() {
        return cpstype;
    }
    public String getEmail() {
        return email;
    }
    public String getInviteuid() {
        return inviteuid;
    }
    public String getIsfake() {
        return isfake;
    }
    public String getIsgourmet() {
        return isgourmet;
    }
    public String getJob() {
        return job;
    }
    public String getPhone() {
        return phone;
    }
    public String getSex() {
        return sex;
    }
    public String getSignature() {
        return signature;
    }
    public String getUrl() {
        return url;
    }
    public User getUser() {
        return user;
    }
    public String getWorkcity() {
        return workcity;
    }
    public String getWorkcounty() {
        return workcounty;
    }
    public void setBindphone(String bindphone) {
        this.bindphone = bindphone;
    }
    public void setCity(String city) {
        this.city = city;
    }
    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }
    public void setCounty(String county) {
        this.county = county;
    }
    public void setCpstype(String cpstype) {
        this.cpstype = cpstype;
    }
    public void setEmail(String email) {
        this.email = email;
    }
    public void setInviteuid(String inviteuid) {
        this.inviteuid = inviteuid;
    }
    public void setIsfake(String isfake) {
        this.isfake = isfake;
    }
    /**
     * Stores the string unchecked, so values other than 1 and 2 are accepted.
     */
    public void setIsgourmet(String isgourmet) {
        this.isgourmet = isgourmet;
    }
    public void setJob(String job) {
        this.job = job;
    }
    public void setPhone(String phone) {
        this.phone = phone;
    }
    public void setSex(String sex) {
        this.sex = sex;
    }
    public void setSignature(String signature) {
        this.signature = signature;
    }
    public void setUrl(String url) {
        this.url = url;
    }
    public void setUser(User user) {
        this.user = user;
    }
    public void setWorkcity(String workcity) {
        this.workcity = workcity;
    }
    public void setWorkcounty(String workcounty) {
        this.workcounty = workcounty;
    }
}
