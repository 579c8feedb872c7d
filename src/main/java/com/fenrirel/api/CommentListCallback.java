/*
 * Parses the "data" field of a comment response into a list of Comment via CommentListToken and
 * dispatches it under "getCommemtList".
 */
package com.fenrirel.api;

import java.util.ArrayList;
import java.util.List;

import com.fenrirel.core.GsonFactory;
import com.fenrirel.models.Comment;
import com.fenrirel.util.JsonUtils;

class CommentListCallback implements ResponseCallback {
    final BizApi bizApi;
    
    CommentListCallback(final BizApi bizApi) {
        this.bizApi = bizApi;
    }
    
    @Override
    public void onResult(final String json) {
        List<Comment> list = new ArrayList<Comment>();
        list = (List<Comment>)new GsonFactory().create().fromJson(JsonUtils.getString(json, "data"), new CommentListToken(this).getType());
        // Listeners must match this key's exact spelling, "getCommemtList", to receive the list.
        this.bizApi.dispatcher.onSuccess("getCommemtList", list);
    }
}
