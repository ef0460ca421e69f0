/*
 * Builds a TableArrowItem, sets its listener afterwards and drives a Groupie GroupAdapter by hand:
 * create a holder for position 0's view type, bind it and click its item view. The flag flips only
 * if the click reaches the listener assigned after construction, not a value captured when the
 * item was built.
 */
package com.naver.vapp.base.widget.tableitem;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.GroupieViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import kotlin.Unit;

/** The arrow row: a tap calls the listener the item holds at tap time, also one assigned after it was built. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TableArrowItemTest {
    @Test
    public void tapCallsListenerAssignedAfterConstruction() {
        Application app = RuntimeEnvironment.getApplication();
        // Gives the application context an AppCompat theme before the row's view is inflated from
        // it.
        app.setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        TableArrowItem item = new TableArrowItem("Settings", null, null, null, Color.BLACK, false, null);
        // A one-element array lets the lambda record the call, since a Java lambda can only
        // capture effectively final locals.
        boolean[] called = {false};
        item.setListener(() -> {
            called[0] = true;
            // The listener is a Kotlin function returning Unit, so the Java lambda must return
            // Unit.INSTANCE.
            return Unit.INSTANCE;
        });
        GroupAdapter<GroupieViewHolder> adapter = new GroupAdapter<>();
        adapter.add(item);

        // The FrameLayout only serves as the parent for inflation; the row is never attached to a
        // window.
        GroupieViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(app), adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);
        // The click is made on the bound view, so whatever the item sets up during bind is in
        // place.
        holder.itemView.performClick();

        assertTrue(called[0]);
    }
}
