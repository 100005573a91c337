/*
 * Covers start-up and sign-in: the splash screen's hand-over to login, phone checks before a code
 * is sent, login with the right and the wrong code, and the return to login when the stored token
 * is rejected. Screens are built with Robolectric from the intents that earlier screens started,
 * and the main looper is advanced when timing matters. The server log shows the code that was
 * sent, and the stored token shows whether login took effect.
 */
package com.zenrinex.klimatic;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.zenrinex.klimatic.db.UserDao;
import com.zenrinex.klimatic.db.bean.UserBean;
import com.zenrinex.klimatic.mvp.ui.activity.LoginActivity;
import com.zenrinex.klimatic.mvp.ui.activity.MainActivity;
import com.zenrinex.klimatic.mvp.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTestCase {

    @Test
    public void launchWithoutTokenEndsOnLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the main looper's clock by 2600 ms, so the splash screen's delayed step has run
        // before the next started screen is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
        Intent next = nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertNotNull(login.findViewById(R.id.btn_login));
    }

    @Test
    public void leavingTheSplashEarlyOpensNothing() {
        // The splash screen is destroyed before that delay has passed, and nothing may be started
        // afterwards.
        Robolectric.buildActivity(SplashActivity.class).setup().pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
        assertNull(nextStarted());
    }

    @Test
    public void sendCodeChecksThePhone() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        String refused = app.getString(R.string.account_phone_format_error);
        int before = server.log().size();
        // Three inputs are refused: an empty field, ten digits, and eleven digits starting with 2.
        // Each tap must show the format error toast.
        for (String phone : new String[]{"", "1380013800", "23800138000"}) {
            type(login, R.id.et_phone, phone);
            click(login, R.id.tv_send_verify_code);
            assertEquals(refused, latestToast());
        }
        // a space typed after a group is dropped: the grouping puts its own
        EditText field = login.findViewById(R.id.et_phone);
        type(login, R.id.et_phone, "13800");
        field.getText().append(" ");
        // After "13800" is typed the field reads "138 00", and the appended space has not been
        // added.
        assertEquals("138 00", field.getText().toString());
        TextView send = login.findViewById(R.id.tv_send_verify_code);
        String label = send.getText().toString();
        type(login, R.id.et_phone, MOBILE);
        click(login, R.id.tv_send_verify_code);
        // The button's label changes once a send is accepted, and the code then appears in the
        // server log after the mark taken at 232.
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
        click(login, R.id.tv_send_verify_code);
        waitFor(() -> codeFor(MOBILE, before) != null);
        // The wrong code is the real code plus one, modulo 1000000: 123456 gives "123457" and
        // 999999 gives "0".
        String wrong = String.valueOf((Integer.parseInt(codeFor(MOBILE, before)) + 1) % 1000000);
        type(login, R.id.et_verify_code, wrong);
        click(login, R.id.btn_login);
        // The toast must carry the server's own message, and no token may be stored.
        waitFor(() -> "验证码错误".equals(latestToast()));
        assertNull(storedToken());
        assertFalse(login.isFinishing());
    }

    @Test
    public void expiredTokenReturnsToLogin() {
        // The stored user gets a token the server will not accept, and Main is then started with
        // it.
        UserDao dao = new UserDao(app);
        UserBean bean = dao.getBean();
        bean.setToken("expired");
        dao.createOrUpdateBean(bean);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Polls the started intents until one carries extra.TYPE "logout", then hands it to the
        // running Main as a new intent.
        waitFor(() -> {
            Intent next = nextStarted();
            if (next != null && "logout".equals(next.getStringExtra("extra.TYPE"))) {
                main.newIntent(next);
                return true;
            }
            return false;
        });
        // Only after it receives that intent does Main start login and finish, with the token
        // cleared and the expiry toast shown.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(main.get().isFinishing());
        assertNull(storedToken());
        assertTrue(toastShown(app.getString(R.string.account_auth_expires)));
    }
}
