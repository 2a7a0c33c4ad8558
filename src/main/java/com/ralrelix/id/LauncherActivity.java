package com.ralrelix.id;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

public class LauncherActivity extends Activity implements OnFragmentInteractionListener {

    /**
     * Delay in milliseconds between the splash becoming visible and the switch to the home menu.
     */
    private static final long SPLASH_TIME_OUT = 2500L;
    private static final String TAG = LauncherActivity.class.getSimpleName();

    private Handler splashHandle = new Handler();
    /**
     * Replaces the splash with HomeFragment without adding to the back stack, so back from the
     * home menu does not return to the splash. commitAllowingStateLoss avoids the exception a
     * plain commit throws after the state has been saved.
     */
    private Runnable splashRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                getFragmentManager().beginTransaction().setTransition(FragmentTransaction.TRANSIT_NONE).
                    replace(R.id.container, HomeFragment.newInstance(), "start").commitAllowingStateLoss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);

        // On recreation the fragment manager restores the fragments it already had, so the splash
        // is added only on a fresh start.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .add(R.id.container, SplashScreenFragment.newInstance())
                    .commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The timer starts only while the splash is still in the container; once home or any later
        // screen is shown, resuming does nothing. Because onPause cancels the callback, each
        // resume waits the full 2500 ms again.
        Fragment frgmt = getFragmentManager().findFragmentById(R.id.container);
        if (splashHandle != null && frgmt instanceof SplashScreenFragment) {
            splashHandle.postDelayed(splashRunnable, SPLASH_TIME_OUT);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (splashHandle != null) {
            // Stops the pending switch while the activity is not in the foreground.
            splashHandle.removeCallbacks(splashRunnable);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (splashHandle != null) {
            splashHandle = null;
        }
    }

    @Override
    public void onFragmentInteraction(Uri uri) {
        try {
            Log.i(TAG, "URI ==> "+uri.toString());

            if(uri.getAuthority().equals("backstack")) {
                onBackPressed();
            } else if(uri.getAuthority().equals("info_result")) {
                VIEW_TYPE vt = VIEW_TYPE.valueOf(uri.getQueryParameter("type"));
                Fragment frgmt = null;

                // Only the six calculator and table types have an info page; any other type leaves
                // frgmt null, and nothing is shown.
                switch(vt) {
                    case VICKERS:
                        frgmt = ResultFragment.newInstance(getString(R.string.info_vickers), R.string.vickers_calculator);
                        break;
                    case SPACING:
                        frgmt = ResultFragment.newInstance(getString(R.string.info_spacing), R.string.spacing_calculator);
                        break;
                    case ROCKWELL:
                        frgmt = ResultFragment.newInstance(getString(R.string.info_rockwell), R.string.rockwell_thickness_calculator);
                        break;
                    case BRINELL:
                        frgmt = ResultFragment.newInstance(getString(R.string.info_brinell), R.string.brinell_calculator);
                        break;
                    case CONV_A1:
                        frgmt = ResultFragment.newInstance(getString(R.string.info_conv_a1), R.string.conv_a1);
                        break;
                    case CONV_A2:
                        frgmt = ResultFragment.newInstance(getString(R.string.info_conv_a2), R.string.conv_a2);
                        break;
                }

                if(frgmt != null) {
                    getFragmentManager().beginTransaction().setTransition(FragmentTransaction.TRANSIT_NONE)
                            .addToBackStack("backstack")
                            .replace(R.id.container, frgmt, "info_result")
                            .commit();
                }
            } else if(uri.getAuthority().equals("show")) {
                VIEW_TYPE vt = VIEW_TYPE.valueOf(uri.getQueryParameter("type"));
                Fragment frgmt = null;

                switch (vt) {
                    case VICKERS:
                        frgmt = VickersFragment.newInstance();
                        break;
                    case SPACING:
                        frgmt = SpacingFragment.newInstance();
                        break;
                    case ROCKWELL:
                        frgmt = RockwellFragment.newInstance();
                        break;
                    case BRINELL:
                        frgmt = BrinellFragment.newInstance();
                        break;
                    case CONV_A1:
                        frgmt = ConvTableFragment.newInstance(true);
                        break;
                    case CONV_A2:
                        frgmt = ConvTableFragment.newInstance(false);
                        break;
                    // ABOUT_US and EMAIL_US launch outside activities and leave frgmt null, so no
                    // fragment transaction follows.
                    case ABOUT_US:
                        onAboutUs();
                        break;
                    case EMAIL_US:
                        onEmailUs();
                        break;
                }

                if(frgmt != null) {
                    getFragmentManager().beginTransaction().setTransition(FragmentTransaction.TRANSIT_NONE)
                            .addToBackStack("backstack")
                            .replace(R.id.container, frgmt, "show")
                            .commit();
                }
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFragmentResult(String result, VIEW_TYPE vt) {
        ResultFragment frgmt = null;
        // Only results from the four calculators are shown, in a ResultFragment with no title;
        // other types are ignored.
        switch (vt) {
            case VICKERS:
            case SPACING:
            case ROCKWELL:
            case BRINELL:
                frgmt = ResultFragment.newInstance(result);
                break;
        }

        if(frgmt != null) {
            getFragmentManager().beginTransaction().setTransition(FragmentTransaction.TRANSIT_NONE)
                    .addToBackStack("backstack")
                    .replace(R.id.container, frgmt, "results")
                    .commit();
        }
    }

    public void onAboutUs() {
        try {
            // Opens the URL from the about_us_url string in whatever app handles it; a failure,
            // such as no app able to view it, is printed and ignored.
            startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(this.getString(R.string.about_us_url))));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onEmailUs() {
        // compose email
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] {"sales@vendor.example"});
        emailIntent.setType("text/plain");
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.request_for_quote));
        emailIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.send_from_android));
        startActivity(Intent.createChooser(emailIntent, getString(R.string.mail_us)));
    }

}
