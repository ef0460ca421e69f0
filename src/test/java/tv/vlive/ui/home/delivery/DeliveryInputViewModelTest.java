/*
 * Builds a DeliveryInputViewModel with its three field names and checks isValid on the Phone
 * field. Eleven ASCII digits pass, and the same count of full-width digit characters fails.
 */
package tv.vlive.ui.home.delivery;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The delivery form's phone field takes half-width digits only. */
@RunWith(RobolectricTestRunner.class)
public class DeliveryInputViewModelTest {

    @Test
    public void phoneNumberInFullWidthDigitsIsRefused() {
        DeliveryInputViewModel viewModel = new DeliveryInputViewModel("Name", "Phone", "Mail");

        assertTrue(viewModel.isValid("Phone", "01012345678"));
        assertFalse(viewModel.isValid("Phone", "\uFF10\uFF11\uFF10\uFF11\uFF12\uFF13\uFF14\uFF15\uFF16\uFF17\uFF18"));
    }
}
