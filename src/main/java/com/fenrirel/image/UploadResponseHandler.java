/*
 * Turns the async HTTP client's upload callbacks into ActionDispatcher events for the owning
 * ImageUploader, all under the "uploadImage" key. A successful response is checked with JsonUtils,
 * and its picsrc value is parsed into a Pic with Gson. A refresh flag is then set in preferences
 * and onSuccess is sent. Server errors and parse failures send a "serverError" message plus an
 * "uploadImage" error.
 */
package com.fenrirel.image;

import android.util.Log;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.fenrirel.core.GsonFactory;
import com.fenrirel.models.Pic;
import com.fenrirel.util.AppLogger;
import com.fenrirel.util.JsonUtils;
import com.fenrirel.util.PrefUtils;

    class UploadResponseHandler extends AsyncHttpResponseHandler {

        final ImageUploader imageUploader;

        UploadResponseHandler(ImageUploader imageUploader) {
            this.imageUploader = imageUploader;
        }

        @Override
        public void onFailure(int statusCode, Throwable error, String content) {
            super.onFailure(statusCode, error, content);
            // A network-level failure is reported twice: first a readable reason under
            // serverError, then an error with a null payload under uploadImage.
            String reason = "图片上传失败，请检查网络";
            imageUploader.callback.onError("serverError", reason);
            imageUploader.callback.onError("uploadImage",null);
        }

        @Override
        public void onFinish() {
            super.onFinish();
            // onFinish follows both success and failure, so callers always get onFinish.
            imageUploader.callback.onFinish("uploadImage",null);
        }

        @Override
        public void onStart() {
            super.onStart();
            Log.i("ssssss","up_onStart");
            imageUploader.callback.onStart("uploadImage",null);
        }

        @Override
        public void onSuccess(String response) {
            Pic img;
            // A null body produces no success or error event; the caller sees only onStart and
            // onFinish.
            if (response != null) {
                AppLogger.log(null,"-------updateImg-----"+response);
                if (JsonUtils.isSuccess(response)) {
                    try {
                        // The picsrc value is itself treated as JSON and parsed into a Pic.
                        String imgJson = JsonUtils.getString(response, "picsrc");
                        img = new Pic();
                        img =  new GsonFactory().create().fromJson(imgJson, Pic.class);
                        // The flag is stored only after parsing succeeds, so a failed parse leaves
                        // it unchanged.
                        PrefUtils.putBoolean("refreshMyInfo",true);
                        imageUploader.callback.onSuccess("uploadImage",img);
                    }catch(Exception e){
                        // The class name is compared as a string, so only these exact Gson classes
                        // match. Their subclasses fall through to the last branch.
                        String excetionType = e.getClass().getName();
                        // Every exception sends the uploadImage error first, before any
                        // serverError detail.
                        imageUploader.callback.onError("uploadImage", null);
                        if(excetionType.equals("com.google.gson.JsonParseException")){
                            imageUploader.callback.onError("serverError", "Gson解析错误_JsonParseException");
                        }else if(excetionType.equals("com.google.gson.JsonSyntaxException")){
                            imageUploader.callback.onError("serverError", "Gson解析错误_JsonSyntaxException");
                        }else if(excetionType.equals("com.google.gson.JsonIOException")){
                            imageUploader.callback.onError("serverError", "Gson解析错误_JsonIOException");
                        }else{
                            // Other exceptions are only printed, so the dispatcher gets the
                            // uploadImage error but no serverError reason.
                            try {
                                throw e;
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                    }
                } else {
                    // A response that JsonUtils does not count as a success sends its error
                    // message under serverError, followed by the uploadImage error.
                    String reason = JsonUtils.getErrorMessage(response);
                    imageUploader.callback.onError("serverError", reason);
                    imageUploader.callback.onError("uploadImage",null);
                }
            }
        }

    }
