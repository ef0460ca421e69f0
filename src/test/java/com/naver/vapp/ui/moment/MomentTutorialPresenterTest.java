/*
 * Builds a ZenroRex adapter around MomentTutorialPresenter holding one MomentTutorial item. It
 * then creates and binds the view holder by hand, as a RecyclerView would, and collects every
 * TextView text under the row. The check passes when both expected strings appear anywhere in the
 * row, hidden views included.
 */
package com.naver.vapp.ui.moment;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.naver.support.zenrorex.UkeHolder;
import com.naver.support.zenrorex.ZenroRex;
import com.naver.vapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of the moment tutorial list shows its title and description: the presenter inflates the layout whose binding
 * takes its view model.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MomentTutorialPresenterTest {

    @Test
    public void tutorialPageShowsItsTexts() {
        Application app = RuntimeEnvironment.getApplication();
        // Gives inflation an AppCompat theme in place of the bare application's default.
        app.setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        ZenroRex adapter = new ZenroRex.Builder().addPresenter(new MomentTutorialPresenter()).build();
        adapter.add(new MomentTutorial(0));

        // The view type comes from position 0, so the holder is the one the presenter creates for
        // that item.
        UkeHolder holder = adapter.onCreateViewHolder(new FrameLayout(app), adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);
        // Forces pending data binding to write the texts now, since otherwise the views would
        // still hold their unbound values. It is skipped when the row has no binding.
        if (holder.getBinding() != null) holder.getBinding().executePendingBindings();

        List<String> texts = texts(holder.itemView);
        assertTrue("row texts: " + texts, texts.contains(app.getString(R.string.EC)) && texts.contains(app.getString(R.string.HC)));
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) out.add(String.valueOf(((TextView) view).getText()));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
