/*
 * Tests the send and pickup screens, which put a parcel into the express cart kept in the shop
 * data. pickAddress goes through the address picker a screen opens. tapCell waits for a
 * server-filled grid and taps one cell. cartItem reads the first cart entry back out of the shop
 * data. The tests cover pricing by weight, refused weights, submitting without a receiver, a tip
 * that arrives after the screen is left, and logged-out users.
 */
package com.dalmetec.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import com.dalmetec.app.activity.AddressSelectActivity;
import com.dalmetec.app.activity.DeliveryActivity;
import com.dalmetec.app.activity.LoginActivity;
import com.dalmetec.app.activity.SendActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Send a parcel and pick one up, into the express cart. */
public class ParcelTest extends AppTestCase {

    /** Picks the address at this row in the AddressSelectActivity that the screen opens. */
    private static void pickAddress(Activity screen, int viewId, int row) throws Exception {
        click(screen, viewId);
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(AddressSelectActivity.class.getName(), intent.getComponent().getClassName());
        final ListView list = start(AddressSelectActivity.class, intent).findViewById(R.id.address_select_listview);
        // A count above 2 means at least one address besides the header and footer. row + 1 then
        // skips the header.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 2);
        list.performItemClick(null, row + 1, 0);
    }

    /** Taps a cell of a grid filled by the server, as a person would. */
    private static void tapCell(Activity screen, int gridId, final int position) throws Exception {
        final GridView grid = screen.findViewById(gridId);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > position);
        ListAdapter adapter = grid.getAdapter();
        // The tap goes to the cell's weight_item_text view rather than the grid's item click, so
        // it reaches a listener set on that view.
        adapter.getView(position, null, grid).findViewById(R.id.weight_item_text).performClick();
    }

    private static JsonObject cartItem() {
        // This relies on the cart being empty before the test, so the item just added sits at
        // index 0.
        return shop.data().getAsJsonArray("carts").get(0).getAsJsonObject();
    }

    @Test
    public void sendAParcelIntoTheExpressCart() throws Exception {
        login();
        addAddress("A1", "寄件人", "广东省");
        addAddress("A2", "收件人", "北京市");
        final SendActivity send = start(SendActivity.class);
        final Spinner companies = send.findViewById(R.id.send_express_spinner);
        waitFor(() -> companies.getAdapter() != null && companies.getAdapter().getCount() == 3);
        // Index 1 of the three companies is the one later saved as the parcel's express.
        companies.setSelection(1);
        pickAddress(send, R.id.send_sender_address_view, 0);
        pickAddress(send, R.id.send_delivery_address_view, 1);
        assertEquals("收件人", text(send, R.id.send_delivery_name_text));

        // The second weight cell prices the parcel at ￥14.00.
        tapCell(send, R.id.send_weight_gridview, 1);
        waitFor(() -> "￥14.00".equals(text(send, R.id.send_cost_text)));
        // a weight the server refuses leaves no price to send with it
        type(send, R.id.send_weight_input_edit, "0");
        waitForToast("请输入正确的重量");
        // After the refused weight no cost is set, so submitting fails with the cost error instead
        // of adding to the cart.
        click(send, R.id.send_submit_btn);
        waitForToast("费用计算错误,请关闭页面重新进入");
        type(send, R.id.send_weight_input_edit, "3.5");
        waitFor(() -> "￥22.00".equals(text(send, R.id.send_cost_text)));
        // The first message cell becomes the parcel's remark, 易碎品.
        tapCell(send, R.id.send_msg_gridview, 0);

        click(send, R.id.send_submit_btn);
        waitForToast("已加入快递车");
        // Adding to the cart finishes the send screen. The stored item carries the price, 22.0,
        // and a send entity built from the chosen company and addresses.
        assertTrue(send.isFinishing());
        JsonObject item = cartItem();
        assertEquals("send", item.get("expressType").getAsString());
        assertEquals(22.0, item.get("goodsPrice").getAsDouble(), 0.001);
        JsonObject detail = item.getAsJsonObject("ycOrderSendEntity");
        assertEquals("圆通速递", detail.get("express").getAsString());
        assertEquals("寄件人", detail.get("sendPerson").getAsString());
        assertEquals("收件人", detail.get("receivePerson").getAsString());
        assertEquals("易碎品", detail.get("remark").getAsString());
    }

    @Test
    public void pickUpAParcelIntoTheExpressCart() throws Exception {
        login();
        addAddress("A1", "收件人", "广东省");
        final DeliveryActivity pickup = start(DeliveryActivity.class);
        pickAddress(pickup, R.id.delivery_receive_address_view, 0);
        // The first cell of the address grid sets the pickup address. The first weight cell gives
        // ￥2.00, and the second, tapped later, gives ￥4.00.
        tapCell(pickup, R.id.delivery_address_gridview, 0);
        tapCell(pickup, R.id.delivery_weight_gridview, 0);
        waitFor(() -> "￥2.00".equals(text(pickup, R.id.delivery_cost_text)));
        type(pickup, R.id.delivery_msg_input_edit, "放宿舍楼下");
        // a weight the server refuses leaves no fee to send with it
        type(pickup, R.id.delivery_weight_input_edit, "0");
        waitForToast("请输入正确的重量");
        click(pickup, R.id.delivery_submit_btn);
        waitForToast("费用计算错误,请关闭页面重新进入");
        tapCell(pickup, R.id.delivery_weight_gridview, 1);
        waitFor(() -> "￥4.00".equals(text(pickup, R.id.delivery_cost_text)));
        click(pickup, R.id.delivery_submit_btn);
        waitForToast("已加入快递车");
        JsonObject item = cartItem();
        assertEquals("pickup", item.get("expressType").getAsString());
        assertEquals(4.0, item.get("goodsPrice").getAsDouble(), 0.001);
        JsonObject detail = item.getAsJsonObject("ycOrderPickupEntity");
        assertEquals("东区快递驿站", detail.get("pickupAddress").getAsString());
        assertEquals("放宿舍楼下", detail.get("remark").getAsString());
    }

    @Test
    public void aTipThatComesAfterTheScreenIsLeftIsNotShown() throws Exception {
        login();
        final DeliveryActivity pickup;
        // the server answers once the screen is left
        synchronized (shop) {
            pickup = start(DeliveryActivity.class);
            pickup.finish();
        }
        // The remark text still receives the answer, which shows the reply did arrive after the
        // screen was finished.
        waitFor(() -> text(pickup, R.id.delivery_remark_text).startsWith("说明:"));
        // Twenty-five rounds of a 20 ms sleep and an idle main looper give any late post about
        // half a second to run. Even so, no dialog may appear.
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void submitWithoutAReceiverSendsNothing() throws Exception {
        login();
        addAddress("A1", "寄件人", "广东省");
        DeliveryActivity pickup = start(DeliveryActivity.class);
        // With no receiver chosen, both screens stop at a toast. The shop must record neither
        // add-to-cart call.
        click(pickup, R.id.delivery_submit_btn);
        waitForToast("请选择收件人详细地址");
        SendActivity send = start(SendActivity.class);
        pickAddress(send, R.id.send_sender_address_view, 0);
        click(send, R.id.send_submit_btn);
        waitForToast("请选择收件人详细地址");
        assertFalse(shop.calls.contains("addShopCarSend") || shop.calls.contains("addShopCarPickup"));
    }

    @Test
    public void loggedOutUserIsSentToLogIn() throws Exception {
        SendActivity send = start(SendActivity.class);
        // Without a login both screens start LoginActivity and finish themselves, showing the
        // not-logged-in toast.
        assertEquals(LoginActivity.class.getName(), nextStarted(send));
        assertTrue(send.isFinishing());
        waitForToast("当前尚未登录，请先登录");
        DeliveryActivity pickup = start(DeliveryActivity.class);
        assertEquals(LoginActivity.class.getName(), nextStarted(pickup));
    }
}
