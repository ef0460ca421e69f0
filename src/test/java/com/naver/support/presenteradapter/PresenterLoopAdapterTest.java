/*
 * Checks that a RecyclerView can measure and lay out a PresenterLoopAdapter holding no items. A
 * String presenter is registered, but no model is ever added, so the layout pass must create no
 * child views.
 */
package com.naver.support.presenteradapter;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The endlessly repeating presenter adapter: a list laid out with no items shows nothing instead of crashing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PresenterLoopAdapterTest {
    @Test
    public void emptyAdapterLaysOutWithoutItems() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        // The presenter makes plain TextView holders and binds nothing, since no item ever reaches
        // it.
        list.setAdapter(new PresenterLoopAdapter(new Presenter<String>(Filter.atClass(String.class)) {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
                return new RecyclerView.ViewHolder(new TextView(parent.getContext())) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, String model) {
            }
        }));

        // The exact 480 by 800 measure and layout force a full layout pass, during which the list
        // asks the adapter for its items.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        // No children means the empty adapter gave the list nothing to show.
        assertEquals(0, list.getChildCount());
    }
}
