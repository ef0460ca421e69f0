package com.naver.vapp.ui.successive.userauth;

import android.content.Context;

import com.naver.vapp.shared.api.managers.ApiManager;
import com.naver.vapp.shared.manager.LoginManager;
import com.naver.vapp.shared.rx.RxSchedulers;
import com.naver.vapp.ui.successive.PostProcessing;

import io.reactivex.Observable;

/**
 * Post-processing step that re-registers the user's authentication with the server and then
 * reloads local login info. Emits true on success and false on any failure.
 */
public class UserAuthenticationPostProcessing implements PostProcessing {

    @Override
    public Observable<Boolean> process(Context context) {
        return ApiManager.from(context.getApplicationContext())
                         .getContentService()
                         .putUserAuthentication()
                         .subscribeOn(RxSchedulers.getComputationScheduler())
                         .flatMap(response -> {
                             // Runs only after the server call succeeds, so local auth info is
                             // refreshed against the updated server state.
                             return LoginManager.refreshAuthenticationInfo(context).toObservable();
                         })
                         .flatMap(response -> {
                             // Whatever the reload emits is replaced by a single true, so callers
                             // see only success or failure.
                             return Observable.just(true);
                         })
                         .onErrorReturnItem(false)
                         .observeOn(RxSchedulers.getMainScheduler());
    }

    @Override
    public void cleanup() {
    }
}
