package com.fenrirel.models;

public class UserWithInfo {
    private User user;
    private Userstat userstat;

    public User getUser() {
        return user;
    }

    public Userstat getUserstat() {
        return userstat;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setUserstat(Userstat userstat) {
        this.userstat = userstat;
    }
}
