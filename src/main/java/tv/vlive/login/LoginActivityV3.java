package tv.vlive.login;

import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;

import com.naver.vapp.R;
import com.naver.vapp.databinding.ActivityLoginV3Binding;
import com.naver.vapp.network.analytics.tracker.Screen;
import com.naver.vapp.ui.common.BaseActivity;

import tv.vlive.ui.home.ActivityResultHandler;
import tv.vlive.ui.home.navigation.Navigation;

/**
 * Hosts the login flow in a single container, sliding in from the bottom and sliding back out on
 * finish.
 */
public class LoginActivityV3 extends BaseActivity  {

    ActivityLoginV3Binding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.v3_activity_login);
        // The inherited navigator must be set here, because dismissNavigation uses it.
        navigator = Navigation.with(this, getSupportFragmentManager())
                .add(0, binding.fragmentContainer, new LoginFragment())
                .start(0);

        overridePendingTransition(R.anim.slide_in_up, R.anim.hold);
    }
    
    @Override 
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs before super, so the handler sees the result before the base class passes it on.
        new ActivityResultHandler(this, requestCode, resultCode, data).handle();
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sent on every resume, so coming back to this screen counts again.
        Screen.Login.send();
    }

    @Override
    public void finish() {
        super.finish();
        // Must directly follow finish() for the exit animation to apply.
        overridePendingTransition(R.anim.hold, R.anim.slide_out_down);
    }
    
    public void dismissNavigation() {
        navigator.dismiss();
    }
}
