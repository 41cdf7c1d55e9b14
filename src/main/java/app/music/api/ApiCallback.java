/*
 * Turns a Retrofit call on a raw ResponseBody into ResultListener callbacks. An HTTP 200 body is
 * parsed as JSON: its "code" 100 means success, and any other code is an error carrying "message"
 * and any "content". On success, dataType picks what onSuccess receives: null gives null,
 * String.class gives the raw content text, and any other class goes through
 * RequestUtil.parseObject.
 */
package app.music.api;

import android.util.Log;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util.RequestUtil;
import app.music.api.client.ResultListener;

/**
 *  Retrofit CallBack 对象
 */
public class ApiCallback implements Callback<ResponseBody> {

    public final ResultListener listener;

    public final Class dataType;

    public ApiCallback(ResultListener listener, Class dataType) {
        this.listener = listener;
        this.dataType = dataType;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // A null listener turns every callback into a no-op; transport failures report an empty
        // code and message and drop the Throwable.
        if (listener != null) {
            listener.onError("", "", null);
        }
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (listener == null) {
            return;
        }

        try {
            if (response.code() == 200) {
                String responseString = response.body().string();

                Log.d("ServerApi", "");

                JSONObject obj = new JSONObject(responseString);
                int code = obj.getInt("code");

                System.out.println("" + obj.toString());
                if (code == 100) {
                    // A response without a content key, or a callback without a dataType, still
                    // counts as success, with null data.
                    if (!obj.has("content") || dataType == null) {
                        listener.onSuccess(null);
                    } else {
                        System.out.println("" + obj.getString("content"));
                        // 返回的是String字符串
                        if (dataType == String.class) {
                            listener.onSuccess(obj.optString("content"));
                        } else {
                            // 转成实体类数据
                            listener.onSuccess(RequestUtil.parseObject(obj.optString("content"), dataType));
                        }
                    }
                } else {
                    if (obj.has("content")) {
                        // The numeric code is passed as text, so 401 becomes "401"; a missing
                        // message key throws JSONException and ends in the catch below.
                        listener.onError(code + "", obj.getString("message"), obj.getString("content"));
                    } else {
                        listener.onError(code + "", obj.getString("message"), null);
                    }
                }
            } else {
                // Non-200 HTTP statuses send the status message with an empty code.
                listener.onError("", response.message(), null);
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            Log.e("ServerApi", "", e);
            // Unreadable bodies and malformed JSON, including a missing code key, end as an error
            // with an empty code and message.
            listener.onError("", "", null);
        }
    }
}
