/*
 * Maps a Volley error to the Chinese message that BaseFragment.onError shows for "volleyError".
 * Timeouts, server or auth failures, network failures and everything else each get their own text.
 * Server and auth failures may use the response body.
 */
package com.fenrirel.image;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

public class ErrorMessages {
    public static String getErrorMessage(Object error) {
        // Checked in order: timeout first, then server or auth errors, then network errors, with
        // the generic text as fallback.
        if (error instanceof TimeoutError) {
            return "请求超时！";
        } else if (isServerError(error)) {
            return getResponseMessage(error);
        } else if (isNetworkError(error)) {
            return "请检查网络连接！";
        } else {
            return "请求错误！";
        }
    }

    private static boolean isNetworkError(Object error) {
        return (error instanceof NetworkError) || (error instanceof NoConnectionError);
    }

    private static boolean isServerError(Object error) {
        return (error instanceof ServerError) || (error instanceof AuthFailureError);
    }

    private static String getResponseMessage(Object error) {
        String errorMessage;
        // The cast holds because this is reached only for ServerError or AuthFailureError.
        NetworkResponse response = ((VolleyError) error).networkResponse;
        if (response != null) {
            switch (response.statusCode) {
                case 404:
                case 422:
                case 401:
                    // For 401, 404 and 422 the response body becomes the message, decoded with the
                    // platform default charset and trimmed. Other codes get a fixed server-error
                    // text, and a missing response gets the generic text.
                    errorMessage = new String(response.data).trim();
                    break;
                default:
                    errorMessage = "服务器错误！";
                    break;
            }
        } else {
            errorMessage = "请求错误！";
        }
        return errorMessage;
    }
}
