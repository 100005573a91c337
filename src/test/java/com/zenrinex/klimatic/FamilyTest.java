/*
 * Tests the Mine tab's home and family screens end to end against the server's seed data. Each
 * test logs in and walks from the main screen to the screen under test by following started
 * intents. It then acts through taps and waits until the server's reply reaches the lists. Helpers
 * at the bottom find rows by their shown text, reach a row's swipe menu, and hand an editor's
 * result back to its caller with receiveResult, because every activity is built separately. A QR
 * code written to a PNG with ZXing plays the part of a photo picked from the gallery.
 */
package com.zenrinex.klimatic;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zenrinex.klimatic.mvp.model.entity.HomeListData;
import com.zenrinex.klimatic.mvp.ui.activity.AddFamilyActivity;
import com.zenrinex.klimatic.mvp.ui.activity.EditActivity;
import com.zenrinex.klimatic.mvp.ui.activity.GallerySelectorActivity;
import com.zenrinex.klimatic.mvp.ui.activity.HomeInfoActivity;
import com.zenrinex.klimatic.mvp.ui.activity.MainActivity;
import com.zenrinex.klimatic.mvp.ui.activity.MyHomeActivity;
import com.zenrinex.klimatic.mvp.ui.activity.MyRoomActivity;
import com.zenrinex.klimatic.mvp.ui.activity.QrScanActivity;
import com.zenrinex.klimatic.mvp.ui.widget.dialog.ActionDialog;
import com.zenrinex.klimatic.mvp.ui.widget.dialog.RichDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Homes and family from the Mine tab: my homes, a home's members, adding by QR, rooms and devices. */
@RunWith(RobolectricTestRunner.class)
public class FamilyTest extends AppTestCase {
    // seed.json: 赵强 owns 翠湖苑 (陈静, 刘洋, 黄磊 members) and is a member of 望江府;
    // 陈静 owns 枫林湾, is current there, and is a member of 翠湖苑 and 望江府; 杨敏 is in no home.
    private static final String OWNER = "13611110001";
    /**
     * MEMBER owns one home and belongs to HOME and a third, so one login can reach both an owner's
     * menu and a member's menu.
     */
    private static final String MEMBER = "13611110002";
    private static final String HOME = "翠湖苑 2-302";

    @Test
    public void myHomesListsThemAndOpensOne() {
        MyHomeActivity homes = openMyHomes(OWNER);
        RecyclerView list = homes.findViewById(R.id.rv_list);
        // The expected order and roles follow the seed data: HOME, which OWNER owns, comes first,
        // then the home it only belongs to.
        assertEquals(Arrays.asList(HOME, "望江府 5-1101"), texts(list, R.id.tv_home_name));
        assertEquals(Arrays.asList("户主", "成员"), texts(list, R.id.tv_home_authority));
        // Only the current home shows its marker; the other row keeps it GONE rather than
        // INVISIBLE.
        assertEquals(View.VISIBLE, row(list, HOME).findViewById(R.id.tv_home_current).getVisibility());
        assertEquals(View.GONE, row(list, "望江府 5-1101").findViewById(R.id.tv_home_current).getVisibility());

        row(list, HOME).performClick();
        // The home page receives the whole home item as a parcelable under extra.DATA; p3101 is
        // the project id the seed gives HOME.
        HomeListData.HomeItem item = next(HomeInfoActivity.class).getParcelableExtra("extra.DATA");
        assertEquals("p3101", item.projectId);
    }

    @Test
    public void ownerRenamesAHome() {
        // MEMBER is used because it owns one home, whose single swipe entry opens the name editor.
        MyHomeActivity homes = openMyHomes(MEMBER);
        RecyclerView list = homes.findViewById(R.id.rv_list);
        EditActivity edit = edit(homes, menu(list, "枫林湾 9-801"), "枫林湾 新居");
        // The editor finishes right after the save tap. The new name and the toast only come after
        // the server reply, hence the wait.
        assertTrue(edit.isFinishing());
        waitFor(() -> texts(list, R.id.tv_home_name).contains("枫林湾 新居") && toastShown(app.getString(R.string.save_success)));
    }

    @Test
    public void memberLeavesAHomeAfterConfirming() {
        MyHomeActivity homes = openMyHomes(MEMBER);
        RecyclerView list = homes.findViewById(R.id.rv_list);
        // On a home where this user is only a member, the single menu entry does not start an
        // activity; it shows a confirm dialog asking to leave.
        menu(list, "望江府 5-1101").performClick();
        RichDialog confirm = (RichDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.unbind_prompt), confirm.getMessageView().getText().toString());
        confirm.findViewById(R.id.sky_dialog_button_positive).performClick();
        waitFor(() -> !texts(list, R.id.tv_home_name).contains("望江府 5-1101") && toastShown(app.getString(R.string.unbind_success)));
        // Confirming also closes the dialog.
        assertFalse(confirm.isShowing());
    }

    @Test
    public void homePageListsMembersWithMeInTheHeader() {
        HomeInfoActivity info = openHome(OWNER, HOME);
        assertEquals(HOME, ((TextView) info.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals("赵强", text(info, R.id.tv_nickname));
        assertEquals("户主", text(info, R.id.tv_role));
        // The owner sees the add-member button. The set-current button is hidden because HOME is
        // already OWNER's current home, as the first test shows.
        assertEquals(View.VISIBLE, info.findViewById(R.id.iv_toolbar_right_btn).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.btn_set_current).getVisibility());
        RecyclerView list = info.findViewById(R.id.rv_list);
        // The header shows the logged-in user, so the list holds the other members only and the
        // owner's name must not appear in it.
        assertTrue(texts(list, R.id.tv_nickname).contains("陈静"));
        assertFalse(texts(list, R.id.tv_nickname).contains("赵强"));
        assertEquals("成员", text(row(list, "陈静"), R.id.tv_role));
    }

    @Test
    public void memberMakesAHomeCurrent() {
        MyHomeActivity homes = openMyHomes(MEMBER);
        RecyclerView homeList = homes.findViewById(R.id.rv_list);
        row(homeList, HOME).performClick();
        HomeInfoActivity info = Robolectric.buildActivity(HomeInfoActivity.class, next(HomeInfoActivity.class)).setup().get();
        // The header name is filled from the server reply, so seeing MEMBER's name there means the
        // member data has arrived.
        waitFor(() -> "陈静".equals(text(info, R.id.tv_nickname)));
        // HOME is not current for MEMBER, whose own home is, so the button shows until it is
        // tapped.
        assertEquals(View.VISIBLE, info.findViewById(R.id.btn_set_current).getVisibility());
        click(info, R.id.btn_set_current);
        waitFor(() -> toastShown(app.getString(R.string.swicth_success)));
        assertEquals(View.GONE, info.findViewById(R.id.btn_set_current).getVisibility());
        // The homes list underneath reloads after the switch. The marker must move to HOME, and
        // exactly one row may carry it.
        waitFor(() -> row(homeList, HOME).findViewById(R.id.tv_home_current).getVisibility() == View.VISIBLE);
        assertEquals(1, shown(homeList, R.id.tv_home_current));
    }

    @Test
    public void ownerRemovesAMember() {
        HomeInfoActivity info = openHome(OWNER, HOME);
        RecyclerView list = info.findViewById(R.id.rv_list);
        // On a member row, menu index 1 is remove and index 0 is edit; the next test uses edit.
        menuItem(row(list, "刘洋"), 1).performClick();
        RichDialog confirm = (RichDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.unbind_family), confirm.getMessageView().getText().toString());
        confirm.findViewById(R.id.sky_dialog_button_positive).performClick();
        waitFor(() -> !texts(list, R.id.tv_nickname).contains("刘洋") && toastShown(app.getString(R.string.remove_success)));
        // Only the removed member leaves the list; the others stay.
        assertTrue(texts(list, R.id.tv_nickname).contains("陈静"));
    }

    @Test
    public void ownerEditsAMembersNameAndPermission() {
        HomeInfoActivity info = openHome(OWNER, HOME);
        RecyclerView list = info.findViewById(R.id.rv_list);
        menuItem(row(list, "黄磊"), 0).performClick();
        Intent toEdit = next(AddFamilyActivity.class);
        // The edit screen receives this member's role as the string "1", matching the 成员 label
        // shown below.
        assertEquals("1", toEdit.getStringExtra("extra.ROLE"));
        AddFamilyActivity member = Robolectric.buildActivity(AddFamilyActivity.class, toEdit).setup().get();
        assertEquals("黄磊", text(member, R.id.tv_person_info_nickname));
        assertEquals("成员", text(member, R.id.tv_permission));

        // The nickname row opens the shared text editor. The edit helper hands its result back,
        // and the member screen shows the new name before anything is saved.
        click(member, R.id.layout_person_info_nickname);
        edit(member, next(EditActivity.class), "黄磊磊");
        assertEquals("黄磊磊", text(member, R.id.tv_person_info_nickname));
        click(member, R.id.layout_permission);
        // Permission choices sit in an action dialog's list; the item at position 0 carries the
        // admin label, and tapping it updates the screen at once.
        AdapterView<?> choices = ShadowDialog.getLatestDialog().findViewById(R.id.sky_action_dialog_list_view);
        assertEquals("管理员", ((ActionDialog.ActionItem) choices.getItemAtPosition(0)).label);
        choices.performItemClick(null, 0, 0);
        assertEquals("管理员", text(member, R.id.tv_permission));

        // The toolbar save sends the name and permission together. The member screen finishes only
        // once the server has accepted them.
        click(member, R.id.tv_toolbar_right_btn);
        waitFor(member::isFinishing);
        assertTrue(toastShown(app.getString(R.string.save_success)));
        waitFor(() -> texts(list, R.id.tv_nickname).contains("黄磊磊"));
        assertEquals("管理员", text(row(list, "黄磊磊"), R.id.tv_role));
    }

    @Test
    public void ownerAddsAMemberByScanningTheirQrCode() throws Exception {
        HomeInfoActivity info = openHome(OWNER, HOME);
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA);
        // The scanner beeps on a decoded code: let the shadow player take the sound resource.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        click(info, R.id.iv_toolbar_right_btn);
        Intent toScan = next(QrScanActivity.class);
        // The scanner is started with HOME's project id, which it must carry on to the add screen.
        assertEquals("p3101", toScan.getStringExtra("extra.ID"));
        QrScanActivity scan = Robolectric.buildActivity(QrScanActivity.class, toScan).setup().get();

        // The gallery button starts a picker. That picker is never built: its result, a file path
        // in extra.PATH, is handed to the scanner directly.
        click(scan, R.id.scan_button_gallery);
        Intent toGallery = next(GallerySelectorActivity.class);
        shadowOf(scan).receiveResult(toGallery, Activity.RESULT_OK,
                new Intent().putExtra("extra.PATH", qrImage("u1104").getPath()));
        // The scanner decodes the picked image and finishes once it has read the code, then starts
        // the add screen with the decoded text as extra.ID.
        waitFor(scan::isFinishing);
        Intent toAdd = next(AddFamilyActivity.class);
        assertEquals("u1104", toAdd.getStringExtra("extra.ID"));
        AddFamilyActivity add = Robolectric.buildActivity(AddFamilyActivity.class, toAdd).setup().get();
        // The add screen looks up user u1104 and shows the nickname of the seed's user with no
        // home, with the default member permission.
        assertEquals("杨敏", text(add, R.id.tv_person_info_nickname));
        assertEquals("成员", text(add, R.id.tv_permission));

        click(add, R.id.tv_toolbar_right_btn);
        waitFor(add::isFinishing);
        assertTrue(toastShown(app.getString(R.string.add_success)));
        RecyclerView list = info.findViewById(R.id.rv_list);
        // The new member appears in the home page still open underneath, once that page has
        // reloaded its list.
        waitFor(() -> texts(list, R.id.tv_nickname).contains("杨敏"));
    }

    @Test
    public void homeRoomsAndDevicesAreListed() {
        MyRoomActivity rooms = openRooms();
        RecyclerView list = rooms.findViewById(R.id.rv_list);
        // Floor rows and room rows share one list and one name view, so the first five rows are
        // compared in order.
        assertEquals(Arrays.asList("一层", "客厅", "厨房", "二层", "主卧"),
                texts(list, R.id.tv_name).subList(0, 5));
    }

    @Test
    public void ownerRenamesADevice() {
        MyRoomActivity rooms = openRooms();
        RecyclerView list = rooms.findViewById(R.id.rv_list);
        edit(rooms, menu(list, "次卧"), "儿童房");
        waitFor(() -> texts(list, R.id.tv_name).contains("儿童房") && toastShown(app.getString(R.string.save_success)));
        // The old name is gone as well, so the row was renamed, not added to.
        assertFalse(texts(list, R.id.tv_name).contains("次卧"));
    }

    @Test
    public void emptyHomeNameIsRefused() {
        MyHomeActivity homes = openMyHomes(OWNER);
        RecyclerView list = homes.findViewById(R.id.rv_list);
        menu(list, HOME).performClick();
        Intent toEdit = next(EditActivity.class);
        // The name editor starts with the home's current name in extra.DATA.
        assertEquals(HOME, toEdit.getStringExtra("extra.DATA"));
        EditActivity edit = Robolectric.buildActivity(EditActivity.class, toEdit).setup().get();
        // The log size before the save limits the search below to requests made from the tap on.
        int before = server.log().size();
        type(edit, R.id.et_content, "");
        click(edit, R.id.tv_toolbar_right_btn);
        // An empty name is refused on the screen: the hint toast shows, the editor stays open and
        // no updateProjectName request reaches the server.
        assertEquals(app.getString(R.string.edit_hint), latestToast());
        assertFalse(edit.isFinishing());
        assertTrue(server.log().subList(before, server.log().size()).stream().noneMatch(l -> l.contains("updateProjectName")));
    }

    // ---- the way there

    /** Logs in, opens the Mine tab of the main screen and taps "my homes"; waits for the list. */
    private MyHomeActivity openMyHomes(String mobile) {
        logIn(mobile);
        // next skips any other intents started before Main, so the test does not depend on what
        // else the login screen launches.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next(MainActivity.class)).setup().get();
        // Index 2 is the Mine tab. Its homes row is only found once the looper has built that tab,
        // which waitFor gives it.
        selectTab(main, 2);
        waitFor(() -> main.findViewById(R.id.ll_house) != null);
        click(main, R.id.ll_house);
        MyHomeActivity homes = Robolectric.buildActivity(MyHomeActivity.class, next(MyHomeActivity.class)).setup().get();
        RecyclerView list = homes.findViewById(R.id.rv_list);
        // A list with children means the homes reply has been bound; the row helpers only see
        // laid-out children.
        waitFor(() -> list.getChildCount() > 0);
        return homes;
    }

    /** My homes, then a tap on the home; waits for its members. */
    private HomeInfoActivity openHome(String mobile, String name) {
        MyHomeActivity homes = openMyHomes(mobile);
        row(homes.findViewById(R.id.rv_list), name).performClick();
        HomeInfoActivity info = Robolectric.buildActivity(HomeInfoActivity.class, next(HomeInfoActivity.class)).setup().get();
        RecyclerView list = info.findViewById(R.id.rv_list);
        waitFor(() -> list.getChildCount() > 0);
        return info;
    }

    /** The owner's home page, then its rooms row; waits for the list. */
    private MyRoomActivity openRooms() {
        HomeInfoActivity info = openHome(OWNER, HOME);
        click(info, R.id.ll_room);
        MyRoomActivity rooms = Robolectric.buildActivity(MyRoomActivity.class, next(MyRoomActivity.class)).setup().get();
        RecyclerView list = rooms.findViewById(R.id.rv_list);
        waitFor(() -> list.getChildCount() > 0);
        return rooms;
    }

    /** The next started activity of that class (the main screen may start others first). */
    private Intent next(Class<? extends Activity> type) {
        // nextStarted removes each intent from the started queue, so intents of other classes are
        // used up here and cannot be found later. If none matches, the queue ends empty and the
        // test fails.
        for (Intent i = nextStarted(); i != null; i = nextStarted()) {
            if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) return i;
        }
        throw new AssertionError("not started: " + type.getSimpleName());
    }

    /** Taps the row's swipe-menu entry, the text editor opens, the new text is saved and handed back. */
    private EditActivity edit(Activity caller, View entry, String text) {
        entry.performClick();
        return edit(caller, next(EditActivity.class), text);
    }

    private EditActivity edit(Activity caller, Intent toEdit, String text) {
        EditActivity edit = Robolectric.buildActivity(EditActivity.class, toEdit).setup().get();
        type(edit, R.id.et_content, text);
        click(edit, R.id.tv_toolbar_right_btn);
        // The editor and its caller were built separately, so the editor's result code and intent
        // are delivered to the caller here; without this the caller never sees the new text.
        shadowOf(caller).receiveResult(toEdit, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        return edit;
    }

    // ---- what the screen shows

    private static List<String> texts(RecyclerView list, int id) {
        List<String> r = new ArrayList<>();
        // Only attached child views count. Rows not laid out yet are missing from the result,
        // which is why callers wait for the list to fill.
        for (int i = 0; i < list.getChildCount(); i++) r.add(text(list.getChildAt(i), id));
        return r;
    }

    /** How many rows show that view. */
    private static int shown(RecyclerView list, int id) {
        int n = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every row must contain the view, otherwise findViewById returns null and this
            // throws.
            if (list.getChildAt(i).findViewById(id).getVisibility() == View.VISIBLE) n++;
        }
        return n;
    }

    /** The row showing that text. */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // One helper serves all three lists: home rows match on the home name, member rows on
            // the nickname, and room and device rows on tv_name. The first row with any match
            // wins.
            for (int id : new int[]{R.id.tv_home_name, R.id.tv_nickname, R.id.tv_name}) {
                TextView t = row.findViewById(id);
                if (t != null && text.equals(t.getText().toString())) return row;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** The only entry the row's swipe menu offers. */
    private static View menu(RecyclerView list, String text) {
        // The row view's own class exposes its swipe menu through getmMenuView. The count check
        // makes sure child 0 is the only choice there is.
        ViewGroup menu = ((com.gxz.library.e.a_2) row(list, text)).getmMenuView();
        assertEquals(1, menu.getChildCount());
        return menu.getChildAt(0);
    }

    private static View menuItem(View row, int index) {
        return ((com.gxz.library.e.a_2) row).getmMenuView().getChildAt(index);
    }

    /** A PNG file holding a QR code of the text, as a photo of another user's code would. */
    private File qrImage(String text) throws Exception {
        // The width and height passed to encode are the matrix size in pixels, so the image is
        // 300x300: each set bit becomes a black pixel and each clear bit a white one.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < m.getWidth(); x++) {
            for (int y = 0; y < m.getHeight(); y++) img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
        }
        // The file is written to the app's cache dir so the scanner can read it by path. The text
        // is in the name, so two codes never share a file.
        File file = new File(app.getCacheDir(), "qr-" + text + ".png");
        ImageIO.write(img, "png", file);
        return file;
    }
}
