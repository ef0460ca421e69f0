/*
 * Drives email sign-in under Robolectric with a paused looper. The user is signed out and a guest
 * home is built, and the navigator opens the login screen. The login list's footer binding is
 * found and its email entry is clicked to reach the email form. One wrong and then one right
 * password are submitted. Each UI step idles so that posted work runs, and the steps that reach
 * the backend wait on visible results rather than fixed counts.
 */
package com.naver.vapp.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;
import com.naver.vapp.StartApp;
import com.naver.vapp.databinding.FragmentLoginByEmailBinding;
import com.naver.vapp.databinding.FragmentSnsLoginBinding;
import com.naver.vapp.databinding.ViewLoginFooterItemBinding;
import com.naver.vapp.shared.V;
import com.naver.vapp.shared.manager.LoginManager;
import com.naver.vapp.ui.login.LoginByEmailFragment;
import com.naver.vapp.ui.login.SnsLoginFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/**
 * Signing in from the login screen with email and password: the sign-in SDK asks the backend stand-in, which knows the
 * data's account (stubs/data/sample.json: neoid, fan@example.test) and no other; then the app loads the user.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeActivityEmailLoginTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        StartApp.serve("../stubs/data/sample.json");
    }

    @Test
    public void emailAndPasswordSignIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        V.Preference.HOME_TUTORIAL_PASSED.set(app, true);
        // a guest: the launcher tests before this one in the JVM signed the data's user in
        StartApp.signOut(app);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        StartApp.idle(50);
        // Being a guest is checked before any login UI is used, so the later logged-in state must
        // come from this form.
        assertFalse(LoginManager.isLoggedIn());

        // the login screen as the app opens it for a feature that needs a signed-in user; its footer leads to email
        home.getNavigator().showLogin();
        StartApp.idle(20);
        // The login pages live in the NavHostFragment found by R.id.RC. Its primary navigation
        // fragment is the page now shown, at first the SNS selection page.
        NavHostFragment host = (NavHostFragment) home.getSupportFragmentManager().findFragmentById(R.id.RC);
        SnsLoginFragment select = (SnsLoginFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        RecyclerView list = select.<FragmentSnsLoginBinding>getBinding().recyclerView;
        // find walks only attached child views, so the list is scrolled to its last adapter
        // position and idled to lay that row out before the footer binding is searched.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        StartApp.idle(5);
        ViewLoginFooterItemBinding footer = find(list, ViewLoginFooterItemBinding.class);
        footer.loginByEmail.performClick();
        StartApp.idle(20);
        // After the footer click, the same host's primary navigation fragment is the email form,
        // whose binding holds the inputs.
        LoginByEmailFragment byEmail = (LoginByEmailFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        FragmentLoginByEmailBinding form = byEmail.getBinding();

        // a wrong password is refused
        form.emailInput.editText.setText("fan@example.test");
        form.passwordInput.editText.setText("not-the-password");
        form.titleArea.button.performClick();
        // A refusal is detected when resultText gets any text. The test then checks that no login
        // took place and that the text is visible.
        StartApp.idleUntil(() -> form.resultText.length() > 0, 300);
        assertFalse(LoginManager.isLoggedIn());
        assertEquals(View.VISIBLE, form.resultText.getVisibility());

        form.passwordInput.editText.setText("sample-password");
        form.titleArea.button.performClick();
        // Success is awaited by the nickname, which is then checked along with the token against
        // the sample account.
        StartApp.idleUntil(() -> "Sample Fan".equals(LoginManager.getNickname()), 300);
        assertTrue(LoginManager.isLoggedIn());
        assertEquals("sample-token", LoginManager.getToken());
        assertEquals("Sample Fan", LoginManager.getNickname());
    }

    /**
     * Depth-first and parent before children, this returns the first view whose attached binding
     * is an instance of type, or null. Views with no binding give null from
     * DataBindingUtil.getBinding, and isInstance(null) is false, so such views are passed over.
     */
    private static <T extends ViewDataBinding> T find(View view, Class<T> type) {
        ViewDataBinding binding = DataBindingUtil.getBinding(view);
        if (type.isInstance(binding)) {
            return type.cast(binding);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
