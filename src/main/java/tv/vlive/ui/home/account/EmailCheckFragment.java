package tv.vlive.ui.home.account;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.alertdialog.VDialogBuilder;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.databinding.FragmentEmailCheckBinding;
import com.naver.vapp.model.v.common.EmailModel;
import com.naver.vapp.model.v.common.PersonalInfoModel;
import com.naver.vapp.utils.LogManager;
import com.naver.vapp.utils.NetworkUtil;
import com.navercorp.vlive.uisupport.base.RxSchedulers;
import com.navercorp.vlive.uisupport.utils.RxBus;

import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;

import tv.vlive.api.exception.auth.VBizCenterAdminException;
import tv.vlive.application.ApiManager;
import tv.vlive.application.Event;
import tv.vlive.ui.error.NoNetworkException;
import tv.vlive.ui.error.UIExceptionExecutor;
import tv.vlive.ui.home.HomeFragment;
import tv.vlive.ui.home.bo.VBizCenterAdminBO;
import tv.vlive.ui.home.essential.EssentialEmailFragment;

/**
 * Screen for viewing and deleting the account email. It also receives email-check callbacks from
 * the child EssentialEmailFragment that it places in binding.containerLayout.
 */
public class EmailCheckFragment extends HomeFragment
        implements OnEmailCheckListener {
    private FragmentEmailCheckBinding binding;
    private EmailModel email;
    private UIExceptionExecutor exceptionExecutor;
    private boolean fromFanshipRequired;
    private OnEmailResultListener resultListener;
    private Disposable eventDisposable;
    private void setupViews() {

        Bundle fragmentArguments = getArguments();
        try {
            // A missing Bundle throws here and is swallowed, so fromFanshipRequired keeps its
            // default of false.
            fromFanshipRequired = fragmentArguments.getBoolean("job.from_fanship_required");
        } catch (Exception ignored) {

        }

        binding.titleTextView.setText(getString(R.string.edit_email));
        binding.controlText.setText(getString(R.string.email_delete));
        if (email != null) {
            // The == "" test compares references, so an empty string that was built at runtime
            // falls through to the else branch. In that branch it is shown as an empty address,
            // and the button stays off unless status is DONE.
            if (email.address == null || email.address == "") {
                binding.controlButton.setActivated(false);
            } else {
                binding.email.setText(email.address);
                // Delete is enabled only for an address whose status is DONE, so unverified or
                // missing emails cannot be removed from here.
                if (email.status == EmailModel.Status.DONE) {
                    binding.controlButton.setActivated(true);
                } else {
                    binding.controlButton.setActivated(false);
                }

            }
        } else {
            binding.controlButton.setActivated(false);
        }
        // The text color follows the button's activated state that was just set, so this check
        // must run after the branches above.
        if (binding.controlButton.isActivated()) {
            binding.controlText.setTextColor(ContextCompat.getColor(getActivity(), R.color.delete_account));
        } else {
            binding.controlText.setTextColor(ContextCompat.getColor(getActivity(), R.color.black_opa20));
        }

        binding.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().popBackStack();
            }
        });
        binding.checkEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EssentialEmailFragment dialog = new EssentialEmailFragment();
                try {
                    // The check flow opens inside this fragment's own container and child back
                    // stack. handleBackPress pops that stack before the parent's.
                    getChildFragmentManager().beginTransaction()
                            .setCustomAnimations(R.anim.slide_in_right,
                                    R.anim.slide_out_left,
                                    R.anim.slide_in_left,
                                    R.anim.slide_out_right)
                            .replace(binding.containerLayout.getId(), dialog)
                            .addToBackStack(null)
                            .commit();
                } catch (Exception ex) {
                    // A failed commit, such as one made after state was saved, is only logged, and
                    // the click does nothing.
                    LogManager.error("FragmentTransactionError", "EmailCheckFragment.checkEmail.onClick", ex);
                }

            }
        });
        binding.controlButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An inactive button still receives clicks, so this check is what blocks deletion.
                if (binding.controlButton.isActivated()) {
                    new VDialogBuilder(getActivity())
                            .setMessage(R.string.email_delete_explain)
                            .setPositiveButton2(R.string.disconnect, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    deleteEmail();
                                }
                            })
                            .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                }
            }
        });
        // Reloads on every UserInfo event while the fragment lives. If the refreshed profile has
        // no email, this screen is popped. Errors are dropped.
        eventDisposable = RxBus.get(VApplication.getAppContext())
                .filter(o -> o instanceof Event.UserInfo)
                .cast(Event.UserInfo.class)
                .subscribe(
                        userInfo -> {
                            PersonalInfoModel personalInfoModel = LoginManager.getPersonalInfo();
                            if (personalInfoModel != null && !personalInfoModel.isEmailEmpty()) {
                                loadEmail();
                            } else {
                                // getFragmentManager() can be null once the fragment is detached.
                                // The subscription is only disposed in onDestroy.
                                getFragmentManager().popBackStack();
                            }
                        },
                        e -> {

                        }
                );
    }

    /**
     * Reads the email again from LoginManager. This throws if getPersonalInfo() returns null,
     * unlike the null checks in onCreate and setupViews.
     */
    private void refreshEmailState() {
        email = LoginManager.getPersonalInfo().email;
        // The warning shows only for a non-empty address that is not DONE. It is hidden when there
        // is no email or when the email is verified.
        if (email != null && !TextUtils.isEmpty(email.address) && email.status != EmailModel.Status.DONE) {
            binding.emailStatus.setVisibility(View.VISIBLE);
            binding.controlText.setActivated(true);
        } else {
            binding.emailStatus.setVisibility(View.GONE);
            binding.controlText.setActivated(false);
        }
    }

    /**
     * Does no server request. Once the network is available, it redraws the verification state
     * from the cached personal info.
     */
    private void loadEmail() {
        // The subscription is not added to disposeOnDestroy, so a late emission can still touch
        // the binding.
        NetworkUtil.observeNetworkAvailable()
                .doOnNext(networkAvailable -> {
                    binding.loadingView.setVisibility(View.VISIBLE);
                })
                .subscribe(
                        networkAvailable -> {
                            refreshEmailState();
                            // Clears any earlier error layout once a load succeeds.
                            exceptionExecutor.clear();
                            binding.loadingView.setVisibility(View.GONE);
                        },
                        e -> {
                            binding.loadingView.setVisibility(View.GONE);
                            // On failure the warning is hidden so it does not overlap the error
                            // layout.
                            binding.emailStatus.setVisibility(View.GONE);
                            exceptionExecutor.handle(e);
                        }
                );
    }

    /**
     * Order: wait for the network, call deleteAuthId, check the admin response, then refresh the
     * user. The completion handler runs only after LoginManager.refreshUser() finishes.
     */
    private void deleteEmail() {
        final Completable emailDelete = NetworkUtil
                .observeNetworkAvailable()
                .doOnNext(networkAvailable -> {
                    binding.loadingView.setVisibility(View.VISIBLE);
                })
                .flatMap(networkAvailable -> {
                    return ApiManager.from(getActivity())
                            .getContentService()
                            .deleteAuthId()
                            .subscribeOn(RxSchedulers.backgroundScheduler())
                            .observeOn(RxSchedulers.mainThreadScheduler())
                            .takeUntil(lifecycle().destroyEvents());
                })
                .flatMap(result -> {
                    // Can fail with VBizCenterAdminException. The error handler ignores that
                    // exception and shows nothing else.
                    return VBizCenterAdminBO.checkAdminDeleteResponse(getContext(), result);
                })
                .flatMapCompletable(o -> LoginManager.refreshUser());

        disposeOnDestroy(emailDelete
                .subscribe(
                        () -> {
                            showDeleteDoneDialog();
                            binding.loadingView.setVisibility(View.GONE);
                            // resultListener is the parent fragment, cast in onCreate, so it is
                            // null if this fragment has no parent.
                            resultListener.onEmailStatusChanged(true);
                            exceptionExecutor.clear();
                        },
                        throwable -> {
                            binding.loadingView.setVisibility(View.GONE);
                            if (throwable instanceof NoNetworkException) {
                                Toast.makeText(getContext(), R.string.no_network_connection, Toast.LENGTH_SHORT).show();
                            } else if (throwable instanceof VBizCenterAdminException) {
                                //ignore
                            } else {
                                exceptionExecutor.handle(throwable);
                            }
                        }
                )
        );
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the personal info is null, email stays null and delete stays off. If only its email
        // is null, an empty EmailModel takes its place.
        if (LoginManager.getPersonalInfo() != null) {
            if (LoginManager.getPersonalInfo().email != null) {
                email = LoginManager.getPersonalInfo().email;
            } else {
                email = new EmailModel();
            }
        }
        // Throws ClassCastException when the parent does not implement OnEmailResultListener.
        resultListener = (OnEmailResultListener) getParentFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.binding = FragmentEmailCheckBinding.inflate(inflater, container, false);
        // Must be created before onViewCreated, because loadEmail and deleteEmail call it.
        exceptionExecutor = new UIExceptionExecutor(getChildFragmentManager(), binding.accountErrorFragment);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        if (eventDisposable != null && !eventDisposable.isDisposed()) {
            eventDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        setupViews();
        loadEmail();
    }

    @Override
    public boolean handleBackPress() {
        // Pops one level of the child check flow before the host handles back.
        if (getChildFragmentManager().getBackStackEntryCount() != 0) {
            getChildFragmentManager().popBackStack();
            return true;
        }
        return false;
    }

    @Override
    public void onPrepareSelect() {
        loadEmail();
    }

    public void showDeleteDoneDialog() {
        new VDialogBuilder(getActivity())
                .setMessage(R.string.email_delete_done)
                .setCancelable(true)
                .setPositiveButton2(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Sets delete to off by hand before leaving, matching the cleared email.
                        binding.controlText.setTextColor(ContextCompat.getColor(getActivity(), R.color.black_opa20));
                        binding.controlButton.setActivated(false);
                        getFragmentManager().popBackStack();
                    }
                })
                .show();
    }

    @Override
    public void onEmailCheckDone() {
        // Redraws the warning only and does not notify the parent.
        refreshEmailState();
    }

    @Override
    public void onEmailChecked(boolean isDone, boolean isGoNext) {
        refreshEmailState();
        // The parent is told only when isDone is true. isGoNext has no effect when isDone is
        // false.
        if (isDone) {
            resultListener.onEmailStatusChanged(isDone);
            if (isGoNext) {
                getFragmentManager().popBackStack();
            }
        }
    }
}
