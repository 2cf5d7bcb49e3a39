/*
 * Drives LoginActivity through Robolectric. A phone number asks the AppTestSupport server for an
 * SMS code, and that code is typed back with the agreement box ticked. The tests then check what a
 * login leaves in SPUtil, ConstantUtils, AppLog and TurboAgent, along with the countdown label,
 * the screen's controls, and the refusal of bad numbers and wrong codes. Each test starts from a
 * freshly built activity and cleared statics, and each one ends by stopping the countdown thread,
 * because that thread keeps posting to the main looper. requestCode, loginWith and the public
 * loginAs let other tests log in the same way a user does.
 */
package com.solvofen.ZeroRentPlatform.activity;

import static com.solvofen.ZeroRentPlatform.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.bytedance.applog.AppLog;
import com.kwai.monitor.log.TurboAgent;
import com.solvofen.ZeroRentPlatform.AppTestSupport;
import com.solvofen.ZeroRentPlatform.MainActivity;
import com.solvofen.ZeroRentPlatform.R;
import com.solvofen.ZeroRentPlatform.list.NetworkTask;
import com.solvofen.ZeroRentPlatform.untils.ConstantUtils;
import com.solvofen.ZeroRentPlatform.untils.SPUtil;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import standin.api.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Tests read lastCode on this server to see whether a code went out for a number.
     */
    private ApiServer server;
    private LoginActivity login;
    private EditText phone;
    private TextView code;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
        // These statics outlive a single test, so they are cleared before the activity is built;
        // otherwise a value left by an earlier login could satisfy this test's checks.
        ConstantUtils.UID = "";
        ConstantUtils.phone = "";
        AppLog.userUniqueId = null;
        TurboAgent.events.clear();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        phone = login.findViewById(R.id.etPhone);
        code = login.findViewById(R.id.code);
    }

    /**
     * A countdown thread keeps sending to the main looper: it is stopped, and its closing message
     * taken here, so that none lands on a window while the next test is being set up.
     */
    @After
    public void stopCountdown() {
        stopCountdown(login);
    }

    private static void stopCountdown(LoginActivity login) {
        TextView code = login.findViewById(R.id.code);
        // Clearing isRun tells the countdown loop to stop. The wait ends once the label no longer
        // starts with "重新发送(", which already holds when no countdown ran.
        login.isRun = false;
        assertTrue(idleUntil(() -> !code.getText().toString().startsWith("重新发送(")));
    }

    /** Asks for a code for the number and waits until the stand-in has issued a new one. */
    private static String requestCode(LoginActivity login, String number) {
        ApiServer server = AppTestSupport.server();
        // Captured first, so that a code issued earlier to the same number cannot satisfy the wait
        // below.
        String before = server.lastCode(number);
        ((EditText) login.findViewById(R.id.etPhone)).setText(number);
        AppTestSupport.tap(login.findViewById(R.id.code));
        // Passes only when lastCode changes, for example from null or an older code to a new one.
        // A refused number leaves it unchanged, so the assertion fails.
        assertTrue(idleUntil(() -> server.lastCode(number) != null && !server.lastCode(number).equals(before)));
        return server.lastCode(number);
    }

    private static void loginWith(LoginActivity login, String smsCode) {
        ((EditText) login.findViewById(R.id.etcode)).setText(smsCode);
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        AppTestSupport.tap(login.findViewById(R.id.tvGetLogin));
    }

    /** Logs in on LoginActivity as a user does (the mine tab's test starts here). */
    public static void loginAs(String number) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        loginWith(login, requestCode(login, number));
        // Waiting for isFinishing confirms the login went through before the countdown is stopped;
        // a failed login leaves the activity open and fails here.
        assertTrue(idleUntil(login::isFinishing));
        stopCountdown(login);
    }

    private static boolean logged(String tag, String text) {
        // True when any line logged under the tag contains the text, so idleUntil can poll it
        // until the line appears.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.contains(text));
    }

    @Test
    public void codeLoginStoresTheProfileAndLeavesMainOnTop() {
        // MainActivity is built before a fresh login screen, so the end of the test can show that
        // finishing login leaves main running.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        phone = login.findViewById(R.id.etPhone);
        code = login.findViewById(R.id.code);

        String sms = requestCode(login, "13912345678");
        assertTrue(idleUntil(() -> code.getText().toString().startsWith("重新发送(")));
        // The first visible tick reads 59s, and the button stops taking taps while the countdown
        // runs.
        assertEquals("重新发送(59s)", code.getText().toString());
        assertFalse(code.isClickable());

        loginWith(login, sms);
        assertTrue(idleUntil(() -> "登录成功！".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(true, SPUtil.get("isLogin", false));
        assertEquals("13912345678", SPUtil.get("mobile", ""));
        String uid = (String) SPUtil.get("userId", "");
        // The stored user id must be non-empty and equal to ConstantUtils.UID, which ties the
        // preference and the static to one value.
        assertFalse(uid.isEmpty());
        assertTrue(SPUtil.contains("avatar") && SPUtil.contains(ConstantUtils.thirdId)
                && SPUtil.contains(ConstantUtils.nickName));
        assertEquals(uid, ConstantUtils.UID);
        assertEquals("13912345678", ConstantUtils.phone);
        assertEquals("13912345678", AppLog.userUniqueId);
        assertTrue(TurboAgent.events.contains("onRegister"));
        // Waits until a line containing "null" is logged under the tag "TA66666666";
        // activationReportFailsAndIsLogged gets the same line from NetworkTask alone.
        assertTrue(idleUntil(() -> logged("TA66666666", "null")));
        assertTrue(login.isFinishing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void screenControls() {
        phone.setText("13912345678");
        AppTestSupport.tap(login.findViewById(R.id.phoneClear));
        assertEquals("", phone.getText().toString());

        // 未勾选协议
        phone.setText("13812340000");
        AppTestSupport.tap(login.findViewById(R.id.tvGetLogin));
        assertEquals("请同意协议说明", ShadowToast.getTextOfLatestToast());

        TextView button = login.findViewById(R.id.tvGetLogin);
        EditText etcode = login.findViewById(R.id.etcode);
        etcode.setText("1");
        // Any text in the code field switches the login button to the unradius background, and
        // clearing the field restores the radius one.
        assertEquals(R.drawable.shape_bg_121_23dp_unradius, shadowOf(button.getBackground()).getCreatedFromResId());
        etcode.setText("");
        assertEquals(R.drawable.shape_bg_121_23dp_radius, shadowOf(button.getBackground()).getCreatedFromResId());

        // The two agreement links both open WebViewXYActivity and differ only in the title extra.
        AppTestSupport.tap(login.findViewById(R.id.tvSYXY));
        Intent user = shadowOf(login).getNextStartedActivity();
        assertEquals(WebViewXYActivity.class.getName(), user.getComponent().getClassName());
        assertEquals("用户协议", user.getStringExtra("title"));
        AppTestSupport.tap(login.findViewById(R.id.tvYSXY));
        Intent privacy = shadowOf(login).getNextStartedActivity();
        assertEquals(WebViewXYActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("隐私协议", privacy.getStringExtra("title"));
    }

    @Test
    public void phonePatternEdges() {
        // Each of these numbers is refused: one with a 2 in second place, one with ten digits, and
        // one with a leading 2. After the loop, an eleven-digit number starting with 199 is
        // accepted.
        for (String bad : new String[]{"12912345678", "1991234567", "29912345678"}) {
            ShadowToast.reset();
            phone.setText(bad);
            AppTestSupport.tap(code);
            // The number itself is the assertion message, so a failure names the input that got
            // through.
            assertEquals(bad, "请输入正确的手机号", ShadowToast.getTextOfLatestToast());
            assertEquals("获取验证码", code.getText().toString());
            assertNull(server.lastCode(bad));
        }
        requestCode(login, "19912345678");
    }

    @Test
    public void countdownEndResetsTheButton() throws Exception {
        requestCode(login, "13712345678");
        // Waits for the first tick before touching count, so the countdown thread is already
        // running when the field changes.
        assertTrue(idleUntil(() -> "重新发送(59s)".equals(code.getText().toString())));
        // 跳到第 58 秒，让计时线程自己走到结尾
        Field count = LoginActivity.class.getDeclaredField("count");
        count.setAccessible(true);
        count.setInt(login, 58);
        assertTrue(idleUntil(() -> "重新发送".equals(code.getText().toString())));
        assertTrue(code.isClickable());

        AppTestSupport.tap(code);
        assertTrue(idleUntil(() -> "重新发送(59s)".equals(code.getText().toString())));
    }

    @Test
    public void wrongCodeStoresNothing() {
        String sms = requestCode(login, "13612345678");
        // Sends whichever of 123456 and 654321 differs from the issued code, so the code is always
        // wrong; for example, an issued 123456 gets 654321.
        loginWith(login, sms.equals("123456") ? "654321" : "123456");
        assertTrue(idleUntil(() -> logged("Dong", "验证码错误")));

        // None of a successful login's effects may appear: no stored flag or user id, an empty
        // UID, and a login screen that stays open.
        assertFalse(SPUtil.contains("isLogin"));
        assertFalse(SPUtil.contains("userId"));
        assertEquals("", ConstantUtils.UID);
        assertFalse(login.isFinishing());
    }

    @Test
    public void activationReportFailsAndIsLogged() {
        // Runs the task directly with no login, showing that the same logged line comes from it
        // alone.
        new NetworkTask().execute();
        assertTrue(idleUntil(() -> logged("TA66666666", "null")));
    }
}
