/*
 * Two tests inflate store row bindings under an AppCompat theme on the application, fill models
 * through public fields, flush the bindings and read one text view. The package test wraps a
 * Panel.Item in a PanelPackage held by a PackageViewModel. The sticker test binds a Sticker
 * directly, with an empty list of price policies.
 */
package com.naver.vapp.databinding;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.LayoutInflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

import tv.vlive.model.vstore.Panel;
import tv.vlive.model.vstore.Sticker;
import tv.vlive.ui.model.PanelPackage;
import tv.vlive.ui.viewmodel.PackageViewModel;

/**
 * Store rows: a package panel titled by its item name, and a sticker with no price policy priced at zero.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StoreRowBindingsTest {

    @Test
    public void packagePanelShowsItemNameAsTitle() {
        ViewPanelPackageBinding binding = ViewPanelPackageBinding.inflate(inflater());
        Panel.Item item = new Panel.Item();
        // Only the name is asserted. The video count and rental flag are set so the row's other
        // bindings have values to read.
        item.name = "Package";
        item.videoCount = 3;
        item.containsRental = true;
        PackageViewModel viewModel = new PackageViewModel();
        // The view model's context and model are plain public fields. Both are assigned before the
        // binding is attached.
        viewModel.context = RuntimeEnvironment.getApplication();
        viewModel.model = new PanelPackage(item);
        binding.setPackageViewModel(viewModel);
        binding.executePendingBindings();

        assertEquals("Package", binding.titleText.getText().toString());
    }

    @Test
    public void stickerWithoutPricePolicyShowsZeroPrice() {
        ViewStickerHomeBinding binding = ViewStickerHomeBinding.inflate(inflater());
        Sticker sticker = new Sticker();
        sticker.packTitle = "Pack";
        // An empty list, not null, is the case under test, and the binding is expected to show "0"
        // for it.
        sticker.pricePolicies = Collections.emptyList();
        binding.setSticker(sticker);
        binding.executePendingBindings();

        // The price is compared as the text "0", so any currency sign or formatting added to a
        // zero price would fail here.
        assertEquals("0", binding.priceTextView.getText().toString());
    }

    /**
     * The theme is applied to the shared application, so this inflater and any later inflation
     * from the application use AppCompat.
     */
    private static LayoutInflater inflater() {
        Application app = RuntimeEnvironment.getApplication();
        app.setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        return LayoutInflater.from(app);
    }
}
