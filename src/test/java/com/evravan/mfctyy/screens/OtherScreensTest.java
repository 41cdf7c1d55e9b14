/*
 * Builds the secondary screens directly and drives them by clicking their views. Covered here are
 * the suggestion form's checks and single picture choice, the contact screen's clipboard copy, and
 * the secret settings rows with the permission list they open. The web page screen is checked for
 * each page number. Results are read from toasts, started intents, the finishing flag and the
 * WebView shadow's last loaded URL.
 */
package com.evravan.mfctyy.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.evravan.mfctyy.R;
import com.evravan.mfctyy.ui.WebViewActivity;
import com.evravan.mfctyy.ui.mine.ContactUsActivity;
import com.evravan.mfctyy.ui.mine.SuggestionActivity;
import com.evravan.mfctyy.ui.sdkInfo.PermissionSettingActivity;
import com.evravan.mfctyy.ui.sdkInfo.SecretSettingActivity;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Suggestion, contact, secret and permission settings, and the web pages. */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

    private static <T extends Activity> T start(Class<T> type) {
        // Takes the activity through create, start, resume and visible, with no intent of its own.
        return Robolectric.buildActivity(type).setup().get();
    }

    /**
     * Each call overwrites both fields, so every submit tests exactly the values given.
     */
    private static void submit(SuggestionActivity activity, String content, String contact) {
        ((EditText) activity.findViewById(R.id.et_content)).setText(content);
        ((EditText) activity.findViewById(R.id.et_contact)).setText(contact);
        activity.findViewById(R.id.tv_suggestion_submit).performClick();
    }

    @Test
    public void suggestionThanksAndClosesOnceBothAreFilled() {
        SuggestionActivity activity = start(SuggestionActivity.class);
        submit(activity, "歌曲加载慢", "qq 10001");
        assertEquals("非常感谢您的宝贵意见和建议，我们会及时查阅和改进！~", ShadowToast.getTextOfLatestToast());
        // With both fields filled, the thanks toast shows and the screen finishes.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void suggestionNamesWhatIsMissingContentFirst() {
        SuggestionActivity activity = start(SuggestionActivity.class);
        submit(activity, "", "");
        assertEquals("请输入意见建议内容", ShadowToast.getTextOfLatestToast());
        submit(activity, "", "qq 10001");
        // Missing content is reported first, even when the contact is filled in.
        assertEquals("请输入意见建议内容", ShadowToast.getTextOfLatestToast());
        submit(activity, "歌曲加载慢", "");
        assertEquals("请输入您的联系方式", ShadowToast.getTextOfLatestToast());
        // No failed submit closes the form.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void suggestionKeepsAtMostOnePictureChoiceAndGoesBack() {
        SuggestionActivity activity = start(SuggestionActivity.class);
        View first = activity.findViewById(R.id.iv_type1);
        View second = activity.findViewById(R.id.iv_type2);
        first.performClick();
        assertTrue(first.isSelected());
        second.performClick();
        // Choosing a second picture unselects the first, so at most one is selected.
        assertFalse(first.isSelected());
        assertTrue(second.isSelected());
        second.performClick();
        assertFalse(second.isSelected());
        // Tapping the selected picture again clears it and leaves no selectedView.
        assertEquals(null, activity.selectedView);
        activity.findViewById(R.id.tv_suggestion_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void contactCopiesTheQqNumberAndGoesBack() {
        ContactUsActivity activity = start(ContactUsActivity.class);
        activity.findViewById(R.id.tv_contact_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts the number into the clipboard's primary clip as plain text.
        assertEquals("123456789", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已将QQ群号复制到粘贴板", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.tv_contact_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void secretSettingsOpenPagesFourAndFiveAndThePermissionRows() {
        SecretSettingActivity activity = start(SecretSettingActivity.class);
        activity.findViewById(R.id.tv_secret_user).performClick();
        assertEquals(4, shadowOf(activity).getNextStartedActivity().getIntExtra(WebViewActivity.EXTRA_PAGE, -1));
        activity.findViewById(R.id.tv_secret_privacy).performClick();
        assertEquals(5, shadowOf(activity).getNextStartedActivity().getIntExtra(WebViewActivity.EXTRA_PAGE, -1));
        activity.findViewById(R.id.tv_secret_permission).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PermissionSettingActivity.class.getName(), intent.getComponent().getClassName());

        // Built from the intent the secret screen started, so it gets whatever that intent
        // carries.
        PermissionSettingActivity permissions = Robolectric.buildActivity(PermissionSettingActivity.class, intent).setup().get();
        ViewGroup rows = permissions.findViewById(R.id.ll_permission_rows);
        assertEquals(3, rows.getChildCount());
        assertEquals("存储权限", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        // Three rows; the first row's name and the third row's tip are checked.
        assertEquals("用于设置来电铃声", ((TextView) rows.getChildAt(2).findViewById(R.id.tv_permission_tip)).getText().toString());
        permissions.findViewById(R.id.tv_permission_back).performClick();
        assertTrue(permissions.isFinishing());
        // Back on the permission screen finishes only that screen.
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.tv_secret_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void webPagesShowTheirLocalPageKeepLinksAndGoBack() throws Exception {
        SecretSettingActivity host = start(SecretSettingActivity.class);
        // The page numbers the Mine and secret settings rows open.
        for (int page : new int[] {0, 1, 4, 5}) {
            WebViewActivity.launcher(host, page);
            Intent intent = shadowOf(host).getNextStartedActivity();
            WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
            WebView webView = activity.findViewById(R.id.web_view);
            String url = shadowOf(webView).getLastLoadedUrl();
            assertEquals("file:///android_asset/web/page_" + page + ".html", url);
            // Reads the same asset from the source tree, relative to the directory the tests run
            // from.
            String html = new String(Files.readAllBytes(Paths.get("src/main/assets/web/page_" + page + ".html")), "UTF-8");
            assertTrue(html.contains("page " + page));
            // The title the screen shows must appear in the page's HTML.
            assertTrue(html.contains(((TextView) activity.findViewById(R.id.tv_web_title)).getText()));

            // A link click returns true and is loaded in the same WebView, as the last loaded URL
            // shows.
            assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "file:///android_asset/web/page_5.html"));
            assertEquals("file:///android_asset/web/page_5.html", shadowOf(webView).getLastLoadedUrl());
            activity.findViewById(R.id.tv_web_back).performClick();
            assertTrue(activity.isFinishing());
        }
    }
}
