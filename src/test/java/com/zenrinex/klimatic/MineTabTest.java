/*
 * Covers the "mine" tab: the profile and service number, phone calls, logout and push, the
 * personal QR code, editing the nickname and sex, and replacing the avatar through the gallery and
 * crop screens. openMineTab logs in, starts Main from the intent that login started and waits for
 * the user's data before it selects the tab; the controller is kept in the field main. Expected
 * values come from the database through UserDao or from direct HTTP GETs to the test server.
 * Results between screens are handed over by hand with receiveResult.
 */
package com.zenrinex.klimatic;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.zenrinex.klimatic.app.utils.AreaCache;
import com.zenrinex.klimatic.db.UserDao;
import com.zenrinex.klimatic.db.bean.UserBean;
import com.zenrinex.klimatic.mvp.ui.activity.AvatarCropActivity;
import com.zenrinex.klimatic.mvp.ui.activity.AvatarUpdateActivity;
import com.zenrinex.klimatic.mvp.ui.activity.EditActivity;
import com.zenrinex.klimatic.mvp.ui.activity.GalleryActionActivity;
import com.zenrinex.klimatic.mvp.ui.activity.GallerySelectorActivity;
import com.zenrinex.klimatic.mvp.ui.activity.LoginActivity;
import com.zenrinex.klimatic.mvp.ui.activity.MainActivity;
import com.zenrinex.klimatic.mvp.ui.activity.MyQrcodeActivity;
import com.zenrinex.klimatic.mvp.ui.activity.PersonInformationActivity;
import com.zenrinex.klimatic.mvp.ui.fragment.MineFragment;
import com.zenrinex.klimatic.mvp.ui.widget.dialog.ActionDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Random;

import javax.imageio.ImageIO;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics mode makes bitmaps hold real pixels, which the QR decoding and the colour check
 * need; the qualifiers fix the screen size and density.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MineTabTest extends AppTestCase {
    /** A user whose profile these tests change, so that MOBILE's stays as seeded for others. */
    private static final String EDITOR = "13700137000";

    /**
     * Set by openMineTab, so each test must call that method before it uses main.
     */
    private ActivityController<MainActivity> main;

    /**
     * Builds the activity from the given intent and runs it through setup, so it is created,
     * started, resumed and visible.
     */
    private <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        return c;
    }

    /** Logs in, opens Main as login does, waits for the user info and taps the third tab. */
    private void openMineTab(String mobile) {
        logIn(mobile);
        main = start(MainActivity.class, nextStarted());
        // Waits until the user's project name is stored and the home list is cached, since the tab
        // shows both.
        waitFor(() -> new UserDao(app).getBean().getProjectName() != null && !AreaCache.getHomeList().isEmpty());
        selectTab(main.get(), 2);
        waitFor(() -> main.get().getSupportFragmentManager().findFragmentByTag(MineFragment.class.getName()) != null
                && main.get().findViewById(R.id.tv_nickname) != null);
    }

    /** The result of a GET as the server answers it to the given token. */
    private static JsonObject get(String path, String token) throws Exception {
        // Asks the server directly with the given token, apart from the app. Any status other than
        // 200 gives null, which the logout test uses to show a token is rejected.
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestProperty("X-Access-Token", token);
        if (c.getResponseCode() != 200) return null;
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(in).getAsJsonObject();
        }
    }

    /**
     * Takes the next started intent, checks that it targets this class, and builds that screen
     * from it.
     */
    private <T extends Activity> T launch(Class<T> type) {
        Intent next = nextStarted();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return start(type, next).get();
    }

    /**
     * Finds an entry of an action dialog by its label and clicks it with its position as both
     * position and id; an unknown label fails the test.
     */
    private static void pick(Dialog dialog, String label) {
        ListView list = dialog.findViewById(R.id.sky_action_dialog_list_view);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (label.equals(((ActionDialog.ActionItem) list.getAdapter().getItem(i)).label)) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                return;
            }
        }
        throw new AssertionError("no item " + label);
    }

    private static boolean isRed(Bitmap b) {
        // Only the centre pixel is tested: a colour of (220, 20, 30) counts as red, and (150, 20,
        // 30) does not.
        int c = b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
        return Color.red(c) > 180 && Color.green(c) < 80 && Color.blue(c) < 80;
    }

    /**
     * Copies the bitmap's pixels into ARGB ints and decodes them with ZXing's QR reader; an image
     * with no code throws, which fails the test.
     */
    private static String decodeQr(Bitmap b) throws Exception {
        int[] pixels = new int[b.getWidth() * b.getHeight()];
        b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(b.getWidth(), b.getHeight(), pixels)))).getText();
    }

    @Test
    public void mineTabShowsProfileAndServiceNumber() throws Exception {
        openMineTab(MOBILE);
        MainActivity m = main.get();
        // The expected name, project and service phone are fetched straight from the server with
        // the stored token.
        JsonObject me = get("/app/my/queryMember", storedToken()).getAsJsonObject("result");
        JsonObject home = get("/app/sys/queryCurrentMember", storedToken()).getAsJsonObject("result");
        JsonObject phone = get("/app/my/servicePhone", storedToken()).getAsJsonObject("result");
        // The service phone text can be empty at first, so the test waits for it before comparing
        // all values.
        waitFor(() -> !text(m, R.id.tv_service_phone).isEmpty());
        assertEquals(me.get("name").getAsString(), text(m, R.id.tv_nickname));
        assertEquals(home.get("projectName").getAsString(), text(m, R.id.tv_house));
        assertEquals(phone.get("telPhone").getAsString(), text(m, R.id.tv_service_phone));
        assertEquals(View.VISIBLE, m.findViewById(R.id.ll_service).getVisibility());
    }

    @Test
    public void serviceRowAsksForPhonePermissionAndCalls() throws Exception {
        openMineTab(MOBILE);
        MainActivity m = main.get();
        waitFor(() -> !text(m, R.id.tv_service_phone).isEmpty());
        String number = text(m, R.id.tv_service_phone);
        click(m, R.id.ll_service);
        // The tap must ask for CALL_PHONE. The test grants it, passes the result to the activity,
        // and idles the looper so the call intent is started.
        ShadowActivity.PermissionsRequest asked = shadowOf(m).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, asked.requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        m.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The call must go straight to the number shown on the tab.
        assertEquals(Uri.parse("tel:" + number), call.getData());
    }

    @Test
    public void serviceRowWithoutNumberShowsMessage() throws Exception {
        // The server gives an empty service phone, so after the tap a toast is shown and no intent
        // is started.
        server.setServicePhone("");
        openMineTab(MOBILE);
        // An empty number is stored as "" rather than null, so this wait ends once the reply has
        // been saved.
        waitFor(() -> new UserDao(app).getBean().getServicePhone() != null);
        MainActivity m = main.get();
        waitFor(() -> m.findViewById(R.id.ll_service).getVisibility() == View.VISIBLE);
        click(m, R.id.ll_service);
        assertEquals("暂无人工客服", latestToast());
        assertNull(nextStarted());
    }

    @Test
    public void logoutConfirmsClearsTokenAndShowsLogin() throws Exception {
        openMineTab(MOBILE);
        String token = storedToken();
        click(main.get(), R.id.tv_logout);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.logout_warn),
                ((TextView) confirm.findViewById(R.id.sky_rich_dialog_text_message)).getText().toString());
        // Confirming must clear the token. Main then gets a logout intent, which is handed back to
        // it so that it can open login.
        confirm.findViewById(R.id.sky_dialog_button_positive).performClick();
        waitFor(() -> storedToken() == null);
        Intent back = nextStarted();
        assertEquals("logout", back.getStringExtra("extra.TYPE"));
        main.newIntent(back);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(main.get().isFinishing());
        // The old token is now refused by the server, and get returns null.
        assertNull(get("/app/my/queryMember", token));
    }

    @Test
    public void pushStopsOnLogoutAndResumesForTheNextLogin() {
        openMineTab(MOBILE);
        // Reads the push library's static alias field, which must equal the logged-in phone
        // number.
        assertEquals(MOBILE, ReflectionHelpers.getStaticField(JPushInterface.class, "alias"));
        click(main.get(), R.id.tv_logout);
        ShadowDialog.getLatestDialog().findViewById(R.id.sky_dialog_button_positive).performClick();
        waitFor(() -> storedToken() == null && JPushInterface.isPushStopped(app));

        String other = "13700137000";
        logIn(other);
        // Idles the looper so the work started by login has run before the push state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(JPushInterface.isPushStopped(app));
        assertEquals(other, ReflectionHelpers.getStaticField(JPushInterface.class, "alias"));
    }

    @Test
    public void myQrcodeShowsNameAndCode() throws Exception {
        openMineTab(MOBILE);
        click(main.get(), R.id.rl_qrcode);
        MyQrcodeActivity qr = launch(MyQrcodeActivity.class);
        UserBean user = new UserDao(app).getBean();
        assertEquals(user.getNickName(), text(qr, R.id.tv_nickname));
        ImageView code = qr.findViewById(R.id.iv_qrcode);
        waitFor(() -> code.getDrawable() instanceof BitmapDrawable);
        // The code in the image must decode to the stored user id.
        assertEquals(user.getUserId(), decodeQr(((BitmapDrawable) code.getDrawable()).getBitmap()));
    }

    @Test
    public void nicknameAndSexAreSavedAndShown() {
        openMineTab(EDITOR);
        click(main.get(), R.id.ll_info);
        PersonInformationActivity info = launch(PersonInformationActivity.class);
        // A suffix of nanoTime % 1000, from 0 to 999, makes the new name likely to differ from the
        // stored one, so the wait at 534 sees a change.
        String name = "小王" + System.nanoTime() % 1000;

        click(info, R.id.layout_person_info_nickname);
        Intent edit = nextStarted();
        EditActivity editor = start(EditActivity.class, edit).get();
        // An empty nickname is refused with a toast, and the editor stays open.
        type(editor, R.id.et_content, "");
        click(editor, R.id.tv_toolbar_right_btn);
        assertEquals("请输入昵称", latestToast());
        assertFalse(editor.isFinishing());
        type(editor, R.id.et_content, name);
        click(editor, R.id.tv_toolbar_right_btn);
        assertTrue(editor.isFinishing());
        // The editor's result is handed to the information screen by hand, which saves it and
        // updates the tab.
        shadowOf(info).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        waitFor(() -> name.equals(text(main.get(), R.id.tv_nickname)));
        assertEquals(name, new UserDao(app).getBean().getNickName());

        // Switches the stored sex: "2" becomes "1" (male) and any other value becomes "2"
        // (female).
        String sex = "2".equals(new UserDao(app).getBean().getSex()) ? "1" : "2";
        String label = app.getString("1".equals(sex) ? R.string.sex_male : R.string.sex_female);
        click(info, R.id.layout_person_info_sex);
        pick(ShadowDialog.getLatestDialog(), label);
        // A refresh started before the pick may reload the old label; the one after the save ends it.
        waitFor(() -> sex.equals(new UserDao(app).getBean().getSex()) && label.equals(text(info, R.id.tv_person_info_sex)));
        assertEquals(name, text(info, R.id.tv_person_info_nickname));
        assertTrue(toastShown(app.getString(R.string.save_success)));
    }

    @Test
    public void newAvatarFromGalleryIsCroppedUploadedAndShown() throws Exception {
        File picture = new File(app.getCacheDir(), "holiday.png");
        // Reddish noise: the crop of it is too large to be passed on without compression.
        BufferedImage red = new BufferedImage(1600, 1200, BufferedImage.TYPE_INT_RGB);
        // A fixed seed makes the same picture each run: red from 200 to 255, green and blue from 0
        // to 39.
        Random rnd = new Random(7);
        for (int x = 0; x < 1600; x++) {
            for (int y = 0; y < 1200; y++) red.setRGB(x, y, (200 + rnd.nextInt(56)) << 16 | rnd.nextInt(40) << 8 | rnd.nextInt(40));
        }
        ImageIO.write(red, "png", picture);
        openMineTab(EDITOR);
        click(main.get(), R.id.ll_info);
        PersonInformationActivity info = launch(PersonInformationActivity.class);

        click(info, R.id.layout_person_info_avatar);
        GalleryActionActivity action = launch(GalleryActionActivity.class);
        // Choosing the gallery starts the selector, whose result is faked by handing back the
        // picture's path as extra.PATH.
        pick(ShadowDialog.getLatestDialog(), app.getString(R.string.generic_gallery));
        Intent gallery = nextStarted();
        assertEquals(GallerySelectorActivity.class.getName(), gallery.getComponent().getClassName());
        shadowOf(action).receiveResult(gallery, Activity.RESULT_OK,
                new Intent().putExtra("extra.PATH", picture.getAbsolutePath()));

        // After the selection, the avatar update screen is started, and it starts the crop screen.
        AvatarUpdateActivity update = launch(AvatarUpdateActivity.class);
        Intent cropIntent = nextStarted();
        AvatarCropActivity crop = start(AvatarCropActivity.class, cropIntent).get();
        // The crop screen's content becomes visible only once the image is loaded, so done is
        // tapped after that.
        waitFor(() -> crop.findViewById(R.id.avatar_crop_content).getVisibility() == View.VISIBLE);
        click(crop, R.id.avatar_crop_button_done);
        waitFor(crop::isFinishing);
        shadowOf(update).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());

        // Waits until the stored avatar points at a file on the test server, which shows the
        // upload has finished.
        waitFor(() -> new UserDao(app).getBean().getAvatar() != null
                && new UserDao(app).getBean().getAvatar().startsWith(server.url() + "/files/"));
        byte[] bytes;
        try (InputStream in = new URL(new UserDao(app).getBean().getAvatar()).openStream()) {
            bytes = in.readAllBytes();
        }
        Bitmap uploaded = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        // The uploaded image must be square and smaller than the cropped file, which shows it was
        // compressed before upload.
        assertEquals(uploaded.getWidth(), uploaded.getHeight());
        File cropped = new File(shadowOf(crop).getResultIntent().getData().getPath());
        assertTrue(bytes.length < cropped.length());
        ImageView avatar = main.get().findViewById(R.id.iv_avatar);
        // The tab's avatar must show a bitmap whose centre is red, so the new picture is
        // displayed.
        waitFor(() -> avatar.getDrawable() instanceof BitmapDrawable && isRed(((BitmapDrawable) avatar.getDrawable()).getBitmap()));
    }
}
