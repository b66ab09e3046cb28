/*
 * GET, POST and form POST all go through one private send, which builds a Volley StringRequest,
 * tags it and adds it to the app's shared queue. The same ResponseCallback receives both success
 * and failure.
 */
package com.lanretec.utils;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.lanretec.du.base.MyApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * Server requests through the app's Volley queue. Each request carries its caller's tag, so the
 * caller's requests can be cancelled together; answers arrive on the main thread.
 */
public class ApiClient {

    /**
     * onSuccess gets the raw response text, and onError gets Volley's error, which is an
     * Exception.
     */
    public interface ResponseCallback {
        void onSuccess(String body);

        void onError(Exception e);
    }

    public static void get(String url, String tag, ResponseCallback callback) {
        // No form is passed here, so getParams returns null and Volley sends no body.
        send(Request.Method.GET, url, null, tag, callback);
    }

    public static void post(String url, String tag, ResponseCallback callback) {
        send(Request.Method.POST, url, null, tag, callback);
    }

    /**
     * Sends the parameters as a form; a null value goes as empty text.
     */
    public static void postWithParams(String url, Map<String, String> params, String tag, ResponseCallback callback) {
        // The values are copied into a new map, so the caller's map is left unchanged. Null values
        // become empty text, e.g. {name=null} is sent as name=.
        Map<String, String> form = new HashMap<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            form.put(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        send(Request.Method.POST, url, form, tag, callback);
    }

    public static void cancelRequests(String tag) {
        // Cancels every queued or running request with this tag; a cancelled request calls neither
        // callback method.
        MyApplication.getRequestQueue().cancelAll(tag);
    }

    private static void send(int method, String url, Map<String, String> form, String tag, ResponseCallback callback) {
        // Method references pass the body to onSuccess and the VolleyError to onError.
        StringRequest request = new StringRequest(method, url, callback::onSuccess, callback::onError) {
            @Override
            protected Map<String, String> getParams() {
                return form;
            }
        };
        // cancelRequests finds requests by this tag, so callers should pass the same tag object to
        // both.
        request.setTag(tag);
        MyApplication.getRequestQueue().add(request);
    }
}
