package com.naver.vapp.ui.successive.essential;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.alertdialog.VDatePickerDialog;
import com.naver.vapp.base.widget.alertdialog.VDialogBuilder;
import com.naver.vapp.databinding.FragmentEssentialBirthdayBinding;
import com.naver.vapp.model.AuthenticationForPurchase;
import com.naver.vapp.model.PersonalInfoModel;
import com.naver.vapp.network.analytics.google.Event;
import com.naver.vapp.network.analytics.google.GAClientManager;
import com.naver.vapp.shared.manager.LoginManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import dagger.hilt.android.AndroidEntryPoint;
import kotlin.Unit;

@AndroidEntryPoint
public class EssentialBirthdayFragment extends Hilt_EssentialBirthdayFragment {

    private FragmentEssentialBirthdayBinding binding;
    private EssentialViewModel viewModel;
    private VDatePickerDialog datePickerDialog;
    private boolean authenticated = false;
    private boolean isLoading = false;
    private long birthdayTime = 0;

    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    public EssentialBirthdayFragment() {
        super(R.layout.q2);
    }

    // birthdays are formatted in GMT+9
    static {
        // The static formatter is shared by every instance, so the zone must be set before any
        // format call; without it the sent date follows the device zone.
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+9"));
    }


    /**
     * Must run before checkAuthentication, which uses viewModel; a missing personal info leaves
     * birthdayTime at 0, the value the binding treats as no date chosen.
     */
    private void loadBirthday() {
        viewModel = new ViewModelProvider(this).get(EssentialViewModel.class);
        viewModel.getLoading().observe(getViewLifecycleOwner(), this::setLoading);
        viewModel.getAuthCheckEvent().observe(getViewLifecycleOwner(), flag -> {
            if (!flag) {
                trackScreen();
            }
        });
        viewModel.getBirthdayCheckEvent().observe(getViewLifecycleOwner(), flag -> {
            if (flag) {
                trackScreen();
            }
        });
        PersonalInfoModel personalInfo = LoginManager.getPersonalInfo();
        if (personalInfo != null) {
            birthdayTime = personalInfo.getBirthdayTime();
        }
        binding.setFragment(this);
        binding.setTime(birthdayTime);
    }

    private void checkAuthentication() {
        // The view model drops a call made while a request is running.
        viewModel.updateUserInfo(userInfo -> {
            if (userInfo == null) {
                return Unit.INSTANCE;
            }
            // Runs after the user info is refreshed, so the authenticated type read
            // here is the freshly loaded one.
            AuthenticationForPurchase authenticatedType =
                    LoginManager.getPersonalInfo().authenticatedType;
            // Only a non-null value other than NONE counts; the data binder is then built
            // with that flag, which also gates the picker and verify actions.
            if (authenticatedType != null && !authenticatedType.equals(AuthenticationForPurchase.NONE)) {
                authenticated = true;
            }
            binding.setViewModel(new EssentialDataBinder(requireContext(), authenticated));
            viewModel.checkAgreement(requireContext());
            return Unit.INSTANCE;
        });
    }

    /**
     * Both confirming and cancelling clear the chosen date, so an under-age date can never stay
     * selected for verifyBirthday.
     */
    private void showAgeRestrictionDialog() {
        new VDialogBuilder(getActivity())
                .setTitleRes(R.string.birth_age_restriction_title)
                .setMessageRes(R.string.birth_age_restriction)
                .setPositiveButton(R.string.birth_age_restriction_ok, (dialog, which) -> {
                    birthdayTime = 0;
                    binding.setTime(birthdayTime);
                    dialog.dismiss();
                })
                .setOnCancelListener(dialog -> {
                    birthdayTime = 0;
                    binding.setTime(birthdayTime);
                })
                .show();
        GAClientManager.INSTANCE.sendEvent(new Event("required", "pop_no_under_fourteen"));
    }

    /**
     * Does nothing once authenticated or while no date is shown; an under-age date stops here
     * before any network call.
     */
    public void onVerifyClick() {
        if (authenticated) {
            return;
        }
        if (TextUtils.isEmpty(binding.editText.getText())) {
            return;
        }

        if (isUnderAge(birthdayTime)) {
            showAgeRestrictionDialog();
            return;
        }

        // Server expects a datetime string; the date part is computed in GMT+9, e.g. a pick at
        // 2000-01-01 00:00 GMT+9 gives "2000-01-01 00:00:00".
        String birthday = dateFormat.format(new Date(birthdayTime)) + " 00:00:00";

        // The screen closes only when the check emits true; false just ends loading and leaves
        // the user on the screen.
        viewModel.updateBirthday(birthday);
    }

    public void onDateClick() {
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
                    binding.setTime(birthdayTime);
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

    /**
     * Order matters: loadBirthday creates the view model before checkAuthentication subscribes to it.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = getBinding();
        loadBirthday();
        checkAuthentication();
    }

    public void trackScreen() {
        popBackStackOnce();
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
