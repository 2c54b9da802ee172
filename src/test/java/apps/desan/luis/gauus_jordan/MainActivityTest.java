/*
 * Checks the start screen. Its two spinners offer sizes 2 to 5, the interstitial is shown once its
 * load completes during setup, and Aceptar passes both chosen sizes to Gauss and then finishes.
 */
package apps.desan.luis.gauus_jordan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startScreenOffersTwoToFiveAndShowsTheInterstitialOnceLoaded() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        Spinner rows = main.findViewById(R.id.sp1);
        // Four items, 2 through 5, so position p stands for size p+2.
        assertEquals(4, rows.getCount());
        assertEquals("5", rows.getItemAtPosition(3));
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
    }

    @Test
    public void aceptarStartsGaussWithTheSpinnersAndFinishes() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ((Spinner) main.findViewById(R.id.sp1)).setSelection(1);
        ((Spinner) main.findViewById(R.id.sp2)).setSelection(2);
        main.findViewById(R.id.aceptar).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(Gauss.class.getName(), started.getComponent().getClassName());
        // Selection 1 on sp1 gives 3 rows in f; selection 2 on sp2 gives 4 columns in c.
        assertEquals(3, started.getIntExtra("f", 0));
        assertEquals(4, started.getIntExtra("c", 0));
        assertTrue(main.isFinishing());
    }
}
