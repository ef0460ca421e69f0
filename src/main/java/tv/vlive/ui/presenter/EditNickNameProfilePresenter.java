package tv.vlive.ui.presenter;

import android.app.Activity;
import android.content.Context;

import com.naver.vapp.R;
import com.naver.vapp.model.v.VEmptyModel;
import com.naver.vapp.ui.common.BaseActivity;
import com.naver.vapp.utils.NetworkUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import tv.vlive.api.VApi;
import tv.vlive.api.exception.VApiException;
import tv.vlive.application.ApiManager;
import tv.vlive.feature.playback.AntiSingletonCompat;
import tv.vlive.ui.home.account.OnNameResultListener;
import tv.vlive.ui.home.account.ProfileItem;

/**
 * Nickname editor: a rejected nickname shows an inline message instead of closing with a failure.
 */
public class EditNickNameProfilePresenter extends BaseEditNameProfilePresenter {
    private Context context;
    private OnNameResultListener resultListener;

    public EditNickNameProfilePresenter(String savedName, Context context, OnNameResultListener listener, boolean skipTerms) {
        super(savedName, ProfileItem.NICKNAME, listener, skipTerms);
        this.resultListener = listener;
        this.context = context;
    }

    @Override
    protected void hideErrorMessage(String inputName) {
        // The base behaviour runs first so its message handling happens before the request result
        // arrives.
        super.hideErrorMessage(inputName);
        NetworkUtil.observeNetworkAvailable()
                .flatMap(
                        o -> validateName(inputName)
                ).subscribe(res -> {
            if (res != null) {
                if (res.code == 1000) {
                    notifyResult(Activity.RESULT_OK, inputName);
                } else {
                    // A non-1000 code or a VApiException keeps the editor open with the
                    // invalid-nickname message. A null response or any other error cancels.
                    showErrorMessage(context.getString(R.string.nickname_invalid));
                }
            } else {
                notifyResult(Activity.RESULT_CANCELED, null);
            }
        }, e -> {
            if (e instanceof VApiException) {
                showErrorMessage(context.getString(R.string.nickname_invalid));
            } else {
                notifyResult(Activity.RESULT_CANCELED, null);
            }
        });
    }

    public Observable<VApi.Response<VEmptyModel>> validateName(String pendingNickName) {
        return ApiManager.from(context).getContentService()
                .putUserNickName(
                        pendingNickName,
                        AntiSingletonCompat.getPlaybackRegion(context),
                        AntiSingletonCompat.getPlaybackLocale(context)
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(((BaseActivity) context).lifecycleEvents(6));
    }

    protected void notifyResult(int resultCode, Object resultObject) {
        if (resultListener != null) {
            resultListener.onNameResult(resultCode, resultObject);
        }
    }
}
