package tv.vlive.ui.home.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.naver.zentemex.player.cast.CastOn;
import com.naver.zentemex.player.cast.CastProvider;
import com.naver.support.presenteradapter.BindingPresenter;
import com.naver.support.presenteradapter.PresenterAdapter;
import com.naver.support.presenteradapter.ViewModelPresenter;
import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDialogBuilder;
import com.naver.vapp.alertdialog.VDialogHelper;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.databinding.FragmentBackTitleAccountBinding;
import com.naver.vapp.model.v.common.EmailModel;
import com.naver.vapp.model.v.common.PersonalInfoModel;
import com.naver.vapp.model.v.common.UserInfoModel;
import com.naver.vapp.model.v2.v.Empty;
import com.naver.vapp.network.analytics.google.Event;
import com.naver.vapp.network.analytics.google.GAClientManager;
import com.naver.vapp.utils.LogManager;
import com.naver.vapp.utils.NetworkUtil;

import io.reactivex.disposables.Disposable;

import com.naver.vapp.shared.V;
import tv.vlive.feature.channelhome.VfanCompat;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.ui.error.LoginRequiredException;
import tv.vlive.ui.error.NoNetworkException;
import tv.vlive.ui.error.UIExceptionExecutor;
import tv.vlive.ui.home.HomeFragment;
import tv.vlive.ui.home.essential.EssentialEmailFragment;
import tv.vlive.ui.home.navigation.Boat;
import tv.vlive.ui.home.navigation.Screen;
import com.naver.vapp.ui.web.CookieUtil;
import com.naver.vapp.ui.common.BoldSpace;
import com.naver.vapp.base.uke.legacy.EmptySpace;
import tv.vlive.ui.model.MyAccount;
import tv.vlive.ui.model.MyAccountEmail;
import tv.vlive.ui.model.PersonalTerms;
import tv.vlive.ui.presenter.EmptySpacePresenter;
import tv.vlive.ui.viewmodel.MyAccountEmailViewModel;
import tv.vlive.ui.viewmodel.MyAccountViewModel;

/**
 * Account settings screen. It shows a list of account items and pushes the email and password
 * flows as child fragments into binding.container.
 */
public class AccountFragment extends HomeFragment implements OnEmailResultListener  {
    private FragmentBackTitleAccountBinding binding;
    private PresenterAdapter adapter;

    private String accountTitle;
    private EmailModel email;

    private UIExceptionExecutor exceptionExecutor;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentBackTitleAccountBinding.inflate(inflater, container, false);
        exceptionExecutor = new UIExceptionExecutor(getChildFragmentManager(), binding.accountErrorFragment);
        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(getArguments() != null) {
            accountTitle = getArguments().getString("MY_ACCOUNT");
        }

        // If personal info exists but has no email, an empty EmailModel is used. This way later
        // checks can read email.address without a null check on email itself.
        if( LoginManager.getPersonalInfo()!= null) {
            if(LoginManager.getPersonalInfo().email != null){
                email = LoginManager.getPersonalInfo().email;
            }else{
                email = new EmailModel();
                email.address = "";
                email.status = null;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        checkLoginState();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        setupViews();
        loadAccountInfo();
    }

    @Override
    public boolean handleBackPress() {
        FragmentManager fm = getChildFragmentManager();
        // While a child flow is on the back stack, back pops it. The exception is when an error
        // view is showing, in which case the host handles back. EmailCheckFragment gets the first
        // chance to use the press.
        if (fm.getBackStackEntryCount() > 0) {
            if (exceptionExecutor.getException() != null) {
                return false;
            }

            HomeFragment fragment = (HomeFragment) fm.findFragmentById(binding.containerLayout.getId());
            if (fragment instanceof EmailCheckFragment) {
                if (fragment.handleBackPress()) {
                    return true;
                }
            }

            getChildFragmentManager().popBackStack();
            return true;
        }

        return super.handleBackPress();
    }

    private void setupViews() {
        adapter = new PresenterAdapter();
        binding.titleLayout.titleTextView.setText(getString(R.string.account));
        binding.titleLayout.backButton.setOnClickListener((v) -> Screen.onBackPressed(getActivity()));

        adapter.addPresenter(new EmptySpacePresenter());

        BindingPresenter myAccountDivider = new BindingPresenter(BoldSpace.class, R.layout.account_blank_card);
        adapter.addPresenter(myAccountDivider);

        ViewModelPresenter myAccountInfoPresenter = new ViewModelPresenter(MyAccount.class,
                                                                           R.layout.view_myaccount_info,
                                                                           MyAccountViewModel.class,
                                                                           this);
        adapter.addPresenter(myAccountInfoPresenter);

        ViewModelPresenter myAccountEmailPresenter = new ViewModelPresenter(MyAccountEmail.class,
                                                                            R.layout.view_myaccount_email_password_info,
                                                                            MyAccountEmailViewModel.class,
                                                                            this);
        adapter.addPresenter(myAccountEmailPresenter);

        BindingPresenter emptyPresenter = new BindingPresenter(
                Empty.class, R.layout.view_delete_my_account, this);
        adapter.addPresenter(emptyPresenter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);

    }

    private boolean isAccountPrivacyAgreed() {
        return LoginManager.getPersonalInfo() != null &&
                LoginManager.getPersonalInfo().accountPrivacyAgree;
    }

    public void onEmailClick(View v) {
        if (isAccountPrivacyAgreed()) {
            openEmailRegister();
        } else {
            VDialogHelper.showPersonalTermsDialog(getActivity(), new ProfileCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean value) {
                    if (value) {
                        openEmailRegister();
                    }
                }

                @Override
                public void onFailure(Object result) {
                }
            }, PersonalTerms.ACCOUNT_PRIVACY);
        }
    }
    public void onPasswordClick(View v) {
        if (isAccountPrivacyAgreed()) {
            openPasswordRegister();
        } else {
            VDialogHelper.showPersonalTermsDialog(getActivity(), new ProfileCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean value) {
                    if (value) {
                        openPasswordRegister();
                    }
                }

                @Override
                public void onFailure(Object result) {
                }
            }, PersonalTerms.ACCOUNT_PRIVACY);
        }
    }

    /**
     * When LoginManager has no personal info, this builds a new PersonalInfoModel. The email
     * fields are then cleared through info.email, which is created when missing. The result is
     * also stored in this.email.
     */
    private PersonalInfoModel getPersonalInfoOrEmpty() {
        PersonalInfoModel info = LoginManager.getPersonalInfo();
        if (info == null) {
            info = new PersonalInfoModel();
        }
        EmailModel email = info.email;
        if (email == null) {
            email = new EmailModel();
            info.email = email;
        }
        email.address = "";
        email.status = null;
        info.passwordStatus = null;
        this.email = email;
        return info;
    }

    private void openEmailRegister() {
        // With a known address, the user goes to the check flow. Without one, the user is sent to
        // registration.
        if (email != null && email.address != null && !TextUtils.isEmpty(email.address)) {
            Fragment fragment = new EmailCheckFragment();
            try {
                getChildFragmentManager()
                        .beginTransaction()
                        .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left,
                                R.anim.slide_in_left, R.anim.slide_out_right)
                        .replace(binding.containerLayout.getId(), fragment)
                        .addToBackStack(null)
                        .commit();
            } catch (Exception e) {
                LogManager.error("FragmentTransactionError", "AccountFragment.onClickedEmailRegister", e);
            }
        } else {
            Fragment fragment = new EssentialEmailFragment();
            GAClientManager.INSTANCE.sendEvent(new Event("profile", "click_email"));
            try {
                getChildFragmentManager()
                        .beginTransaction()
                        .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left,
                                R.anim.slide_in_left, R.anim.slide_out_right)
                        .replace(binding.containerLayout.getId(), fragment)
                        .addToBackStack(null)
                        .commit();
            } catch (Exception e) {
                LogManager.error("FragmentTransactionError", "AccountFragment.onClickedEmailRegister", e);
            }
        }
    }

    private void openPasswordRegister() {
        email = LoginManager.getEmail();
        if (email != null && email.address != null && email.address.length() > 0) {
            // The password flow opens only when the email is confirmed (DONE). In any other state,
            // the click does nothing.
            if (email.status == EmailModel.Status.DONE) {
                Fragment fragment = new PasswordCheckFragment();
                try {
                    getChildFragmentManager()
                            .beginTransaction()
                            .replace(binding.containerLayout.getId(), fragment)
                            .addToBackStack(null)
                            .commit();
                } catch (Exception e) {
                    LogManager.error("FragmentTransactionError", "AccountFragment.onClickedPasswordRegister", e);
                }
            }
        }
    }

    /**
     * Index 4 is the MyAccountEmail row in the order built by populateItems: spacer, divider,
     * account, divider, email. Changing that order means changing every replaceObject(4, ...)
     * call.
     */
    @Override
    public void onEmailPasswordDone(boolean emailConfirmed) {
        if (emailConfirmed) {
            if (LoginManager.getPersonalInfo() != null && LoginManager.getPersonalInfo().email != null) {
                PersonalInfoModel updated = LoginManager.getPersonalInfo();
                updated.passwordStatus = Password.DONE;
                adapter.replaceObject(4, new MyAccountEmail(updated));
            } else {
                // When no personal info is stored, the row is redrawn from a new model with only
                // the password marked done.
                PersonalInfoModel guessed = new PersonalInfoModel();
                guessed.passwordStatus = Password.DONE;
                adapter.replaceObject(4, new MyAccountEmail(guessed));
            }
        } else {
            if (LoginManager.getPersonalInfo() != null) {
                adapter.replaceObject(4, new MyAccountEmail(LoginManager.getPersonalInfo()));
            }
        }
    }

    public void onLogoutClick(View v) {
        // Caches are cleared as soon as the logout dialog opens, even if the user then cancels.
        VfanCompat.clearAllCaches();
        VDialogBuilder builder = new VDialogBuilder(getContext())
                .setMessage(R.string.alert_logout)
                .setNegativeButton(R.string.cancel,
                        (dialog, which) -> dialog.dismiss())
                .setPositiveButton2(R.string.logout,
                        (dialog, which) -> {
                    dialog.dismiss();
                    // Local state (cookies, user preferences, cast device) is cleared only after
                    // the server logout succeeds. The logout event and navigation need a live
                    // activity.
                    LoginManager.logout(getContext(), loginResult -> {
                        if (loginResult.isSuccess()) {
                            CookieUtil.clearCookies(getContext());
                            V.Preference.user.clear(getActivity());
                            CastOn.selectDevice((CastProvider.CastDevice) null);
                            if (getActivity() != null) {
                                tv.vlive.application.Event.postLogout();
                                Screen.onBackPressed(getActivity());
                            }
                        } else {
                            if (getActivity() != null) {
                                // Failures are reported as a network error when the network is
                                // down, and as a temporary error otherwise.
                                if (!NetworkUtil.isNetworkAvailable()) {
                                    VDialogHelper.showNetworkErrorNoFinishDialog(getActivity());
                                } else {
                                    VDialogHelper.showTemporaryErrorNoFinishDialog(getActivity());
                                }
                            }
                        }
                    });
                        })
                .setOnCancelListener(d -> d.dismiss());

        builder.create().show();
    }


    public void onDeleteAccountClick(View v) {
        Screen.DeleteAccount.pushPlain(getContext());
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        if (visible) {
            String address = LoginManager.getEmailAddress();
            if (address != null) {
                try {
                    // Refreshes the email row on return only when the address still matches the
                    // one shown. A NullPointerException from a null email is swallowed.
                    if (address.equals(email.address) && LoginManager.getPersonalInfo() != null) {
                        adapter.replaceObject(4, new MyAccountEmail(LoginManager.getPersonalInfo()));
                    }
                } catch (NullPointerException ignored) {

                }
            }
            AnalyticsLogger.sendScreen("Login_account");
        }
    }

    @Override
    public void onEmailResult(int result, Object resultObject) {
        if (resultObject != null) {
            // This compares string contents, so the row is rebuilt only when the address changed.
            String current = email != null ? email.address : null;
            if (!TextUtils.equals(LoginManager.getEmailAddress(), current)) {
                PersonalInfoModel info = LoginManager.getPersonalInfo();
                adapter.replaceObject(4, new MyAccountEmail(info));
                email = info != null ? info.email : null;
            }
        }
    }

    @Override
    public void onEmailStatusChanged(Boolean isChanged) {
        if (isChanged) {
            loadAccountInfo();
        } else {
            PersonalInfoModel personalInfoModel = getPersonalInfoOrEmpty();
            adapter.replaceObject(4, new MyAccountEmail(personalInfoModel));
        }
    }

    /**
     * Each network-available signal shows progress and refreshes the user before the list is
     * rebuilt. When offline, the error view is skipped and the cached user info is shown.
     */
    private void loadAccountInfo() {
        // refresh user info, showing progress while loading
        Disposable disposable =
                NetworkUtil.observeNetworkAvailable()
                           .doOnNext(networkAvailable -> binding.loadingView.setVisibility(View.VISIBLE))
                           .flatMapCompletable(__ -> LoginManager.refreshUser())
                           .subscribe(() -> {
                               UserInfoModel userInfo = LoginManager.getUserInfo();
                               populateItems(userInfo);
                               if (userInfo.getPersonal() != null && userInfo.getPersonal().email != null) {
                                   this.email = userInfo.getPersonal().email;
                               }
                               binding.loadingView.setVisibility(View.GONE);
                               exceptionExecutor.clear();
                           }, error -> {
                               binding.loadingView.setVisibility(View.GONE);
                               if (error instanceof NoNetworkException) {
                                   UserInfoModel userInfo = LoginManager.getUserInfo();
                                   populateItems(userInfo);
                               } else {
                                   exceptionExecutor.handle(error);
                               }
                           });

        disposeOnDestroy(disposable);
    }

    private void populateItems(UserInfoModel user) {
        // The rows are rebuilt in full. The order here sets the fixed index 4 used for the email
        // row.
        adapter.clear();
        adapter.addObject(new EmptySpace(48.0F));
        adapter.addObject(new BoldSpace(12.0F));
        adapter.addObject(new MyAccount(accountTitle));
        adapter.addObject(new BoldSpace(12.0F));

        if (user == null|| user.getPersonal() == null) {
            adapter.addObject(new MyAccountEmail(null));
        } else {
            adapter.addObject(new MyAccountEmail(user.getPersonal()));
        }
        adapter.addObject(new BoldSpace(12.0F));
        adapter.addObject(new Empty());
        binding.containerLayout.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.account_background));
    }

    private void checkLoginState() {
        // when login is required, reload once logged in
        Throwable t = exceptionExecutor.getException();
        // Reloads after login when an earlier load failed for lack of login, or when the email is
        // not yet verified. The subscription is not tied to the fragment's disposables.
        if (t instanceof LoginRequiredException || !LoginManager.isEmailVerified()) {
            LoginManager.observeLoggedIn().subscribe(
                    authData -> loadAccountInfo(),
                    error -> exceptionExecutor.handle(error));
        }
    }
}
