package com.dalmetec.app;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.dalmetec.app.net.APIHelper;
import com.dalmetec.app.utils.SPUtil;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.concurrent.Callable;

import shopserver.ShopServer;

/**
 * The app under Robolectric against the shop server stand-in, in-process on 127.0.0.1; the
 * server's data and the app's APIHelper are reset before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected static final String USER = "13800000000";

    protected static ShopServer shop;

    @Before
    public void startShop() throws Exception {
        if (shop == null) {
            shop = new ShopServer(Paths.get("stubs/server/data.json"), 0);
            shop.start();
            System.setProperty("dalmetec.server", shop.getBaseUrl());
        }
        shop.reset();
        // a fresh APIHelper: Volley holds back a request while one to the same URL waits for its
        // answer, and an answer dropped with the last test's looper would hold it back for ever
        Field instance = APIHelper.class.getDeclaredField("instance");
        Field queue = APIHelper.class.getDeclaredField("mRequestQueue");
        instance.setAccessible(true);
        queue.setAccessible(true);
        Object helper = instance.get(null);
        if (helper != null) {
            ((RequestQueue) queue.get(helper)).stop();
            instance.set(null, null);
        }
        // the device: a phone with an IMEI that the app may read
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE))
                .setDeviceId("860000000000001");
    }

    /** Runs the main looper until the condition holds; fails after some seconds. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting; last toast: " + ShadowToast.getTextOfLatestToast() + " of " + ShadowToast.shownToastCount());
            }
            Thread.sleep(20);
        }
    }

    /** Waits for a toast with this text. */
    protected static void waitForToast(final String text) throws Exception {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The known user of the data file, logged in: a token on the server and in the preferences. */
    protected static void login() {
        JsonObject user = shop.data().getAsJsonArray("users").get(0).getAsJsonObject();
        user.addProperty("token", "test-token");
        SPUtil.setString("sp_token", "test-token");
        SPUtil.setString("mobile", USER);
        SPUtil.setString("school_area_code", "S001A");
    }

    /** An address of the logged-in user, stored on the server. */
    protected static void addAddress(String id, String name, String province) {
        JsonObject address = new JsonObject();
        for (String[] field : new String[][]{{"id", id}, {"owner", USER}, {"receName", name}, {"mobile", "1391111000" + id.length()},
                {"province", province}, {"city", "某市"}, {"area", "某区"}, {"address", name + "的家"}, {"zipCode", "518000"}, {"isDefault", "N"}}) {
            address.addProperty(field[0], field[1]);
        }
        if (!shop.data().has("addresses")) {
            shop.data().add("addresses", new com.google.gson.JsonArray());
        }
        shop.data().getAsJsonArray("addresses").add(address);
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent());
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        intent.setClassName("com.dalmetec.app", type.getName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The class of the next activity the given one started, or null. */
    protected static String nextStarted(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
