/*
 * Covers the HTTP layer in two ways. The first test starts the music server, lets
 * HomeSplashActivity sign in, then checks the recorded request headers and OkHttp's log output
 * before calling RequestUtil for typed, raw and failing answers; Result records each
 * ResultListener callback and await pumps the main looper until one arrives. The second test feeds
 * hand-built retrofit Responses straight into ApiCallback, pinning how the code, message and
 * content envelope maps to onSuccess or onError.
 */
package com.evravan.mfctyy.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Build;
import android.os.Looper;

import com.evravan.mfctyy.MyApplication;
import com.evravan.mfctyy.bean.MusicCategory;
import com.evravan.mfctyy.bean.MusicListBean;
import com.evravan.mfctyy.ui.HomeSplashActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import app.music.api.ApiCallback;
import app.music.api.HttpClient;
import app.music.api.client.ResultListener;
import app.util.RequestUtil;

import musicserver.MusicServer;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Response;

/**
 * Issue 3, job 1: the API client against the server stand-in, and ApiCallback's envelope rules.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    /** Keeps what a ResultListener was given. */
    static class Result implements ResultListener {
        /**
         * Holds the last callback's outcome; done is what await polls, and error keeps code,
         * message and content in that order.
         */
        Object data;
        String[] error;
        boolean done;

        public void onSuccess(Object data) {
            this.data = data;
            done = true;
        }

        public void onError(String code, String msg, String content) {
            error = new String[]{code, msg, content};
            done = true;
        }

        /**
         * Polls at most 250 times with 20 ms sleeps, about five seconds; answers are delivered on
         * the main looper, so idling it is what lets the callback run.
         */
        Result await() throws InterruptedException {
            for (int i = 0; i < 250 && !done; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue("no answer", done);
            return this;
        }
    }

    @Test
    public void startRequestCarriesCommonHeadersAndContentIsTyped() throws Exception {
        MusicServer.start();
        // Clearing the static token makes the wait loop below end only once the splash's sign-in
        // has set it.
        MyApplication.token = null;
        Context context = RuntimeEnvironment.getApplication();
        // This stored value is what the sign-in request must carry in its authorization header.
        context.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).edit().putString("token", "tok-secret").commit();
        List<String> logged = new ArrayList<>();
        // Collects every message OkHttp's logger publishes during start-up so the log can be
        // searched below.
        Handler handler = new Handler() {
            public void publish(LogRecord record) {
                logged.add(record.getMessage());
            }

            public void flush() {
            }

            public void close() {
            }
        };
        java.util.logging.Logger.getLogger(OkHttpClient.class.getName()).addHandler(handler);

        // Requests already seen by the server are skipped, so the sign-in is read as the first
        // request after this count.
        int before = MusicServer.requests.size();
        // The app's start: the splash signs in (a String type: the raw content is the login info).
        Robolectric.buildActivity(HomeSplashActivity.class).setup();
        for (int i = 0; i < 250 && MyApplication.token == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Detached after the wait so later requests stay out of the captured log.
        java.util.logging.Logger.getLogger(OkHttpClient.class.getName()).removeHandler(handler);
        MusicServer.Request request = MusicServer.requests.get(before);
        assertEquals("/api/music/wx/login", request.path);
        assertEquals("Android", request.headers.getFirst("platform"));
        assertEquals("com.evravan.mfctyy", request.headers.getFirst("packageName"));
        assertEquals("1", request.headers.getFirst("type"));
        assertEquals("1", request.headers.getFirst("channel"));
        assertEquals(Build.VERSION.RELEASE, request.headers.getFirst("androidSysVersion"));
        // The manifest's versionName and versionCode.
        assertEquals("1.0", request.headers.getFirst("version"));
        assertEquals("1", request.headers.getFirst("androidVersionCode"));
        // The time header only has to parse as a positive long.
        assertTrue(Long.parseLong(request.headers.getFirst("time")) > 0);
        assertEquals("tok-secret", request.headers.getFirst("authorization"));
        // The request is logged with its headers, but never the token.
        assertTrue(String.join("\n", logged).contains("platform: Android"));
        // Header lines reach the log, but the authorization value does not.
        assertFalse(String.join("\n", logged).contains("tok-secret"));
        assertTrue(MyApplication.token.startsWith("token-"));

        // Code 100 with content gives the typed object: category 3 holds 301, 302, 303, page 2 is the last.
        Result page = new Result();
        // Category 3 holds three songs at two a page, so page 2 holds only 303 and is the last;
        // the body must carry both categoryId and page.
        RequestUtil.loadCategoryMusic(3, 2, page);
        MusicListBean bean = (MusicListBean) page.await().data;
        assertEquals("303", bean.getList().get(0).getId());
        assertTrue(bean.isLastPage());
        request = MusicServer.requests.get(MusicServer.requests.size() - 1);
        assertTrue(request.body.contains("\"categoryId\":3") && request.body.contains("\"page\":2"));

        // A String type gives the raw content; another code gives onError with code, message, content.
        Result raw = new Result();
        // With String.class the callback gets the content as raw JSON text; with
        // MusicCategory.class the same answer is parsed into an object.
        RequestUtil.enqueue(HttpClient.getService().getTheList(), raw, String.class);
        assertTrue(((String) raw.await().data).startsWith("{\"douyin\":[{\"id\":\"101\""));
        Result typed = new Result();
        RequestUtil.enqueue(HttpClient.getService().getTheList(), typed, MusicCategory.class);
        assertEquals("601", ((MusicCategory) typed.await().data).getChaoliu().get(0).getId());
        Result unknown = new Result();
        // Category 99 is unknown to the server, whose code 102 reaches onError with code, message
        // and content, joined here for one comparison.
        RequestUtil.loadCategoryMusic(99, 1, unknown);
        assertEquals("102,分类不存在,99", String.join(",", unknown.await().error));
        // Resets the static token so later tests start without it.
        MyApplication.token = null;
    }

    @Test
    public void envelopeRules() {
        MediaType json = MediaType.parse("application/json");
        Result noContent = new Result();
        // Code 100 without content still counts as success, with null data and no error.
        new ApiCallback(noContent, MusicListBean.class).onResponse(null, Response.success(ResponseBody.create("{\"code\":100,\"message\":\"ok\"}", json)));
        assertTrue(noContent.done && noContent.data == null && noContent.error == null);

        Result noMessageContent = new Result();
        // A code other than 100 without content gives onError with that code, the message and a
        // null content.
        new ApiCallback(noMessageContent, String.class).onResponse(null, Response.success(ResponseBody.create("{\"code\":300,\"message\":\"bad\"}", json)));
        assertEquals("300", noMessageContent.error[0]);
        assertEquals("bad", noMessageContent.error[1]);
        assertNull(noMessageContent.error[2]);

        Result notOk = new Result();
        // An HTTP error response reports its status message as the error message.
        new ApiCallback(notOk, String.class).onResponse(null, Response.error(ResponseBody.create("oops", json),
                new okhttp3.Response.Builder().code(500).message("Server Error").protocol(okhttp3.Protocol.HTTP_1_1)
                        .request(new okhttp3.Request.Builder().url("http://127.0.0.1/").build()).build()));
        assertEquals("Server Error", notOk.error[1]);

        Result broken = new Result();
        // Truncated JSON cannot be parsed, so it reports onError with an empty code and no data.
        new ApiCallback(broken, String.class).onResponse(null, Response.success(ResponseBody.create("{\"code\":100,", json)));
        assertEquals("", broken.error[0]);
        assertNull(broken.data);

        Result failed = new Result();
        // A transport failure also reports an empty code.
        new ApiCallback(failed, String.class).onFailure(null, new java.io.IOException("refused"));
        assertEquals("", failed.error[0]);
    }
}
