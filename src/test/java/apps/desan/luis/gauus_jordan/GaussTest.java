/*
 * Tests the Gauss screen under Robolectric. The open helper starts it from an intent carrying f
 * and c, the row and column counts that MainActivity passes. The calcular helper types values into
 * the fields, clicks the view with id 240 and reads back the latest dialog or toast. The tests
 * cover the layout, the input checks, reduced results written back into the fields, free unknowns,
 * inconsistent systems, clearing with 241, going back with 242 and the order of the indexing log.
 */
package apps.desan.luis.gauus_jordan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GaussTest {
    /**
     * Kept in a field so a test can drive the lifecycle after open; the last test stops it.
     */
    private ActivityController<Gauss> controller;

    private Gauss open(int f, int c) {
        Intent intent = new Intent().putExtra("f", f).putExtra("c", c);
        controller = Robolectric.buildActivity(Gauss.class, intent).setup();
        return controller.get();
    }

    /**
     * Values go to field ids 0, 1, 2… in row order, so with c = 4 the fifth value lands in row 1,
     * column 0. Fields past the last value keep their text.
     */
    private String calcular(Gauss gauss, String... values) {
        for (int k = 0; k < values.length; k++) {
            ((EditText) gauss.findViewById(k)).setText(values[k]);
        }
        gauss.findViewById(240).performClick();
        // The latest toast persists across calls within one test, so a test that checks twice
        // resets ShadowToast in between.
        return Launcher.shown();
    }

    @Test
    public void gridHoldsRowsOfFieldsThenTheThreeButtons() {
        Gauss gauss = open(5, 5);
        LinearLayout linear = gauss.findViewById(R.id.linear);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, gauss.getRequestedOrientation());
        // There are five rows of fields plus three buttons, so eight children. The 5×5 fields take
        // ids 0 to 24.
        assertEquals(8, linear.getChildCount());
        assertEquals(5, ((LinearLayout) linear.getChildAt(4)).getChildCount());
        assertTrue(gauss.findViewById(24) instanceof EditText);
        assertEquals("Calcular", ((Button) linear.getChildAt(5)).getText());
        assertEquals(Color.WHITE, ((Button) linear.getChildAt(6)).getCurrentTextColor());
        assertEquals(242, linear.getChildAt(7).getId());
    }

    @Test
    public void anEmptyOrUnfinishedFieldAsksToFillTheTable() {
        Gauss gauss = open(2, 3);
        // An empty field, a lone "-" or a lone "." each count as unfilled.
        assertEquals("Toast: Llene todo la tabla", calcular(gauss, "1", "", "2", "1", "1", "3"));
        ShadowToast.reset();
        assertEquals("Toast: Llene todo la tabla", calcular(gauss, "1", "-", "2", ".", "1", "3"));
    }

    @Test
    public void aSolvableSystemIsReducedIntoTheFields() {
        Gauss gauss = open(3, 4);
        // The rows are [1 1 1 | 6], [0 2 5 | -4] and [2 5 -1 | 27]. The values 5, 3 and -2 satisfy
        // all three: 5+3-2=6, 6-10=-4, 10+15+2=27.
        assertEquals("[Solucion]\nX0 = 5.0\nX1 = 3.0\nX2 = -2.0\n",
                calcular(gauss, "1", "1", "1", "6", "0", "2", "5", "-4", "2", "5", "-1", "27"));
        // The reduced matrix replaces the input. Id 0 is row 0, column 0; id 7 is row 1, column 3,
        // which holds X1.
        assertEquals("1.0", ((EditText) gauss.findViewById(0)).getText().toString());
        assertEquals("3.0", ((EditText) gauss.findViewById(7)).getText().toString());
    }

    @Test
    public void onlyAZeroPivotOrAZeroRowIsSwapped() {
        // The first system has no zero on the diagonal as it is reduced. The second starts with 0
        // at row 0, column 0, so a row swap is needed; its solution is x1+x2=3 and x1-x2=1, with
        // x0=1.
        assertEquals("[Solucion]\nX0 = 1.0\nX1 = 0.0\nX2 = 2.0\n",
                calcular(open(3, 4), "1", "1", "1", "3", "0", "1", "0", "0", "1", "0", "2", "5"));
        assertEquals("[Solucion]\nX0 = 1.0\nX1 = 2.0\nX2 = 1.0\n",
                calcular(open(3, 4), "0", "1", "1", "3", "2", "0", "0", "2", "0", "1", "-1", "1"));
    }

    @Test
    public void freeUnknownsMoveToTheRight() {
        // The equations are x0+2x2=5 and x1+x2=3 with no equation for X2. X2 stays free, and each
        // other unknown is written as a constant minus its multiple of X2.
        assertEquals("[Solucion]\nX0 = 5.0-2.0X2\nX1 = 3.0-1.0X2\n",
                calcular(open(2, 4), "1", "0", "2", "5", "0", "1", "1", "3"));
    }

    @Test
    public void anInconsistentSystemGivesTheError() {
        // x0+x1 cannot be both 2 and 3. Both a dialog and a toast report this.
        assertEquals("[Error]\nEl sistema de ecuaciones no tiene solucion(Reglon Absurdo)",
                calcular(open(2, 3), "1", "1", "2", "1", "1", "3"));
        assertEquals("El sistema de ecuaciones no tiene solucion", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void borrarEmptiesTheFieldsAndTheNextCalcularStartsAfresh() {
        Gauss gauss = open(2, 3);
        // The first solve starts on a zero pivot. After the fields are cleared, [2 1 | 5] and [1
        // -1 | 1] must give 2 and 1 with nothing left over from it.
        calcular(gauss, "0", "1", "2", "0", "1", "3");
        gauss.findViewById(241).performClick();
        assertEquals("", ((EditText) gauss.findViewById(5)).getText().toString());
        assertEquals("[Solucion]\nX0 = 2.0\nX1 = 1.0\n", calcular(gauss, "2", "1", "5", "1", "-1", "1"));
    }

    @Test
    public void atrasStartsTheStartScreen() {
        Gauss gauss = open(2, 3);
        gauss.findViewById(242).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(gauss).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theViewIsIndexedWhileTheClientIsConnected() {
        open(2, 3);
        // Stopping the activity produces the end and disconnect entries. Keeping only each
        // message's first word drops the title and URI that follow "start" and "end".
        controller.stop();
        StringBuilder trace = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.equals("GoogleApiClient") || item.tag.equals("AppIndex")) {
                trace.append(item.msg.split(" ")[0]).append(' ');
            }
        }
        assertEquals("connect start end disconnect ", trace.toString());
    }
}
