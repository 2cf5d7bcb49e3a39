/*
 * Reports a registration event from a background thread. doInBackground reads the device's
 * ANDROID_ID and the current time in seconds, nests them in a JSON object and posts it
 * synchronously to a remote analytics endpoint with OkHttp. The response body text becomes the
 * task result, and onPostExecute logs it on the main thread. A network failure turns the result
 * into null.
 */
package com.solvofen.ZeroRentPlatform.list;

import android.os.AsyncTask;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import com.solvofen.ZeroRentPlatform.application.MApplication;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkTask extends AsyncTask<Void, Void, String> {
    @Override
    protected String doInBackground(Void... params) {
        OkHttpClient client = new OkHttpClient();
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        String version = Build.VERSION.RELEASE;

        Log.d("Device_Info", "Manufacturer: " + manufacturer);
        Log.d("Device_Info", "Model: " + model);
        Log.d("Device_Info", "Android Version: " + version);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        JSONObject jsonObject = new JSONObject();
        long currentTime = System.currentTimeMillis();
        // Integer division cuts the milliseconds down to whole seconds, so 1700000123456 becomes
        // 1700000123.
        long timestamp = currentTime / 1000;
        Log.d("Timestamp", "当前时间戳：" + timestamp);
        try {
            // The ANDROID_ID lookup needs MApplication.getInstance() to return a live context, so
            // the task can only run after the application object exists. If any put throws, the
            // catch below only prints the error, and the partly built object is still sent.
            jsonObject.put("event_type", "active_register")
                    .put("biz_channel", 0)
                    .put("context", new JSONObject()
                            .put("device", new JSONObject()
                                    .put("platform", "android")
                                    .put("idfa", Settings.Secure.getString(MApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID))
                            )
                            .put("app", new JSONObject()
                                    .put("package_name", "com.solvofen.ZeroRentPlatform")))
                    .put("timestamp", timestamp);
        } catch (
                JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(mediaType, String.valueOf(jsonObject));
        Request request = new Request.Builder()
                .url("https://analytics.oceanengine.com/api/v2/valuable")
                .post(requestBody)
                .addHeader("content-type", "application/json")
                .build();
        try {
            // A blocking execute() is fine here because doInBackground runs off the main thread.
            // OkHttp returns the body even for HTTP error codes, so only transport failures reach
            // the catch.
            Response response = client.newCall(request).execute();
            return response.body().string();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        // result is null when the request failed
        Log.i("TA66666666", String.valueOf(result));
    }
}
