/*
 * Tests the email row of the profile edit screen for a user with no email. ApiManager's service
 * map is given a proxy RxUser whose putUserProfile returns an empty response. The test types an
 * address, taps save, waits for the confirm dialog and cancels it. It then checks that the
 * listener got exactly one EmailModel, with that address and WAITING status. The proxy is removed
 * after each test so it does not outlive that test.
 */
package tv.vlive.ui.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.naver.support.presenteradapter.StubPresenter;
import com.naver.vapp.databinding.EditprofileEmailContentBinding;
import com.naver.vapp.model.v.common.EmailModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.Single;
import tv.vlive.api.VApi;
import tv.vlive.api.service.RxUser;
import tv.vlive.application.ApiManager;
import tv.vlive.ui.home.account.OnEmailResultListener;
import tv.vlive.ui.model.EmptySetAccountModel;

/** The profile email row. */
@RunWith(RobolectricTestRunner.class)
public class EditEmailProfilePresenterTest {
    /**
     * JUnit creates a new instance for each test method, so every test gets its own activity.
     */
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    @SuppressWarnings("unchecked")
    private Map<String, Object> services() throws Exception {
        Field field = ApiManager.class.getDeclaredField("services");
        field.setAccessible(true);
        return (Map<String, Object>) field.get(ApiManager.from(activity));
    }

    @After
    public void restoreService() throws Exception {
        // Drops the entry under RxUser's key so the proxy does not stay in the map after the test.
        services().remove(RxUser.class.getCanonicalName());
    }

    // a user without an email requests one; cancelling the confirm dialog reports the new address as WAITING
    @Test
    @SuppressWarnings("unchecked")
    public void withoutEmailCancelledConfirmReportsWaiting() throws Exception {
        // Any call other than putUserProfile throws, so the test fails if the presenter uses
        // another RxUser method.
        RxUser user = (RxUser) Proxy.newProxyInstance(RxUser.class.getClassLoader(), new Class<?>[]{RxUser.class},
                (proxy, method, args) -> {
                    if (!method.getName().equals("putUserProfile")) {
                        throw new UnsupportedOperationException(method.getName());
                    }
                    // A default Response wrapped in Single stands in for the server's reply to the
                    // profile update.
                    return Single.just(new VApi.Response<>());
                });
        services().put(RxUser.class.getCanonicalName(), user);
        List<Object> results = new ArrayList<>();
        OnEmailResultListener listener = new OnEmailResultListener() {
            @Override public void onEmailResult(int result, Object object) { results.add(object); }
            @Override public void onEmailStatusChanged(Boolean isEmailLinked) { }
            @Override public void onEmailPasswordDone(boolean isEnable) { }
        };

        EditEmailProfilePresenter presenter = new EditEmailProfilePresenter(null, listener);
        StubPresenter.ViewHolder<EditprofileEmailContentBinding, EmptySetAccountModel> holder =
                (StubPresenter.ViewHolder<EditprofileEmailContentBinding, EmptySetAccountModel>)
                        presenter.onCreateViewHolder(new FrameLayout(activity));
        presenter.onBindViewHolder(holder, new EmptySetAccountModel());
        holder.binder.edit_text.setText("new@example.com");
        holder.binder.save_button.performClick();
        // Polls up to 250 times at 20 ms intervals, about five seconds, idling the main looper
        // each time, because the dialog appears only after the save request's result is handled.
        for (int i = 0; i < 250 && ShadowDialog.getLatestDialog() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull(confirm);
        // Cancelling rather than confirming is the case under test; idling the looper afterwards
        // lets the cancel handling run before the checks.
        confirm.cancel();
        ShadowLooper.idleMainLooper();

        // Exactly one result is expected, so a second report from the same flow also fails the
        // test.
        assertEquals(1, results.size());
        EmailModel reported = (EmailModel) results.get(0);
        assertEquals("new@example.com", reported.address);
        assertEquals(EmailModel.Status.WAITING, reported.status);
    }
}
