/*
 * Builds a WelcomeKitViewModel from an empty SavedStateHandle and a repository whose RxContent
 * proxy returns null from every method. It sets the view model's arguments, binds it to the input
 * layout, and checks both the title text and the confirm button's label.
 */
package com.naver.vapp.databinding;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.LayoutInflater;

import androidx.lifecycle.SavedStateHandle;

import com.naver.vapp.R;
import com.naver.vapp.shared.api.service.RxContent;
import com.naver.vapp.ui.channeltab.fanshipplus.welcomekit.WelcomeKitRepository;
import com.naver.vapp.ui.channeltab.fanshipplus.welcomekit.WelcomeKitViewModel;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The welcome kit address screen titles itself by whether an address is being entered or modified. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FragmentWelcomekitInputBindingImplTest {

    @Test
    public void modifyModeTitleIsModifyAddressNotTheSaveLabel() {
        Application app = RuntimeEnvironment.getApplication();
        // No call through this proxy yields data, so nothing the repository requests can change
        // the screen during the test.
        RxContent api = (RxContent) Proxy.newProxyInstance(RxContent.class.getClassLoader(),
                new Class<?>[] {RxContent.class}, (proxy, method, args) -> null);
        WelcomeKitViewModel viewModel = new WelcomeKitViewModel(new SavedStateHandle(), new WelcomeKitRepository(api));
        // The arguments are set before the binding is attached, so the first flush already renders
        // the title chosen from them.
        viewModel.setArguments(7L, "ticket", true, false, "Channel");

        FragmentWelcomekitInputBinding binding = FragmentWelcomekitInputBinding.inflate(LayoutInflater.from(app));
        binding.setViewModel(viewModel);
        binding.executePendingBindings();

        assertEquals(app.getString(R.string.modify_address), binding.titleText.getText().toString());
        // The button must still carry the save label. Checking both views shows that the title is
        // not simply the button's text.
        assertEquals(app.getString(R.string.txt_save), binding.confirmBtn.getText().toString());
    }
}
