package apps.desan.luis.gauus_jordan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app as its launcher does, picks -Drows and -Dcols, taps Aceptar, types -Dvalues
 * (comma-separated, row by row, an empty item leaving its field empty), taps Calcular and prints
 * the screen. Run it with: mvn -B test -Dtest=Launcher -Drows=3 -Dcols=4 -Dvalues=...
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void run() {
        int rows = Integer.parseInt(System.getProperty("rows", "3"));
        int cols = Integer.parseInt(System.getProperty("cols", "4"));
        String[] values = System.getProperty("values", "").split(",", -1);

        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ((Spinner) main.findViewById(R.id.sp1)).setSelection(rows - 2);
        ((Spinner) main.findViewById(R.id.sp2)).setSelection(cols - 2);
        main.findViewById(R.id.aceptar).performClick();
        Gauss gauss = Robolectric.buildActivity(Gauss.class, shadowOf(main).getNextStartedActivity()).setup().get();
        for (int k = 0; k < rows * cols && k < values.length; k++) {
            ((EditText) gauss.findViewById(k)).setText(values[k].trim());
        }
        gauss.findViewById(240).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        StringBuilder screen = new StringBuilder("\n");
        for (int k = 0; k < rows * cols; k++) {
            screen.append(((EditText) gauss.findViewById(k)).getText()).append(k % cols == cols - 1 ? "\n" : "\t");
        }
        System.out.println(screen.append(shown()));
    }

    /** The latest dialog's title and message, or the latest toast where no dialog opened. */
    static String shown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null) {
            return "Toast: " + ShadowToast.getTextOfLatestToast();
        }
        return "[" + ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText() + "]\n"
                + ((TextView) dialog.findViewById(android.R.id.message)).getText();
    }
}
