/*
 * Checks the order and coupon screens against the shop data. pages waits until every tab's
 * fragment list reaches its expected row count and hands back those lists. order returns the live
 * JSON object of an order, so tests can break, fix or inspect it in place. tap opens a row's
 * control and returns the recorded intent. The tests walk the order tabs and their detail screens,
 * page retry after a failure, cancelling, commenting and reading a comment back, and coupons with
 * the expired list.
 */
package com.dalmetec.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;

import com.dalmetec.app.activity.CommentActivity;
import com.dalmetec.app.activity.CouponActivity;
import com.dalmetec.app.activity.OrderActivity;
import com.dalmetec.app.activity.OrderGoodsDetailActivity;
import com.dalmetec.app.activity.OrderPickupDetailActivity;
import com.dalmetec.app.activity.OrderSendDetailActivity;
import com.dalmetec.app.activity.OverdueCouponActivity;
import com.dalmetec.app.widget.RatingBar;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Orders by status and their details, comments, coupons. */
public class OrderTest extends AppTestCase {

    /** The list of each tab's page, once every page has its rows (header and footer of an XListView included). */
    private static ListView[] pages(android.support.v4.app.FragmentActivity screen, int listId, final int... rows) throws Exception {
        // The lists are stored into an array because the lambda can only capture effectively final
        // variables. The array is filled on the last successful poll and returned after waitFor.
        final ListView[] lists = new ListView[rows.length];
        waitFor(() -> {
            List<Fragment> fragments = screen.getSupportFragmentManager().getFragments();
            // Fewer fragments than expected tabs means the pager has not created every page yet,
            // so the poll keeps waiting.
            if (fragments.size() < rows.length) {
                return false;
            }
            for (int i = 0; i < rows.length; i++) {
                // This assumes fragment i holds tab i and already has a view. The counts in rows
                // include the header and footer, so 1 + 2 means one order.
                lists[i] = fragments.get(i).getView().findViewById(listId);
                if (lists[i].getAdapter() == null || lists[i].getAdapter().getCount() != rows[i]) {
                    return false;
                }
            }
            return true;
        });
        return lists;
    }

    /**
     * This is a linear scan over the shop's orders by orderNo. It returns the same JsonObject held
     * in the data, or null when no order matches.
     */
    private static JsonObject order(String orderNo) {
        for (com.google.gson.JsonElement e : shop.data().getAsJsonArray("orders")) {
            if (e.getAsJsonObject().get("orderNo").getAsString().equals(orderNo)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Taps a control of an order row and returns what that opened. */
    private static Intent tap(OrderActivity screen, ListView list, int row, int controlId) {
        // row + 1 skips the header row, so row 0 is the first order. Passing a null convertView
        // builds a fresh row each time.
        list.getAdapter().getView(row + 1, null, list).findViewById(controlId).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void ordersByStatusAndTheirDetails() throws Exception {
        login();
        OrderActivity screen = start(OrderActivity.class);
        // Four tabs are expected: the first three with one order each and the last with two, each
        // plus header and footer.
        ListView[] lists = pages(screen, R.id.order_listview, 1 + 2, 1 + 2, 1 + 2, 2 + 2);
        assertEquals(4, ((ViewGroup) screen.findViewById(R.id.order_tabs)).getChildCount());
        // a row reused for an order without goods shows none of the former order's goods
        View row = lists[3].getAdapter().getView(1, null, lists[3]);
        ListView goodsRows = row.findViewById(R.id.order_item_hlistview);
        assertEquals(1, goodsRows.getAdapter().getCount());
        lists[3].getAdapter().getView(2, row, lists[3]);
        assertEquals(null, goodsRows.getAdapter());

        Intent goods = tap(screen, lists[3], 0, R.id.order_item_view);
        assertEquals(OrderGoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        final OrderGoodsDetailActivity goodsDetail = start(OrderGoodsDetailActivity.class, goods);
        // Tapping the first order of the last tab opens the goods detail of O1004, whose total
        // shows as ￥8.00.
        waitFor(() -> "O1004".equals(text(goodsDetail, R.id.order_goods_detail_order_no_text)));
        assertEquals("￥8.00", text(goodsDetail, R.id.order_goods_detail_total_price_text));

        // The second tab's first order opens the send detail, whose weight and receiver come from
        // the shop data.
        final OrderSendDetailActivity send = start(OrderSendDetailActivity.class, tap(screen, lists[1], 0, R.id.order_item_view));
        waitFor(() -> "2kg".equals(text(send, R.id.order_send_detail_weight_text)));
        assertEquals("李四", text(send, R.id.order_send_detail_receive_name_text));
        click(send, R.id.order_send_detail_share_btn);
        Intent share = shadowOf(send).getNextStartedActivity();
        // Sharing starts a chooser whose wrapped intent is an ACTION_SEND.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        // The third tab's first order opens the pickup detail with its pickup address.
        final OrderPickupDetailActivity pickup = start(OrderPickupDetailActivity.class, tap(screen, lists[2], 0, R.id.order_item_view));
        waitFor(() -> "东区快递驿站".equals(text(pickup, R.id.pay_express_pickup_address_text)));
        // a delivering order may pay a price difference: the payment stand-in never pays
        click(pickup, R.id.order_pickup_detail_buchaijia_btn);
        // An input of "." is refused with a toast and no payment is tried. An input of "3" passes
        // the check, and the payment then ends with the not-paid toast.
        android.app.Dialog pay = ShadowDialog.getLatestDialog();
        ((android.widget.TextView) pay.findViewById(R.id.custom_dialog_input_edit)).setText(".");
        pay.findViewById(R.id.custom_dialog_ok_btn).performClick();
        waitForToast("请输入你要支付的金额");
        ((android.widget.TextView) pay.findViewById(R.id.custom_dialog_input_edit)).setText("3");
        pay.findViewById(R.id.custom_dialog_ok_btn).performClick();
        waitForToast("支付未完成：支付服务不可用，未支付");

        // an unpaid order opens its pay screen
        assertEquals("com.dalmetec.app.activity.PayGoodsActivity",
                tap(screen, lists[0], 0, R.id.order_item_view).getComponent().getClassName());
    }

    @Test
    public void aFailedPageOfOrdersIsAskedForAgain() throws Exception {
        login();
        com.google.gson.JsonArray orders = shop.data().getAsJsonArray("orders");
        for (int i = 0; i < 10; i++) {
            // Ten copies of O1002 with new numbers O200 to O209 join the paid tab. That tab then
            // holds eleven orders, one more than a first page of ten.
            JsonObject copy = order("O1002").deepCopy();
            copy.addProperty("orderNo", "O20" + i);
            orders.add(copy);
        }
        // the server fails on the second page
        order("O209").addProperty("totalAmount", "?");
        OrderActivity screen = start(OrderActivity.class);
        // Only the second tab grows. Its first page shows ten orders plus header and footer, while
        // the other tabs keep their counts.
        final ListView paid = pages(screen, R.id.order_listview, 3, 10 + 2, 3, 4)[1];
        // Position 10 + 1 is the footer, whose click asks for the next page. The first click fails
        // with a toast.
        paid.getAdapter().getView(10 + 1, null, paid).performClick();
        waitForToast("网络异常，请稍后再试");
        // With a numeric totalAmount back on O209, the retried request succeeds and adds the
        // eleventh row.
        order("O209").addProperty("totalAmount", 14.0);
        paid.getAdapter().getView(10 + 1, null, paid).performClick();
        waitFor(() -> paid.getAdapter().getCount() == 11 + 2);
    }

    @Test
    public void cancelAPaidOrder() throws Exception {
        login();
        OrderActivity screen = start(OrderActivity.class);
        ListView[] lists = pages(screen, R.id.order_listview, 3, 3, 3, 4);
        // Cancelling asks for confirmation first. Only after OK does the shop set the order's
        // status to "0".
        tap(screen, lists[1], 0, R.id.order_item_cancel_order_btn);
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_ok_btn).performClick();
        waitFor(() -> "0".equals(order("O1002").get("orderStatus").getAsString()));
        // After cancelling, the paid tab reloads to header and footer only, while the other tabs
        // keep their counts.
        pages(screen, R.id.order_listview, 3, 2, 3, 4);
    }

    @Test
    public void commentADoneOrderThenReadIt() throws Exception {
        login();
        OrderActivity screen = start(OrderActivity.class);
        ListView[] lists = pages(screen, R.id.order_listview, 3, 3, 3, 4);
        Intent open = tap(screen, lists[3], 0, R.id.order_item_comment_btn);
        final CommentActivity comment = start(CommentActivity.class, open);
        // Submitting with no stars, labels or text is refused with a toast.
        click(comment, R.id.comment_ok_btn);
        waitForToast("请选择或者输入评价");

        ((ViewGroup) comment.findViewById(R.id.comment_ratingbar)).getChildAt(3).performClick();
        // Tapping the fourth star (index 3) loads the label grid, which holds three labels here.
        final GridView labels = comment.findViewById(R.id.comment_gridview);
        waitFor(() -> labels.getAdapter() != null && labels.getAdapter().getCount() == 3);
        labels.getAdapter().getView(0, null, labels).findViewById(R.id.comment_gridview_item_title).performClick();
        type(comment, R.id.comment_input_edit, "很快");
        // The counter shows typed characters out of a limit of 100. The text "很快" has two
        // characters, giving 2/100.
        assertEquals("2/100", text(comment, R.id.comment_input_num_text));
        ((CheckBox) comment.findViewById(R.id.comment_isnm_checkbox)).setChecked(false);
        click(comment, R.id.comment_ok_btn);
        waitForToast("评价成功");
        // a second one is refused, and the screen says so
        click(comment, R.id.comment_ok_btn);
        waitForToast("该订单已评价");
        // The saved comment stores star "4" from the fourth star and the chosen label followed by
        // ";".
        JsonObject saved = order("O1004").getAsJsonObject("evaluateEntity");
        assertEquals("4", saved.get("star").getAsString());
        assertEquals("送货快;", saved.get("userEvaLabel").getAsString());

        // the list now reads it as commented, and the comment opens read-only
        screen = start(OrderActivity.class);
        lists = pages(screen, R.id.order_listview, 3, 3, 3, 4);
        CommentActivity readOnly = start(CommentActivity.class, tap(screen, lists[3], 0, R.id.order_item_comment_btn));
        // Read-only mode hides the submit button and shows the saved text and anonymity choice.
        assertEquals(View.GONE, readOnly.findViewById(R.id.comment_ok_btn).getVisibility());
        assertEquals("很快", text(readOnly, R.id.comment_input_edit));
        assertFalse(((CheckBox) readOnly.findViewById(R.id.comment_isnm_checkbox)).isChecked());
        RatingBar stars = readOnly.findViewById(R.id.comment_ratingbar);
        assertEquals("★", ((android.widget.TextView) stars.getChildAt(3)).getText().toString());
        // On the read-only rating bar, tapping the fifth star leaves it empty, so the rating
        // cannot change.
        stars.getChildAt(4).performClick();
        assertEquals("☆", ((android.widget.TextView) stars.getChildAt(4)).getText().toString());
    }

    @Test
    public void couponsByStatusAndExpired() throws Exception {
        login();
        CouponActivity screen = start(CouponActivity.class);
        // The coupon tabs are expected to hold 2, 1 and 1 rows. The first coupon of the first tab
        // is checked by its name.
        ListView[] lists = pages(screen, R.id.coupon_listview, 2, 1, 1);
        assertEquals("商品9折券", ((com.dalmetec.app.entity.CouponBean.CouponInfo) lists[0].getAdapter().getItem(0)).getPreferName());
        // The expired-coupons link sits in the first tab's fragment view. Tapping it records a
        // start of OverdueCouponActivity.
        View expiredLink = screen.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.coupon_overdue_text);
        expiredLink.performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(OverdueCouponActivity.class.getName(), open.getComponent().getClassName());
        final ListView expired = start(OverdueCouponActivity.class, open).findViewById(R.id.overdue_coupon_listview);
        waitFor(() -> expired.getAdapter() != null && expired.getAdapter().getCount() == 1);
    }
}
