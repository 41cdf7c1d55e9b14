/*
 * Retrofit description of the music server's POST endpoints, resolved against the base URL of an
 * ApiServiceBase subclass. Each returns the raw ResponseBody for ApiCallback to parse, and
 * getTheList sends no body.
 */
package app.music.api;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MusicApi {

    /**
     * 登录
     */
    @POST("wx/login")
    Call<ResponseBody> login(@Body RequestBody requestBody);

    /**
     * 获取音乐播放的列表
     */
    @POST("play/getTheList")
    Call<ResponseBody> getTheList();

    /**
     * 获取音乐
     */
    @POST("play/getMusic")
    Call<ResponseBody> getMusic(@Body RequestBody requestBody);

    /**
     * 添加操作记录
     */
    @POST("play/addOperation")
    Call<ResponseBody> addOperation(@Body RequestBody requestBody);
}
