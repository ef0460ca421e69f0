package tv.vlive.ui.presenter;

import android.app.Activity;
import android.content.Context;

import com.naver.vapp.model.v.VEmptyModel;
import com.naver.vapp.utils.NetworkUtil;
import com.navercorp.vlive.uisupport.base.RxActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import tv.vlive.api.VApi;
import tv.vlive.application.ApiManager;
import tv.vlive.feature.playback.AntiSingletonCompat;
import tv.vlive.ui.home.account.OnNameResultListener;
import tv.vlive.ui.home.account.ProfileItem;

/**
 * Name editor: the confirm step saves the name on the server and reports the result to the
 * listener.
 */
public class EditNameProfilePresenter extends BaseEditNameProfilePresenter {

    private Context context;
    private OnNameResultListener resultListener;

    public EditNameProfilePresenter(String savedName, Context context, OnNameResultListener listener, boolean skipTerms) {
        super(savedName, ProfileItem.NAME, listener, skipTerms);
        this.resultListener = listener;
        this.context = context;
    }

    @Override
    protected void hideErrorMessage(String inputName) {
        // Despite the name, this override sends the name to the server. It waits for the network,
        // then reports RESULT_OK with the name only when the response code is 1000; otherwise it
        // reports 1.
        NetworkUtil.observeNetworkAvailable()
                .flatMap(
                        o -> validateName(inputName)
                ).subscribe(res -> {
            if (res != null) {
                if (res.code == 1000) {
                    notifyResult(Activity.RESULT_OK, inputName);
                } else {
                    notifyResult(1, null);
                }
            } else {
                notifyResult(1, null);
            }
        }, e -> {
            notifyResult(1, null);
        });
    }

    public Observable<VApi.Response<VEmptyModel>> validateName(String pendingName) {
        return ApiManager.from(context).getContentService()
                .putUserName(
                        pendingName,
                        AntiSingletonCompat.getPlaybackRegion(context),
                        AntiSingletonCompat.getPlaybackLocale(context)
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(((RxActivity) context).lifecycleEvents(6));
    }

    protected void notifyResult(int resultCode, Object resultObject) {
        if (resultListener != null) {
            resultListener.onNameResult(resultCode, resultObject);
        }
    }
}
