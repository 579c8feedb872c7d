/*
 * TypeToken subclass capturing List<Comment> so Gson builds Comment objects from the comment list
 * JSON.
 */
package com.fenrirel.api;

import com.google.gson.reflect.TypeToken;
import com.fenrirel.models.Comment;

import java.util.List;

class CommentListToken extends TypeToken<List<Comment>> {
    final CommentListCallback commentcall;
    
    CommentListToken(final CommentListCallback commentcall) {
        this.commentcall = commentcall;
    }
}
