package com.dalmetec.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dalmetec.app.activity.MainActivity;
import com.dalmetec.app.activity.MsgDetailActivity;
import com.dalmetec.app.activity.SplashActivity;
import com.dalmetec.app.utils.SPUtil;

import org.junit.Test;

import java.time.Duration;

/** The start, from the splash to the main screen. */
public class StartTest extends AppTestCase {

    @Test
    public void splashRefreshesTheAdThenOpensMain() throws Exception {
        final SplashActivity splash = start(SplashActivity.class);
        waitFor(() -> !SPUtil.getString("start_screen_ad", "").isEmpty());
        assertEquals(shop.getBaseUrl() + "images/ad_splash.png", SPUtil.getString("start_screen_ad", ""));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(MainActivity.class.getName(), nextStarted(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void serverDownKeepsTheCachedAd() throws Exception {
        SPUtil.setString("start_screen_ad", "cached.png");
        int port = java.net.URI.create(shop.getBaseUrl()).getPort();
        shop.stop();
        try {
            final SplashActivity splash = start(SplashActivity.class);
            waitFor(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return splash.isFinishing();
            });
            assertEquals(MainActivity.class.getName(), nextStarted(splash));
            assertEquals("cached.png", SPUtil.getString("start_screen_ad", ""));
        } finally {
            shop = new shopserver.ShopServer(java.nio.file.Paths.get("stubs/server/data.json"), port);
            shop.start();
        }
    }

    @Test
    public void pushLaunchGoesOnToTheMessage() {
        Intent intent = new Intent().putExtra("from", "push").putExtra("msg_id", "M1");
        SplashActivity splash = start(SplashActivity.class, intent);
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("M1", main.getStringExtra("msg_id"));
        MainActivity mainActivity = start(MainActivity.class, main);
        Intent detail = shadowOf(mainActivity).getNextStartedActivity();
        assertEquals(MsgDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("M1", detail.getStringExtra("msg_id"));
    }
}
