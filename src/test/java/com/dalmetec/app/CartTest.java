/*
 * Drives the goods and express carts on the main screen's cart tab, and the two pay screens,
 * against the shop server. cartItem writes cart entries straight into the server data before a
 * page loads, cartPage opens the tab and returns the page for one cart, row builds a list row so
 * its controls can be pressed, and order reads orders counting from the newest. Each test checks
 * the totals the screens show and the fields the server stored on the order. No payment succeeds
 * here, so an order ends with the unpaid toast, or with its pay fields set and status "1".
 */
package com.dalmetec.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.dalmetec.app.activity.AddressSelectActivity;
import com.dalmetec.app.activity.MainActivity;
import com.dalmetec.app.activity.PayExpressActivity;
import com.dalmetec.app.activity.PayGoodsActivity;
import com.dalmetec.app.fragment.CartExpressFragment;
import com.dalmetec.app.fragment.CartGoodsFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

/** The goods and express carts, ordering and paying (the billing stand-ins never pay). */
public class CartTest extends AppTestCase {

    /**
     * Adds a cart entry for USER with string fields and a numeric price, creating the carts array
     * when the data has none; the object is returned so a test can add fields such as express
     * details.
     */
    private static JsonObject cartItem(String id, String type, String name, double price, String count) {
        JsonObject item = new JsonObject();
        for (String[] field : new String[][]{{"shopcarItemId", id}, {"owner", USER}, {"shopcarType", type}, {"goodsName", name},
                {"goodsPhoto", "images/" + id + ".png"}, {"goodsNo", count}, {"goodsSpec", "默认:"}, {"specType", "默认"}, {"specName", ""}}) {
            item.addProperty(field[0], field[1]);
        }
        item.addProperty("goodsPrice", price);
        if (!shop.data().has("carts")) {
            shop.data().add("carts", new JsonArray());
        }
        shop.data().getAsJsonArray("carts").add(item);
        return item;
    }

    /** The page of the main screen's cart tab that holds this cart. */
    private static View cartPage(Class<? extends Fragment> page) throws Exception {
        // After its tab is pressed, fragment 1 of the main screen is the cart tab. Its two child
        // pages appear once loaded, and the method returns the view of the one of the requested
        // class, or null if neither matches.
        MainActivity main = start(MainActivity.class);
        click(main, R.id.main_tab_cart);
        final Fragment cartTab = main.getSupportFragmentManager().getFragments().get(1);
        waitFor(() -> cartTab.getChildFragmentManager().getFragments().size() == 2);
        for (Fragment fragment : cartTab.getChildFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        return null;
    }

    /**
     * Builds a fresh row for the position; the totals below show that its checkbox and buttons act
     * on the adapter's data even though this row is not the one on screen.
     */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * Counts back from the end, so 0 is the most recently created order.
     */
    private static JsonObject order(int index) {
        JsonArray orders = shop.data().getAsJsonArray("orders");
        return orders.get(orders.size() - 1 - index).getAsJsonObject();
    }

    @Test
    public void goodsCartOrderAndPayUnpaid() throws Exception {
        login();
        addAddress("A1", "张三", "广东省");
        cartItem("11", "1", "薯片", 4.5, "2");
        cartItem("12", "1", "可乐", 3.0, "1");
        final View page = cartPage(CartGoodsFragment.class);
        final ListView list = page.findViewById(R.id.cart_listview);
        final TextView total = page.findViewById(R.id.cart_goods_all_price_text);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);

        ((CheckBox) row(list, 0).findViewById(R.id.cart_goods_item_checkbox)).setChecked(true);
        // Checking the first row gives 2 × 4.50 = 9.00.
        assertEquals("￥ 9.00", total.getText().toString());
        // The add button raises the count to 3 on the server, and the total becomes 3 × 4.50 =
        // 13.50 once the answer comes back.
        row(list, 0).findViewById(R.id.cart_goods_item_add_btn).performClick();
        waitFor(() -> "￥ 13.50".equals(total.getText().toString()));
        assertEquals("3", shop.data().getAsJsonArray("carts").get(0).getAsJsonObject().get("goodsNo").getAsString());

        // Deleting the second row removes it both on the server and from the list.
        row(list, 1).findViewById(R.id.cart_goods_item_delete_btn).performClick();
        waitForToast("删除成功");
        waitFor(() -> shop.data().getAsJsonArray("carts").size() == 1 && list.getAdapter().getCount() == 1);

        ((CheckBox) row(list, 0).findViewById(R.id.cart_goods_item_checkbox)).setChecked(true);
        // Settling the one checked row creates an order of 13.50 and empties the cart.
        page.findViewById(R.id.cart_pay_btn).performClick();
        waitForToast("订单已生成");
        JsonObject order = order(0);
        assertEquals(13.5, order.get("totalAmount").getAsDouble(), 0.001);
        assertEquals(0, shop.data().getAsJsonArray("carts").size());

        final PayGoodsActivity pay = start(PayGoodsActivity.class, new Intent().putExtra("order_no", order.get("orderNo").getAsString()));
        waitFor(() -> "￥13.50".equals(text(pay, R.id.pay_goods_total_price_text)));
        // Submitting before an address is chosen is refused.
        click(pay, R.id.pay_submit_btn);
        waitForToast("请选择收货地址");

        // The address picker started by the pay screen lists one address plus two extra rows;
        // position 1 is that address, and tapping it fills in the receiver.
        click(pay, R.id.pay_address_selected_view);
        final ListView addresses = start(AddressSelectActivity.class, shadowOf(pay).getNextStartedActivity()).findViewById(R.id.address_select_listview);
        waitFor(() -> addresses.getAdapter() != null && addresses.getAdapter().getCount() == 3);
        addresses.performItemClick(null, 1, 0);
        assertEquals("张三", text(pay, R.id.pay_goods_receive_name_text));

        ((CheckBox) pay.findViewById(R.id.pay_coupon_checkbox)).setChecked(true);
        // The coupon takes off 1.35, a tenth of 13.50, leaving 12.15.
        waitFor(() -> "￥12.15".equals(text(pay, R.id.pay_goods_total_price_text)));
        assertEquals("￥1.35", text(pay, R.id.pay_goods_coupon_price_text));

        // Payment fails with the unpaid toast, yet the order already holds the coupon K1, the
        // amount 12.15, alipay as the pay type with no pay box checked, and the chosen address.
        click(pay, R.id.pay_submit_btn);
        waitForToast("支付未完成：支付服务不可用，未支付");
        assertEquals("K1", order.get("preferGrantId").getAsString());
        assertEquals(12.15, order.get("payAmount").getAsDouble(), 0.001);
        assertEquals("alipay", order.get("payType").getAsString());
        assertEquals("A1", order.getAsJsonObject("ycReceAddressEntity").get("id").getAsString());
        assertEquals("1", order.get("orderStatus").getAsString());
    }

    @Test
    public void expressCartOrderAndPayByWeChatUnpaid() throws Exception {
        login();
        // Type "2" marks an item for the express cart; the attached send details give the pay
        // screen its weight and receiver.
        JsonObject item = cartItem("21", "2", "寄件 顺丰速运 2kg", 14.0, "1");
        item.addProperty("expressType", "send");
        JsonObject send = new JsonObject();
        send.addProperty("express", "顺丰速运");
        send.addProperty("weight", "2");
        send.addProperty("cost", 14.0);
        send.addProperty("receivePerson", "李四");
        item.add("ycOrderSendEntity", send);
        final View page = cartPage(CartExpressFragment.class);
        final ListView list = page.findViewById(R.id.cart_listview);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);

        // Paying with nothing checked is refused before any order is made.
        page.findViewById(R.id.cart_pay_btn).performClick();
        waitForToast("请选择要结算的选项");
        ((CheckBox) row(list, 0).findViewById(R.id.cart_goods_item_checkbox)).setChecked(true);
        assertEquals("￥ 14.00", ((TextView) page.findViewById(R.id.cart_express_all_price_text)).getText().toString());
        page.findViewById(R.id.cart_pay_btn).performClick();
        waitForToast("订单已生成");
        JsonObject order = order(0);
        assertEquals("send", order.get("orderType").getAsString());

        final PayExpressActivity pay = start(PayExpressActivity.class,
                new Intent().putExtra("order_no", order.get("orderNo").getAsString()).putExtra("order_type", "send"));
        // The pay screen loads the order's send details.
        waitFor(() -> "2kg".equals(text(pay, R.id.pay_express_weight_text)));
        assertEquals("李四", text(pay, R.id.pay_express_receive_name_text));
        ((CheckBox) pay.findViewById(R.id.pay_wechat_checkbox)).setChecked(true);
        ((CheckBox) pay.findViewById(R.id.pay_coupon_checkbox)).setChecked(true);
        // With WeChat and the coupon checked, 14.00 drops by 2.80, a fifth, to 11.20. Unchecking
        // restores 14.00 without waiting, while checking again waits for the server's coupon
        // answer.
        waitFor(() -> "￥11.20".equals(text(pay, R.id.pay_express_total_price_text)));
        ((CheckBox) pay.findViewById(R.id.pay_coupon_checkbox)).setChecked(false);
        assertEquals("￥14.00", text(pay, R.id.pay_express_total_price_text));
        ((CheckBox) pay.findViewById(R.id.pay_coupon_checkbox)).setChecked(true);
        waitFor(() -> "￥11.20".equals(text(pay, R.id.pay_express_total_price_text)));
        click(pay, R.id.pay_submit_btn);
        // No toast is checked here; the submit is known to have reached the server once the order
        // has a pay type.
        waitFor(() -> order.has("payType"));
        assertEquals(11.2, order.get("payAmount").getAsDouble(), 0.001);
        assertEquals("wxpay", order.get("payType").getAsString());
        assertEquals("1", order.get("orderStatus").getAsString());
    }

    @Test
    public void fixedAmountCouponComesOffTheTotal() throws Exception {
        login();
        // Gives the first coupon in the data a fixed discountAmount of 5.
        JsonObject coupon = shop.data().getAsJsonArray("coupons").get(0).getAsJsonObject();
        coupon.addProperty("discountAmount", "5");
        coupon.addProperty("preferDiscount", "10");
        final PayGoodsActivity pay = start(PayGoodsActivity.class, new Intent().putExtra("order_no", "O1001"));
        // Order O1001 in the data totals 12.00; with the coupon, 5.00 comes off to give 7.00, and
        // unchecking puts back 12.00 and a zero discount at once.
        waitFor(() -> "￥12.00".equals(text(pay, R.id.pay_goods_total_price_text)));
        ((CheckBox) pay.findViewById(R.id.pay_coupon_checkbox)).setChecked(true);
        waitFor(() -> "￥7.00".equals(text(pay, R.id.pay_goods_total_price_text)));
        assertEquals("￥5.00", text(pay, R.id.pay_goods_coupon_price_text));
        ((CheckBox) pay.findViewById(R.id.pay_coupon_checkbox)).setChecked(false);
        assertEquals("￥12.00", text(pay, R.id.pay_goods_total_price_text));
        assertEquals("￥0.00", text(pay, R.id.pay_goods_coupon_price_text));
    }

    @Test
    public void payScreensWithoutTheirOrder() throws Exception {
        login();
        // "none" names no order. The screen reports the order missing, still asks the server for
        // coupons when the box is checked, and refuses to submit because it has no order details.
        PayGoodsActivity goods = start(PayGoodsActivity.class, new Intent().putExtra("order_no", "none"));
        waitForToast("订单不存在");
        ((CheckBox) goods.findViewById(R.id.pay_coupon_checkbox)).setChecked(true);
        waitFor(() -> shop.calls.contains("getPayPrefer"));
        ((CheckBox) goods.findViewById(R.id.pay_coupon_checkbox)).setChecked(false);
        click(goods, R.id.pay_submit_btn);
        waitForToast("获取订单详情失败");

        // Cleared so the next wait sees the express screen's own coupon request.
        shop.calls.clear();
        PayExpressActivity express = start(PayExpressActivity.class, new Intent().putExtra("order_no", "none").putExtra("order_type", "send"));
        waitForToast("订单不存在");
        ((CheckBox) express.findViewById(R.id.pay_coupon_checkbox)).setChecked(true);
        waitFor(() -> shop.calls.contains("getPayPrefer"));
        ((CheckBox) express.findViewById(R.id.pay_coupon_checkbox)).setChecked(false);
        click(express, R.id.pay_submit_btn);
        waitForToast("获取订单详情失败");
        // Neither screen sent a payment request.
        assertTrue(!shop.calls.contains("submitOrderInfoPay"));
    }

    @Test
    public void orderWithNothingSelectedThenSelectAll() throws Exception {
        login();
        cartItem("11", "1", "薯片", 4.5, "2");
        cartItem("12", "1", "可乐", 3.0, "1");
        final View page = cartPage(CartGoodsFragment.class);
        final ListView list = page.findViewById(R.id.cart_listview);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // With nothing checked, no settlement request is sent.
        page.findViewById(R.id.cart_pay_btn).performClick();
        waitForToast("请选择要结算的选项");
        assertTrue(!shop.calls.contains("shopcarSettlement"));
        ((CheckBox) page.findViewById(R.id.cart_all_select_checkbox)).setChecked(true);
        // Select all checks both rows: 2 × 4.50 + 3.00 = 12.00.
        assertEquals("￥ 12.00", ((TextView) page.findViewById(R.id.cart_goods_all_price_text)).getText().toString());
    }

    @Test
    public void cartTabReloadsWhenShownOrPressedAgain() throws Exception {
        View page = cartPage(CartGoodsFragment.class);
        final ListView list = page.findViewById(R.id.cart_listview);
        MainActivity main = (MainActivity) page.getContext();
        // The first load happens before login; the item added after login only shows once the tab
        // is left and shown again.
        waitFor(() -> shop.calls.contains("getShopcarList"));
        login();
        cartItem("11", "1", "薯片", 4.5, "2");
        click(main, R.id.main_tab_home);
        click(main, R.id.main_tab_cart);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        // Pressing the tab while it is already shown loads the list again, which picks up the
        // second item.
        cartItem("12", "1", "可乐", 3.0, "1");
        click(main, R.id.main_tab_cart);
        waitFor(() -> list.getAdapter().getCount() == 2);
    }
}
