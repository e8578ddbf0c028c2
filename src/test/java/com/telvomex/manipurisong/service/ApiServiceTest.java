/*
 * Checks each ApiService endpoint against a Python stub server that serves canned data from
 * api.json. The server is started once per class, and MyNewIntentServiceTest calls startServer
 * directly to reuse the same set-up. Server state persists across calls, so each test uses its own
 * user id to keep favourites, history and ad counts apart.
 */
package com.telvomex.manipurisong.service;

import static org.junit.Assert.*;

import com.telvomex.manipurisong.model.Favourite;
import com.telvomex.manipurisong.model.Video;

import org.junit.BeforeClass;
import org.junit.Test;

import java.util.List;
import java.util.Scanner;

import retrofit2.Call;

public class ApiServiceTest {
    private final ApiService api = ApiClient.getApiService();

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the stub choose a free port, and the stub is expected to print that port as
        // its first output line.
        Process server = new ProcessBuilder("python3", "stubs/server.py", "0", "src/test/resources/api.json").start();
        // Nothing else stops the stub, so the hook kills it when the JVM exits.
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        // Blocks until the stub prints its port; if the process dies first, nextLine throws.
        String url = "http://127.0.0.1:" + new Scanner(server.getInputStream()).nextLine();
        // Retrofit requires a base URL to end in a slash, hence the trailing slash on both paths.
        System.setProperty("api.url", url + "/appapi/");
        System.setProperty("ad.url", url + "/adstack/");
    }

    private static <T> T run(Call<T> call) throws Exception {
        // Returns only the body, which is null for a non-2xx response.
        return call.execute().body();
    }

    private static String ids(Call<? extends List<Video>> call) throws Exception {
        // Joins the video ids with spaces, for example [v3, v2, v1] becomes "v3 v2 v1", so a
        // single assert checks both membership and order.
        return String.join(" ", run(call).stream().map(video -> video.videoid).toList());
    }

    @Test
    public void browsesVideos() throws Exception {
        assertEquals("Dances", run(api.getCategories()).get(1).name);
        // The same three videos come back in different orders per endpoint, so these asserts pin
        // down the server's ordering and filtering.
        assertEquals("v1 v2 v3", ids(api.getHomeVideos("u", 0, "")));
        assertEquals("v3 v2 v1", ids(api.getLatestVideos(0, "")));
        assertEquals("v2 v3 v1", ids(api.getTrendingVideos(0, "")));
        assertEquals("v1 v3", ids(api.getHDVideos(0)));
        assertEquals("v2", ids(api.getHomeVideosByCategoryId(0, 2, "")));
        assertEquals("v3", ids(api.getHomeVideosBySubCategoryId(0, 3, "")));
    }

    @Test
    public void searchesVideos() throws Exception {
        // The upper-case query is expected to match v1 and v3, so matching ignores case.
        assertEquals("v1 v3", ids(api.getSearchVideos("u", "SONG", 0)));
    }

    @Test
    public void marksAndListsFavourites() throws Exception {
        // Acts as a toggle: the first call sets the favourite and the second clears it, as the
        // returned flags show.
        assertTrue(run(api.setFavouriteVideo("fav", "v2", "p")).isFavourite);
        assertEquals("v2", ids(api.getFavouriteVideos("fav", "p")));
        assertFalse(run(api.setFavouriteVideo("fav", "v2", "p")).isFavourite);
    }

    @Test
    public void recordsAndListsHistory() throws Exception {
        run(api.insertUserVideo("hist", "v1", "1"));
        run(api.insertUserVideo("hist", "v2", "2"));
        // History lists the most recently inserted video first.
        assertEquals("v2 v1", ids(api.getHistoryVideos("hist", 0, "p")));
    }

    @Test
    public void suggestsOtherVideosOfTheCategory() throws Exception {
        run(api.setFavouriteVideo("sug", "v1", "p"));
        // v1 was favourited, so the flag is expected true, and the list is expected to start with
        // v3.
        Favourite suggested = run(api.getSuggestedVideos("sug", "v1", 1, "p"));
        assertTrue(suggested.isFavourite);
        assertEquals("v3", suggested.videos.get(0).videoid);
    }

    @Test
    public void givesOneUserIdPerDevice() throws Exception {
        // The same device id must yield the same user id on a repeated request.
        assertEquals("1", run(api.getUserId("deviceA")));
        assertEquals("1", run(api.getUserId("deviceA")));
    }

    @Test
    public void addsAndListsComments() throws Exception {
        assertEquals("1", run(api.addComment("com", "Nice", "v3")));
        assertEquals("Nice", run(api.getComments("com", "v3")).get(0).comment);
    }

    @Test
    public void makesAppAdFree() throws Exception {
        // Ads start visible for a new user and are hidden after the ad-free update returns "1".
        assertTrue(run(api.getSettings("free", 1)).adsVisibility);
        assertEquals("1", run(api.updateOnServerThatUserMadeAdFree("free")));
        assertFalse(run(api.getSettings("free", 1)).adsVisibility);
    }

    @Test
    public void sendsReviewAndErrorReport() throws Exception {
        assertEquals("1", run(api.saveReview("rev", "Good")));
        assertEquals("1", run(api.updateVideoError("Broken", "v1", "rev")));
    }

    @Test
    public void servesLeastSeenAd() throws Exception {
        ApiService ads = ApiClient.getAdService();
        // The expected ids follow server-side seen counts per user and package: a1 first, a2 after
        // a1 is marked seen, and a1 again after updateBackAdsSeen on a2.
        assertEquals("a1", run(ads.getAds("ad", "p")).id);
        run(ads.updateAdsSeen("ad", "p", "a1"));
        assertEquals("a2", run(ads.getAds("ad", "p")).id);
        run(ads.updateBackAdsSeen("ad", "p", "a2"));
        assertEquals("a1", run(ads.getAds("ad", "p")).id);
    }
}
