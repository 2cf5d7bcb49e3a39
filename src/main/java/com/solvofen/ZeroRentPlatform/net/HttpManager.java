/*
 * Builds the Retrofit ApiService that every request goes through, creating it once and lazily. Its
 * OkHttpClient has one interceptor. When the zerorent.api.url system property is set, that
 * interceptor rewrites each outgoing URL's scheme, host and port to the property's values while
 * keeping the path and query. Responses of any type are parsed by GsonResponseBodyConverter with
 * one Gson instance shared across calls. No request converter is registered, so body parameters
 * must already be a RequestBody.
 */
package com.solvofen.ZeroRentPlatform.net;

import com.google.gson.Gson;
import com.solvofen.ZeroRentPlatform.api.ApiService;
import com.solvofen.ZeroRentPlatform.net.body.GsonResponseBodyConverter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * 网络请求管理：一个Retrofit生成的ApiService
 */
public class HttpManager {
    /**
     * When set (e.g. "http://127.0.0.1:8080/"), every request goes to this scheme/host/port, path
     * and query kept.
     */
    public static final String API_URL_PROPERTY = "zerorent.api.url";

    private static ApiService apiService;

    public static synchronized ApiService getInstance() {
        if (apiService == null) {
            final Gson gson = new Gson();
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        Request request = chain.request();
                        // Read per request, so the setting may change while the app runs.
                        String target = System.getProperty(API_URL_PROPERTY);
                        if (target == null || target.isEmpty()) {
                            // When the property is unset or empty, the request goes out unchanged,
                            // to the Retrofit base URL.
                            return chain.proceed(request);
                        }
                        // A value that is not a valid http or https URL makes HttpUrl.get throw,
                        // so the request fails instead of being sent. Only scheme, host and port
                        // are taken from the property; any path in it is ignored. A missing port
                        // becomes the scheme default, 80 or 443. For example, with the property
                        // set to http on the loopback address at port 8080, an https request for
                        // rentapp/appLogin?x=1 goes to that host and port over http with the same
                        // path and query.
                        HttpUrl base = HttpUrl.get(target);
                        HttpUrl url = request.url().newBuilder()
                                .scheme(base.scheme())
                                .host(base.host())
                                .port(base.port())
                                .build();
                        return chain.proceed(request.newBuilder().url(url).build());
                    })
                    .build();
            // Only the ApiService is cached, so the client, interceptor and converter built here
            // are fixed for the life of the process.
            apiService = new Retrofit.Builder()
                    .baseUrl(NetUrl.COMURL)
                    .client(client)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    // 响应统一交给GsonResponseBodyConverter；请求体由调用方自己构建
                    .addConverterFactory(new Converter.Factory() {
                        @Override
                        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
                            return new GsonResponseBodyConverter<>(gson, type);
                        }
                    })
                    .build()
                    .create(ApiService.class);
        }
        return apiService;
    }
}
