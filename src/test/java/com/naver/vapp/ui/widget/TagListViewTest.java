/*
 * Checks that after setLayoutType the inner RecyclerView of a TagListView holds one item
 * decoration.
 */
package com.naver.vapp.ui.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TagListViewTest {

    @Test
    public void switchingLayoutKeepsOneDecoration() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TagListView view = new TagListView(activity);

        // A decoration set up by construction and another one added by this switch would give a
        // count of two.
        view.setLayoutType(0);

        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        // getItemDecorationCount counts every decoration attached to the RecyclerView.
        assertEquals(1, recyclerView.getItemDecorationCount());
    }
}
