package tv.vlive.ui.home.essential;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.naver.vapp.databinding.FragmentEssentialBinding;
import com.naver.vapp.model.ModelManager;
import com.naver.vapp.model.v2.auth.UserAuthResult;
import com.naver.vapp.ui.common.BaseActivity;
import com.naver.vapp.utils.LogManager;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import tv.vlive.api.service.RxContent;
import tv.vlive.application.ApiManager;
import tv.vlive.feature.playback.AntiSingletonCompat;
import tv.vlive.feature.store.Market;
import tv.vlive.ui.home.HomeFragment;
import tv.vlive.ui.home.navigation.Screen;

/**
 * Entry screen for required information; the host activity gets RESULT_OK only after
 * authentication passes, and RESULT_CANCELED on back or close.
 */
public class EssentialFragment extends HomeFragment {
    private FragmentEssentialBinding binding;
    private EssentialViewModel viewModel;
    private Market market;
    private RxContent contentService;

    private boolean isLoading = false;

    private void initialize() {
        market = new Market((BaseActivity) getActivity());
        viewModel = new EssentialViewModel(getActivity());
        contentService = ApiManager.from(getActivity()).getContentService();
        binding.setFragment(this);
    }

    /**
     * Reloads login each time the screen becomes visible; the isLoading snapshot drops calls made
     * while one is running.
     */
    private void loadData() {
        Disposable disposable = Single.just(isLoading)
                .filter(isLoading -> !isLoading)
                .doOnSubscribe(subscription -> setLoading(true))
                .flatMapCompletable(flag -> market.ensureLogin())
                .subscribe(
                        () -> {
                            setLoading(false);
                            binding.setViewModel(viewModel);
                        },
                        throwable -> {
                            setLoading(false);
                            LogManager.error("EssentialFragment", throwable.getMessage(), throwable);
                        }
                );

        disposeOnDestroy(disposable);
    }

    public void navigateEmail() {
        Screen.EssentialEmail.pushPlain(getActivity());
    }

    @SuppressLint("CheckResult")
    public void verifyUserAuth() {
        // The identity check runs only for Korea; other regions succeed at once.
        if (ModelManager.INSTANCE.getInitModel().isKorea()) {
            String playbackLocale = AntiSingletonCompat.getPlaybackLocale(getActivity());

            Observable.just(isLoading)
                    .filter(isLoading -> !isLoading)
                    .doOnNext(isLoading -> setLoading(true))
                    .flatMap(isLoading -> contentService.authUsers("Y", playbackLocale)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .takeUntil(lifecycle(6)))
                    .doOnNext(model -> setLoading(false))
                    .subscribe(
                            model -> {
                                // Only the first result is read; an empty list would throw here
                                // and go to the error handler.
                                UserAuthResult userAuthResult = model.results.get(0);
                                // PARENT_AUTH pushes the parent consent screen, SELF_AUTH and OK
                                // finish with success, and any other status keeps the user here.
                                switch (userAuthResult.authStatus) {
                                    case PARENT_AUTH:
                                        Screen.EssentialParent.pushPlain(getActivity());
                                        break;
                                    case SELF_AUTH:
                                    case OK:
                                        getActivity().setResult(Activity.RESULT_OK);
                                        getActivity().finish();
                                        break;
                                    default:
                                        break;
                                }
                            },
                            throwable -> setLoading(false)
                    );
        } else {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        if (visible) {
            loadData();
        }
    }

    public void setLoading(boolean isLoading) {
        this.isLoading = isLoading;
        binding.loadingView.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        binding.getRoot().setEnabled(!isLoading);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = FragmentEssentialBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        initialize();
        loadData();
    }

    @Override
    public boolean handleBackPress() {
        // Set before the default handling so the activity reports a cancel when it closes.
        getActivity().setResult(Activity.RESULT_CANCELED);
        return super.handleBackPress();
    }

    public void trackScreen() {
        getActivity().setResult(Activity.RESULT_CANCELED);
        getActivity().finish();
    }

    public void navigateBirthday() {
        Screen.EssentialBirthday.pushPlain(getActivity());
    }
}
