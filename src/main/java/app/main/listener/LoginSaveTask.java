/*
 * After a successful login, resets the shared HTTP client and music service holder, parses the
 * JSON into LoginInfo, stores its token and user id in the account preferences, saves the info and
 * opens the next screen.
 */
package app.main.listener;

import android.app.Activity;
import android.content.SharedPreferences;

import com.evravan.mfctyy.MyApplication;
import com.evravan.mfctyy.bean.LoginInfo;

import app.util.RequestUtil;
import app.music.api.HttpClient;
import app.music.api.MusicServiceHolder;

public final class LoginSaveTask implements Runnable {
    public final LoginCallback owner;
    public final Object data;

    public final void run() {
        String json = (String) data;
        // Resets run before the null check, so a null result still clears both but opens no
        // screen.
        HttpClient.instance.reset();
        MusicServiceHolder.instance.reset();
        if (json != null) {
            LoginInfo info = RequestUtil.fromJson(json, LoginInfo.class);
            String token = info.getAuthorization();
            SharedPreferences sp = MyApplication.getContext().getSharedPreferences("JUZHEN_Account_DATA", Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("token", token);
            // commit writes to disk before returning, so the token is stored before the next
            // screen opens.
            editor.commit();
            String userId = info.getUserId();
            SharedPreferences sp2 = MyApplication.getContext().getSharedPreferences("JUZHEN_Account_DATA", Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor2 = sp2.edit();
            editor2.putString("userId", userId);
            editor2.commit();
            RequestUtil.saveLoginInfo(info);
            owner.activity.openNextScreen();
        }
    }


    public LoginSaveTask(LoginCallback owner, Object data) {
        this.owner = owner;
        this.data = data;
    }
}
