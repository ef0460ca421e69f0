/*
 * Checks that a NORMAL schedule with an empty photo list gets the empty string from
 * ScheduleListViewModel.getThumbnailUrl. The view model sits on a ScheduleRepository whose
 * RxFanship is a dynamic proxy, so no network answer can arrive while the test runs.
 */
package com.naver.vapp.ui.channeltab.schedule.list;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.lifecycle.SavedStateHandle;

import com.naver.vapp.model.schedule.Schedule;
import com.naver.vapp.model.schedule.ScheduleType;
import com.naver.vapp.shared.api.service.RxFanship;
import com.naver.vapp.shared.util.NetworkUtil;
import com.naver.vapp.ui.channeltab.schedule.ScheduleRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.Collections;

import io.reactivex.Single;

/**
 * The schedule list's row thumbnails.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleListViewModelTest {

    @Test
    public void aNormalScheduleWithAnEmptyPhotoListHasAnEmptyThumbnail() {
        Context app = RuntimeEnvironment.getApplication();
        // NetworkUtil's shared instance is built from the application's real ConnectivityManager
        // before the view model exists.
        NetworkUtil.Companion.getOrCreate(app, (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
        // The API answers nothing: the view model's permission check at creation stays pending.
        RxFanship api = (RxFanship) Proxy.newProxyInstance(RxFanship.class.getClassLoader(), new Class<?>[]{RxFanship.class},
                (proxy, method, args) -> method.getReturnType() == Single.class ? Single.never() : null);
        // Proxy methods that return anything other than Single return null, so construction would
        // throw here if it dereferenced such a result.
        ScheduleListViewModel viewModel = new ScheduleListViewModel(new SavedStateHandle(), new ScheduleRepository(api));

        // Only the type and a non-null empty photo list are set. The assertion expects "" rather
        // than null or an exception.
        Schedule schedule = new Schedule();
        schedule.setType(ScheduleType.NORMAL);
        schedule.setPhotos(Collections.emptyList());

        assertEquals("", viewModel.getThumbnailUrl(schedule));
    }
}
