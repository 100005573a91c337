/*
 * Walks the app through its main screens in one Robolectric test and writes each screen as a PNG
 * under target/screens. It launches the splash from the package's launcher intent and advances the
 * main looper past the splash. From then on it follows each intent an activity starts into the
 * next screen, logging in through the base class's helpers on the way. Each save idles the main
 * looper first, so that queued layout and server replies reach the screen before the decor view is
 * drawn. The server's request log is printed at the end.
 */
package com.zenrinex.klimatic;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.zenrinex.klimatic.mvp.ui.activity.HotWaterActivity;
import com.zenrinex.klimatic.mvp.ui.activity.LoginActivity;
import com.zenrinex.klimatic.mvp.ui.activity.MainActivity;
import com.zenrinex.klimatic.mvp.ui.activity.QrScanActivity;
import com.zenrinex.klimatic.mvp.ui.activity.SplashActivity;
import com.zenrinex.klimatic.mvp.ui.activity.TempSetActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The run command (README): starts the stand-in server and the app from its launcher, as a phone
 * would, and saves what the screen shows as PNG files.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppRun extends AppTestCase {

    @Test
    public void run() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        save(splash, "1-splash");
        // Advancing the main looper's clock by 2.6 seconds lets delayed work queued by the splash
        // run, so the intent it starts is waiting for nextStarted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
        Intent next = nextStarted();
        Activity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        save(login, "2-login");

        MainActivity main = openMain(MOBILE);
        // The outdoor temperature stays empty until the home data reply has been applied, so the
        // screenshot waits for it rather than catching a half-filled dashboard.
        waitFor(() -> !text(main, R.id.tv_out_door_temp).isEmpty());
        save(main, "3-main");
        click(main, R.id.rl_hot_water);
        save(open(HotWaterActivity.class, nextStarted()), "4-hot-water");
        // The camera permission is granted before the scan icon is tapped, so the scanner screen
        // opens with it already held.
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA);
        click(main, R.id.iv_toolbar_scan);
        save(open(QrScanActivity.class, nextStarted()), "5-scan");
        // The temperature row belongs to the second tab and is only found once that tab's view has
        // been built on the looper, hence the wait before clicking it.
        selectTab(main, 1);
        waitFor(() -> main.findViewById(R.id.ll_temp_setting) != null);
        click(main, R.id.ll_temp_setting);
        save(open(TempSetActivity.class, nextStarted()), "6-temp-set");
        System.out.println("server log:");
        server.log().forEach(l -> System.out.println("  " + l));
    }

    /**
     * Idles the looper, then draws the decor view into an ARGB bitmap of the view's laid-out size
     * and writes it at quality 100. Native graphics mode gives the drawing real pixels; the
     * 360x640 dp xhdpi qualifier makes a 720x1280 pixel screen.
     */
    private static void save(Activity activity, String name) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        // mkdirs creates target/screens on the first save; later saves find it already there.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file.getAbsolutePath());
    }
}
