/*
 * Lazily builds and caches a Retrofit service for the interface named as the subclass's type
 * argument, on one OkHttp client that adds common headers and logs bodies. Subclasses supply
 * getBaseUrl and configureClient; provideService builds on first use and returns the cached
 * service afterwards. reset clears the cached fields, and provideService calls it whenever
 * MyApplication.token is empty, so each call made without a token rebuilds the client and rereads
 * the stored token and header values.
 */
package app.music.api.base;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.evravan.mfctyy.MyApplication;

import java.lang.reflect.ParameterizedType;
import java.net.Proxy;

import app.media.DurationFormatter;
import app.music.api.client.HeaderInterceptor;

import lib.retrofit.RetrofitCallAdapterFactory;
import lib.retrofit.ResponseConverterFactory;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class ApiServiceBase<T> {

    public Class<T> serviceType;
    public HeaderInterceptor headerInterceptor;
    public final String lineSeparator = System.getProperty("line.separator");

    public T service;

    public OkHttpClient httpClient;
    public CallAdapter.Factory callAdapterFactory;
    public Converter.Factory converterFactory;

   @SuppressWarnings("unchecked")
    public ApiServiceBase() {
        // Reads T from the subclass declaration, so HttpClient extends ApiServiceBase<MusicApi>
        // gives MusicApi.class; a subclass that does not name the type argument directly fails the
        // ParameterizedType cast.
        this.serviceType = (Class<T>)
                ((ParameterizedType) getClass().getGenericSuperclass())
                        .getActualTypeArguments()[0];
    }

    /**
     * 获取基础地址
     */
    public abstract String getBaseUrl();

    public abstract void configureClient(OkHttpClient.Builder client);

    /**
     * 当修改baseUrl或者client等会影响代码逻辑的参数时，一定要重置service
     */
    public void reset() {
        service = null;
        httpClient = null;
        headerInterceptor = null;
    }

    public T provideService() {

        if (TextUtils.isEmpty(MyApplication.token)){
            reset();
        }

        if (service == null) {
            Retrofit.Builder builder = new Retrofit.Builder();
            //提供打印HTTP请求、响应或报头的应用程序拦截器
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLogger(this));
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);

            if (httpClient == null) {

                OkHttpClient.Builder builderClient = new OkHttpClient.Builder();
                // 自定义头
                if (headerInterceptor == null) {
                    // Header values are captured once, when the interceptor is built. "time"
                    // therefore holds the build moment rather than each request's time, and a
                    // token saved later is only picked up after a reset.
                    headerInterceptor = new HeaderInterceptor();
                    Context context = MyApplication.getContext();
                    String versionName;
                    try {
                        versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                        // Missing package info leaves the version header empty instead of failing
                        // the build.
                        versionName = "";
                    }
                    headerInterceptor.commonHeaders.put("version", versionName);

                    headerInterceptor.commonHeaders.put("platform", "Android");
                    headerInterceptor.commonHeaders.put("time", System.currentTimeMillis() + "");
                    headerInterceptor.commonHeaders.put("packageName", MyApplication.getContext().getPackageName());
                    int type = DurationFormatter.type;
                    headerInterceptor.commonHeaders.put("type", "1");
                    headerInterceptor.commonHeaders.put("channel", "1");
                    headerInterceptor.commonHeaders.put("androidSysVersion", Build.VERSION.RELEASE + "");
                    headerInterceptor.commonHeaders.put("androidVersionCode", AppUtil.getVersionCode(MyApplication.getContext()) + "");
                    //获取token
                    String token = MyApplication.getContext().getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).getString("token",  "");
                    // With no stored token, the authorization header is left out entirely.
                    if (!TextUtils.isEmpty(token)) {
                        headerInterceptor.commonHeaders.put("authorization", token);
                    }
                }



                builderClient.addInterceptor(headerInterceptor);
                HttpLoggingInterceptor bodyLogging = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY);
                // 日志中不输出 token
                bodyLogging.redactHeader("authorization");
                builderClient.addInterceptor(bodyLogging);

                //让子类去配置一些okhttpClient自定义的参数
                configureClient(builderClient);

                // Proxy.NO_PROXY makes requests ignore any system proxy setting.
                httpClient = builderClient.proxy(Proxy.NO_PROXY)
                        .build();

            }

            builder.client(httpClient)
                    .baseUrl(getBaseUrl());

            if (callAdapterFactory == null) {
                callAdapterFactory = new RetrofitCallAdapterFactory();
            }
            // Retrofit asks converters in the order they are added, so ResponseConverterFactory is
            // tried before Gson, which accepts any type.
            builder.addCallAdapterFactory(callAdapterFactory)
                    .addConverterFactory(new ResponseConverterFactory());

            if (converterFactory == null) {

                converterFactory = GsonConverterFactory.create();
            }
            builder.addConverterFactory(converterFactory);

            // The created proxy keeps this client and base URL until reset clears it.
            service = builder.build()
                    .create(serviceType);
        }

        return service;
    }

}
