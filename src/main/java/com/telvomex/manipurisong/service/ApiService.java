/*
 * Retrofit declarations of the app's HTTP GET endpoints, each returning a Call that the caller
 * must enqueue or execute before any request is sent. Most paths carry a fixed dbname query built
 * from the name constant, so every category, video, comment, favourite and settings request names
 * the same server-side database, and the @Query parameters are appended after it. Responses are
 * converted to a model object, a list of models, a plain string or a raw body, according to the
 * declared type. The three ad endpoints take a uid and package instead and send no dbname.
 */
package com.telvomex.manipurisong.service;

import com.telvomex.manipurisong.model.Ad;
import com.telvomex.manipurisong.model.Category;
import com.telvomex.manipurisong.model.Comment;
import com.telvomex.manipurisong.model.Favourite;
import com.telvomex.manipurisong.model.Setting;
import com.telvomex.manipurisong.model.Video;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiService {
/**
 * Interface fields are implicitly public static final, so this compile-time constant can be
 * concatenated into the annotation paths below; it holds the same value as Util.DB_NAME, which is
 * a separate constant.
 */
String name = "spt_manipuri_songs";

@GET("getCategories.php?dbname=" + name)
Call<ArrayList<Category>> getCategories();

@GET("getHomeVideos.php?dbname=" + name)
Call<ArrayList<Video>> getHomeVideos(@Query("userid") String userId, @Query("offset") int offset, @Query("filter") String filter);

@GET("getLatestVideos.php?dbname=" + name)
Call<ArrayList<Video>> getLatestVideos(@Query("offset") int offset, @Query("filter") String filter);

@GET("getTrendingVideos.php?dbname=" + name)
Call<ArrayList<Video>> getTrendingVideos(@Query("offset") int offset, @Query("filter") String filter);

@GET("getHDVideos.php?dbname="+name)
Call<ArrayList<Video>> getHDVideos(@Query("offset") int offset);

@GET("getSearchVideos.php?dbname="+name)
Call<ArrayList<Video>> getSearchVideos(@Query("userid") String userId, @Query("keyword") String keyword, @Query("offset") int offset);

@GET("getFavouriteVideos2.php?dbname="+name)
Call<ArrayList<Video>> getFavouriteVideos(@Query("userid") String userId, @Query("package") String pack);

@GET("getHistoryVideos2.php?dbname="+name)
Call<ArrayList<Video>> getHistoryVideos(@Query("userid") String userId, @Query("offset") int offset, @Query("package") String pack);

@GET("setFavouriteVideo2.php?dbname="+name)
Call<Favourite> setFavouriteVideo(@Query("userid") String userId, @Query("videoid") String videoId, @Query("package") String pack);

@GET("getSuggestedVideos2.php?dbname="+name)
Call<Favourite> getSuggestedVideos(@Query("userid") String userId, @Query("videoid") String videoId, @Query("categoryid") int catId, @Query("package") String pack);

@GET("insertUserVideo.php?dbname="+name)
Call<String> insertUserVideo(@Query("userid") String userId, @Query("videoid") String videoId, @Query("catid") String catId);

@GET("getUserId.php?dbname="+name)
Call<String> getUserId(@Query("deviceid") String deviceId);

@GET("getComments.php?dbname="+name)
Call<ArrayList<Comment>> getComments(@Query("userid") String userId, @Query("videoid") String videoId);

@GET("addComment.php?dbname="+name)
Call<String> addComment(@Query("userid") String userId, @Query("comment") String comment, @Query("videoid") String videoId);

@GET("saveReview.php?dbname="+name)
Call<String> saveReview(@Query("userid") String userId, @Query("review") String review);

@GET("updateOnServerThatUserMadeAdFree.php?dbname="+name)
Call<String> updateOnServerThatUserMadeAdFree(@Query("userid") String userId);

@GET("getSettings.php?dbname="+name)
Call<Setting> getSettings(@Query("userid") String userId, @Query("count") int count);

@GET("getHomeVideosByCategoryId.php?dbname="+name)
Call<ArrayList<Video>> getHomeVideosByCategoryId(@Query("offset") int offset, @Query("categoryid") int catId, @Query("filter") String filter);

@GET("getNotificationVideo.php?dbname="+name)
Call<Video> getNotificationVideo(@Query("userid") String userId);

@GET("updateVideoError.php?dbname="+name)
Call<String> updateVideoError(@Query("reason") String reason, @Query("videoid") String videoId, @Query("userid") String userId);

@GET("getHomeVideosBySubCategoryId.php?dbname="+name)
Call<ArrayList<Video>> getHomeVideosBySubCategoryId(@Query("offset") int offset, @Query("subcategoryid") int subCategoryId, @Query("filter") String filter);

/**
 * Unlike the endpoints above, these ad calls add no dbname, so the server receives only the listed
 * query values.
 */
@GET("getAdsForVideoApp.php")
Call<Ad> getAds(@Query("uid") String uid,
                      @Query("package") String packageName);

/**
 * ResponseBody leaves the reply unparsed, and the caller must close or consume it to release the
 * connection.
 */
@GET("updateAdsSeen.php")
Call<ResponseBody> updateAdsSeen(@Query("uid") String uid,
                                 @Query("package") String packageName,
                                 @Query("adid") String adId);

@GET("updateBackAdsSeen.php")
Call<ResponseBody> updateBackAdsSeen(@Query("uid") String uid,
                                     @Query("package") String packageName,
                                     @Query("adid") String adId);


}
