/*
 * Binds an UploadStatusViewModel whose model wraps an UploadBinder made on the application. It
 * then sets postVisibility to GONE and binds again, checking that the status text hides while the
 * progress bar stays visible.
 */
package com.naver.vapp.databinding;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.naver.vapp.BR;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import tv.vlive.feature.upload.service.UploadBinder;
import tv.vlive.ui.model.UploadStatus;
import tv.vlive.ui.viewmodel.UploadStatusViewModel;

/** The upload status row shows the upload's title, status text, buttons and progress bar. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ViewUploadStatusBindingImplTest {

    @Test
    public void hidingTheStatusTextKeepsTheProgressBarShown() {
        Application app = RuntimeEnvironment.getApplication();
        ViewUploadStatusBinding binding = ViewUploadStatusBinding.inflate(LayoutInflater.from(app));
        UploadStatusViewModel viewModel = new UploadStatusViewModel();
        viewModel.context = app;
        // The binder's second argument is null, so the status is built without starting any
        // upload.
        viewModel.model = new UploadStatus(new UploadBinder(app, null));
        binding.setVariable(BR.viewModel, viewModel);
        binding.executePendingBindings();

        // What bindStep does once the upload has passed the Post step.
        viewModel.postVisibility.set(View.GONE);
        // Changing the observable field only schedules a rebind. This second flush applies it
        // before the views are read.
        binding.executePendingBindings();

        // The progress bar is found by position, as the root's seventh child at index 6.
        View progressBar = ((ViewGroup) binding.getRoot()).getChildAt(6);
        assertEquals(View.GONE, binding.statusText.getVisibility());
        // The bar must stay VISIBLE while the status text is GONE, so the two views cannot share
        // one visibility binding.
        assertEquals(View.VISIBLE, progressBar.getVisibility());
    }
}
