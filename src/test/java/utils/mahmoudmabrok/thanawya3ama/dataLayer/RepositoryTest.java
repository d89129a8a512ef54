/*
 * Checks the averaged queries against the rows that Home imports on first launch: each college
 * appears once per set and sub-section, ranked by its mean.
 */
package utils.mahmoudmabrok.thanawya3ama.dataLayer;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import utils.mahmoudmabrok.thanawya3ama.feature.home.HomeTest;
import utils.mahmoudmabrok.thanawya3ama.model.Record;

@RunWith(RobolectricTestRunner.class)
public class RepositoryTest {

    private static List<String> rows(List<Record> records) {
        List<String> rows = new ArrayList<>();
        // Locale.ROOT keeps "." as the decimal mark under any default locale. %.2f rounds, so a
        // mean of 389.666… prints as "389.67".
        for (Record record : records) rows.add(String.format(Locale.ROOT, "%s %.2f", record.getName(), record.getScore()));
        return rows;
    }

    @Test
    public void averagesKeepTheSetAndSubSectionAndGoHighestFirst() throws Exception {
        // launchHome waits until the form shows, which is when the table has been filled.
        Repository repository = Repository.getRepository(HomeTest.launchHome().getApplication());
        assertEquals(List.of("هندسة القاهرة 389.67", "حاسبات ومعلومات القاهرة 382.17", "علوم القاهرة 354.67",
                "تجارة القاهرة 310.17"), rows(repository.getRyadahAvg("علمى")));
        assertEquals(List.of("ألسن عين شمس 391.67", "اقتصاد وعلوم سياسية القاهرة 385.17", "إعلام القاهرة 379.67",
                "آداب القاهرة 330.17", "حقوق القاهرة 299.67"), rows(repository.getRecordSetAvg("أدبي")));
        // This set has a single row, so its average is just that score.
        assertEquals(List.of("هندسة 88.75"), rows(repository.getRecordSetAvg("معاهد")));
    }
}
