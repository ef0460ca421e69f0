/*
 * Builds a ZenroRex adapter that maps Stick items to the view_stick_list layout with
 * StickViewModel, as the archive page registers it. One stick is added, and its holder is created
 * and bound by hand against a detached FrameLayout. Pending bindings are executed so values reach
 * the views at once. A recursive walk then collects every TextView's text to look for the stick's
 * title.
 */
package tv.vlive.ui.home.archive;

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

import tv.vlive.model.Stick;
import tv.vlive.ui.viewmodel.StickViewModel;

/**
 * A light-stick row of the archive (and store search) list, registered as ArchiveStickPage does, shows the stick's
 * title: the row's binding takes the view model the page registers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ArchiveStickPageRowTest {

    @Test
    public void stickRowShowsItsTitle() {
        Application app = RuntimeEnvironment.getApplication();
        // The row is inflated with the application as its context, so that context gets an
        // AppCompat theme first.
        app.setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        ZenroRex adapter = new ZenroRex.Builder()
                .addViewModelClassOfType(Stick.class, R.layout.view_stick_list, StickViewModel.class)
                .build();
        Stick stick = new Stick();
        stick.title = "Official Light Stick Ver.3";
        // channels is set to an empty list, so the stick has no channels to show.
        stick.channels = new ArrayList<>();
        adapter.add(stick);

        FrameLayout parent = new FrameLayout(app);
        // The view type for position 0 selects the layout registered for Stick.
        UkeHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);
        // Data binding otherwise applies changes on a later frame, and the text check would see
        // the views before the title is written.
        holder.getBinding().executePendingBindings();

        assertTrue("row texts: " + texts(holder.itemView), texts(holder.itemView).contains("Official Light Stick Ver.3"));
    }

    /**
     * Collects texts depth first, each view before its children, so the failure message lists them
     * in layout order.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) out.add(String.valueOf(((TextView) view).getText()));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
