package com.lanretec.du.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lanretec.bean.RequestResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * App-wide helpers.
 */
public class AppUtils {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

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
