package tv.vlive.ui.home.essential;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDatePickerDialog;
import com.naver.vapp.alertdialog.VDialogBuilder;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.databinding.FragmentEssentialBirthdayBinding;
import com.naver.vapp.model.v.common.PersonalInfoModel;
import com.naver.vapp.network.analytics.google.Event;
import com.naver.vapp.network.analytics.google.GAClientManager;
import com.naver.vapp.ui.common.BaseActivity;
import com.naver.vapp.utils.NetworkUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import tv.vlive.feature.store.Market;
import tv.vlive.model.AuthenticationForPurchase;
import tv.vlive.ui.home.HomeFragment;
import tv.vlive.ui.home.navigation.Screen;

public class EssentialBirthdayFragment extends HomeFragment {

    private FragmentEssentialBirthdayBinding binding;
    private EssentialViewModel viewModel;
    private Market market;
    private VDatePickerDialog datePickerDialog;
    private boolean authenticated = false;
    private boolean isLoading = false;
    private long birthdayTime = 0;

    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    // birthdays are formatted in GMT+9
    static {
        // The static formatter is shared by every instance, so the zone must be set before any
        // format call; without it the sent date follows the device zone.
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+9"));
    }


    /**
     * Must run before checkAuthentication, which uses market; a missing personal info leaves
     * birthdayTime at 0, the value the binding treats as no date chosen.
     */
    private void loadBirthday() {
        market = new Market((BaseActivity) getActivity());
        PersonalInfoModel personalInfo = LoginManager.getPersonalInfo();
        if (personalInfo != null) {
            birthdayTime = personalInfo.getBirthdayTime();
        }
        binding.setFragment(this);
        binding.setBirthdayTime(birthdayTime);
    }

    private void checkAuthentication() {

        // Starts from a snapshot of isLoading so a call made while a request is running emits
        // nothing and does no work.
        Disposable disposable = Observable.just(isLoading)
                .filter(flag -> !flag)
                .doOnNext(flag -> setLoading(true))
                .flatMap(flag -> NetworkUtil.observeNetworkAvailable())
                .flatMapCompletable(flag -> LoginManager.refreshPersonalInfo())
                .c(() -> {
                    // Runs after refreshPersonalInfo completes, so the authenticated type read
                    // here is the freshly loaded one.
                    AuthenticationForPurchase authenticatedType =
                            LoginManager.getPersonalInfo().authenticatedType;
                    // Only a non-null value other than NONE counts; the view model is then built
                    // with that flag, which also gates the picker and verify actions.
                    if (authenticatedType != null && !authenticatedType.equals(AuthenticationForPurchase.NONE)) {
                        authenticated = true;
                    }
                    viewModel = new EssentialViewModel(getActivity(), authenticated);
                    binding.setViewModel(viewModel);
                })
                .andThen((ObservableSource<? extends Boolean>) market.checkPrivacyConsent())
                .doOnNext(flag -> setLoading(false))
                .filter(flag -> !flag)
                .subscribe(
                        flag -> trackScreen(),
                        throwable -> setLoading(false)
                );
        // Ties the subscription to the fragment so no callback touches the binding after destroy.
        disposeOnDestroy(disposable);
    }

    /**
     * Both confirming and cancelling clear the chosen date, so an under-age date can never stay
     * selected for verifyBirthday.
     */
    private void showAgeRestrictionDialog() {
        new VDialogBuilder(getActivity())
                .setTitle(R.string.birth_age_restriction_title)
                .setMessage(R.string.birth_age_restriction)
                .setPositiveButton2(R.string.birth_age_restriction_ok, (dialog, which) -> {
                    birthdayTime = 0;
                    binding.setBirthdayTime(birthdayTime);
                    dialog.dismiss();
                })
                .setOnCancelListener(dialog -> {
                    birthdayTime = 0;
                    binding.setBirthdayTime(birthdayTime);
                })
                .show();
        GAClientManager.INSTANCE.sendEvent(new Event("required", "pop_no_under_fourteen"));
    }

    /**
     * Does nothing once authenticated or while no date is shown; an under-age date stops here
     * before any network call.
     */
    public void verifyBirthday() {
        if (authenticated) {
            return;
        }
        if (TextUtils.isEmpty(binding.birthdayTextView.getText())) {
            return;
        }

        if (isUnderAge(birthdayTime)) {
            showAgeRestrictionDialog();
            return;
        }

        // Server expects a datetime string; the date part is computed in GMT+9, e.g. a pick at
        // 2000-01-01 00:00 GMT+9 gives "2000-01-01 00:00:00".
        String birthday = dateFormat.format(new Date(birthdayTime)) + " 00:00:00";

        Disposable disposable = Observable.just(isLoading)
                .filter(flag -> !flag)
                .doOnNext(flag -> setLoading(true))
                .flatMap(flag -> market.confirmEmail(birthday))
                .doOnNext(flag -> setLoading(false))
                .filter(flag -> flag)
                .subscribe(
                        flag -> trackScreen(),
                        Functions.emptyConsumer()
                );
        // The screen closes only when confirmEmail emits true; false just ends loading and leaves
        // the user on the screen.
        disposeOnDestroy(disposable);
    }

    public void showDatePicker() {
        if (authenticated) {
            return;
        }
        // Only one picker may be open; an existing one is dismissed before a new one replaces the
        // field.
        if (datePickerDialog != null && datePickerDialog.isShowing()) {
            datePickerDialog.dismiss();
        }

        // Holo dialog theme below Android N, Material from N on.
        ContextThemeWrapper themeWrapper = new ContextThemeWrapper(getActivity(), Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? android.R.style.Theme_Holo_Light_Dialog : android.R.style.Theme_Material_Light_Dialog);

        DialogInterface.OnClickListener onClickListener = (dialog, which) -> {
            if (which == DialogInterface.BUTTON_POSITIVE)    // ok
            {
                if (datePickerDialog != null) {
                    VDatePickerDialog pickerDialog = datePickerDialog;
                    // Reads the picker through the field; it is still set here because the dismiss
                    // listener that clears it runs after this click.
                    birthdayTime = pickerDialog.getTimeInMillis();
                    binding.setBirthdayTime(birthdayTime);
                }
            }
            dialog.dismiss();
        };

        // Starts from the current birthdayTime; with 0 the picker opens at the epoch date.
        datePickerDialog = new VDatePickerDialog.Builder(themeWrapper)
                .setTimeInMillis(birthdayTime)
                .setPositiveButton(android.R.string.ok, onClickListener)
                .setNegativeButton(android.R.string.cancel, onClickListener)
                .setOnDismissListener(dialog -> {
                    // Clearing the field on every dismiss keeps isShowing checks and the OK
                    // handler from touching a stale dialog.
                    datePickerDialog = null;
                })
                .show();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = FragmentEssentialBirthdayBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Order matters: loadBirthday creates market before checkAuthentication subscribes to it.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        loadBirthday();
        checkAuthentication();
    }

    public void trackScreen() {
        Screen.finish(getActivity());
    }

    /**
     * Besides the spinner, isLoading guards every request chain in this fragment against
     * concurrent starts.
     */
    public void setLoading(boolean isLoading) {
        this.isLoading = isLoading;
        binding.loadingView.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        binding.getRoot().setEnabled(!isLoading);
    }

    private boolean isUnderAge(long birthday) {
        // 만 나이 계산, over 14 check
        int msPerDay = 1000 * 60 * 60 * 24;
        // Whole days since the birthday divided by 365 ignores leap days, e.g. 5110 days gives
        // 14.0 and passes while 5109 gives about 13.997 and fails; abs makes a future date count
        // like a past one.
        return ((int) (Math.abs(System.currentTimeMillis() - birthday) / msPerDay) / 365.0f) < 14.0f;
    }

}
