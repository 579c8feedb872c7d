package com.fenrirel.models;

public class UserRelationShip {
    private User user;
    private Integer reverse;

    public Integer getReverse() {
        return reverse;
    }

    public User getUser() {
        return user;
    }

    public void setReverse(Integer reverse) {
        this.reverse = reverse;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
