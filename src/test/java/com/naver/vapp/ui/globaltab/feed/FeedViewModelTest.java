/*
 * Builds FeedViewModel on a FeedRepository whose two APIs are empty proxies, calls
 * updateUiState(false), and then reports a GUEST init state. Exactly one LOGIN_TO_GUEST event must
 * reach an observer.
 */
package com.naver.vapp.ui.globaltab.feed;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.naver.vapp.shared.api.service.RxContent;
import com.naver.vapp.shared.api.service.RxFanship;
import com.naver.vapp.shared.manager.NoticesDBManager;
import com.naver.vapp.ui.globaltab.feed.repository.FeedRepository;
import com.naver.vapp.ui.home.GlobalViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The feed's login-state transitions reported to the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedViewModelTest {

    @SuppressWarnings("unchecked")
    private static <T> T unused(Class<T> type) {
        // Every proxy method returns null. For a method with a primitive return type, the proxy
        // would throw a NullPointerException instead.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> null);
    }

    @Test
    public void aSignedInFeedThatTurnsGuestReportsLoginToGuest() {
        Context app = RuntimeEnvironment.getApplication();
        FeedViewModel viewModel = new FeedViewModel(new SavedStateHandle(),
                new FeedRepository(unused(RxContent.class), unused(RxFanship.class)), new NoticesDBManager(app));
        viewModel.updateUiState(false);
        List<FeedViewModel.LoginState> states = new ArrayList<>();
        // observeForever also delivers any value already held. The single-element list therefore
        // shows that no other state was pending from updateUiState.
        viewModel.getLoginStateEvent().observeForever(event -> states.add(event.peekContent()));

        // The transition is reported through onInitStateChanged, and the observer receives it at
        // once.
        viewModel.onInitStateChanged(GlobalViewModel.InitState.GUEST);

        assertEquals(Collections.singletonList(FeedViewModel.LoginState.LOGIN_TO_GUEST), states);
    }
}
