/*
 * Calls APIHelper methods directly, without a screen, and checks the parsed answers from the shop
 * server. call hands the request a listener that keeps the answer in an AtomicReference and runs
 * the main looper until it is set, so each call finishes before the next starts. Every call here
 * passes null as the error listener.
 */
package com.dalmetec.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.volley.Response;
import com.dalmetec.app.entity.StatusBean;
import com.dalmetec.app.entity.UserBean;
import com.dalmetec.app.net.APIHelper;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicReference;

/** The APIHelper calls that no screen makes reach the server stand-in and come back parsed. */
public class ApiTest extends AppTestCase {

    /**
     * An answer of null can't be told apart from no answer, so it would end in the waitFor
     * timeout.
     */
    private static <T> T call(java.util.function.Consumer<Response.Listener<T>> request) throws Exception {
        final AtomicReference<T> answer = new AtomicReference<>();
        request.accept(answer::set);
        waitFor(() -> answer.get() != null);
        return answer.get();
    }

    @Test
    public void callsWithoutAScreen() throws Exception {
        login();
        final APIHelper api = APIHelper.getInstance();
        UserBean user = call(l -> api.getUserInfo(USER, "test-token", l, null));
        assertEquals("张三", user.getData().getUserName());
        StatusBean version = call(l -> api.checkVersionInfo("v0.9", l, null));
        assertEquals("v1.0", version.getData());
        StatusBean photo = call(l -> api.updateImage("avatar", l, null));
        assertTrue(photo.isSuccess());

        JsonObject favorite = new JsonObject();
        favorite.addProperty("collectionId", "F1");
        favorite.addProperty("owner", USER);
        favorite.addProperty("linkId", "G1");
        // Replaces any favorites array with one holding a single favorite, so the delete leaves it
        // empty.
        shop.data().add("favorites", new com.google.gson.JsonArray());
        shop.data().getAsJsonArray("favorites").add(favorite);
        StatusBean deleted = call(l -> api.deleteFavrite(USER, "test-token", "F1", l, null));
        assertTrue(deleted.isSuccess());
        assertEquals(0, shop.data().getAsJsonArray("favorites").size());

        // The base URL is the system property AppTestCase sets when the server starts; the same ad
        // URL is then read as JSON, as plain text and through a POST.
        String url = System.getProperty("dalmetec.server") + "tYcAdInfoController.do?getAdInfo&adPosition=3";
        org.json.JSONObject json = call(l -> api.getJson(url, l, null));
        assertEquals("零食节", json.getJSONArray("data").getJSONObject(0).getString("adName"));
        String text = call(l -> api.getStringData(url, l, null));
        assertTrue(text.contains("ad_shop.png"));
        String posted = call(l -> api.postXml(url, "<ad/>", l, null));
        assertTrue(posted.contains("零食节"));
    }
}
