/*
 * Retrofit description of the server calls, each path relative to ApiClient's base URL. All calls
 * except download answer with a JSON HttpResult envelope that Gson fills, and the calls that need
 * a login take the token as the Authorization header.
 */
package com.telmetro.dadpat.host.http;

import com.telmetro.dadpat.host.bean.NoticeBean;
import com.telmetro.dadpat.host.bean.PluginBean;
import com.telmetro.dadpat.host.bean.UserBean;
import com.telmetro.dadpat.host.http.entry.HttpResult;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiService {

    @FormUrlEncoded
    @POST("user/sendCode")
    Observable<HttpResult<Object>> sendCode(@Field("phone") String phone);

    @FormUrlEncoded
    @POST("user/register")
    Observable<HttpResult<Object>> register(@Field("phone") String phone, @Field("code") String code,
                                            @Field("password") String password);

    @FormUrlEncoded
    @POST("user/login")
    Observable<HttpResult<String>> login(@Field("phone") String phone, @Field("password") String password);

    @GET("user/info")
    Observable<HttpResult<UserBean>> getUserInfo(@Header("Authorization") String token);

    @FormUrlEncoded
    @POST("user/save")
    Observable<HttpResult<Object>> saveUserInfo(@Header("Authorization") String token, @Field("name") String name,
                                                @Field("birthday") String birthday, @Field("sex") String sex,
                                                @Field("head") String head);

    @FormUrlEncoded
    @POST("feedback/add")
    Observable<HttpResult<Object>> addFeedback(@Header("Authorization") String token, @Field("content") String content);

    @GET("notice/list")
    Observable<HttpResult<List<NoticeBean>>> getNoticeList();

    @GET("plugin/list")
    Observable<HttpResult<List<PluginBean>>> getPluginList();

    @Streaming
    @GET
    Observable<ResponseBody> download(@Url String url);
}
