package tv.vlive.application;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.naver.vapp.VApplication;
import com.naver.vapp.auth.LoginManager;

import io.reactivex.Observable;

@Keep
public class AuthManager extends Manager {
    AuthManager(Context context) {
        super(context);
    }

    public static AuthManager from(Context context) {
        return VApplication.getManager(context, AuthManager.class);
    }

    /**
     * 채널 관리자인지 여부
     */
    public Observable<Boolean> isAdmin(int channelSeq) {
        // Observable.just reads the value when this method is called, not on subscribe.
        // Resubscribing repeats the old answer.
        return Observable.just(LoginManager.isInUserChannelRoles(channelSeq));
    }

    /**
     * 로그인 되었는지 여부
     */
    public Observable<Boolean> isLoggedIn() {
        // The value is captured at call time, not at subscription.
        return Observable.just(LoginManager.isLoggedIn());
    }

    public Observable<Boolean> login(@NonNull Activity activity) {
        // Already logged in: emits true immediately without opening the login flow.
        if (LoginManager.isLoggedIn()) {
            return Observable.just(true);
        }

        return Observable.create(emitter -> {
            LoginManager.loginThen(activity, () -> {
                if (emitter.isDisposed()) {
                    return;
                }

                // Emits the login state after the flow ends, so false if the user did not log in.
                emitter.onNext(LoginManager.isLoggedIn());
                emitter.onComplete();
            });
        });
    }
}
