/*
 * Binds DeliveryInputLayout to a DeliveryViewModel inside a plain activity, taps the collection
 * agreement row, and checks which destination id is navigated to. Gpop is loaded first with a
 * terms URL template under optional.etc.personal_fanship_kit_delivery. A NavController subclass
 * set on the layout records the id instead of navigating.
 */
package com.naver.vapp.ui.delivery;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;

import com.naver.support.gpop.Gpop;
import com.naver.vapp.R;
import com.naver.vapp.databinding.LayoutDeliveryInputBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeliveryInputLayoutTest {

    @Test
    public void tappingCollectAgreementOpensWebView() {
        Gpop.load("{\"optional\":{\"etc\":{\"personal_fanship_kit_delivery\":\"https://terms.test/${0}\"}}}", null);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The anonymous NavController can capture only effectively final locals, so it writes the
        // id into a one-element array.
        int[] navigated = {0};
        NavController nav = new NavController(activity) {
            // Records the id instead of navigating. The assertion needs the tap to reach this
            // overload.
            @Override
            public void navigate(int resId, Bundle args, NavOptions navOptions) {
                navigated[0] = resId;
            }
        };
        DeliveryInputLayout layout = new DeliveryInputLayout(activity);
        // Tagging the layout with the controller lets Navigation.findNavController find it from
        // the layout or any view inside it.
        Navigation.setViewNavController(layout, nav);
        // The three callbacks return Unit and do nothing, so navigation is the only visible
        // effect.
        layout.bindViewModel(() -> Unit.INSTANCE, () -> Unit.INSTANCE, result -> Unit.INSTANCE, new DeliveryViewModel(1, null, false));

        // getBinding looks up the data binding attached to the layout's first child.
        LayoutDeliveryInputBinding binding = DataBindingUtil.getBinding(layout.getChildAt(0));
        binding.collectAgreeLayout.performClick();

        assertEquals(R.id.D60, navigated[0]);
    }
}
