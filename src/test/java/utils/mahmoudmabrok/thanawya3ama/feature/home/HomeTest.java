package utils.mahmoudmabrok.thanawya3ama.feature.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.Test;
import utils.mahmoudmabrok.thanawya3ama.dataLayer.Repository;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /** Launches Home as the app starts and waits until the form shows. */
    public static Home launchHome() throws InterruptedException {
        return waitForForm(Robolectric.buildActivity(Home.class).setup().get());
    }

    private static Home waitForForm(Home home) throws InterruptedException {
        for (int i = 0; i < 500 && home.lnData.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return home;
    }

    @Test
    public void firstLaunchImportsTheRawFilesThenShowsTheForm() throws Exception {
        ActivityController<Home> controller = Robolectric.buildActivity(Home.class).create();
        Home home = controller.get();
        assertEquals(View.VISIBLE, home.lnWelcome.getVisibility());
        assertEquals(View.GONE, home.lnData.getVisibility());
        waitForForm(controller.start().resume().visible().get());
        assertEquals(57, Repository.getRepository(home.getApplication()).getCunt());
        assertEquals(View.VISIBLE, home.lnData.getVisibility());
        assertEquals(View.GONE, home.lnWelcome.getVisibility());
    }
}
