/*
 * Declares the app's HTTP endpoints for Retrofit, each mapped to an absolute URL so any base URL
 * set on the Retrofit instance is ignored for these calls. GET methods send a map of query
 * parameters, and POST methods send a RequestBody the caller has already built. Every method
 * returns an RxJava Observable, so nothing goes out until a caller subscribes.
 */
package com.solvofen.ZeroRentPlatform.api;

import com.solvofen.ZeroRentPlatform.bean.AddOrderComplaintBean;
import com.solvofen.ZeroRentPlatform.bean.CateProductBean;
import com.solvofen.ZeroRentPlatform.bean.GetCodeBean;
import com.solvofen.ZeroRentPlatform.bean.GetListCanUsePlatformBean;
import com.solvofen.ZeroRentPlatform.bean.HomeInfoListBean;
import com.solvofen.ZeroRentPlatform.bean.LoginBean;
import com.solvofen.ZeroRentPlatform.bean.MerchantAddBean;
import com.solvofen.ZeroRentPlatform.bean.RecommendListBean;
import com.solvofen.ZeroRentPlatform.bean.SearchListBean;
import com.solvofen.ZeroRentPlatform.bean.ceshi;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * 基础API
 */
public interface ApiService {
    /**
     * Each map entry becomes a query parameter; Retrofit rejects a map with a null key or value
     * with an IllegalArgumentException.
     */
    @GET("https://api.rental.example/rent-api-web//rentapp/sendCode")//获取验证码
    Observable<GetCodeBean> getVerifyCode(@QueryMap Map<String, Object> data);

    @GET("https://api.rental.example/rent-api-web//rentapp/listCanUsePlatform")//平台
    Observable<GetListCanUsePlatformBean> getlistCanUsePlatform();

    /**
     * The body is sent as given, so the caller sets the content type when building the
     * RequestBody.
     */
    @POST("https://api.rental.example/rent-api-web//rentapp/getHomeInfo")//首页数据
    Observable<HomeInfoListBean> getHomeInfo(@Body RequestBody body);

    @POST("https://api.rental.example/rent-api-web//rentapp/getRecommandInfo")//推荐
    Observable<RecommendListBean> getRecommandInfo(@Body RequestBody body);

    /**
     * Posts to the user login path and decodes the reply into ceshi, unlike login() below.
     */
    @POST("https://api.rental.example/rent-api-web//user/login")
    Observable<ceshi> sms(@Body RequestBody body);


    @POST("https://api.rental.example/rent-api-web//rentapp/appLogin")//登录
    Observable<LoginBean> login(@Body RequestBody body);


    @POST("https://api.rental.example/rent-api-web//rentapp/searchProduct")//关键字搜索
    Observable<SearchListBean> searchProduct(@Body RequestBody body);

    /**
     * addFw and getOrderList decode into the same response type as the feedback call.
     */
    @GET("https://api.rental.example/rent-api-web//rentapp/addFw")
    Observable<AddOrderComplaintBean> addFw(@QueryMap Map<String, Object> data);

    @GET("https://api.rental.example/rent-api-web//rentapp/getOrderList")
    Observable<AddOrderComplaintBean> getOrderList(@QueryMap Map<String, Object> data);

    @GET("https://api.rental.example/rent-api-web//rentapp/feedback")//反馈
    Observable<AddOrderComplaintBean> addOrderComplaint(@QueryMap Map<String, Object> data);

    @GET("https://api.rental.example/rent-api-web//rentapp/addCustomerInfo")//加入商家
    Observable<MerchantAddBean> addCustomerInfo(@QueryMap Map<String, Object> data);



    @POST("https://api.rental.example/rent-api-web//rentapp/getCateProduct")//分类数据
    Observable<CateProductBean> getCateProduct(@Body RequestBody body);


}
