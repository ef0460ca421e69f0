package com.naver.vapp.base.widget.vfan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;
import android.widget.EditText;

import com.naver.vapp.R;
import com.naver.vapp.ui.home.SoftInputViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

/** The message box keeps the set of mentioned members in step with the names in its text. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessageWriteViewTest {

    @Test
    public void deletingAWholeMentionedNameForgetsTheMember() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MessageWriteView view = new MessageWriteView(activity);
        // The keyboard steps of a mention read the soft input state, which the host binds.
        Field softInput = MessageWriteView.class.getDeclaredField("softInputViewModel");
        softInput.setAccessible(true);
        softInput.set(view, new SoftInputViewModel());
        activity.setContentView(view);

        view.mentionMember("A1", "Aurora");
        ShadowLooper.idleMainLooper();
        assertEquals(1, view.getExposedMemberCount());

        EditText edit = view.findViewById(R.id.edittext);
        edit.getText().delete(0, "Aurora".length());

        assertEquals(" ", edit.getText().toString());
        assertFalse(view.isMemberReferred("A1"));
        assertEquals(0, view.getExposedMemberCount());
    }
}
