/*
 * Robolectric tests drive the app from its launcher intent. start() checks that the launch intent
 * resolves to MainActivity and brings that activity up. tap() clicks a list row and captures the
 * ActDetail intent the click started, and detail() builds ActDetail from that intent so text() can
 * read its message. Expected strings come from the main and sub arrays. The ad test reads
 * MainActivity's private interstitial field and relies on the stub ad being ready as soon as it is
 * loaded.
 */
package com.torbeno.maphelp;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.Intent;
import android.widget.*;
import com.google.android.gms.ads.InterstitialAd;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final String[] main = app.getResources().getStringArray(R.array.main);
    private final String[] sub = app.getResources().getStringArray(R.array.sub);

    private ActivityController<MainActivity> start() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, so its views and ad exist
        // before any assertion.
        return Robolectric.buildActivity(MainActivity.class, launch).setup();
    }

    private static Intent tap(MainActivity a, int i) {
        ((ListView) a.findViewById(R.id.lstMain)).performItemClick(null, i, i);
        // This takes the oldest started intent not yet read, so each tap's intent is seen once; if
        // the click started nothing it is null and the next line throws.
        Intent intent = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(ActDetail.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static ActDetail detail(Intent intent) {
        return Robolectric.buildActivity(ActDetail.class, intent).setup().get();
    }

    private static String text(ActDetail a) {
        return ((TextView) a.findViewById(R.id.txtMessage)).getText().toString();
    }

    @Test
    public void listsEveryTopic() {
        ListView list = start().get().findViewById(R.id.lstMain);
        // Rows 0 to 13 must hold the main entries in array order.
        for (int i = 0; i < 14; i++) assertEquals(main[i], list.getItemAtPosition(i));
    }

    @Test
    public void tapShowsTopic() {
        // Row 5 is traced through, so the sub text, the action bar title and the d mipmap must all
        // match index 5.
        ActDetail a = detail(tap(start().get(), 5));
        assertEquals(sub[5], text(a));
        TextView t = a.findViewById(R.id.txtMessage);
        assertEquals("CALIBRI.TTF", Shadows.shadowOf(t.getTypeface()).getFontDescription().getFamilyName());
        assertEquals(R.mipmap.d, Shadows.shadowOf(((ImageView) a.findViewById(R.id.ivImage)).getDrawable()).getCreatedFromResId());
        assertEquals(main[5], a.getSupportActionBar().getTitle());
    }

    @Test
    public void detailWithoutExtrasOrIndex() {
        Intent intent = new Intent(app, ActDetail.class);
        ActDetail a = detail(intent);
        assertEquals("", text(a));
        assertNull(((ImageView) a.findViewById(R.id.ivImage)).getDrawable());
        assertNull(a.getSupportActionBar());
        // With only a title extra the text is sub[0], not sub[3], so the title does not choose
        // which entry is shown.
        assertEquals(sub[0], text(detail(intent.putExtra("title", main[3]))));
    }

    @Test
    public void adShownOnlyWhenLoaded() {
        ActivityController<MainActivity> c = start();
        // The field is private, so reflection reads it; setup has already loaded it by now.
        InterstitialAd ad = ReflectionHelpers.getField(c.get(), "mInterstitialAd");
        assertTrue(ad.isLoaded());
        // The first tap shows the ready ad, which uses it up.
        tap(c.get(), 0);
        assertFalse(ad.isLoaded());
        // A second tap with no loaded ad must still open ActDetail, as tap() asserts.
        tap(c.get(), 1);
        // Restarting the activity must load a fresh ad, so isLoaded is true again.
        c.pause().stop().restart();
        assertTrue(ad.isLoaded());
    }
}
