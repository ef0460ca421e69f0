/*
 * Builds the gender-edit presenter with MALE as the saved gender and creates its row through
 * onCreateViewHolder under a plain FrameLayout parent. It then checks that only the male check
 * mark shows.
 */
package com.naver.vapp.databinding;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;

import com.naver.vapp.R;
import com.naver.vapp.model.v.common.Gender;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import tv.vlive.ui.presenter.EditGenderProfilePresenter;

/** The gender picker checks the row of the saved gender. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EditprofileGenderContentBindingImplTest {

    @Test
    public void savedMaleGenderChecksTheMaleRow() {
        Application app = RuntimeEnvironment.getApplication();
        EditGenderProfilePresenter presenter = new EditGenderProfilePresenter(Gender.MALE, app, null, true);
        View row = presenter.onCreateViewHolder(new FrameLayout(app)).itemView;

        assertEquals(View.VISIBLE, row.findViewById(R.id.male_check).getVisibility());
        // GONE, not INVISIBLE, is expected for the unchecked mark, so it takes no space in the
        // row.
        assertEquals(View.GONE, row.findViewById(R.id.female_check).getVisibility());
    }
}
