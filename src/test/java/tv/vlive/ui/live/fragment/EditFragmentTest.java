/*
 * Checks that typing into the live-broadcast edit screen's title field also sets the shared
 * LiveContext's title. The test sets up a LiveActivity, builds a LiveContext by reflection and
 * stores it in the activity, then attaches an EditFragment and sends READY. It inserts characters
 * one at a time at the cursor, as a keyboard would, and compares both the field and the context's
 * title with the typed text.
 */
package tv.vlive.ui.live.fragment;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import androidx.databinding.DataBindingUtil;

import com.naver.vapp.R;
import com.naver.vapp.databinding.FragmentLiveEditBinding;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tv.vlive.ui.live.LiveActivity;
import tv.vlive.ui.live.LiveContext;
import tv.vlive.ui.live.LiveEvent;
import tv.vlive.ui.live.LiveParams;

@RunWith(RobolectricTestRunner.class)
public class EditFragmentTest {

    /** Typed text becomes the broadcast title and stays as typed. */
    @Test
    public void typedTitleGoesToTheLiveTitle() throws Exception {
        LiveActivity activity = Robolectric.buildActivity(LiveActivity.class).setup().get();
        Constructor<LiveContext> create =
                LiveContext.class.getDeclaredConstructor(LiveActivity.class, LiveParams.class);
        create.setAccessible(true);
        LiveContext liveContext = create.newInstance(activity, new LiveParams());
        // Overwriting the activity's liveContext field means code that reads that field from now
        // on gets the instance this test holds and later asserts on.
        Field field = LiveActivity.class.getDeclaredField("liveContext");
        field.setAccessible(true);
        field.set(activity, liveContext);

        EditFragment fragment = new EditFragment();
        activity.getSupportFragmentManager().beginTransaction()
                .add(R.id.edit_fragment, fragment).commitNow();
        // READY is sent after commitNow, which attaches the fragment synchronously, so the
        // fragment is already in place when the event arrives.
        liveContext.sendEvent(LiveEvent.READY);

        FragmentLiveEditBinding binding = DataBindingUtil.getBinding(fragment.requireView());
        EditText title = binding.titleEditText;
        // Each key is inserted at the current selection start, so the text grows in typing order
        // instead of being set all at once with setText.
        for (String key : new String[] {"M", "y", " ", "t", "v"}) {
            title.getText().insert(title.getSelectionStart(), key);
        }

        assertEquals("My tv", title.getText().toString());
        assertEquals("My tv", liveContext.title.getValue());
    }
}
