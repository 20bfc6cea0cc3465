/*
 * Declares the app's GET endpoints as Retrofit methods. Each path starts with "ur/api/" and is
 * resolved against the base URL set in RetrofitInitialize, and every method sends an api_key query
 * parameter. Each method returns a Call, and the Gson converter maps its JSON body onto the named
 * model class. No request is sent until the caller runs execute or enqueue on that Call. Several
 * methods share a path and differ only in their Java names, parameters or result types.
 */
package com.welnotra.muhammadakhtarrazakhan.Callbacks;

import com.welnotra.muhammadakhtarrazakhan.Models.DepartmentDetailModels.DepartmentScholar;
import com.welnotra.muhammadakhtarrazakhan.Models.DepartmentsModels.DepartmentResponse;
import com.welnotra.muhammadakhtarrazakhan.Models.HomeScholarModel;
import com.welnotra.muhammadakhtarrazakhan.Models.MenuModel;
import com.welnotra.muhammadakhtarrazakhan.Models.PersonalityModels.ScolarPersonality;
import com.welnotra.muhammadakhtarrazakhan.Models.ProductModels.ProductScholarModel;
import com.welnotra.muhammadakhtarrazakhan.Models.ScholarDetailModel;
import com.welnotra.muhammadakhtarrazakhan.Models.ScholarModel;
import com.welnotra.muhammadakhtarrazakhan.Models.SearchModels.SearchModel;
import com.welnotra.muhammadakhtarrazakhan.Models.TickerModels.TickerScholar;
import com.welnotra.muhammadakhtarrazakhan.Models.WebCommon;
import com.welnotra.muhammadakhtarrazakhan.Models.WebServiceCommon;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface APICalls {

    // Language
    @GET("ur/api/lang")
    Call<WebCommon> getLanguageList(@Query("slug") String slug, @Query("api_key")String api_key);

    /**
     * Sends only api_key; the overload below takes an id and hits a different path.
     */
    @GET("ur/api/web-service-department-list")
    Call<DepartmentResponse> getDepartments(@Query("api_key")String api_key);

    /**
     * The id is sent as a plain decimal value, for example id=7; getZiaeIntroduction builds the
     * identical request.
     */
    @GET("ur/api/web-service-product-detail")
    Call<DepartmentScholar> getDepartmentsDetail(@Query("service")String service,@Query("id")int id,@Query("api_key")String api_key);

    /**
     * Hits the same web-service-home path as getServiceHomeData but parses the reply as
     * DepartmentResponse, and sends only id and api_key.
     */
    @GET("ur/api/web-service-home")
    Call<DepartmentResponse> getDepartments(@Query("id")int id,@Query("api_key")String api_key);

    /**
     * Paging values go in as plain numbers, so limit 10 and offset 20 add limit=10&offset=20 to
     * the query; a null String argument leaves its key out of the URL.
     */
    @GET("ur/api/web-service-list")
    Call<ScholarModel> getChildData(@Query("service")String service,@Query("slug")String slug,@Query("limit")int limit,@Query("offset")int offset,@Query("order")String order,@Query("filter")String filter,@Query("api_key")String api_key);

    /**
     * The Java parameter slug_detail is sent under the hyphenated key slug-detail.
     */
    @GET("ur/api/web-service-detail")
    Call<ScholarDetailModel> getChildDataDetail(@Query("service")String service,@Query("slug")String slug,@Query("slug-detail")String slug_detail,@Query("api_key")String api_key);

    /**
     * Takes the same paging arguments as getChildData but has no filter key.
     */
    @GET("ur/api/web-service-multi-list")
    Call<ProductScholarModel> getServiceHomeMultiData(@Query("service")String service,@Query("slug")String slug,@Query("limit")int limit,@Query("offset")int offset,@Query("order")String order,@Query("api_key")String api_key);

    /**
     * Each home section gets its own limit: latest_limit, featured_limit and most_views_limit are
     * sent as separate keys.
     */
    @GET("ur/api/web-service-home")
    Call<HomeScholarModel> getServiceHomeData(@Query("service")String service,@Query("slug")String slug, @Query("latest_limit")int latest_limit, @Query("featured_limit")int featured_limit, @Query("most_views_limit")int most_views_limit,@Query("api_key")String api_key);

    // Services Menu
    @GET("ur/api/web-menu")
    Call<WebCommon> getServicesList(@Query("slug") String slug,@Query("api_key") String api_key);

    // Ticker Section
    @GET("ur/api/web-common")
    Call<TickerScholar> getTickers(@Query("slug") String slug,@Query("api_key") String api_key);

    // Service Common API
    @GET("ur/api/web-service-common")
    Call<WebServiceCommon> getService(@Query("service") String service,@Query("slug") String slug,@Query("featured_limit") int featured_limit,@Query("api_key") String api_key);

    /**
     * Same path and query keys as getDepartmentsDetail; only the Java method names differ.
     */
    @GET("ur/api/web-service-product-detail")
    Call<DepartmentScholar> getZiaeIntroduction(@Query("service") String service,@Query("id") int id,@Query("api_key") String api_key);

    //   Personality Detail
    @GET("ur/api/web-service-related-list")
    Call<ScolarPersonality> getPersonalityDetail(@Query("service") String service,@Query("slug") String slug,@Query("limit") int limit,@Query("offset") int offset,@Query("filter") String filter,@Query("api_key") String api_key);

    // Personality Menus
    @GET("ur/api/web-service-related-menu")
    Call<MenuModel> getPersonalityMenus(@Query("service") String service,@Query("slug") String slug,@Query("api_key") String api_key);

    // Search API Get
    @GET("ur/api/web-simple-search")
    Call<SearchModel> searchfromWeb(@Query("key") String key,@Query("slug") String slug,@Query("api_key") String api_key);

}
