/*
 * Pages through the two hardness conversion tables with the plus and minus buttons. It reads one
 * value per scale from the list and checks the values shown, which button is enabled at each end,
 * and the order of the rows.
 */
package com.ralrelix.id;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

public class ConvTableTest extends AppTest {

    @Test
    public void plusAndMinusPageThroughTableA1() {
        home();
        click(R.id.conv_a1_btn);
        // Table A1 shows ten scales, one list row each, and a dash marks a scale with no value in
        // the current row.
        assertEquals(10, list().getCount());
        assertEquals("-", value(0));
        assertEquals("940", value(1));
        assertFalse(activity.findViewById(R.id.minus_btn).isEnabled());

        click(R.id.plus_btn);
        assertEquals("920", value(1));
        assertTrue(activity.findViewById(R.id.minus_btn).isEnabled());

        click(R.id.minus_btn);
        assertEquals("940", value(1));
        assertFalse(activity.findViewById(R.id.minus_btn).isEnabled());
    }

    @Test
    public void plusStopsAtTheLastRowOfTableA2() {
        home();
        click(R.id.conv_a2_btn);
        assertEquals(12, list().getCount());
        assertEquals("650", value(0));
        assertEquals("632", value(1));
        float hr15t = Float.MAX_VALUE;
        // Rows 1 to 44 make 44 presses, with plus still enabled before each, so the last press
        // reaches the final row and plus turns off.
        for (int row = 1; row < 45; row++) {
            assertTrue(activity.findViewById(R.id.plus_btn).isEnabled());
            click(R.id.plus_btn);
            // HR15T falls as Vickers falls, where it has a value
            if (!value(9).equals("-")) {
                // The comma becomes a point because the shown number may use a locale's decimal
                // comma. hr15t starts at the float maximum, so the first value always passes.
                float next = Float.parseFloat(value(9).replace(',', '.'));
                assertTrue("HR15T at row " + row, next < hr15t);
                hr15t = next;
            }
        }
        assertEquals("210", value(0));
        assertFalse(activity.findViewById(R.id.plus_btn).isEnabled());
    }

    private ListView list() {
        return (ListView) activity.findViewById(R.id.conv_lv);
    }

    /** The value column of the row that the table screen shows for one scale. */
    private String value(int scale) {
        return ((TextView) list().getAdapter().getView(scale, null, list())
                .findViewById(R.id.data_tv)).getText().toString();
    }
}
