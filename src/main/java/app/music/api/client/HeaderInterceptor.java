/*
 * OkHttp interceptor that copies every commonHeaders entry onto each outgoing request, logs the
 * method and URL, then passes the request on down the chain.
 */
package app.music.api.client;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import util.log.Logger;

/**
 * okhttp 拦截器，一些公共的请求头参数可以通过拦截器添加
 */
public class HeaderInterceptor implements Interceptor {

    /**
     * 存放公共请求头
     */
    public Map<String, String> commonHeaders = new HashMap<>();

    public HeaderInterceptor() {

    }

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request originalRequest = chain.request();
        //建造者模式
        Headers.Builder builder = originalRequest.headers().newBuilder();

        //取出公共请求头（公共参数），循环添加给builder对象
        Set<String> names = commonHeaders.keySet();
        // The map is read on every request, so entries put into commonHeaders later apply to later
        // requests.
        for (String key : names) {
            String value = commonHeaders.get(key);
            // Null map values are sent as empty headers, because Headers.Builder.add rejects null
            // values.
            if (value == null) {
                value = "";
            }
            // add appends rather than replaces, so a name already set on the request ends up with
            // both values.
            builder.add(key, value);
        }

        //二次修改，将原来的请求封装到一个新的请求对象中，将公共的请求头也整合到里面
        originalRequest = originalRequest.newBuilder()
                .headers(builder.build()).build();

        Logger.log("NetRequest", originalRequest.method() + " " + originalRequest.url().toString());


        //处理完毕，衔接到下一个拦截器
        return chain.proceed(originalRequest);
    }
}
