/*
 * Binds one ticket row through the adapter and reads the event date that the presenter wrote into
 * the row's binding. A FanshipTicketData wrapping a FanshipTicket is added to a ZenroRex adapter
 * built with MyFanshipTicketPresenter. The holder is then created and bound the way a RecyclerView
 * would do it, and the binding's eventDate view is checked.
 */
package com.naver.vapp.ui.channeltab.fanshipplus.ticket;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.FrameLayout;

import com.naver.support.zenrorex.UkeHolder;
import com.naver.support.zenrorex.ZenroRex;
import com.naver.vapp.databinding.ViewFanshipTicketBinding;
import com.naver.vapp.model.MyFanship;
import com.naver.vapp.model.store.main.FanshipTicket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A ticket row shows its event date; the presenter cuts a trailing " (...)" off the server's text. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MyFanshipTicketPresenterTest {

    @Test
    public void eventDateWithoutParenthesisIsShownWhole() {
        Application app = RuntimeEnvironment.getApplication();
        // The row layout is inflated with the application as its context, so the AppCompat theme
        // is set on the application before any view is created.
        app.setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        ZenroRex adapter = new ZenroRex.Builder().addPresenter(new MyFanshipTicketPresenter()).build();
        FanshipTicketData data = new FanshipTicketData();
        // The date "2020.05.01" has no " (...)" suffix, so the trimming must leave it whole. The
        // other constructor arguments only need to be valid values.
        data.setFanshipTicket(new FanshipTicket(MyFanship.WinStatus.WIN, "Fan meeting", "", 1, "user", "2020.05.01", 7, true));
        adapter.add(data);

        // A bare FrameLayout serves as the parent. The view type at position 0 picks the ticket
        // presenter's layout.
        UkeHolder holder = adapter.onCreateViewHolder(new FrameLayout(app), adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);

        ViewFanshipTicketBinding binding = holder.as(ViewFanshipTicketBinding.class);
        assertEquals("2020.05.01", binding.eventDate.getText().toString());
    }
}
