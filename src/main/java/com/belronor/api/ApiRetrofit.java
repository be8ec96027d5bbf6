/*
 * Builds the single Retrofit service used for every server call, and rewrites form and multipart
 * bodies on their way out through an OkHttp interceptor. getInstance creates the instance lazily
 * under a class lock. The constructor wires the interceptor into the OkHttp client, and the client
 * into Retrofit with Gson parsing and RxJava2 call adapters. Callers then reach the generated
 * ApiServer through getApiService.
 */
package com.belronor.api;

import com.belronor.App;
import com.belronor.base.BaseContent;
import com.belronor.ui.utils.MyCache;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client of the app, built on BaseContent.baseUrl. Each form or multipart
 * request to the server also carries the signed-in user's "token" (stored by login under that
 * name in MyCache), so the server knows who asks. GET requests (WeChat, file downloads) are sent
 * as they are.
 */
public class ApiRetrofit {
    private static ApiRetrofit apiRetrofit;
    private ApiServer apiServer;

    /**
     * Field initializers run before the constructor body, so this interceptor already exists when
     * the constructor adds it to the client.
     */
    private Interceptor interceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // The token is read again on every request, so a login or logout changes the next call
            // without rebuilding the client.
            String token = MyCache.getParm(App.getContext(), "token");
            if (request.body() instanceof FormBody) {
                FormBody body = (FormBody) request.body();
                FormBody.Builder builder = new FormBody.Builder();
                for (int i = 0; i < body.size(); i++) {
                    // addEncoded copies the already encoded name and value, so they are not
                    // encoded a second time.
                    builder.addEncoded(body.encodedName(i), body.encodedValue(i));
                }
                builder.add("token", token);
                // Request bodies can't be changed in place, so a copy of the request is built with
                // the new body while keeping its URL and headers.
                request = request.newBuilder().post(builder.build()).build();
            } else if (request.body() instanceof MultipartBody) {
                MultipartBody body = (MultipartBody) request.body();
                // Keeping the original multipart type preserves the body's subtype; the existing
                // parts are copied in order and the token is appended last.
                MultipartBody.Builder builder = new MultipartBody.Builder().setType(body.type());
                for (MultipartBody.Part part : body.parts()) {
                    builder.addPart(part);
                }
                builder.addFormDataPart("token", token);
                request = request.newBuilder().post(builder.build()).build();
            }
            return chain.proceed(request);
        }
    };

    private ApiRetrofit() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BaseContent.baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();
        apiServer = retrofit.create(ApiServer.class);
    }

    public static ApiRetrofit getInstance() {
        if (apiRetrofit == null) {
            synchronized (ApiRetrofit.class) {
                // This second check inside the lock stops two threads that both saw null from each
                // building a client.
                if (apiRetrofit == null) {
                    apiRetrofit = new ApiRetrofit();
                }
            }
        }
        return apiRetrofit;
    }

    public ApiServer getApiService() {
        return apiServer;
    }
}
