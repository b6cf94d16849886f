/*
 * Drives the app's main screen under Robolectric through the helpers and the shop object inherited
 * from AppTestCase. Each test first edits the JSON in shop.data() or logs in, then starts a screen
 * and waits until adapters or texts reach the expected values. It then taps views and checks which
 * activity was recorded as started next. Screens opened from the main screen are started by hand
 * from the recorded intent, because Robolectric records started activities without launching them.
 * The tests cover the home, my and cart tabs, the message list and detail with paging and read
 * state, and a push launch.
 */
package com.dalmetec.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.dalmetec.app.activity.AboutActivity;
import com.dalmetec.app.activity.AddressActivity;
import com.dalmetec.app.activity.ByTheWayActivity;
import com.dalmetec.app.activity.CouponActivity;
import com.dalmetec.app.activity.DeliveryActivity;
import com.dalmetec.app.activity.FavoriteActivity;
import com.dalmetec.app.activity.FeedbackActivity;
import com.dalmetec.app.activity.LoginActivity;
import com.dalmetec.app.activity.MainActivity;
import com.dalmetec.app.activity.MsgActivity;
import com.dalmetec.app.activity.MsgDetailActivity;
import com.dalmetec.app.activity.OrderActivity;
import com.dalmetec.app.activity.RecommendDeatilActivity;
import com.dalmetec.app.activity.ResetInfoActivity;
import com.dalmetec.app.activity.ResetPwdActivity;
import com.dalmetec.app.activity.SendActivity;
import com.dalmetec.app.activity.WebActivity;
import com.dalmetec.app.utils.SPUtil;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The main screen's tabs, messages, the push launch. */
public class MainScreenTest extends AppTestCase {

    /**
     * MY_ENTRIES and MY_SCREENS are read in pairs by index: the entry at index i, tapped while
     * logged in, must open the screen at index i. The loop bounds come from MY_ENTRIES, so
     * MY_SCREENS must be at least as long and in the same order. Logged out, only the last entry
     * (about) opens its own screen.
     */
    private static final int[] MY_ENTRIES = {R.id.my_reset_info_view, R.id.my_reset_pwd_view, R.id.my_address_view,
            R.id.my_order_view, R.id.my_favorite_view, R.id.my_counpon_view, R.id.my_feedback_view, R.id.my_about_view};
    private static final Class<?>[] MY_SCREENS = {ResetInfoActivity.class, ResetPwdActivity.class, AddressActivity.class,
            OrderActivity.class, FavoriteActivity.class, CouponActivity.class, FeedbackActivity.class, AboutActivity.class};

    @Test
    public void homeShowsBannersRecommendationsOffersAndTheWays() throws Exception {
        // The shop data is edited before the screen starts, so the first fetch already sees the
        // recommendation at index 4 removed and the counts awaited below hold.
        shop.data().getAsJsonArray("recommends").remove(4);
        final MainActivity main = start(MainActivity.class);
        final ViewPager banners = main.findViewById(R.id.home_banner_viewpager);
        final ListView recommends = main.findViewById(R.id.home_recommend_listview);
        final GridView offers = main.findViewById(R.id.home_jrth_gridview);
        // Each adapter is null until its data arrives, so the null checks come first. All three
        // lists must reach a count of 2 before the taps below run.
        waitFor(() -> banners.getAdapter() != null && banners.getAdapter().getCount() == 2
                && recommends.getAdapter() != null && recommends.getAdapter().getCount() == 2
                && offers.getAdapter() != null && offers.getAdapter().getCount() == 2);

        // a recommendation without a page opens its detail; one with a page opens the page
        recommends.getAdapter().getView(0, null, recommends).findViewById(R.id.home_item_img).performClick();
        // getNextStartedActivity removes the intent it returns, so each check sees only activities
        // started after the previous check.
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(RecommendDeatilActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen is started from the recorded intent so it receives the extras the tap
        // put there. Its title is checked only after the shop has recorded the getActivityInfoById
        // call.
        final RecommendDeatilActivity recommend = start(RecommendDeatilActivity.class, detail);
        waitFor(() -> shop.calls.contains("getActivityInfoById"));
        assertEquals("新人专享", text(recommend, R.id.custom_toolbar_title_text));
        recommends.getAdapter().getView(1, null, recommends).findViewById(R.id.home_item_img).performClick();
        assertEquals(WebActivity.class.getName(), nextStarted(main));
        // a row reused for a group of a banner alone shows no cells of the former group
        View row = recommends.getAdapter().getView(0, null, recommends);
        GridView cells = row.findViewById(R.id.home_item_gridview);
        assertEquals(2, cells.getAdapter().getCount());
        recommends.getAdapter().getView(1, row, recommends);
        assertEquals(null, cells.getAdapter());

        // performItemClick with a null view, position 0 and id 0 runs the grid's item click
        // listener for the first offer. That offer carries goods id G4 in the shop data.
        offers.performItemClick(null, 0, 0);
        assertEquals("G4", shadowOf(main).getNextStartedActivity().getStringExtra("goods_id"));
        // ways and screens are paired by index: each home button must start the screen at the same
        // index.
        int[] ways = {R.id.home_send_btn, R.id.home_delivery_btn, R.id.home_by_the_way_btn};
        Class<?>[] screens = {SendActivity.class, DeliveryActivity.class, ByTheWayActivity.class};
        for (int i = 0; i < ways.length; i++) {
            click(main, ways[i]);
            assertEquals(screens[i].getName(), nextStarted(main));
        }
    }

    @Test
    public void myTabLogsInAndOutAndOpensItsEntries() throws Exception {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.main_tab_my);
        assertEquals(View.VISIBLE, main.findViewById(R.id.my_login_view).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.my_logout_btn).getVisibility());
        for (int i = 0; i < MY_ENTRIES.length; i++) {
            click(main, MY_ENTRIES[i]);
            // Logged out, every entry except the last sends the user to log in. The last one,
            // about, opens directly.
            assertEquals(i == MY_ENTRIES.length - 1 ? AboutActivity.class.getName() : LoginActivity.class.getName(), nextStarted(main));
        }

        // The login screen runs beside the still-alive main screen. Once login finishes, the main
        // screen must show the phone number and the info view without being restarted.
        final LoginActivity login = start(LoginActivity.class);
        type(login, R.id.login_phone_edit, USER);
        type(login, R.id.login_pwd_edit, "123456");
        click(login, R.id.login_login_btn);
        waitFor(login::isFinishing);
        assertEquals("手机号码:" + USER, text(main, R.id.my_user_phone));
        assertEquals(View.VISIBLE, main.findViewById(R.id.my_info_view).getVisibility());
        for (int i = 0; i < MY_ENTRIES.length; i++) {
            click(main, MY_ENTRIES[i]);
            assertEquals(MY_SCREENS[i].getName(), nextStarted(main));
        }

        click(main, R.id.my_logout_btn);
        // Confirming the dialog's OK button must clear sp_token to an empty string. It must also
        // start LoginActivity and show the login view again.
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_ok_btn).performClick();
        assertEquals("", SPUtil.getString("sp_token", ""));
        assertEquals(LoginActivity.class.getName(), nextStarted(main));
        assertEquals(View.VISIBLE, main.findViewById(R.id.my_login_view).getVisibility());
    }

    @Test
    public void cartTabHoldsBothCarts() throws Exception {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.main_tab_cart);
        final ViewPager pages = main.findViewById(R.id.cart_viewpager);
        // The cart page pager holds exactly two pages, goods and express. Their titles are checked
        // next.
        waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 2);
        assertEquals("商品", pages.getAdapter().getPageTitle(0));
        assertEquals("快递", pages.getAdapter().getPageTitle(1));
        // pressing the current tab again keeps it
        click(main, R.id.main_tab_cart);
        // Tapping the already selected tab must leave it selected rather than toggle it off.
        assertTrue(main.findViewById(R.id.main_tab_cart).isSelected());
    }

    @Test
    public void messagesUnreadCountReadOneReadAll() throws Exception {
        login();
        final MainActivity main = start(MainActivity.class);
        // The toolbar's right text carries the unread count in parentheses, here 2 unread messages
        // from the shop data.
        waitFor(() -> "消息(2)".equals(text(main, R.id.custom_toolbar_right_text)));
        click(main, R.id.custom_toolbar_right_text);
        assertEquals(MsgActivity.class.getName(), nextStarted(main));

        final MsgActivity messages = start(MsgActivity.class);
        final ListView list = messages.findViewById(R.id.msg_listview);
        // The count 2 + 2 is two messages plus the list's header and footer rows. Position 2 below
        // is therefore the second message.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2 + 2);
        list.performItemClick(null, 2, 0);
        final MsgDetailActivity detail = start(MsgDetailActivity.class, shadowOf(messages).getNextStartedActivity());
        waitFor(() -> "您的快递已到".equals(text(detail, R.id.msg_detail_title_text)));
        waitFor(() -> shop.calls.contains("setMessageReadedStatus"));
        // The unread count is read again after switching to the home tab. One message is now read,
        // so the badge drops from 2 to 1.
        click(main, R.id.main_tab_home);
        waitFor(() -> "消息(1)".equals(text(main, R.id.custom_toolbar_right_text)));

        // The message screen's toolbar button marks all messages read. The shop records this as a
        // readBy field on the message.
        click(messages, R.id.custom_toolbar_right_text);
        waitFor(() -> shop.data().getAsJsonArray("messages").get(0).getAsJsonObject().has("readBy"));
        click(main, R.id.main_tab_home);
        // With nothing unread, the badge shows the plain label with no count.
        waitFor(() -> "消息".equals(text(main, R.id.custom_toolbar_right_text)));
    }

    @Test
    public void messagesShowOnceTheyComeAndAFailedPageIsAskedForAgain() throws Exception {
        login();
        JsonArray messages = new JsonArray();
        // Replacing the messages array with an empty one makes the first load return nothing, so
        // the empty text shows. Later additions go into the same array object, so the server sees
        // them.
        shop.data().add("messages", messages);
        final MsgActivity screen = start(MsgActivity.class);
        final ListView list = screen.findViewById(R.id.msg_listview);
        waitFor(() -> screen.findViewById(R.id.msg_empty_text).getVisibility() == View.VISIBLE);

        // Eleven messages make one more than a first page of ten. Each message gets a pushTime one
        // millisecond later than the previous one.
        for (int i = 0; i < 11; i++) {
            JsonObject message = new JsonObject();
            message.addProperty("messageId", "N" + i);
            message.addProperty("to", USER);
            message.addProperty("messageTitle", "消息" + i);
            message.addProperty("pushTime", 1765000000000L + i);
            messages.add(message);
        }
        // the server fails on the second page
        messages.get(10).getAsJsonObject().addProperty("pushTime", "?");
        // Posting this string event on the default EventBus makes the message screen load its list
        // again.
        EventBus.getDefault().post("refresh_msg_lists_event");
        // 10 + 2 is a first page of ten rows plus header and footer. Position 10 + 1 is therefore
        // the footer, and clicking it asks for the next page.
        waitFor(() -> list.getVisibility() == View.VISIBLE && list.getAdapter().getCount() == 10 + 2);
        list.getAdapter().getView(10 + 1, null, list).performClick();
        waitForToast("网络异常，请稍后再试");
        // After the failed page the list stays visible instead of falling back to the empty text.
        assertEquals(View.VISIBLE, list.getVisibility());
        // Restoring a numeric pushTime lets the retried request for the second page succeed. The
        // list then grows to 11 rows plus header and footer.
        messages.get(10).getAsJsonObject().addProperty("pushTime", 1765000000010L);
        list.getAdapter().getView(10 + 1, null, list).performClick();
        waitFor(() -> list.getAdapter().getCount() == 11 + 2);
    }

    @Test
    public void pushLaunchShowsTheMessage() throws Exception {
        // A push launch passes from=push and the message id in the intent. The detail screen must
        // load and show that message's title on its own.
        final MsgDetailActivity detail = start(MsgDetailActivity.class, new Intent().putExtra("from", "push").putExtra("msg_id", "M1"));
        waitFor(() -> "欢迎使用校园快递".equals(text(detail, R.id.msg_detail_title_text)));
    }
}
