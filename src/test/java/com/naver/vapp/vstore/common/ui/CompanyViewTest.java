/*
 * Checks that when refund is visible, a click on CompanyView's help text starts an activity whose
 * URI extra holds the refund URL from the loaded Gpop config.
 */
package com.naver.vapp.vstore.common.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import com.naver.support.gpop.Gpop;
import com.naver.vapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CompanyViewTest {

    @Test
    public void cancellationLinkOpensRefundHelp() {
        // The personal_refund template ends in a placeholder; only the prefix before it is
        // asserted, so whatever replaces the placeholder does not matter.
        Gpop.load("{\"optional\":{\"etc\":{\"personal_refund\":\"https://refund.test/${0}\"}}}", null);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CompanyView view = new CompanyView(activity);
        view.setIsRefundVisible(true);

        view.findViewById(R.id.help_text_view).performClick();

        // getNextStartedActivity returns the intent that the click started, and the URL is read
        // from its URI extra.
        String url = shadowOf(activity).getNextStartedActivity().getStringExtra("URI");
        // The URL is passed as the failure message so that a wrong value is shown.
        assertTrue(url, url.startsWith("https://refund.test/"));
    }
}
