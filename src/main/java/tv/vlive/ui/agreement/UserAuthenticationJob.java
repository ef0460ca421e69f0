package tv.vlive.ui.agreement;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.naver.support.util.ListUtils;
import com.naver.vapp.R;
import com.naver.vapp.auth.LoginManager;
import com.navercorp.vlive.uisupport.base.RxSchedulers;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import tv.vlive.application.ApiManager;
import tv.vlive.feature.successivejob.Job;
import tv.vlive.model.RequiredAuthType;
import tv.vlive.ui.home.navigation.Screen;
import tv.vlive.ui.home.web.WebViewFragment;

public class UserAuthenticationJob implements Job {
    private boolean required;
    private String authUrl;

    public UserAuthenticationJob(boolean required) {
        this.required = required;
    }

    /**
     * The host runs execute(): prepare fetches authUrl first, and the web view opens only once it
     * is known.
     */
    @Override
    public Observable<Boolean> execute(Context source) {
        return prepare(source).doOnNext(ready -> {
            if (ready) {
                start(source);
            }
        });
    }

    @Override
    public Observable<Boolean> checkResult(Context source) {
        return Observable.just(true);
    }

    public Observable<Boolean> prepare(Context source) {
        // MediaType.b stands where MediaType.parse would normally be called.
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, "{\"returnUrl\" : \"http%3A%2F%2Fservice.example%2F__close__\", \"platformType\" : \"ANDROID\"}");
        return ApiManager.from(source).getContentService().userAuthentication("Y", body)
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler())
                .map(response -> {
                    // Only the first result's authUrl is used; an empty list or null URL emits
                    // false and leaves authUrl unchanged.
                    if(!ListUtils.isEmpty(response.results) && response.results.get(0).authUrl != null) {
                        authUrl = response.results.get(0).authUrl;
                        return true;
                    }
                    return false;
                });
    }

    @Override
    public boolean isRequired() {
        // A job built with required=false never runs, whatever the login state.
        if(!required){
            return false;
        }
        // Without an auth key or authentication it counts as required; only then is the personal
        // info consulted.
        if(TextUtils.isEmpty(LoginManager.getAuthKey()) || !LoginManager.isAuthenticated()){
            return true;
        }
        if(LoginManager.getPersonalInfo() != null){
            return RequiredAuthType.SELF_AUTH == LoginManager.getPersonalInfo().requiredAuthType;
        }
        return false;
    }

    @Override
    public void start(Context source) {
        // Relies on prepare having set authUrl; otherwise the web view gets null or a stale URL.
        Bundle args = WebViewFragment.createFullArgs(authUrl, null, source.getString(R.string.phone_verify), false, true, 0);
        WebViewFragment.putSimpleDialogText(args, source.getString(R.string.phone_verify_noti));
        Screen.WebView.openModalWithBundle(source, args);
    }
}
