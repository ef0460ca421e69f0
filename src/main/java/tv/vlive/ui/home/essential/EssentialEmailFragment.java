package tv.vlive.ui.home.essential;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDialogBuilder;
import com.naver.vapp.alertdialog.VDialogHelper;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.databinding.FragmentEssentialMailBinding;
import com.naver.vapp.model.v.common.EmailModel;
import com.naver.vapp.model.v.common.PersonalInfoModel;
import com.naver.vapp.ui.common.ActivityUtils;
import com.naver.vapp.ui.common.BaseActivity;
import com.naver.vapp.utils.LogManager;
import com.naver.vapp.utils.NetworkUtil;
import com.navercorp.vlive.uisupport.base.RxSchedulers;
import com.navercorp.vlive.uisupport.utils.RxBus;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import tv.vlive.api.exception.auth.VBizCenterAdminException;
import tv.vlive.api.service.RxContent;
import tv.vlive.api.service.RxUser;
import tv.vlive.application.ApiManager;
import tv.vlive.application.Event;
import tv.vlive.feature.store.Market;
import tv.vlive.push.PushHelperLeftover;
import tv.vlive.ui.agreement.RequiredInformationFragment;
import tv.vlive.ui.agreement.RequiredInformationType;
import tv.vlive.ui.error.EmailDuplicationException;
import tv.vlive.ui.error.NoNetworkException;
import tv.vlive.ui.home.HomeFragment;
import tv.vlive.ui.home.account.AccountFragment;
import tv.vlive.ui.home.account.EmailCheckFragment;
import tv.vlive.ui.home.account.OnEmailCheckListener;
import tv.vlive.ui.home.account.OnEmailResultListener;
import tv.vlive.ui.home.account.OnPassWordCheckListener;
import tv.vlive.ui.home.account.PasswordCheckFragment;
import tv.vlive.ui.home.bo.VBizCenterAdminBO;
import tv.vlive.ui.home.navigation.Screen;
import tv.vlive.util.Keyboard;

/**
 * Email entry screen; it reports results to whichever parent listener applies and can also delete
 * an already verified address.
 */
public class EssentialEmailFragment extends HomeFragment implements TextWatcher,
        View.OnFocusChangeListener {

    FragmentEssentialMailBinding binding;

    private EssentialViewModel viewModel;
    private Market market;
    private OnEmailResultListener emailResultListener;
    private OnEmailCheckListener emailCheckListener;
    private OnPassWordCheckListener passwordCheckListener;
    private Dialog dialog;

    private Disposable deleteDisposable;
    private boolean fromFanshipRequired;
    private boolean isLoading = false;

    private String email = "";


    /**
     * At most one confirmation dialog at a time; the dismiss listener clears the field so the next
     * touch can show it again.
     */
    private void showTryingDialog() {
        if (dialog != null && dialog.isShowing()) {
            return;
        }

        dialog = new VDialogBuilder(getActivity())
            .setMessage(R.string.email_verified_edit_trying)
            .setPositiveButton2(R.string.ok, (dialog, which) -> {
                dialog.dismiss();
                deleteEmail();
            })
            .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
            .setOnCancelListener(dialog -> dialog.dismiss())
            .setOnDismissListener(dialog -> this.dialog = null)
            .show();
    }

    private void initViews() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // When opened from the fanship required flow, checkInitialState skips the privacy
            // consent check.
            fromFanshipRequired = bundle.getBoolean("job.from_fanship_required");
        }

        market = new Market((BaseActivity) getActivity());

        viewModel = new EssentialViewModel(getActivity());
        binding.setViewModel(viewModel);
        binding.setFragment(this);
        binding.setEmail(binding.emailEditText.getText().toString());
        binding.setIndex(binding.emailEditText.length());
        binding.setLoading(false);
        binding.emailEditText.addTextChangedListener(this);
        binding.emailEditText.setOnFocusChangeListener(this);

        setupEditButton();
    }

    /**
     * The guard view sits over the input only when a verified (DONE) email exists, so any touch
     * asks before deleting instead of letting the user edit.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setupEditButton() {
        PersonalInfoModel personalInfo = LoginManager.getPersonalInfo();
        if (personalInfo == null || personalInfo.isEmailEmpty()
            || personalInfo.email.status != EmailModel.Status.DONE) {
            binding.guardView.setVisibility(View.GONE);
            return;
        }
        binding.guardView.setVisibility(View.VISIBLE);
        binding.guardView.setOnTouchListener((v, event) -> {
            // Returning false on ACTION_DOWN lets the click listener also fire; the isShowing
            // check in showTryingDialog keeps that from opening two dialogs.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                showTryingDialog();
                return false;
            }
            return false;
        });
        binding.guardView.setOnClickListener(v -> showTryingDialog());
    }

    /**
     * Privacy consent is checked only when standalone (no fanship flag and no AccountFragment
     * parent); declined consent closes the screen through trackScreen.
     */
    private void checkInitialState() {
        setLoading(true);
        if (fromFanshipRequired) {
            setLoading(false);
        } else {
            if (emailResultListener == null) {
                market.checkPrivacyConsent()
                    .doOnNext(flag -> setLoading(false))
                    .subscribe(flag -> {
                            if (!flag) {
                                trackScreen();
                            }
                        },
                        throwable -> {
                            setLoading(false);
                        });
            } else {
                setLoading(false);
            }
        }
    }

    /**
     * Announces the new address as WAITING to the required information screen; a failure to post
     * is swallowed so the flow still continues.
     */
    private void broadcastEmailChanged() {
        EmailModel emailModel = new EmailModel();
        emailModel.address = email;
        emailModel.status = EmailModel.Status.WAITING;
        try {
            RxBus.from(getActivity())
                .post(new RequiredInformationFragment.RequiredInfoChangedEvent(
                    RequiredInformationType.EMAIL, emailModel));
        } catch (Exception e) {
        }
    }

    /**
     * A non-null deleteDisposable means a delete is in flight, so repeated taps start no second
     * request.
     */
    private void deleteEmail() {
        if (deleteDisposable != null) {
            return;
        }
        RxContent contentService = ApiManager.from(getActivity()).getContentService();
        RxUser userService = ApiManager.from(getActivity()).getUserService();
        binding.loadingView.setVisibility(View.VISIBLE);
        // Deletes the id, checks the admin response, then reloads the user so later reads see the
        // removed email; both requests stop when the lifecycle ends.
        deleteDisposable =
            NetworkUtil.observeNetworkAvailable()
                .flatMap(b -> contentService.deleteAuthId()
                    .subscribeOn(RxSchedulers.backgroundScheduler())
                    .observeOn(RxSchedulers.mainThreadScheduler())
                    .takeUntil(lifecycle().destroyed()))
                .flatMap(response -> VBizCenterAdminBO.checkAdminDeleteResponse(getContext(),
                    response))
                .flatMapSingle(b -> userService
                    .getUser(PushHelperLeftover.getDeviceId(), false)
                    .subscribeOn(RxSchedulers.backgroundScheduler())
                    .observeOn(RxSchedulers.mainThreadScheduler())
                    .takeUntil(Single.fromObservable(lifecycle().destroyed())))
                .subscribe(response -> {
                    VDialogBuilder builder = new VDialogBuilder(getActivity());
                    builder.setMessage(R.string.email_delete_done)
                        .setPositiveBold(true)
                        .setPositiveButton2(R.string.ok, (dialog, which) -> {
                            dialog.dismiss();
                            refreshEmailState(false, true);
                            getFragmentManager().popBackStack();
                            Event.postUserInfo();
                        })
                        .setOnCancelListener(dialog -> dialog.dismiss())
                        .show();
                    // Reset on both success and error, so a new delete can be started afterwards.
                    deleteDisposable = null;
                    binding.loadingView.setVisibility(View.GONE);
                }, e -> {
                    deleteDisposable = null;
                    binding.loadingView.setVisibility(View.GONE);
                    if (e instanceof NoNetworkException) {
                        Toast.makeText(getActivity(), R.string.no_network_connection,
                            Toast.LENGTH_SHORT).show();
                    } else if (e instanceof VBizCenterAdminException) {
                    } else {
                        VDialogHelper.showTemporaryErrorNoFinishDialog(getActivity());
                    }
                });
    }

    public void close() {
        if (getParentFragment() != null) {
            getFragmentManager().popBackStack();
        } else {
            Screen.onBackPressed(getActivity());
        }
    }

    public void onHelpClick() {
        ActivityUtils.openHelpPage(getActivity());
    }

    /**
     * Reloads login state, then reports success only when the stored email is DONE; an empty email
     * shows nothing and only refreshes the guard.
     */
    public void checkEmailVerified() {
        disposeOnDestroy(Single.just(isLoading)
                .filter(isLoading -> !isLoading)
                .doOnSubscribe(disposable -> setLoading(true))
                .flatMapCompletable(flag -> market.ensureLogin())
                .subscribe(
                        () -> {
                            setLoading(false);
                            binding.setViewModel(viewModel);
                            PersonalInfoModel personalInfo = LoginManager.getPersonalInfo();
                            if (personalInfo != null && !personalInfo.isEmailEmpty()) {
                                if (personalInfo.email.status != EmailModel.Status.DONE) {
                                    VDialogBuilder builder = new VDialogBuilder(getActivity());
                                    builder.setMessage(R.string.required_email_notverified)
                                            .setPositiveButton2(R.string.ok,
                                                    (dialog, which) -> dialog.dismiss())
                                            .setOnCancelListener(dialog -> dialog.dismiss())
                                            .show();
                                } else {
                                    notifyResult(true, false);
                                }
                            }
                            setupEditButton();
                        },
                        throwable -> {
                            setLoading(false);
                            LogManager.error("EssentialEmailFragment", throwable.getMessage(), throwable);
                        }
                )
        );
    }

    /**
     * Trims the input, stores it in email, and only an "ACCEPT" result moves on to sending the
     * verification mail.
     */
    public void checkDuplicate() {
        disposeOnDestroy(Observable.just(isLoading)
                .filter(flag -> !flag)
                .flatMap(flag -> NetworkUtil.observeNetworkAvailable())
                .doOnNext(flag -> setLoading(true))
                .flatMap(flag -> Observable.just(binding.emailEditText.getText().toString().trim()))
                .flatMap(s -> {
                    email = s;
                    return ApiManager.from(getActivity()).getContentService()
                            .emailDuplicationCheck(s)
                            .subscribeOn(RxSchedulers.backgroundScheduler())
                            .observeOn(RxSchedulers.mainThreadScheduler())
                            .takeUntil(lifecycle().destroyEvents());
                })
                .doOnNext(model -> {
                    if (!model.data.result_cd.equals("ACCEPT")) {
                        // Thrown inside doOnNext so the error branch shows the duplicate notice
                        // instead of sending the mail.
                        throw new EmailDuplicationException();
                    }
                })
                .flatMap(flag -> market.confirmEmail(email))
                .subscribe(flag -> {
                            binding.setLoading(false);
                            refreshEmailState(true, true);
                            setLoading(false);
                            broadcastEmailChanged();
                            getActivity().onBackPressed();
                            setupEditButton();
                        },
                        throwable -> {
                            setLoading(false);
                            if (throwable instanceof EmailDuplicationException) {
                                binding.emailCheckTextView.setVisibility(View.VISIBLE);
                                if (binding.errorTextView.getVisibility() == View.VISIBLE) {
                                    binding.errorTextView.setVisibility(View.GONE);
                                }
                                // binding.setLoading(true) stays on for the 3 s the duplicate
                                // notice is shown; it is reset only on success.
                                binding.setLoading(true);
                                binding.emailCheckTextView.postDelayed(
                                        () -> binding.emailCheckTextView.setVisibility(View.GONE),
                                        3000L);
                            }
                        }
                ));
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        if (visible) {
            refreshEmailState(true, false);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only one parent type matches, so at most one listener is set; notifyResult skips the
        // null ones.
        if (getParentFragment() instanceof AccountFragment) {
            emailResultListener = (OnEmailResultListener) getParentFragment();
        }
        if (getParentFragment() instanceof EmailCheckFragment) {
            emailCheckListener = (OnEmailCheckListener) getParentFragment();
        }
        if (getParentFragment() instanceof PasswordCheckFragment) {
            passwordCheckListener = (OnPassWordCheckListener) getParentFragment();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = FragmentEssentialMailBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        // A root screen with a single back stack entry shows close instead of back.
        if (getParentFragment() == null
            && getFragmentManager().getBackStackEntryCount() == 1) {
            binding.backImageView.setVisibility(View.GONE);
            binding.closeImageView.setVisibility(View.VISIBLE);
        } else {
            binding.backImageView.setVisibility(View.VISIBLE);
            binding.closeImageView.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        // Hides the keyboard before the destroy chain runs.
        Keyboard.hideKeyboard(binding.emailEditText);
        super.onDestroy();
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        Drawable drawable = ContextCompat
                .getDrawable(getActivity(), hasFocus ? R.drawable.mail_on : R.drawable.mail);
        binding.mailImageView.setImageDrawable(drawable);
        if (!hasFocus) {
            Keyboard.hideKeyboard(binding.emailEditText);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Every keystroke refreshes the email and length on the binding and notifies parents with
        // notify false and result true.
        refreshEmailState(false, false);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        initViews();
        checkInitialState();
    }

    public void trackScreen() {
        if (getParentFragment() != null) {
            getFragmentManager().popBackStack();
        } else {
            Screen.onBackPressed(getActivity());
        }
    }

    public void clearEmail() {
        binding.emailEditText.setText("");
        // The short delay lets the cleared field settle before the keyboard is shown.
        Observable.timer(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> Keyboard.showKeyboard(binding.emailEditText)
                );
    }

    public void setLoading(boolean isLoading) {
        this.isLoading = isLoading;
        binding.loadingView.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        binding.getRoot().setEnabled(!isLoading);
    }

    private void refreshEmailState(boolean resetViewModel, boolean notify) {
        if (resetViewModel) {
            binding.setViewModel(viewModel);
        }
        int length = binding.emailEditText.length();
        String email = binding.emailEditText.getText().toString();
        binding.setIndex(length);
        binding.setEmail(email);
        notifyResult(notify, true);
    }

    /**
     * The email check listener also gets result; the other two only get notify.
     */
    private void notifyResult(boolean notify, boolean result) {
        if (emailResultListener != null) {
            emailResultListener.onEmailStatusChanged(notify);
        }
        if (emailCheckListener != null) {
            emailCheckListener.onEmailChecked(notify, result);
        }
        if (passwordCheckListener != null) {
            passwordCheckListener.onPasswordChecked(notify);
        }
    }
}
