/*
 * Drives a generic BindingPresenter for MorePopupFragment.Item over the more-item layout. It
 * creates a holder, binds an item made of a string resource, a drawable and the subtitle "1.5x",
 * then takes the binding from the holder's view and checks the label and description.
 */
package com.naver.vapp.databinding;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.support.presenteradapter.BindingPresenter;
import com.naver.vapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import tv.vlive.ui.playback.component.MorePopupFragment;

/** A row of the playback "more" popup shows the item's title as its label and its subtitle as the description. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ViewPlaybackMoreItemBindingImplTest {

    @Test
    public void rowShowsTitleInLabelAndSubtitleInDescription() {
        Application app = RuntimeEnvironment.getApplication();
        BindingPresenter presenter = new BindingPresenter(MorePopupFragment.Item.class, R.layout.view_playback_more_item, null);
        RecyclerView.ViewHolder holder = presenter.onCreateViewHolder(new FrameLayout(app));
        // The item carries a string resource id, not text, so the label must resolve the id to its
        // string.
        presenter.onBindViewHolder(holder, new MorePopupFragment.Item(R.string.share, R.drawable.ic_playback_share, "1.5x"));
        // getBinding returns the binding already attached to the inflated row view, so the test
        // reads the same binding that the presenter filled.
        ViewPlaybackMoreItemBinding binding = DataBindingUtil.getBinding(holder.itemView);
        binding.executePendingBindings();

        // The expected label is the string resolved from R.string.share, so showing the raw
        // resource id would fail.
        assertEquals(app.getString(R.string.share), binding.labelView.getText().toString());
        assertEquals("1.5x", binding.descriptionView.getText().toString());
    }
}
