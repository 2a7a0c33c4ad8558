/*
 * Runs the Vickers, Rockwell and Brinell calculators from the home screen with typed values and
 * spinner picks. Each test then checks either the HTML on the result screen or the error toast
 * that refuses the calculation. Every test starts a fresh activity through home().
 */
package com.ralrelix.id;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CalculatorTest extends AppTest {

    @Test
    public void vickersCorrectsForASphericalConvexSurface() {
        home();
        click(R.id.vickers_btn);
        pick(R.id.vcurve_spin, 1);
        type(R.id.diag1_et, "0.5");
        type(R.id.diag2_et, "0.3");
        type(R.id.diam_et, "4");
        type(R.id.vickers_et, "200");
        click(R.id.go_btn);
        assertTrue(current() instanceof ResultFragment);
        // 182 is 200 times the 0.910 that the page shows after the equals sign.
        assertTrue(page().contains("<h1>182 HV</h1>"));
        assertTrue(page().contains("= 0.910)"));
        assertEquals(activity.getString(R.string.result), text(R.id.title_tv));
    }

    @Test
    public void rockwellGivesTheLeastThickness() {
        home();
        click(R.id.rockwell_btn);
        pick(R.id.method_spin, 1);
        type(R.id.hr_points_et, "60");
        click(R.id.go_btn);
        assertTrue(page().contains("<h1>0.62 mm</h1>"));
    }

    @Test
    public void brinellReadsBallAndForceBack() {
        home();
        click(R.id.brinell_btn);
        pick(R.id.ball_spin, 4);
        pick(R.id.load_spin, 0);
        type(R.id.diam1_et, "4.1");
        type(R.id.diam2_et, "3.9");
        click(R.id.go_btn);
        // The result names the ball diameter and the force chosen by the two spinners, here
        // positions 4 and 0.
        assertTrue(page().contains("<h1>229 HBW 10/3000</h1>"));

        // Back leaves the result screen for the Brinell screen, and both spinners are picked again
        // before the next run.
        click(R.id.back_btn);
        pick(R.id.ball_spin, 2);
        pick(R.id.load_spin, 0);
        type(R.id.diam1_et, "1");
        type(R.id.diam2_et, "1");
        click(R.id.go_btn);
        assertTrue(page().contains(" HBW 2.5/187.5</h1>"));
    }

    @Test
    public void missingInputShowsItsToastAndNoResult() {
        home();
        click(R.id.vickers_btn);
        type(R.id.diag1_et, "0.5");
        type(R.id.diag2_et, "0.3");
        type(R.id.diam_et, "4");
        click(R.id.go_btn);
        // The missing hardness value is reported before the missing curve choice. assertRefused
        // clears the toast, so each check sees only its own.
        assertRefused(R.string.error_vickers);
        type(R.id.vickers_et, "200");
        click(R.id.go_btn);
        assertRefused(R.string.error_curve);

        click(R.id.back_btn);
        click(R.id.rockwell_btn);
        type(R.id.hr_points_et, "60");
        click(R.id.go_btn);
        assertRefused(R.string.error_select_method);

        click(R.id.back_btn);
        click(R.id.brinell_btn);
        type(R.id.diam1_et, "4");
        type(R.id.diam2_et, "4");
        click(R.id.go_btn);
        assertRefused(R.string.error_no_ball);
        // an indentation wider than the ball has no Brinell value
        pick(R.id.ball_spin, 1);
        click(R.id.go_btn);
        assertRefused(R.string.error_brinell);
    }
}
