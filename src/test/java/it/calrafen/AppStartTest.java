package it.calrafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import it.calrafen.ui.home.HomeActivity;
import it.calrafen.ui.splash.SplashActivity;
import it.calrafen.ui.splash.StartTestBase;

/**
 * The app's start, as the README's start command runs it: the backend stand-in on loopback, the
 * launcher (SplashActivity) with the consent notice and the splash clip, the home screen and each
 * of its five tabs. Prints each screen reached and writes a screenshot of each to
 * target/screenshots/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartTest extends StartTestBase {

    @Test
    public void startsFromTheLauncherToHomeAndEachTab() throws Exception {
        // Every HTTP connection asks the proxy selector first: record the hosts the run contacts.
        java.util.List<String> outside = new java.util.concurrent.CopyOnWriteArrayList<>();
        java.net.ProxySelector system = java.net.ProxySelector.getDefault();
        java.net.ProxySelector.setDefault(new java.net.ProxySelector() {
            @Override public java.util.List<java.net.Proxy> select(java.net.URI uri) {
                if (!"127.0.0.1".equals(uri.getHost()) && !"localhost".equals(uri.getHost())) outside.add(uri.toString());
                return java.util.Collections.singletonList(java.net.Proxy.NO_PROXY);
            }
            @Override public void connectFailed(java.net.URI uri, java.net.SocketAddress sa, java.io.IOException e) { }
        });
        try {
            run();
        } finally {
            java.net.ProxySelector.setDefault(system);
        }
        assertTrue("no outside host contacted: " + outside, outside.isEmpty());
    }

    private void run() throws Exception {
        SplashActivity splash = launch();
        assertEquals(SplashActivity.class.getName(), splash.getComponentName().getClassName());
        screen(splash, "1-splash");

        // First run: the consent notice; the user agrees.
        shot(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "2-consent-notice");
        System.out.println("Screen: consent notice");
        answerNotice(true);

        // Configuration, anonymous login, wishlists, then the clip plays; its end opens home.
        Intent next = nextStarted(splash);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        idle(1500);
        screen(home, "3-home-shop");

        View[] tabs = {home.binding.homeFooter.searchButton, home.binding.homeFooter.cartButton,
                home.binding.homeFooter.storesButton, home.binding.homeFooter.profileButton,
                home.binding.homeFooter.homeButton};
        String[] names = {"4-tab-search", "5-tab-cart", "6-tab-stores", "7-tab-profile", "8-tab-shop"};
        String[] tags = {"search", "cart", "stores", "profile", "shop"};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].performClick();
            idle(1500);
            screen(home, names[i]);
            for (String tag : tags) {
                assertEquals(tag, tag.equals(tags[i]), home.getSupportFragmentManager().findFragmentByTag(tag).isVisible());
            }
        }
    }

    /** Prints the activity and its visible fragments, and writes the screenshot. */
    private static void screen(Activity activity, String name) throws Exception {
        StringBuilder s = new StringBuilder("Screen: ").append(activity.getClass().getSimpleName());
        if (activity instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (f.isVisible()) s.append(" / ").append(f.getClass().getSimpleName());
            }
        }
        System.out.println(s);
        shot(activity.getWindow().getDecorView(), name);
    }

    private static void shot(View view, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target/screenshots/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
