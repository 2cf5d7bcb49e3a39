/*
 * Retrofit response converter that reads the whole body as text and rejects replies carrying an
 * error code. It then converts the text to the requested type. convert throws when a
 * "responseType" field is present and "errorCode" is anything but "null". Otherwise
 * getResponseBody returns a JSONObject, JSONArray or String directly for those target classes, and
 * uses Gson for every other type.
 */
package com.solvofen.ZeroRentPlatform.net.body;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.google.gson.Gson;
import com.solvofen.ZeroRentPlatform.untils.LoggerUtil;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

/**
 * Description :rxjava自定义响应协议处理
 */
public class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    Gson gson;
    Type type;

    public GsonResponseBodyConverter(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // The body stream can be read only once, so its text is kept in response and reused for
        // the error check, the logging and the conversion.
        String response = value.string();

        value.close();
        LoggerUtil.longlog("Dong", response);

        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.has("responseType")) {//包含状态码字段
                String resultCode = jsonObject.getString("errorCode");
                // Android's org.json getString turns a JSON null into the text "null", so only a
                // real code throws. For example, errorCode "E01" with errorMessage "bad" gives the
                // message "code--bad--E01". A missing errorCode or a body that is not an object
                // raises JSONException, which is only printed, and conversion continues.
                if (!resultCode.equals("null")) {
                    throw new RuntimeException("code--" + jsonObject.getString("errorMessage") + "--" + resultCode);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //结果处理
        return getResponseBody(response);
    }

    private T getResponseBody(String response) {

        LoggerUtil.d(response);
        // Only plain Class targets get the special cases below. Parameterized types, such as a
        // generic list, go straight to Gson at the end.
        if (type instanceof Class) {
            Class cls = (Class) type;

            if (cls.equals(JSONObject.class)) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    return (T) jsonObject;
                } catch (JSONException ignored) {
                }
                // Text that is not a JSON object is still returned as a JSONObject, with the raw
                // text stored under the "src" key.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("src", response);
                    return (T) jsonObject;
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }

            // If the text is not a JSON array, the method falls through past the String check to
            // Gson.
            if (cls.equals(JSONArray.class)) {
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    return (T) jsonArray;
                } catch (JSONException ignored) {
                }
            }


            if (cls.equals(String.class)) {
                return (T) response;
            }

        }
        //默认解析方式
        return gson.fromJson(response, type);
    }

    /**
     * 根据context判断是否是测试模式
     *
     * @param context 上下文
     * @return boolean
     */
    public static boolean isApkInDebug(Context context) {
        // Tests FLAG_DEBUGGABLE in the app's ApplicationInfo. Any exception, such as one from a
        // null context, yields false.
        try {
            ApplicationInfo info = context.getApplicationInfo();
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }
}
