/*
 * Stores user info whose personal info has a null email, adds AccountFragment to a Robolectric
 * activity, and calls its two email callbacks directly. There is no assertion; the test passes as
 * long as neither call throws. Every static non-final field of LoginManager is copied before the
 * test and written back afterwards, so whatever setUserInfo stores there does not reach other
 * tests.
 */
package tv.vlive.ui.home.account;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.model.v.common.AdTermsAgreementStatus;
import com.naver.vapp.model.v.common.EmailModel;
import com.naver.vapp.model.v.common.PersonalInfoModel;
import com.naver.vapp.model.v.common.UserInfoModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/** The account screen's email callbacks. */
@RunWith(RobolectricTestRunner.class)
public class AccountFragmentTest {
    private final Map<Field, Object> savedLogin = new HashMap<>();

    @Before
    public void saveLogin() throws Exception {
        for (Field field : LoginManager.class.getDeclaredFields()) {
            // Static final fields cannot be reassigned through reflection, so they are left out of
            // the save and therefore out of the restore.
            if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                field.setAccessible(true);
                // A null receiver reads the static value.
                savedLogin.put(field, field.get(null));
            }
        }
    }

    @After
    public void restoreLogin() throws Exception {
        for (Map.Entry<Field, Object> saved : savedLogin.entrySet()) {
            saved.getKey().set(null, saved.getValue());
        }
    }

    // stored personal info without an email: the email callbacks still handle it
    @Test
    public void emailCallbacksHandlePersonalInfoWithoutEmail() {
        PersonalInfoModel personal = new PersonalInfoModel();
        // The email is cleared explicitly so the callbacks meet personal info that has none.
        personal.email = null;
        LoginManager.setUserInfo(false, new UserInfoModel(1, "code", "id", "", "", false, "", null, false,
                AdTermsAgreementStatus.NONE, 0, false, false, null, null, null, personal, null));

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AccountFragment fragment = new AccountFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();

        fragment.onEmailStatusChanged(false);
        // The OK result code is passed together with a freshly constructed EmailModel.
        fragment.onEmailResult(Activity.RESULT_OK, new EmailModel());
    }
}
