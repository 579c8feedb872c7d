/*
 * Pairs a Feed notification with a User object, each held by reference and exposed through its own
 * getter and setter.
 */
package com.fenrirel.models;

public class FeedListItem implements IBaseModel {
    private Feed userfeed;
    private User user;
    @Override
    public void parse(String jsonStr) {
    }
    public User getUser() {
        return user;
    }
    public Feed getUserfeed() {
        return userfeed;
    }
    public void setUser(User user) {
        this.user = user;
    }
    public void setUserfeed(Feed userfeed) {
        this.userfeed = userfeed;
    }
}
