/*
 * Binds a FanshipDeliveryInfoViewModel whose delivery info has only its country code set to "US".
 * It checks that one view shows the country's display name and another shows the raw code.
 */
package com.naver.vapp.databinding;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.LayoutInflater;

import com.naver.vapp.model.MyFanship;
import com.naver.vapp.ui.channeltab.fanshipplus.uke.FanshipDeliveryInfoViewModel;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The delivery info row shows the recipient's address, country and invoice details. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ViewFanshipLogisticsItemBindingImplTest {

    @Test
    public void countryViewShowsCountryNameAndCodeViewShowsCode() {
        Application app = RuntimeEnvironment.getApplication();
        ViewFanshipLogisticsItemBinding binding = ViewFanshipLogisticsItemBinding.inflate(LayoutInflater.from(app));
        MyFanship.DeliveryInfo info = new MyFanship.DeliveryInfo();
        info.country = "US";
        FanshipDeliveryInfoViewModel viewModel = new FanshipDeliveryInfoViewModel();
        // init takes the application and two nulls, and model then supplies the delivery info.
        // Both happen before the binding is attached.
        viewModel.init(app, null, null);
        viewModel.model(info);

        binding.setViewModel(viewModel);
        binding.executePendingBindings();

        // The expected name is computed with Locale for the same code, so it follows the default
        // locale, for example "United States" under an English locale.
        assertEquals(new Locale("", "US").getDisplayCountry(), binding.country.getText().toString());
        assertEquals("US", binding.countryCode.getText().toString());
    }
}
