package com.lanretec.du.common;

import com.lanretec.bean.RequestResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * App-wide helpers.
 */
public class AppUtils {

    /**
     * Reads the server's envelope {code, msg, data}; data is kept as text, null when absent.
     */
    public static RequestResult parseRequestResult(String json) throws JSONException {
        JSONObject jo = new JSONObject(json);
        Object data = jo.opt("data");
        return new RequestResult(jo.optInt("code"), jo.optString("msg"),
                data == null || data == JSONObject.NULL ? null : String.valueOf(data));
    }
}
