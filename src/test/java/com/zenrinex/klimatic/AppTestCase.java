package com.zenrinex.klimatic;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zenrinex.klimatic.app.utils.BoundedQueue;
import com.zenrinex.klimatic.app.utils.ClickThrottle;
import com.zenrinex.klimatic.app.utils.ResourceUtils;
import com.zenrinex.klimatic.db.DatabaseHelper;
import com.zenrinex.klimatic.db.UserDao;
import com.zenrinex.klimatic.db.bean.UserBean;
import com.zenrinex.klimatic.mvp.ui.activity.LoginActivity;
import com.zenrinex.klimatic.mvp.ui.activity.MainActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Before;
import org.simple.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cloud.CloudServer;
import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the stand-in server runs on the port that the klimatic.server setting
 * names (surefire sets it), and the app under Robolectric talks to it over HTTP.
 */
public abstract class AppTestCase {
    protected static CloudServer server;
    protected static final String MOBILE = "13800138000";

    protected Application app;
    private static volatile boolean tearingDown;

    @Before
    public void startServer() {
        app = RuntimeEnvironment.getApplication();
        // Each test is a fresh install: the bus and the activity stack would keep the last test's screens.
        ((List<?>) ReflectionHelpers.getField(EventBus.getDefault(), "subscriptions")).clear();
        ((List<?>) ReflectionHelpers.getField(com.jess.arms.d.e_2.h(), "activities")).clear();
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        // Replies that reach a screen the test has closed have nowhere to go; anything else fails.
        tearingDown = false;
        RxJavaPlugins.setErrorHandler(e -> {
            if (!tearingDown && !(e instanceof UndeliverableException)) throw new AssertionError(e);
        });
        // Taps within a second of the last test's would be dropped.
        ReflectionHelpers.setStaticField(ClickThrottle.class, "recentCalls", new BoundedQueue<>(20));
        // A fresh stand-in for each test, from its seed data, on the port the setting names.
        String url = System.getProperty(ResourceUtils.SERVER_PROPERTY);
        server = CloudServer.start(Integer.parseInt(url.substring(url.lastIndexOf(':') + 1)));
    }

    /** Closes the screens the test left open, so none of them answers in the next test. */
    @After
    public void closeScreensAndServer() throws InterruptedException {
        tearingDown = true;
        for (int i = 0; i < 10; i++) {      // replies still on their way reach live screens
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
        List<Activity> open = new ArrayList<>((List<Activity>) ReflectionHelpers.getField(com.jess.arms.d.e_2.h(), "activities"));
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        for (Activity activity : open) {
            if (activity.isDestroyed()) continue;
            Lifecycle.State state = activity instanceof LifecycleOwner
                    ? ((LifecycleOwner) activity).getLifecycle().getCurrentState() : Lifecycle.State.CREATED;
            if (state.isAtLeast(Lifecycle.State.RESUMED)) instrumentation.callActivityOnPause(activity);
            if (state.isAtLeast(Lifecycle.State.STARTED)) instrumentation.callActivityOnStop(activity);
            instrumentation.callActivityOnDestroy(activity);
        }
        server.stop();
        // The next test is a fresh install from its application's start on: the helper singleton
        // would hand it this test's stored user, and the push client would keep its state.
        ReflectionHelpers.setStaticField(DatabaseHelper.class, "mInstance", null);
        ReflectionHelpers.setStaticField(JPushInterface.class, "stopped", false);
        ReflectionHelpers.setStaticField(JPushInterface.class, "alias", null);
    }

    /** Runs the main looper until the condition holds; replies arrive from OkHttp's threads. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The text of the last toast; ToastUtils shows it in its own layout. */
    protected static String latestToast() {
        List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        return shown.isEmpty() ? null : toastText(shown.get(shown.size() - 1));
    }

    protected static boolean toastShown(String text) {
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (text.equals(toastText(toast))) return true;
        }
        return false;
    }

    /** ToastUtils shows every toast in its own layout. */
    private static String toastText(Toast toast) {
        TextView text = toast.getView() == null ? null : toast.getView().findViewById(R.id.tv_toast);
        return text == null ? null : text.getText().toString();
    }

    protected Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** The code the server printed last for this mobile, from log line {@code from} on. */
    protected static String codeFor(String mobile, int from) {
        Pattern p = Pattern.compile("code for " + mobile + ": (\\d+)");
        String code = null;
        List<String> log = server.log();
        for (String line : log.subList(Math.min(from, log.size()), log.size())) {
            Matcher m = p.matcher(line);
            if (m.find()) code = m.group(1);
        }
        return code;
    }

    /** A tap; ButterKnife lets the next one through once the main looper has run. */
    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Logs in from the login screen as a user would: phone, code from the SMS, login. */
    protected LoginActivity logIn(String mobile) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        int before = server.log().size();
        type(login, R.id.et_phone, mobile);
        click(login, R.id.tv_send_verify_code);
        waitFor(() -> codeFor(mobile, before) != null);
        type(login, R.id.et_verify_code, codeFor(mobile, before));
        click(login, R.id.btn_login);
        waitFor(login::isFinishing);
        return login;
    }

    /** Logs in and opens Main as the login screen starts it. */
    protected MainActivity openMain(String mobile) {
        logIn(mobile);
        return open(MainActivity.class, nextStarted());
    }

    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A tap on the tab bar's tab at this index. */
    protected static void selectTab(MainActivity main, int index) {
        ((ViewGroup) main.findViewById(R.id.mainTabBar)).getChildAt(index).performClick();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected String storedToken() {
        UserBean bean = new UserDao(app).getBean();
        return bean.getToken();
    }
}
