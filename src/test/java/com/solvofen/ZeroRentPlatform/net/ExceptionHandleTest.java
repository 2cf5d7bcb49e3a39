/*
 * Tests of how ExceptionHandle maps failures to codes and messages. A 401 during a real request
 * from SettingActivity must clear the stored login and restart at LoginActivity. handleException
 * turns other HTTP statuses, JSON parse errors, refused connections and timeouts into
 * ResponeThrowable values with fixed codes and messages.
 */
package com.solvofen.ZeroRentPlatform.net;

import static com.solvofen.ZeroRentPlatform.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonParseException;
import com.solvofen.ZeroRentPlatform.AppTestSupport;
import com.solvofen.ZeroRentPlatform.R;
import com.solvofen.ZeroRentPlatform.activity.LoginActivity;
import com.solvofen.ZeroRentPlatform.activity.SettingActivity;
import com.solvofen.ZeroRentPlatform.untils.SPUtil;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.HttpException;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class ExceptionHandleTest {

    @Test
    public void http401ClearsTheLoginAndRestartsAtLogin() {
        AppTestSupport.server();
        SPUtil.put("isLogin", true);
        SPUtil.put("userId", "10001");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();

        // The 401 is queued for the request that the about entry sends; the test then waits until
        // the settings screen finishes.
        AppTestSupport.server().answerNextWithStatus(401);
        setting.findViewById(R.id.about).performClick();
        assertTrue(idleUntil(setting::isFinishing));

        assertFalse(SPUtil.contains("isLogin"));
        assertFalse(SPUtil.contains("userId"));
        // The restart is launched from the application context, so the intent is read from the
        // application's shadow and carries FLAG_ACTIVITY_NEW_TASK.
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void otherFailuresGiveTheirCodesAndMessages() {
        ExceptionHandle.ResponeThrowable server = ExceptionHandle.handleException(
                new HttpException(Response.error(500, ResponseBody.create(null, ""))));
        assertEquals(ExceptionHandle.ERROR.HTTP_ERROR, server.code);
        // A 500 keeps the HttpException's own message, while a 404 under the same HTTP_ERROR code
        // gets the generic network-error text.
        assertEquals("HTTP 500 Response.error()", server.getMessage());
        ExceptionHandle.ResponeThrowable missing = ExceptionHandle.handleException(
                new HttpException(Response.error(404, ResponseBody.create(null, ""))));
        assertEquals(ExceptionHandle.ERROR.HTTP_ERROR, missing.code);
        assertEquals("网络错误", missing.getMessage());

        check(new JsonParseException("bad json"), ExceptionHandle.ERROR.PARSE_ERROR, "解析错误");
        check(new ConnectException("Connection refused"), ExceptionHandle.ERROR.NETWORD_ERROR, "连接失败");
        check(new SocketTimeoutException("timeout"), ExceptionHandle.ERROR.TIMEOUT_ERROR, "连接超时");
    }

    /**
     * Maps e through handleException and compares both the resulting code and message with the
     * expected ones.
     */
    private static void check(Throwable e, int code, String message) {
        ExceptionHandle.ResponeThrowable ex = ExceptionHandle.handleException(e);
        assertEquals(code, ex.code);
        assertEquals(message, ex.getMessage());
    }
}
