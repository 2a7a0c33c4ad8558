/*
 * Checks the least distances for both materials and the two ways a spacing calculation is refused.
 */
package com.ralrelix.id;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SpacingTest extends AppTest {

    @Test
    public void leastDistancesFollowTheMaterial() {
        home();
        click(R.id.spacing_btn);
        pick(R.id.material_spin, 1);
        type(R.id.diag1_et, "0.5");
        type(R.id.diag2_et, "0.3");
        click(R.id.go_btn);
        // The mean diagonal is (0.5 + 0.3) / 2 = 0.4, so 3.0 × 0.4 = 1.20 to the next centre and
        // 2.5 × 0.4 = 1.00 to the edge.
        assertTrue(page().contains("<h1>1.20 mm</h1>"));
        assertTrue(page().contains("= 1.00 mm)"));

        click(R.id.back_btn);
        pick(R.id.material_spin, 2);
        click(R.id.go_btn);
        // The diagonals are kept in their fields, so the results are 6.0 × 0.4 = 2.40 and 3.0 ×
        // 0.4 = 1.20.
        assertTrue(page().contains("<h1>2.40 mm</h1>"));
        assertTrue(page().contains("= 1.20 mm)"));
    }

    @Test
    public void missingDiagonalOrMaterialIsRefused() {
        home();
        click(R.id.spacing_btn);
        pick(R.id.material_spin, 1);
        type(R.id.diag1_et, "0.5");
        click(R.id.go_btn);
        assertRefused(R.string.error_diag);

        pick(R.id.material_spin, 0);
        type(R.id.diag2_et, "0.3");
        click(R.id.go_btn);
        assertRefused(R.string.error_material);
    }
}
