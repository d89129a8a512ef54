/*
 * Exercises DisplayActivity through the screens that start it. Helpers type a score, pick a year,
 * tap a button and then build the activity from the started intent. rows turns the visible list
 * into "name score ±" strings, so each test checks order, values and reachability in one
 * comparison. Other test classes reuse these helpers.
 */
package utils.mahmoudmabrok.thanawya3ama.feature.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import utils.mahmoudmabrok.thanawya3ama.R;
import utils.mahmoudmabrok.thanawya3ama.dataLayer.Repository;
import utils.mahmoudmabrok.thanawya3ama.feature.home.Home;
import utils.mahmoudmabrok.thanawya3ama.feature.home.HomeTest;
import utils.mahmoudmabrok.thanawya3ama.model.Result;
import utils.mahmoudmabrok.thanawya3ama.util.Constants;

@RunWith(RobolectricTestRunner.class)
public class DisplayActivityTest {

    /** Types the score on Home, picks the year, taps the button and opens the screen that it starts. */
    static DisplayActivity show(String grade, int year, int button) throws Exception {
        Home home = HomeTest.launchHome();
        ((EditText) home.findViewById(R.id.edGrade)).setText(grade);
        ((Spinner) home.findViewById(R.id.spYears)).setSelection(year);
        return open(home, button);
    }

    public static DisplayActivity open(Activity from, int button) {
        from.findViewById(button).performClick();
        // getNextStartedActivity returns the intent the click fired; if the click started nothing,
        // building the activity fails.
        return display(shadowOf(from).getNextStartedActivity());
    }

    private static DisplayActivity display(Intent intent) {
        DisplayActivity display = Robolectric.buildActivity(DisplayActivity.class, intent).setup().get();
        // Idling after setup lets the list load and lay out before its rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        return display;
    }

    /** Each shown row as "name score", ending in "-" when out of reach and "+" when reachable. */
    public static List<String> rows(DisplayActivity display) {
        List<String> rows = new ArrayList<>();
        int notAllowed = display.getColor(R.color.notAllowed);
        for (int i = 0; i < display.adapter.getItemCount(); i++) {
            // Only rows that are laid out have a holder here; an off-screen row would give null.
            // The lists checked are short enough to fit.
            RecyclerView.ViewHolder holder = display.rvMain.findViewHolderForAdapterPosition(i);
            // The row background is read as a ColorDrawable, so each row must get a plain colour.
            int colour = ((ColorDrawable) holder.itemView.getBackground()).getColor();
            rows.add(((TextView) holder.itemView.findViewById(R.id.tvRecord)).getText() + " "
                    + ((TextView) holder.itemView.findViewById(R.id.tvResult)).getText()
                    + (colour == notAllowed ? " -" : " +"));
        }
        return rows;
    }

    @Test
    public void literaryShowsThatYearsCollegesHighestFirstColouredByTheScore() throws Exception {
        // With 380, the rows at 389 and 382.5 are out of reach and the rows from 377 down are
        // reachable.
        assertEquals(Arrays.asList("ألسن عين شمس 389.0 -", "اقتصاد وعلوم سياسية القاهرة 382.5 -",
                "إعلام القاهرة 377.0 +", "آداب القاهرة 327.5 +", "حقوق القاهرة 297.0 +"),
                rows(show("380", 2, R.id.btnAdabi)));
    }

    @Test
    public void scienceShowsTheSciencesSubSection() throws Exception {
        // 398.5 equals pharmacy's score and is marked "+", so an equal score counts as reachable.
        assertEquals(Arrays.asList("طب القاهرة 403.0 -", "صيدلة القاهرة 398.5 +", "علوم القاهرة 360.0 +",
                "زراعة القاهرة 320.5 +"), rows(show("398.5", 0, R.id.btnAlom)));
    }

    @Test
    public void mathematicsShowsTheMathematicsSubSection() throws Exception {
        assertEquals(Arrays.asList("هندسة القاهرة 392.0 -", "حاسبات ومعلومات القاهرة 384.5 -",
                "علوم القاهرة 357.0 +", "تجارة القاهرة 312.5 +"), rows(show("360", 1, R.id.btnRyadah)));
    }

    @Test
    public void averageOfTheYearsShowsEachCollegeOnceWithItsMeanScore() throws Exception {
        // Year index 3 is the average entry. The expected 402.666 cuts the mean to three decimals
        // instead of rounding it to 402.667.
        assertEquals(Arrays.asList("طب القاهرة 402.666 -", "صيدلة القاهرة 398.166 -", "علوم القاهرة 359.666 +",
                "زراعة القاهرة 320.166 +"), rows(show("360", 3, R.id.btnAlom)));
    }

    @Test
    public void anEmptyScoreCountsAsZeroAndTheListStillOpens() throws Exception {
        // An empty field counts as 0, so every row is out of reach, yet the list still opens.
        assertEquals(Arrays.asList("هندسة القاهرة 390.0 -", "حاسبات ومعلومات القاهرة 382.5 -",
                "علوم القاهرة 355.0 -", "تجارة القاهرة 310.5 -"), rows(show("", 0, R.id.btnRyadah)));
    }

    @Test
    public void searchKeepsTheMatchingRowsAndClearingItShowsAllAgain() throws Exception {
        DisplayActivity display = show("380", 0, R.id.btnAdabi);
        // The row without "القاهرة" is dropped. Idling lets the text-change filter apply before
        // the rows are read.
        display.edSearch.setText("القاهرة");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("اقتصاد وعلوم سياسية القاهرة 385.5 -", "إعلام القاهرة 380.0 +",
                "آداب القاهرة 330.5 +", "حقوق القاهرة 300.0 +"), rows(display));
        display.edSearch.setText("");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, rows(display).size());
    }

    @Test
    @Config(qualifiers = "h240dp")
    public void tappingALowerRowScrollsDownAndAnUpperRowScrollsUp() throws Exception {
        DisplayActivity display = show("300", 2, R.id.btnAdabi);
        RecyclerView list = display.rvMain;
        list.getChildAt(list.getChildCount() - 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the bottom visible row is expected to scroll the list down, leaving an offset
        // above 0.
        assertTrue(list.computeVerticalScrollOffset() > 0);
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.computeVerticalScrollOffset());
    }

    @Test
    public void theListStartsFiveRowsAboveTheFirstReachableOneWhenThatIsPastTheEleventh() throws Exception {
        Home home = HomeTest.launchHome();
        StringBuilder json = new StringBuilder("{records: [");
        // Builds 30 records, c0 to c29, with scores 300 down to 271 in set "x" and year "y". Gson
        // reads the unquoted keys and single quotes leniently.
        for (int i = 0; i < 30; i++) json.append(i == 0 ? "{name: 'c" : ", {name: 'c").append(i)
                .append("', score: ").append(300 - i).append(", set: 'x', year: 'y'}");
        Repository.getRepository(home.getApplication())
                .addRecords(new Gson().fromJson(json + "]}", Result.class).getRecords());
        // At 288 the first reachable row is c12 at index 12, and the list starts 5 earlier, at 7.
        // At 289 it is c11 at index 11, and the list is expected to start at 11 itself.
        assertEquals(7, firstShown(home, 288));
        assertEquals(11, firstShown(home, 289));
    }

    private static int firstShown(Home home, double score) {
        // The intent is built directly with the extras, bypassing Home's form. Only the "x"/"y"
        // rows match, so the imported data doesn't interfere.
        Intent intent = new Intent(home, DisplayActivity.class).putExtra(Constants.YEAR_KEY, "y")
                .putExtra(Constants.SET_KEY, "x").putExtra(Constants.SCORE_KEY, score);
        return ((LinearLayoutManager) display(intent).rvMain.getLayoutManager()).findFirstVisibleItemPosition();
    }
}
