/*
 * Wraps the Retrofit interface in one lazily built shared instance. Each public method picks an
 * ApiService call, adds App.token where the request needs it, and passes the result through data
 * or onMain. The token is read when the method is called, so a login or logout takes effect on the
 * next call. downloadPlugin skips the HttpResult envelope and unpacks the raw response body on the
 * io thread.
 */
package com.telmetro.dadpat.host.http;

import com.telmetro.dadpat.host.App;
import com.telmetro.dadpat.host.bean.NoticeBean;
import com.telmetro.dadpat.host.bean.PluginBean;
import com.telmetro.dadpat.host.bean.UserBean;
import com.telmetro.dadpat.host.http.entry.HttpResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Each call gives the data of its HttpResult, or completes empty where the data is null; a result
 * with success false is an error carrying its msg. Work runs on io, results come on the main thread.
 */
public class ApiClient {

    /**
     * Built once, on the first getInstance, so the base URL is read only at that point.
     */
    private static ApiClient instance;

    private final ApiService service;

    private ApiClient() {
        service = new Retrofit.Builder()
                .baseUrl(baseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /**
     * synchronized so two threads calling it for the first time cannot build two clients.
     */
    public static synchronized ApiClient getInstance() {
        if (instance == null) instance = new ApiClient();
        return instance;
    }

    /** The dadpat.api setting. */
    public static String baseUrl() {
        // Read from a JVM system property, with the built-in default used when it is not set;
        // Retrofit needs the base to end in "/" so the relative paths in ApiService resolve under
        // it.
        return System.getProperty("dadpat.api", "https://www.service.example/");
    }

    private static <T> Observable<T> data(Observable<HttpResult<T>> call) {
        // Success is checked before data, so a failed result errors even when it carries data. A
        // successful result with null data completes with no item, so subscribers must act in
        // onComplete.
        return onMain(call.flatMap(result -> !result.isSuccess() ? Observable.<T>error(new Exception(result.getMsg()))
                : result.getData() == null ? Observable.<T>empty() : Observable.just(result.getData())));
    }

    private static <T> Observable<T> onMain(Observable<T> observable) {
        // Subscribing starts the request on io; observers then run on the main thread, where views
        // can be touched.
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Object> sendCode(String phone) {
        return data(service.sendCode(phone));
    }

    public Observable<Object> register(String phone, String code, String password) {
        return data(service.register(phone, code, password));
    }

    public Observable<String> login(String phone, String password) {
        return data(service.login(phone, password));
    }

    public Observable<UserBean> getUserInfo() {
        // While logged out this passes null as Authorization, and Retrofit then leaves the header
        // out.
        return data(service.getUserInfo(App.token));
    }

    public Observable<Object> saveUserInfo(String name, String birthday, String sex, String head) {
        return data(service.saveUserInfo(App.token, name, birthday, sex, head));
    }

    public Observable<Object> addFeedback(String content) {
        return data(service.addFeedback(App.token, content));
    }

    public Observable<List<NoticeBean>> getNoticeList() {
        return data(service.getNoticeList());
    }

    public Observable<List<PluginBean>> getPluginList() {
        return data(service.getPluginList());
    }

    /** Fetches the zip at url and unpacks it into dir. */
    public Observable<File> downloadPlugin(String url, File dir) {
        return onMain(service.download(url).map(body -> {
            // @Streaming lets the body flow straight into the zip reader without being held in
            // memory, and try-with-resources closes it whether unpacking succeeds or fails.
            try (ZipInputStream zip = new ZipInputStream(body.byteStream())) {
                byte[] buffer = new byte[8192];
                for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                    File file = new File(dir, entry.getName());
                    if (entry.isDirectory()) {
                        file.mkdirs();
                        continue;
                    }
                    // Parent folders are made first, since an entry may arrive before its
                    // directory entry or without one.
                    file.getParentFile().mkdirs();
                    try (OutputStream out = new FileOutputStream(file)) {
                        // Copies in 8 KB chunks until the end of the entry, where read returns -1.
                        for (int n; (n = zip.read(buffer)) != -1; ) out.write(buffer, 0, n);
                    }
                }
            }
            // Any IO exception thrown above reaches the subscriber as an error instead of this
            // result.
            return dir;
        }));
    }
}
