/*
 * Checks the activities whose class is in the alchth7, bvaqcj9, screens or pages packages. For
 * each, it reads the Java source and takes the first setContentView argument, resolving a layout
 * name with getIdentifier or taking a literal number as the id. It then starts the activity under
 * Robolectric and compares that layout's entry name with the tag on the root view under
 * android.R.id.content. This means each of those layouts must carry its own name as its root tag.
 * The final count makes adding or removing such an activity fail until the number is updated.
 */
package com.evravan.mfctyy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each of the 145 layout-only screens opens with the layout its code names. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Group 1 captures a name, as in setContentView(R.layout.main) giving "main". Group 2 captures
     * a bare number, as in setContentView(123).
     */
    private static final Pattern LAYOUT = Pattern.compile("setContentView\\((?:R\\.layout\\.(\\w+)|(\\d+))\\)");

    @Test
    public void everyScreenShowsItsOwnLayout() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        ActivityInfo[] activities = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        int screens = 0;
        for (ActivityInfo info : activities) {
            // String.matches needs the whole class name to match, so only classes in those four
            // packages or their subpackages are checked.
            if (!info.name.matches("com\\.evravan\\.mfctyy\\.(alchth7|bvaqcj9|screens|pages)\\..*")) {
                continue;
            }
            // The path is relative, so the test must run from the module directory. An activity
            // with no .java source makes readAllBytes throw.
            Path source = Paths.get("src/main/java", info.name.replace('.', '/') + ".java");
            Matcher m = LAYOUT.matcher(new String(Files.readAllBytes(source), "UTF-8"));
            // The message names the activity whose source has no such call. Only the first match
            // is used.
            assertTrue(info.name, m.find());
            int expected = m.group(1) != null
                    ? context.getResources().getIdentifier(m.group(1), "layout", context.getPackageName())
                    : Integer.parseInt(m.group(2));
            @SuppressWarnings("unchecked")
            Activity activity = Robolectric.buildActivity((Class<Activity>) Class.forName(info.name)).setup().get();
            // The first child of the content frame is the root view built from the layout the
            // activity set.
            View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            // If getIdentifier found no layout it returned 0, and getResourceEntryName throws
            // rather than comparing.
            assertEquals(info.name, context.getResources().getResourceEntryName(expected), root.getTag());
            screens++;
        }
        assertEquals(145, screens);
    }
}
