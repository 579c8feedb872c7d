package com.fenrirel.models;

public class UserExist {
    private String phone;
    private String name;
    private String isexist;
    private String reverse;
    private String uid;

    public String getIsexist() {
        return isexist;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getReverse() {
        return reverse;
    }

    public String getUid() {
        return uid;
    }

    public void setIsexist(String isexist) {
        this.isexist = isexist;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setReverse(String reverse) {
        this.reverse = reverse;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
