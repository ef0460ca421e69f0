/*
 * Inflates the board layout under the app's R.style.k theme. It binds a BoardViewModel built over
 * a repository whose RxFanship is a dynamic proxy, then checks that the root's second child is
 * painted with exactly the colour set on the view model.
 */
package com.naver.vapp.databinding;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.drawable.ColorDrawable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.naver.vapp.R;
import com.naver.vapp.shared.api.service.RxFanship;
import com.naver.vapp.ui.channeltab.channelhome.board.BoardViewModel;
import com.naver.vapp.ui.channeltab.channelhome.board.repository.BoardRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;

/** The board screen's header is painted in the channel's background colour. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FragmentBoardBindingImplTest {

    @Test
    public void headerBackgroundIsTheChannelBackgroundColor() {
        Application app = RuntimeEnvironment.getApplication();
        FragmentBoardBinding binding = FragmentBoardBinding.inflate(
                LayoutInflater.from(new ContextThemeWrapper(app, R.style.k)));
        // Every method on this proxy returns null, so the repository gets an RxFanship with no
        // network client behind it.
        RxFanship api = (RxFanship) Proxy.newProxyInstance(RxFanship.class.getClassLoader(),
                new Class<?>[]{RxFanship.class}, (proxy, method, args) -> null);
        BoardViewModel viewModel = new BoardViewModel(new BoardRepository(api));
        // Both values are set before setViewModel, so the first executePendingBindings already
        // sees them.
        viewModel.setBackgroundColor(0xCC3366AA);
        viewModel.setMaxListWidth(720);

        binding.setViewModel(viewModel);
        binding.executePendingBindings();

        // The header is found by position, at index 1 under the root. Reordering the layout's
        // children breaks this lookup.
        View header = ((ViewGroup) binding.getRoot()).getChildAt(1);
        // The background must be a ColorDrawable for this cast. The colour is compared as the
        // exact int, alpha byte included.
        assertEquals(0xCC3366AA, ((ColorDrawable) header.getBackground()).getColor());
    }
}
