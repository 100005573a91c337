/*
 * Robolectric tests of the About screen's update check, the app download and install, the
 * agreement page, push notifications and the image gallery, run against the server inherited from
 * AppTestCase. Each flow drives real activities: it builds one, clicks a view, idles the main
 * looper, then takes the next started Intent and builds the activity it names. waitFor polls for
 * work that finishes off the main thread, such as network replies. checkFromAbout is the shared
 * opening of the update tests. Version 5 counts as current; the server's default version, 6 by the
 * extras checked here, counts as newer.
 */
package com.zenrinex.klimatic;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.graphics.drawable.BitmapDrawable;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrinex.klimatic.app.utils.AppCaches;
import com.zenrinex.klimatic.app.utils.UpgradeChecker;
import com.zenrinex.klimatic.db.UpgradeDao;
import com.zenrinex.klimatic.mvp.ui.activity.AboutActivity;
import com.zenrinex.klimatic.mvp.ui.activity.GalleryViewerActivity;
import com.zenrinex.klimatic.mvp.ui.activity.UpgradeActivity;
import com.zenrinex.klimatic.mvp.ui.activity.WebActivity;
import com.zenrinex.klimatic.mvp.ui.widget.GridImageLayout;
import com.zenrinex.klimatic.mvp.ui.widget.dialog.RichDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AboutUpgradeTest extends AppTestCase {

    /** A fresh process: the tap throttle (real clock, static) would drop a tap of the last test's About. */
    @Test
    public void aboutFindsNewerVersion() {
        // Building UpgradeActivity from the intent About started shows the confirm dialog with the
        // release notes.
        UpgradeActivity upgrade = Robolectric.buildActivity(UpgradeActivity.class, checkFromAbout()).setup().get();
        RichDialog dialog = (RichDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("1. 新增热水模式设置\n2. 修复已知问题", dialog.getMessageView().getText().toString());
        // The activity stays open while the dialog waits for an answer.
        assertFalse(upgrade.isFinishing());
    }

    @Test
    public void aboutSaysNewest() {
        server.publishVersion(5);
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // Only log entries after this index count, so the version request must come from this
        // click and not from startup.
        int before = server.log().size();
        click(about, R.id.ll_update);
        waitFor(() -> toastShown(app.getString(R.string.upgrade_already_newest)));
        assertTrue(server.log().subList(before, server.log().size()).contains("GET /version/android/app -> 200"));
        // Already current, so no update screen is started.
        assertNull(nextStarted());
    }

    @Test
    public void failedCheckDoesNotSayNewest() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // Stopping the server after About is built makes only the click's version request fail.
        server.stop();
        click(about, R.id.ll_update);
        // The latest dialog closing marks the end of the failed check; the following idle runs any
        // toast posted after it.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        // A failed check must not be reported as already newest.
        assertFalse(toastShown(app.getString(R.string.upgrade_already_newest)));
    }

    @Test
    public void automaticCheckAfterStartOpensUpdate() {
        // Advancing the main looper five seconds runs the check made after app start, with no
        // click involved.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = waitForStarted();
        assertEquals(UpgradeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(6, next.getIntExtra("extra.CODE", 0));
        // The default of true makes the assertion fail when the extra is missing, so a non-forced
        // update is checked explicitly.
        assertFalse(next.getBooleanExtra("extra.FORCE", true));
        assertEquals(server.url() + "/download/klimatic.apk", next.getStringExtra("extra.URL"));
    }

    @Test
    public void confirmDownloadsAndInstalls() throws Exception {
        UpgradeActivity upgrade = Robolectric.buildActivity(UpgradeActivity.class, checkFromAbout()).setup().get();
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.sky_dialog_button_positive));
        // Android 8+: the app may not install packages yet, so it asks; the user allows it in the settings.
        waitFor(() -> ShadowDialog.getLatestDialog() != confirm && ShadowDialog.getLatestDialog().findViewById(R.id.sdl_button_positive) != null);
        // Accepting the permission prompt starts the system screen for installing unknown apps,
        // for a result.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.sdl_button_positive));
        Intent settings = shadowOf(upgrade).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
        // Granting install permission before the result arrives lets the activity go on to
        // install.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(upgrade).receiveResult(settings, Activity.RESULT_OK, null);

        // The install intent opens the downloaded package with the APK MIME type.
        Intent install = nextStarted();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The bytes the server serves come from this test resource; the cached file and the
        // intent's content URI must both match them byte for byte.
        byte[] served = readAll(getClass().getResourceAsStream("/cloud/klimatic.apk"));
        File apk = AppCaches.getEntry(AppCaches.Type.UPGRADE_APP).getFile();
        assertArrayEquals(served, Files.readAllBytes(apk.toPath()));
        // Reading through the content resolver checks that the URI given to the installer is
        // readable, not only that the file exists.
        assertArrayEquals(served, readAll(app.getContentResolver().openInputStream(install.getData())));
        // After handing off to the installer, the update screen closes.
        assertTrue(upgrade.isFinishing());
    }

    @Test
    public void cancelPostponesUpdate() {
        UpgradeActivity upgrade = Robolectric.buildActivity(UpgradeActivity.class, checkFromAbout()).setup().get();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.sky_dialog_button_negative));
        assertTrue(upgrade.isFinishing());
        // Cancelling records version 6 as the last version alerted.
        assertEquals(6, new UpgradeDao(app).getBean().getLastAlertVersion());
        // The next automatic check still finds the newer version, but keeps quiet for now.
        Boolean[] available = new Boolean[1];
        // The callback's second argument says whether a newer version exists; the one-element
        // array lets the lambda store it for the wait below.
        new UpgradeChecker().checkUpgrade(app, false, false, (checker, newer) -> available[0] = newer);
        waitFor(() -> available[0] != null);
        assertTrue(available[0]);
        // Version 6 was already alerted, so no update screen opens.
        assertNull(nextStarted());
    }

    @Test
    public void agreementOpensWebPage() throws Exception {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        click(about, R.id.ll_agreement);
        Intent next = nextStarted();
        WebActivity web = Robolectric.buildActivity(WebActivity.class, next).setup().get();
        // Idling lets the web view's page load run before the URL is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.login_agreement_title), ((TextView) web.findViewById(R.id.toolbar_title)).getText().toString());
        String page = shadowOf((android.webkit.WebView) web.findViewById(R.id.webpage_web_view)).getLastLoadedUrl();
        // The agreement page is served from the test server's static path.
        assertEquals(server.url() + "/app/static/agreement.html", page);
    }

    @Test
    public void pushIsShownWithItsTitleAndTextWhenItsExtrasAreJson() {
        // The pushes below are received while MOBILE is logged in.
        logIn(MOBILE);
        // JSON extras with a title use it as the notification title, and the type may be a string
        // or a number; JSON with no title falls back to the app name; extras that are not JSON
        // produce no notification.
        push("热水已加热到 50℃", "{\"id\":6001,\"type\":\"1\",\"title\":\"热水\",\"value\":\"50\"}");
        push("滤网需要更换", "{\"id\":6002,\"type\":2}");
        push("不显示", "type=1");
        List<String> shown = new ArrayList<>();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            shown.add(n.extras.getString(Notification.EXTRA_TITLE) + ": " + n.extras.getString(Notification.EXTRA_TEXT));
        }
        // Sorting makes the check independent of the order the manager returns notifications in.
        Collections.sort(shown);
        assertEquals(Arrays.asList(app.getString(R.string.app_name) + ": 滤网需要更换", "热水: 热水已加热到 50℃"), shown);
    }

    private void push(String message, String extras) {
        // The broadcast carries the JPush received-message action with the text and extras.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .putExtra(JPushInterface.EXTRA_MESSAGE, message).putExtra(JPushInterface.EXTRA_EXTRA, extras));
        // Idling delivers the broadcast on the main looper before the notifications are read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void galleryFromGridShowsImagesSavesOneAndClosesOnATapAfterARotation() {
        // A plain Activity hosts the inflated grid so its cells can be shown and clicked.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GridImageLayout grid = (GridImageLayout) LayoutInflater.from(host).inflate(R.layout.layout_grid_image, null);
        host.setContentView(grid);
        ArrayList<String> images = new ArrayList<>(Arrays.asList(server.url() + "/qr/u1001.png", server.url() + "/qr/u1003.png"));
        // The same two URLs serve as both large and small images.
        grid.setLargeImageUrlList(images);
        grid.setSmallImageUrlList(images);
        assertTrue(grid.findViewById(R.id.grid_image_1).isShown());
        // grid_image_1 opens the gallery at index 1, which the title shows as 2/2.
        click(grid.findViewById(R.id.grid_image_1));

        Intent next = nextStarted();
        assertEquals(GalleryViewerActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<GalleryViewerActivity> controller = Robolectric.buildActivity(GalleryViewerActivity.class, next).setup();
        GalleryViewerActivity viewer = controller.get();
        ViewPager pager = viewer.findViewById(R.id.gallery_viewer_view_pager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/2", text(viewer, R.id.toolbar_title));
        // Both pages must hold a decoded bitmap before saving or closing is tried.
        waitFor(() -> pager.getChildCount() == 2 && loaded(pager.getChildAt(0)) && loaded(pager.getChildAt(1)));

        // Dropping the %s placeholder leaves the toast's fixed prefix, so the rest of the toast is
        // the saved file's path; for example, prefix plus a path gives that path back after
        // substring.
        String saved = app.getString(R.string.sky_save_image_success).replace("%s", "");
        click(viewer, R.id.iv_toolbar_right_btn);
        waitFor(() -> latestToast() != null && latestToast().startsWith(saved));
        // A non-empty file at that path shows the image was written.
        assertTrue(new File(latestToast().substring(saved.length())).length() > 0);

        // A tap on an image closes the viewer.
        click(pager.getChildAt(0).findViewById(R.id.gallery_fragment_image));
        assertTrue(viewer.isFinishing());

        // recreate stands in for a rotation; the restored pager must reload both pages and still
        // close on a tap.
        viewer = controller.recreate().get();
        ViewPager restored = viewer.findViewById(R.id.gallery_viewer_view_pager);
        waitFor(() -> restored.getChildCount() == 2 && loaded(restored.getChildAt(0)) && loaded(restored.getChildAt(1)));
        click(restored.getChildAt(0).findViewById(R.id.gallery_fragment_image));
        assertTrue(viewer.isFinishing());
    }

    private static boolean loaded(View page) {
        // A page counts as loaded once its image view holds a BitmapDrawable rather than some
        // other drawable.
        return ((ImageView) page.findViewById(R.id.gallery_fragment_image)).getDrawable() instanceof BitmapDrawable;
    }

    /** About, "check update" against the server's newer version: the update screen's intent. */
    private Intent checkFromAbout() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // About shows version name 1.0.0.
        assertEquals("1.0.0", ((TextView) about.findViewById(R.id.tv_verison)).getText().toString());
        click(about, R.id.ll_update);
        // The check answers asynchronously, so the started intent is polled for.
        Intent next = waitForStarted();
        assertEquals(UpgradeActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    private static void click(View view) {
        // performClick only queues some work, so the looper is idled to run it before the caller
        // checks results.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent waitForStarted() {
        Intent[] next = new Intent[1];
        // The assignment inside the condition keeps the Intent that ended the wait, so it is not
        // fetched a second time.
        waitFor(() -> (next[0] = nextStarted()) != null);
        return next[0];
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        // read returns -1 at end of stream, which ends the loop; each chunk of n bytes is appended
        // to out.
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        in.close();
        return out.toByteArray();
    }
}
