package tv.vlive.ui.agreement;

import android.content.Context;
import android.text.TextUtils;

import com.naver.vapp.R;
import com.naver.vapp.auth.LoginManager;

import io.reactivex.Observable;

import tv.vlive.feature.successivejob.Job;
import tv.vlive.ui.home.navigation.Screen;
import tv.vlive.ui.home.web.WebViewFragment;

/**
 * Job that opens a web page in a modal to edit the phone number.
 */
public class SMSAuthenticationJob implements Job {

    private String url;
    private boolean required;

    public SMSAuthenticationJob(String url, boolean isRequired) {
        this.url = url;
        this.required = isRequired;
    }

    @Override
    public void start(Context context) {
        // The page URL comes from the caller; the title is the uppercased edit-phone-number
        // string.
        Screen.WebView.openModalWithBundle(context, WebViewFragment.buildArgs(url, null,
                context.getString(R.string.edit_phone_number).toUpperCase(), false, true, -1, true));
    }

    @Override
    public Observable<Boolean> checkResult(Context context) {
        return Observable.just(true);
    }

    @Override
    public boolean isRequired() {
        // When built as not required it never runs; otherwise it runs until there is a non-empty
        // auth key and the account is authenticated.
        if (!required) {
            return false;
        } else {
            return TextUtils.isEmpty(LoginManager.getAuthKey()) || !LoginManager.isAuthenticated();
        }
    }
}
