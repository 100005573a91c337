package com.zenrinex.klimatic;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.zenrinex.klimatic.mvp.ui.activity.LoginActivity;
import com.zenrinex.klimatic.mvp.ui.activity.MainActivity;
import com.zenrinex.klimatic.mvp.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTestCase {

    @Test
    public void launchWithoutTokenEndsOnLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
        Intent next = nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertNotNull(login.findViewById(R.id.btn_login));
    }

    @Test
    public void sendCodeChecksThePhone() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        String refused = app.getString(R.string.account_phone_format_error);
        int before = server.log().size();
        for (String phone : new String[]{"", "1380013800", "23800138000"}) {
            type(login, R.id.et_phone, phone);
            login.findViewById(R.id.tv_send_verify_code).performClick();
            assertEquals(refused, latestToast());
        }
        TextView send = login.findViewById(R.id.tv_send_verify_code);
        String label = send.getText().toString();
        type(login, R.id.et_phone, MOBILE);
        send.performClick();
        waitFor(() -> !label.equals(send.getText().toString()));
        assertNotNull(codeFor(MOBILE, before));
    }

    @Test
    public void rightCodeStoresTokenAndOpensMain() {
        logIn(MOBILE);
        assertNotNull(storedToken());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void wrongCodeShowsServerMessage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        int before = server.log().size();
        type(login, R.id.et_phone, MOBILE);
        login.findViewById(R.id.tv_send_verify_code).performClick();
        waitFor(() -> codeFor(MOBILE, before) != null);
        String wrong = String.valueOf((Integer.parseInt(codeFor(MOBILE, before)) + 1) % 1000000);
        type(login, R.id.et_verify_code, wrong);
        login.findViewById(R.id.btn_login).performClick();
        waitFor(() -> "验证码错误".equals(latestToast()));
        assertNull(storedToken());
        assertNotEquals(true, login.isFinishing());
    }
}
