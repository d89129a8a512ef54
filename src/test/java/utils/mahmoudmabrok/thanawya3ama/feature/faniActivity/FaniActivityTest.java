/*
 * Taps the diploma button on Home and builds FaniActivity from the intent it started. It then
 * checks that both spinners list the Constants arrays, that a typed score fills the percentage,
 * and which colleges the chosen year shows.
 */
package utils.mahmoudmabrok.thanawya3ama.feature.faniActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import utils.mahmoudmabrok.thanawya3ama.R;
import utils.mahmoudmabrok.thanawya3ama.feature.home.Home;
import utils.mahmoudmabrok.thanawya3ama.feature.home.HomeTest;
import utils.mahmoudmabrok.thanawya3ama.feature.main.DisplayActivityTest;
import utils.mahmoudmabrok.thanawya3ama.util.Constants;

@RunWith(RobolectricTestRunner.class)
public class FaniActivityTest {

    @Test
    public void diplomasShowThePercentageAndThatSetsCollegesForTheYear() throws Exception {
        Home home = HomeTest.launchHome();
        home.findViewById(R.id.btnTansikFani).performClick();
        // Building from the started intent carries over whatever extras Home put on it.
        FaniActivity fani = Robolectric.buildActivity(FaniActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals(Arrays.asList(Constants.FaniYears), Arrays.asList(items(fani.spYears.getAdapter())));
        assertEquals(Arrays.asList(Constants.FaniSets), Arrays.asList(items(fani.spSet.getAdapter())));

        fani.edGrade.setText("300");
        // The expected text treats the score as out of 400: 300 / 400 gives 75.00.
        assertEquals("75.00", fani.edPecentage.getText().toString());
        fani.spYears.setSelection(1);
        // Against 75%, the row at 91.5 is marked out of reach and the row at 61.5 reachable.
        assertEquals(Arrays.asList("هندسة 91.5 -", "معهد فني صناعي 61.5 +"),
                DisplayActivityTest.rows(DisplayActivityTest.open(fani, R.id.btnShowRes)));
    }

    /**
     * Copies the adapter's items into an array so they compare element by element with the
     * Constants arrays.
     */
    private static Object[] items(android.widget.SpinnerAdapter adapter) {
        Object[] items = new Object[adapter.getCount()];
        for (int i = 0; i < items.length; i++) items[i] = adapter.getItem(i);
        return items;
    }
}
