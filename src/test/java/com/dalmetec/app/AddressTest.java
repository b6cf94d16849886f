/*
 * Exercises the address book screens against the shop server. addAddress creates an address
 * through AddAddressActivity, picking a region by its index on the province wheel, and the tests
 * then check the server's addresses array and the lists the screens build from it. Each list
 * counts two rows besides the addresses, and the first address sits at position 1. Picker receives
 * the AddressSelectEvent the way a requesting screen would, and only the test that needs it
 * registers it on the EventBus.
 */
package com.dalmetec.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ListView;

import com.dalmetec.app.activity.AddAddressActivity;
import com.dalmetec.app.activity.AddressActivity;
import com.dalmetec.app.activity.AddressDetailActivity;
import com.dalmetec.app.activity.AddressSelectActivity;
import com.dalmetec.app.event.AddressSelectEvent;
import com.dalmetec.app.widget.WheelView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The address book and picking an address. */
public class AddressTest extends AppTestCase {

    /**
     * Returns the server's own array, so every read sees the latest changes.
     */
    private static JsonArray addresses() {
        return shop.data().getAsJsonArray("addresses");
    }

    /** Adds an address through AddAddressActivity, its region picked in the three-wheel dialog. */
    private static void addAddress(String name, int province, boolean isDefault) throws Exception {
        final AddAddressActivity add = start(AddAddressActivity.class);
        type(add, R.id.edit_address_receive_name_edit, name);
        type(add, R.id.edit_address_receive_phone_edit, "13911112222");
        type(add, R.id.edit_address_address_edit, "学苑路1号");
        ((CheckBox) add.findViewById(R.id.edit_address_default_checkbox)).setChecked(isDefault);
        // Opens the region dialog; province index 0, 1 and 2 give 广东省, 北京市 and 浙江省 in the tests
        // below.
        click(add, R.id.edit_address_province_city_area_view);
        Dialog dialog = ShadowDialog.getLatestDialog();
        final WheelView provinces = dialog.findViewById(R.id.custom_address_province_wheelview);
        // The wheel may not hold its items yet when the dialog opens, so the index is set again on
        // each pass until it holds.
        waitFor(() -> {
            provinces.setCurrentItem(province);
            return provinces.getCurrentItem() == province;
        });
        // Confirming the dialog fills in the region; submit then saves the address and the screen
        // finishes.
        dialog.findViewById(R.id.custom_toolbar_ok_btn).performClick();
        click(add, R.id.edit_address_submit_btn);
        waitFor(add::isFinishing);
    }

    @Test
    public void addEditSetDefaultAndDelete() throws Exception {
        login();
        final AddressActivity book = start(AddressActivity.class);
        // The toolbar's right text opens AddAddressActivity.
        click(book, R.id.custom_toolbar_right_text);
        assertEquals(AddAddressActivity.class.getName(), nextStarted(book));

        addAddress("王五", 0, true);
        addAddress("赵六", 1, false);
        final ListView list = book.findViewById(R.id.address_listview);
        // Two addresses plus the two extra rows.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2 + 2);
        JsonObject first = addresses().get(0).getAsJsonObject();
        assertEquals("广东省", first.get("province").getAsString());
        assertEquals("广州市", first.get("city").getAsString());
        assertEquals("北京市", addresses().get(1).getAsJsonObject().get("province").getAsString());

        // the default one is listed first; open the other one and edit it
        list.performItemClick(null, 2, 0);
        // Position 2 is the second address in the list, the non-default one, since the default is
        // listed first; its detail screen is started from the intent that the tap produced.
        Intent detailIntent = shadowOf(book).getNextStartedActivity();
        AddressDetailActivity detail = start(AddressDetailActivity.class, detailIntent);
        assertEquals("赵六", text(detail, R.id.edit_address_receive_name_edit));
        type(detail, R.id.edit_address_receive_name_edit, "赵七");
        click(detail, R.id.edit_address_submit_btn);
        waitForToast("修改成功");
        // The edit is written to the server's entry for that address.
        assertEquals("赵七", addresses().get(1).getAsJsonObject().get("receName").getAsString());

        // make it the default: only one default remains
        detail = start(AddressDetailActivity.class, detailIntent);
        ((CheckBox) detail.findViewById(R.id.edit_address_default_checkbox)).setChecked(true);
        // Checking default on the detail screen is sent at once, without a submit, and the server
        // then keeps a single default.
        waitFor(() -> "Y".equals(addresses().get(1).getAsJsonObject().get("isDefault").getAsString()));
        assertEquals("N", addresses().get(0).getAsJsonObject().get("isDefault").getAsString());

        // Deleting leaves only the other address.
        click(detail, R.id.edit_address_delete_btn);
        waitForToast("删除成功");
        assertEquals(1, addresses().size());
        assertEquals("王五", addresses().get(0).getAsJsonObject().get("receName").getAsString());
    }

    @Test
    public void addWithoutAReceiverSendsNothing() throws Exception {
        login();
        AddAddressActivity add = start(AddAddressActivity.class);
        // An empty receiver name is caught first, then the missing phone number, and no request is
        // sent.
        click(add, R.id.edit_address_submit_btn);
        waitForToast("请输入收件人姓名");
        type(add, R.id.edit_address_receive_name_edit, "王五");
        click(add, R.id.edit_address_submit_btn);
        waitForToast("请输入收件人手机号码");
        assertTrue(shop.calls.isEmpty());
    }

    /** Catches the picked address as the asking screen would. */
    public static class Picker {
        /**
         * Holds the last event received; null until one arrives.
         */
        AddressSelectEvent event;

        @Subscribe
        public void onEvent(AddressSelectEvent event) {
            this.event = event;
        }
    }

    @Test
    public void pickAnAddressForARequest() throws Exception {
        login();
        addAddress("王五", 2, true);
        Picker picker = new Picker();
        // Registered before the screen starts and unregistered in finally, so events from later
        // tests don't reach it.
        EventBus.getDefault().register(picker);
        try {
            // The requestCode extra comes back in the event, so the asking screen can tell which
            // address field the pick is for.
            AddressSelectActivity select = start(AddressSelectActivity.class, new Intent().putExtra("requestCode", "sender"));
            final ListView list = select.findViewById(R.id.address_select_listview);
            // One address plus the two extra rows; the tap on position 1 posts that address in the
            // event and closes the screen.
            waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1 + 2);
            list.performItemClick(null, 1, 0);
            assertEquals("sender", picker.event.getRequestCode());
            assertEquals("王五", picker.event.getInfo().getReceName());
            assertEquals("浙江省", picker.event.getInfo().getProvince());
            assertTrue(select.isFinishing());
        } finally {
            EventBus.getDefault().unregister(picker);
        }
    }
}
