/*
 * Checks that each screen's info button opens the result screen with that screen's title and with
 * its help text as the whole page.
 */
package com.ralrelix.id;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class InfoTest extends AppTest {

    @Test
    public void infoShowsHelpUnderTheScreenTitleAndBackReturns() {
        home();
        int[] titles = {R.string.vickers_calculator, R.string.spacing_calculator,
                R.string.rockwell_thickness_calculator, R.string.brinell_calculator, R.string.conv_a1,
                R.string.conv_a2};
        int[] infos = {R.string.info_vickers, R.string.info_spacing, R.string.info_rockwell,
                R.string.info_brinell, R.string.info_conv_a1, R.string.info_conv_a2};
        for (int i = 0; i < SCREEN_BUTTONS.length; i++) {
            click(SCREEN_BUTTONS[i]);
            Class<?> screen = current().getClass();
            click(R.id.info_iv);
            assertEquals(ResultFragment.class, current().getClass());
            assertEquals(activity.getString(titles[i]), text(R.id.title_tv));
            assertEquals(activity.getString(infos[i]), page());
            // The first back returns to the screen that opened the help and the second returns
            // home, so the next pass starts from home.
            click(R.id.back_btn);
            assertEquals(screen, current().getClass());
            click(R.id.back_btn);
        }
    }
}
