/*
 * Tests Util's helpers: time formatting, removing duplicates, saving text under external storage,
 * and fraction arithmetic on "n/d" strings.
 */
package apps.desan.luis.gauus_jordan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {
    @Test
    public void getHoraFormatsThreeOrFourDigitsOnly() {
        // Three digits get a leading zero before the colon; any other length gives an empty
        // string.
        assertEquals("09:30", Util.getHora("930"));
        assertEquals("12:45", Util.getHora("1245"));
        assertEquals("", Util.getHora("12345"));
    }

    @Test
    public void cleanListDropsRepeatsInFirstSeenOrder() {
        assertEquals(Arrays.asList("b", "a", "c"), Util.cleanList(Arrays.asList("b", "a", "b", "c", "a")));
    }

    @Test
    public void saveFileTemporalWritesTheJsonOrAnswersFalse() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "DESAN/GeneradorHorario/Horario/7");
        assertTrue(Util.saveFileTemporal("7", "lunes", "{\"a\":1}"));
        // The saved text ends with "\n\r" after the given JSON.
        assertEquals("{\"a\":1}\n\r", new String(Files.readAllBytes(new File(folder, "lunes.txt").toPath())));
        // A directory at the file's path makes the write fail, so saveFileTemporal returns false
        // instead of throwing.
        assertTrue(new File(folder, "martes.txt").mkdirs());
        assertFalse(Util.saveFileTemporal("7", "martes", "{}"));
    }

    @Test
    public void fractionsTakeAndGiveNOverD() {
        assertEquals("5/6", Util.fracSum("1/2", "1/3"));
        // Results are never reduced: 2·3 over 3·4 gives 6/12, and 1/2 divided by 3/4 gives 1·4
        // over 2·3, that is 4/6.
        assertEquals("6/12", Util.fracMult("2/3", "3/4"));
        assertEquals("4/6", Util.fracDiv("1/2", "3/4"));
        // The sum cross-multiplies: 6/12 + 4/6 = (6·6 + 4·12)/(12·6) = 84/72.
        assertEquals("84/72", Util.fracSum(Util.fracMult("2/3", "3/4"), Util.fracDiv("1/2", "3/4")));
    }
}
