/*
 * Answers every response type with one converter. The converter feeds the body to the shared Gson
 * as a character stream and closes the body afterwards.
 */
package lib.retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import app.media.GsonProvider;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 用 GsonProvider 的 Gson 把响应体转成接口声明的类型（null 字符串读为 ""）
 */
public class ResponseConverterFactory extends Converter.Factory {

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The annotations and the retrofit argument are ignored and null is never returned, so
        // Retrofit, which uses the first factory that answers, never consults a converter factory
        // added after this one.
        return value -> {
            try {
                return GsonProvider.getInstance().getGson().fromJson(value.charStream(), type);
            } finally {
                // Runs even when fromJson throws, so the body is closed and its connection
                // released on a parse failure too.
                value.close();
            }
        };
    }
}
