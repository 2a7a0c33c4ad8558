/*
 * Checks when the splash screen gives way to home: after 2500 ms of idle time, and not while the
 * activity is paused.
 */
package com.ralrelix.id;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest extends AppTest {

    @Test
    public void splashGivesWayToHomeAfterTwoAndAHalfSeconds() {
        start();
        assertTrue(current() instanceof SplashScreenFragment);
        idle(2400);
        assertTrue(current() instanceof SplashScreenFragment);
        idle(100);
        assertTrue(current() instanceof HomeFragment);
    }

    @Test
    public void pausedActivityStaysOnSplashUntilResumed() {
        start();
        idle(2000);
        controller.pause();
        idle(3000);
        assertTrue(current() instanceof SplashScreenFragment);
        // After the resume, home appears within a further 2500 ms.
        controller.resume();
        idle(2500);
        assertTrue(current() instanceof HomeFragment);
    }
}
