package com.ralrelix.id;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.app.Fragment;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Drives LauncherActivity as a user would: start, wait out the splash, press, type and pick.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTest.PhoneBack.class)
public abstract class AppTest {

    /**
     * Robolectric's Activity shadow finishes the activity on Back; a phone first pops the fragment
     * back stack, which the app's back buttons rely on. This runs the phone's own onBackPressed.
     */
    @Implements(Activity.class)
    public static class PhoneBack extends ShadowActivity {
        @RealObject
        private Activity real;

        @Implementation
        protected void onBackPressed() {
            reflector(ActivityBack.class, real).onBackPressed();
        }
    }

    @ForType(Activity.class)
    interface ActivityBack {
        @Direct
        void onBackPressed();
    }

    /** The home screen's buttons of the four calculators and the two tables, in VIEW_TYPE order. */
    protected static final int[] SCREEN_BUTTONS = {R.id.vickers_btn, R.id.spacing_btn,
            R.id.rockwell_btn, R.id.brinell_btn, R.id.conv_a1_btn, R.id.conv_a2_btn};

    protected ActivityController<LauncherActivity> controller;
    protected LauncherActivity activity;

    protected void start() {
        controller = Robolectric.buildActivity(LauncherActivity.class).setup();
        activity = controller.get();
    }

    /** Starts the app and waits until the splash has given way to the home screen. */
    protected void home() {
        start();
        idle(3000);
    }

    protected void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    protected Fragment current() {
        return activity.getFragmentManager().findFragmentById(R.id.container);
    }

    protected void click(int id) {
        activity.findViewById(id).performClick();
        activity.getFragmentManager().executePendingTransactions();
        idle(10);
    }

    protected void type(int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected void pick(int id, int position) {
        ((Spinner) activity.findViewById(id)).setSelection(position);
        idle(10);
    }

    protected String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The HTML that the result screen's WebView was given. */
    protected String page() {
        WebView wv = (WebView) activity.findViewById(R.id.results_wv);
        return shadowOf(wv).getLastLoadDataWithBaseURL().data;
    }

    /** The calculation was refused with this error toast and no result screen. */
    protected void assertRefused(int error) {
        assertEquals(activity.getString(error), ShadowToast.getTextOfLatestToast());
        assertFalse(current() instanceof ResultFragment);
        ShadowToast.reset();
    }
}
