/*
 * Drives Home through Robolectric. It checks that a first launch shows a welcome panel until the
 * raw files are imported and that later launches skip the import. It also covers the
 * percentage-to-score fill, the note dialog, network-dependent ads and the rating prompt.
 * launchHome and waitForForm are shared with the other test classes so that each of them starts
 * from an imported database.
 */
package utils.mahmoudmabrok.thanawya3ama.feature.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import utils.mahmoudmabrok.thanawya3ama.R;
import utils.mahmoudmabrok.thanawya3ama.dataLayer.Repository;
import utils.mahmoudmabrok.thanawya3ama.feature.main.DisplayActivity;
import utils.mahmoudmabrok.thanawya3ama.feature.main.DisplayActivityTest;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /** Launches Home as the app starts and waits until the form shows. */
    public static Home launchHome() throws InterruptedException {
        // setup() runs create, start, resume and visible, as a real launch does.
        return waitForForm(Robolectric.buildActivity(Home.class).setup().get());
    }

    private static Home waitForForm(Home home) throws InterruptedException {
        // Polls at most 500 times with a 20 ms sleep, about 10 s in all. Each round idles the main
        // looper so that posted UI updates run. If the form never shows, the method still returns,
        // and the caller's assertions fail.
        for (int i = 0; i < 500 && home.lnData.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return home;
    }

    @Test
    public void firstLaunchImportsTheRawFilesThenShowsTheForm() throws Exception {
        // Only create() runs here, so the welcome panel can be checked before the import finishes.
        ActivityController<Home> controller = Robolectric.buildActivity(Home.class).create();
        Home home = controller.get();
        assertEquals(View.VISIBLE, home.lnWelcome.getVisibility());
        assertEquals(View.GONE, home.lnData.getVisibility());
        waitForForm(controller.start().resume().visible().get());
        // The raw files hold 57 rows in total.
        assertEquals(57, Repository.getRepository(home.getApplication()).getCount());
        assertEquals(View.VISIBLE, home.lnData.getVisibility());
        assertEquals(View.GONE, home.lnWelcome.getVisibility());
    }

    @Test
    public void aLaterLaunchShowsTheFormAtOnceWithoutImportingAgain() throws Exception {
        launchHome();
        // The database from the first launch persists within this test, so create() alone already
        // shows the form. A count still at 57 shows that nothing was imported twice.
        Home home = Robolectric.buildActivity(Home.class).create().get();
        assertEquals(View.VISIBLE, home.lnData.getVisibility());
        assertEquals(View.GONE, home.lnWelcome.getVisibility());
        assertEquals(57, Repository.getRepository(home.getApplication()).getCount());
    }

    @Test
    public void aPercentageFillsTheScoreOutOf410() throws Exception {
        Home home = launchHome();
        home.edPecentage.setText("80");
        // 80% of 410 is 328, shown with two decimals.
        assertEquals("328.00", home.edGrade.getText().toString());
    }

    @Test
    public void eghtrabShowsItsNoteInADialog() throws Exception {
        launchHome().btnShowEghtrab.performClick();
        // Idling lets the click's posted work run, so the dialog exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.eghtrab),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void adsAreRequestedOnlyWithANetwork() throws Exception {
        Home home = launchHome();
        assertTrue(home.adView.isLoading());
        DisplayActivity display = DisplayActivityTest.open(home, R.id.btnAdabi);
        View adView = display.findViewById(R.id.adView);
        assertEquals(View.VISIBLE, adView.getVisibility());

        // With no active network, Util.isNetworkAvailable returns false on the next launch. The
        // change lasts for the rest of this test.
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        home = launchHome();
        assertFalse(home.adView.isLoading());
        display = DisplayActivityTest.open(home, R.id.btnAdabi);
        assertEquals(View.GONE, display.findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void theThirdLaunchAsksForARating() throws Exception {
        launchHome();
        launchHome();
        // The launch count is kept in SharedPreferences, which persist across launches within one
        // test. So the prompt is expected first on the third launch.
        assertNull(ShadowDialog.getLatestDialog());
        launchHome();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
