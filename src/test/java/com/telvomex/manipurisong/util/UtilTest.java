/*
 * Checks Util's SharedPreferences-backed helpers under Robolectric: the user id, app-open counting
 * with the rate prompt, the YouTube key, the ads decision and font loading. Robolectric gives each
 * test a fresh application, so every test starts from empty preferences.
 */
package com.telvomex.manipurisong.util;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void keepsUserId() {
        // An unsaved user id reads back as an empty string.
        assertEquals("", Util.getUserId(context));
        Util.saveUserId(context, "42");
        assertEquals("42", Util.getUserId(context));
    }

    @Test
    public void asksForRatingEveryThirdOpenUntilRated() {
        Util.updateAppOpenCount(context);
        Util.updateAppOpenCount(context);
        // Two opens give no prompt; the third open brings the count to 3 and triggers it, and
        // saving the rated flag suppresses it again.
        assertFalse(Util.shouldShowRateDialog(context));
        Util.updateAppOpenCount(context);
        assertEquals(3, Util.getAppOpenCount(context));
        assertTrue(Util.shouldShowRateDialog(context));
        Util.saveAppRatedToTrue(context);
        assertFalse(Util.shouldShowRateDialog(context));
    }

    @Test
    public void keepsYoutubeApiKey() {
        // With nothing saved, the key falls back to a default value.
        assertEquals("devname", Util.getYoutubeApiKey(context));
        Util.saveYoutubeApiKey(context, "key");
        assertEquals("key", Util.getYoutubeApiKey(context));
    }

    @Test
    public void decidesWhetherAdsShow() {
        // Writes the keys Util reads directly, so each ads case can be set up without the server.
        SharedPreferences.Editor prefs = context.getSharedPreferences(Util.SHARED_PREFS, 0).edit();
        assertTrue(Util.shouldShowAds(context));
        // A non-zero Facebook share count keeps ads showing.
        prefs.putInt(Util.VIDEO_SHARE_COUNT, 0).putInt(Util.VIDEO_FB_SHARE_COUNT, 3).apply();
        assertTrue(Util.shouldShowAds(context));
        prefs.putInt(Util.VIDEO_FB_SHARE_COUNT, 0).apply();
        // Both share counts at zero hide the ads.
        assertFalse(Util.shouldShowAds(context));
        prefs.putInt(Util.VIDEO_SHARE_COUNT, 1).putBoolean(Util.ADS_VISIBILITY, false).apply();
        // Ads-visibility false hides the ads even with a share count of 1.
        assertFalse(Util.shouldShowAds(context));
    }

    @Test
    public void loadsFonts() {
        // Each font constant must resolve to a non-null Typeface.
        for (String font : new String[] {Util.MUKTAVANI_BOLD, Util.MUKTAVANI_SEMIBOLD, Util.MUKTAVANI_MEDIUM}) {
            assertNotNull(Util.getTypeface(context, font));
        }
    }
}
