/*
 * Static helpers shared by the screens: toasts, JSON through one shared Gson, JSON request bodies,
 * music list requests, login storage, image loading and MediaStore records. Each request method
 * builds a parameter map and turns it into a body with toRequestBody. It then hands the call to
 * enqueue, which wraps the listener in an ApiCallback. Several methods are aliases that forward
 * unchanged to another helper.
 */
package app.util;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.evravan.mfctyy.MyApplication;
import com.evravan.mfctyy.bean.LoginInfo;
import com.evravan.mfctyy.bean.MusicListBean;
import com.google.gson.JsonParseException;

import java.io.File;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import app.media.GsonProvider;
import app.music.api.ApiCallback;
import app.music.api.HttpClient;
import app.music.api.client.ResultListener;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * 工具类：提示、JSON 转换、接口请求、图片加载和媒体库读写
 */
public class RequestUtil {

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void Toast(Context context, String text) {
        showToast(context, text);
    }

    /**
     * JSON 转换都经过 GsonProvider，null 字符串读回为 ""
     */
    public static String toJson(Object object) {
        return GsonProvider.getInstance().getGson().toJson(object);
    }

    public static String serialize(Object object) {
        return toJson(object);
    }

    /**
     * 无法解析时返回 null
     */
    public static <T> T fromJson(String json, Class<T> type) {
        try {
            // Only JsonParseException and its subclasses, such as malformed syntax, are caught.
            // The caller then gets null, the same value as for a missing object, so every caller
            // must check for null.
            return GsonProvider.getInstance().getGson().fromJson(json, type);
        } catch (JsonParseException e) {
            Log.e("RequestUtil", "fromJson: " + json, e);
            return null;
        }
    }

    public static <T> T parseJson(String json, Class<T> type) {
        return fromJson(json, type);
    }

    public static Object parseObject(String json, Class type) {
        return fromJson(json, type);
    }

    public static <T> T fromJsonByType(String json, Type type) {
        try {
            // Same as fromJson, but it takes a full Type, so generic targets such as a list of
            // beans keep their element type.
            return GsonProvider.getInstance().getGson().fromJson(json, type);
        } catch (JsonParseException e) {
            Log.e("RequestUtil", "fromJsonByType: " + json, e);
            return null;
        }
    }

    public static RequestBody toRequestBody(Map<String, ?> params) {
        // The map goes through the shared Gson, so the body is a JSON object keyed by the map's
        // keys, sent with a UTF-8 JSON content type.
        return RequestBody.create(toJson(params), MediaType.parse("application/json; charset=utf-8"));
    }

    /**
     * 发送请求，结果按 ApiCallback 的规则交给 listener，data 为 dataType 类型
     */
    public static void enqueue(Call<ResponseBody> call, ResultListener listener, Class dataType) {
        // The request is sent asynchronously and this method returns at once. Results arrive only
        // through the ApiCallback.
        call.enqueue(new ApiCallback(listener, dataType));
    }

    public static void subscribe(Call<ResponseBody> call, ResultListener listener, Class dataType) {
        enqueue(call, listener, dataType);
    }

    /**
     * 某个铃声分类的一页音乐
     */
    public static void loadCategoryMusic(int categoryId, int page, ResultListener listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("categoryId", categoryId);
        params.put("page", page);
        // Example: categoryId 3 and page 2 give a body holding categoryId 3 and page 2. The
        // response data is decoded as MusicListBean.
        enqueue(HttpClient.getService().getMusic(toRequestBody(params)), listener, MusicListBean.class);
    }

    /**
     * 铃声分类的下一批音乐，mode 为列表的排序方式
     */
    public static void requestRingMusicList(int categoryId, int mode, ResultListener listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("categoryId", categoryId);
        params.put("mode", mode);
        // Same endpoint and result type as loadCategoryMusic. Only the second key differs: mode
        // instead of page.
        enqueue(HttpClient.getService().getMusic(toRequestBody(params)), listener, MusicListBean.class);
    }

    /**
     * 热门榜单，type 为榜单类型
     */
    public static void getHotMusic(int type, int page, ResultListener listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("hotType", type);
        params.put("page", page);
        // The hot list uses the same getMusic endpoint, told apart by the hotType key instead of
        // categoryId.
        enqueue(HttpClient.getService().getMusic(toRequestBody(params)), listener, MusicListBean.class);
    }

    /**
     * 保存登录信息，之后的请求带上 token
     */
    public static void saveLoginInfo(LoginInfo info) {
        // The token is set in memory before the preferences write, so it is available at once.
        // commit then writes synchronously, storing the JSON under loginInfo in the same
        // preferences file that holds the play history.
        MyApplication.token = info.getAuthorization();
        SharedPreferences.Editor editor = MyApplication.getContext().getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).edit();
        editor.putString("loginInfo", toJson(info));
        editor.commit();
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 is 27.5, plus 0.5 gives 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 圆角图片，radius 单位为 dp
     */
    public static void loadRoundImage(Context context, int radius, String url, ImageView imageView) {
        // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped image that
        // fills the view. The dp radius is converted to pixels first.
        Glide.with(context).load(url).transform(new CenterCrop(), new RoundedCorners(dp2px(context, radius))).into(imageView);
    }

    public static void loadImage(Context context, int radius, String url, ImageView imageView) {
        loadRoundImage(context, radius, url, imageView);
    }

    public static void showImage(Context context, int radius, String path, ImageView imageView) {
        loadRoundImage(context, radius, path, imageView);
    }

    /**
     * 读取媒体库记录的文件路径（_data 列）
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{"_data"}, selection, selectionArgs, null);
            // query may return null and moveToFirst is false for an empty result; both cases fall
            // through to the null at the end. Only the first row is read.
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow("_data"));
            }
        } finally {
            // The finally block closes the cursor on every path, including the early return and an
            // exception from getColumnIndexOrThrow.
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * 视频插入媒体库的记录，写入完成前 is_pending 为 1
     */
    public static ContentValues createVideoValues(Context context, File source, long time) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.TITLE, source.getName());
        values.put(MediaStore.Video.Media.DISPLAY_NAME, source.getName());
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        values.put(MediaStore.Video.Media.DATE_TAKEN, time);
        // DATE_TAKEN is stored in milliseconds, while the modified and added dates are in seconds,
        // hence the division: a time of 5000 ms stores 5000 and 5.
        values.put(MediaStore.Video.Media.DATE_MODIFIED, time / 1000);
        values.put(MediaStore.Video.Media.DATE_ADDED, time / 1000);
        // The video is placed under DCIM in a folder named after the package.
        values.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + context.getPackageName());
        values.put(MediaStore.Video.Media.IS_PENDING, 1);
        return values;
    }
}
