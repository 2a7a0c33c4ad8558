/*
 * Opens each entry on the home screen and checks which fragment it shows, then checks the intents
 * that the about and e-mail buttons start.
 */
package com.ralrelix.id;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;

public class HomeTest extends AppTest {

    @Test
    public void eachScreenOpensAndBackReturnsHome() {
        home();
        // Kept in the order of SCREEN_BUTTONS. Both tables use ConvTableFragment, so indexes 4 and
        // 5 are told apart by their title text.
        Class<?>[] screens = {VickersFragment.class, SpacingFragment.class, RockwellFragment.class,
                BrinellFragment.class, ConvTableFragment.class, ConvTableFragment.class};
        for (int i = 0; i < SCREEN_BUTTONS.length; i++) {
            click(SCREEN_BUTTONS[i]);
            assertEquals(screens[i], current().getClass());
            if (i == 4) assertEquals(activity.getString(R.string.conv_a1), text(R.id.title_tv));
            if (i == 5) assertEquals(activity.getString(R.string.conv_a2), text(R.id.title_tv));
            // Back must pop the fragment back stack to reach home, which the PhoneBack shadow in
            // AppTest allows.
            click(R.id.back_btn);
            assertTrue(current() instanceof HomeFragment);
        }
    }

    @Test
    public void aboutUsOpensTheWebPage() {
        home();
        click(R.id.about_btn);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(activity.getString(R.string.about_us_url), intent.getDataString());
    }

    @Test
    public void emailUsAddressesTheMailToSales() {
        home();
        click(R.id.email_btn);
        // The mail intent comes wrapped in a chooser, so its action, recipients, subject and text
        // are read from the chooser's EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[] {"sales@vendor.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals(activity.getString(R.string.request_for_quote), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(activity.getString(R.string.send_from_android), mail.getStringExtra(Intent.EXTRA_TEXT));
    }
}
