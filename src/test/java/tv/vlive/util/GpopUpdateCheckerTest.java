/*
 * Loads a Gpop policy that marks an update as required with a minimum bundle version of 2.0. It
 * then checks that GpopUpdateChecker neither reports an update for the running build nor shows a
 * dialog. The previous policy root is saved before each test and put back after it, so the loaded
 * JSON does not carry over into other tests.
 */
package tv.vlive.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import androidx.fragment.app.FragmentActivity;

import com.naver.support.gpop.Gpop;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

/** With an update required below the installed version (5.5.7), the installed build is not asked to update. */
@RunWith(RobolectricTestRunner.class)
public class GpopUpdateCheckerTest {
    private Object savedPolicy;

    /**
     * Gpop keeps its parsed policy in a private root field; reflection gives access to it so the
     * policy can be saved and restored.
     */
    private static Field policyRoot() throws Exception {
        Field root = Gpop.class.getDeclaredField("root");
        root.setAccessible(true);
        return root;
    }

    @Before
    public void requireVersion2() throws Exception {
        savedPolicy = policyRoot().get(Gpop.get());
        // The JSON places updateRequired and minBundleVersion under optional.settings.studio.and,
        // the path this policy is meant to reach.
        Gpop.load("{\"optional\":{\"settings\":{\"studio\":{\"and\":{\"updateRequired\":true,\"minBundleVersion\":\"2.0\"}}}}}", null);
    }

    @After
    public void restorePolicy() throws Exception {
        policyRoot().set(Gpop.get(), savedPolicy);
    }

    @Test
    public void upToDateBuildIsNotAskedToUpdate() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        // checkForUpdate returning false means no update was asked for; the dialog check below
        // confirms that nothing was shown either.
        assertFalse("5.5.7 was told to update to 2.0", GpopUpdateChecker.checkForUpdate(activity));
        assertNull("an update dialog was shown", ShadowDialog.getLatestDialog());
    }
}
