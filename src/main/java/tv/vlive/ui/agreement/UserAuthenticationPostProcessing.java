package tv.vlive.ui.agreement;

import android.content.Context;

import com.naver.vapp.auth.LoginManager;
import com.navercorp.vlive.uisupport.base.RxSchedulers;

import io.reactivex.Observable;

import tv.vlive.application.ApiManager;

public class UserAuthenticationPostProcessing implements PostProcessing {

    @Override
    public Observable<Boolean> execute(Context context) {
        // The application context keeps the request from holding an Activity.
        return ApiManager.from(context.getApplicationContext())
                .getContentService()
                .putUserAuthentication()
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .flatMap(response -> LoginManager.refreshUser()
                        .andThen(Observable.just(true))
                        .onErrorReturnItem(false)
                )
                .observeOn(RxSchedulers.mainThreadScheduler());
    }

    @Override
    public void finish() {

    }
}
