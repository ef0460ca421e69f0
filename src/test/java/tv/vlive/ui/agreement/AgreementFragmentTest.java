/*
 * Shows AgreementFragment in a Robolectric FragmentActivity. Its arguments mark the paid and
 * fanship terms as already agreed and list one AGENCY term and one UNKNOWN term. Term URLs come
 * from a small policy loaded into Gpop before each test. Gpop's previous root is read and written
 * back by reflection so the loaded policy does not outlive the test. The test clicks every
 * AgreementItem row the list has laid out and expects the fragment's allChecked flag to turn true.
 */
package tv.vlive.ui.agreement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.support.gpop.Gpop;
import com.naver.support.zenrorex.ZenroRex;
import com.naver.vapp.R;
import com.naver.vapp.ui.successive.uke.model.AgreementItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;

import tv.vlive.model.TermsAgree;

/** The agreement screen outside the coin flow. */
@RunWith(RobolectricTestRunner.class)
public class AgreementFragmentTest {
    private Object savedPolicy;

    /**
     * Gpop's root field is private, so it is opened with setAccessible before it is read or
     * replaced.
     */
    private static Field policyRoot() throws Exception {
        Field root = Gpop.class.getDeclaredField("root");
        root.setAccessible(true);
        return root;
    }

    @Before
    public void loadTermUrls() throws Exception {
        savedPolicy = policyRoot().get(Gpop.get());
        Gpop.load("{\"optional\":{\"etc\":{\"personal_purchase_agree_url\":\"https://terms.example/purchase\","
                + "\"paid_use_url\":\"https://terms.example/paid\",\"personal_info_fanship_url\":\"https://terms.example/fanship\"}}}", null);
    }

    @After
    public void restorePolicy() throws Exception {
        policyRoot().set(Gpop.get(), savedPolicy);
    }

    // only the shown AGENCY and TICKET_AGENCY terms count, so checking every shown row agrees all
    @Test
    public void checkingEveryShownRowAgreesAll() {
        ArrayList<TermsAgree> terms = new ArrayList<>();
        terms.add(new TermsAgree(TermsType.AGENCY));
        terms.add(new TermsAgree(TermsType.UNKNOWN));
        Bundle args = new Bundle();
        args.putBoolean("job.paid_terms_agree", true);
        args.putBoolean("job.purchase_privacy_agree_fanship_agree", true);
        args.putSerializable("job.terms_agrees", terms);

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AgreementFragment fragment = new AgreementFragment();
        fragment.setArguments(args);
        // commitNow, followed by idling the main looper, makes the view and its list exist and be
        // laid out before rows are looked up.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();

        RecyclerView list = fragment.requireView().findViewById(R.id.pL);
        int rows = 0;
        // Only attached children are visited, so every agreement row must fit on the first layout;
        // rows of other item types are skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            int position = list.getChildAdapterPosition(row);
            // The adapter position maps each child view back to its item, and the item's type
            // decides whether the row is clicked.
            if (((ZenroRex) list.getAdapter()).get(position) instanceof AgreementItem) {
                row.performClick();
                rows++;
            }
        }
        ShadowLooper.idleMainLooper();

        // Exactly one agreement row is expected, so the UNKNOWN term produced no row of its own.
        assertEquals(1, rows);
        assertTrue("all agreed", fragment.allChecked.get());
    }
}
