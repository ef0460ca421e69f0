package tv.vlive.ui.presenter;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.naver.support.presenteradapter.StubPresenter;
import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDatePickerDialog;
import com.naver.vapp.alertdialog.VDialogBuilder;
import com.naver.vapp.alertdialog.VDialogHelper;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.databinding.EditprofileBirthdateContentBinding;
import com.naver.vapp.model.ModelManager;
import com.naver.vapp.model.v.VEmptyModel;
import com.naver.vapp.ui.common.BaseActivity;
import com.naver.vapp.utils.LogManager;
import com.naver.vapp.utils.NetworkUtil;
import com.naver.vapp.utils.TimeUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;

import tv.vlive.api.VApi;
import tv.vlive.application.ApiManager;
import tv.vlive.feature.playback.AntiSingletonCompat;
import tv.vlive.model.AuthenticationForPurchase;
import tv.vlive.ui.home.account.OnBirthdateResultListener;
import tv.vlive.ui.home.account.ProfileArguments;
import tv.vlive.ui.home.account.ProfileCallback;
import tv.vlive.ui.home.account.ProfileItem;
import tv.vlive.ui.model.EmptySetAccountModel;
import tv.vlive.ui.model.PersonalTerms;

public class EditBirthdateProfilePresenter extends StubPresenter<EditprofileBirthdateContentBinding ,EmptySetAccountModel> {

    private VDatePickerDialog datePickerDialog;
    private Calendar calendar;
    private long selectedBirthdate;
    private long maxBirthdate;
    /**
     * Once true, the date picker never opens and the field is shown greyed out.
     */
    private boolean isVerified = false; // 실명 또는 보호자 인증 회원 여부
    private OnBirthdateResultListener resultListener;
    private Context context;
    private boolean termsAccepted;
    private long initialBirthdate;
    private EditText birthdateEditText;

    public EditBirthdateProfilePresenter() {
        super(EmptySetAccountModel.class);
    }

    public EditBirthdateProfilePresenter(long birthdateMillis, Context context, OnBirthdateResultListener listener, boolean termsAccepted) {
        this();
        this.initialBirthdate = birthdateMillis;
        this.resultListener = listener;
        this.context = context;
        this.termsAccepted = termsAccepted;
    }


    @Override
    public void onCreate(ViewHolder<EditprofileBirthdateContentBinding, EmptySetAccountModel> holder) {
        holder.binder.save_button.setEnabled(false);
        // 실명 또는 보호자 인증 회원이면 항목 비활성화
        if (LoginManager.getPersonalInfo() != null) {
            // A null authenticatedType counts the same as NONE, so the member is treated as not
            // verified.
            if (LoginManager.getPersonalInfo().authenticatedType == null || LoginManager.getPersonalInfo().authenticatedType.equals(AuthenticationForPurchase.NONE)) {
                // Not verified birthday
            } else {
                // Verified birthday
                isVerified = true;
            }
        }

        setDateTextView(holder.binder.edit_text);
        // Show Personal terms Dialog
        if (!isTermsSkippable() && !termsAccepted) {
            // Show Personal terms
            VDialogHelper.showPersonalTermsDialog(context, new ProfileCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean data) {
                    if (data) {
                        // Personal terms agreed, then initialize views
                        initViews(holder);
                    } else {
                        // Send cancel
                        notifyResult(0, null);
                    }
                }

                @Override
                public void onFailure(Object errorData) {
                    notifyResult(0, null);
                }

            }, PersonalTerms.DEFAULT);
        } else {
            initViews(holder);
        }


    }

    private void showDatePicker(final ViewHolder<EditprofileBirthdateContentBinding, EmptySetAccountModel> holder) {
        LogManager.debug("EditBirthday", "showDatePicker");

        // Only one picker is kept at a time; the dismiss listener below resets the field to null.
        if (datePickerDialog != null && datePickerDialog.isShowing()) {
            datePickerDialog.dismiss();
        }

        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    if (datePickerDialog != null) {
                        // An unchanged date reverts the display to the initial value and disables
                        // confirm, so confirming cannot resend the same date.
                        if (isDateChanged(initialBirthdate, datePickerDialog.getTimeInMillis())) {
                            applyBirthdate(holder, datePickerDialog.getTimeInMillis());
                            holder.binder.save_button.setEnabled(true);
                        } else {
                            if(initialBirthdate != 0) {
                                holder.binder.edit_icon.setImageDrawable(ContextCompat.getDrawable(context, ProfileItem.BIRTHDAY.getIcon(true)));
                                birthdateEditText.setText(ProfileArguments.formatDisplayDate(ProfileArguments.millisToDateString(initialBirthdate)));
                            }else{
                                holder.binder.edit_icon.setImageDrawable(ContextCompat.getDrawable(context, ProfileItem.BIRTHDAY.getIcon(false)));
                            }
                            holder.binder.save_button.setEnabled(false);
                        }
                    }
                }
                dialog.dismiss();
            }
        };

        long millis = 0;
        // Zero means nothing picked yet, so the picker opens on the initial birthdate, which
        // itself may be 0.
        if (selectedBirthdate == 0) {
            millis = initialBirthdate;
        } else {
            millis = selectedBirthdate;
        }


        // This wraps the already-wrapped context, so every call adds another theme wrapper layer
        // around it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            context  = new ContextThemeWrapper(context,
                    android.R.style.Theme_Holo_Light_Dialog);
        } else {
            context  = new ContextThemeWrapper(context,
                    android.R.style.Theme_Material_Light_Dialog);

        }

        datePickerDialog = new VDatePickerDialog.Builder(context)
                .setTimeInMillis(millis)
                .setPositiveButton(android.R.string.ok, listener)
                .setNegativeButton(holder.context.getString(android.R.string.cancel).toUpperCase(), listener)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        datePickerDialog = null;
                    }
                })
                .show();
    }


    private void initViews(ViewHolder<EditprofileBirthdateContentBinding, EmptySetAccountModel> holder) {
        // Initialize birthdate field
        if(initialBirthdate == 0){
            holder.binder.edit_icon.setImageDrawable(ContextCompat.getDrawable(context, ProfileItem.BIRTHDAY.getIcon(false)));
        }else {
            holder.binder.edit_icon.setImageDrawable(ContextCompat.getDrawable(context, ProfileItem.BIRTHDAY.getIcon(true)));
        }
        // Set max calendar time, 만 14세 보다 이후의 생년월일 선택이 불가능하도록 한다
        calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - 14);
        // HOUR is the 12-hour field, so AM/PM stays and the limit may land at noon rather than
        // midnight. Example: today minus 14 years at 15:20 gives 12:00 on that date.
        calendar.set(Calendar.HOUR, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        maxBirthdate = calendar.getTimeInMillis();

        if (initialBirthdate != 0) {
            selectedBirthdate = initialBirthdate;
            holder.binder.edit_text.setText(ProfileArguments.formatDisplayDate(ProfileArguments.millisToDateString(initialBirthdate)));
        }

        if (isVerified) {
            holder.binder.edit_icon.setImageDrawable(ContextCompat.getDrawable(context, ProfileItem.BIRTHDAY.getIcon(false)));
            holder.binder.edit_text.setTextColor(ContextCompat.getColor(holder.context, R.color.black_opa40));
            holder.binder.save_button.setActivated(false);
            holder.binder.message_text.setVisibility(View.VISIBLE);

            // Reached only when isVerified, which requires getPersonalInfo to be non-null; types
            // other than these two leave the title text unchanged.
            switch (LoginManager.getPersonalInfo().authenticatedType) {
                case REAL_NAME: {
                    holder.binder.message_text.setText(R.string.verify_birth_noedit);
                    break;
                }
                case PARENT: {
                    holder.binder.message_text.setText(R.string.guardian_certification_done);
                    break;
                }
            }
        }
    }

    private boolean isDateChanged(long initialSettingDate, long newSettingDate) {
        // With no initial date, any pick counts as a change so a first birthdate can be saved.
        if (initialSettingDate == 0) {
            // 초기에는 생년월일을 입력 및 선택할 수 있으므로 값을 선택하여 저장
            return true;
        }
        if(initialSettingDate == newSettingDate){
            selectedBirthdate = initialSettingDate;
            return false;
        }
        // Equal day, month and year in both values count as unchanged even if the millis differ by
        // time of day.
        String stringNew = ProfileArguments.millisToDateString(initialSettingDate);
        String stringOld = ProfileArguments.millisToDateString(newSettingDate);
        Calendar calNew = ProfileArguments.parseCalendar(stringNew);
        Calendar calOld = ProfileArguments.parseCalendar(stringOld);
        if (calNew != null && calOld != null) {
            if (calNew.get(Calendar.YEAR) == calOld.get(Calendar.YEAR)) {
                if (calNew.get(Calendar.MONTH) == calOld.get(Calendar.MONTH)) {
                    if (calNew.get(Calendar.DAY_OF_MONTH) == calOld.get(Calendar.DAY_OF_MONTH)) {
                        // 값이 변경되지 않은 경우
                        selectedBirthdate = initialSettingDate;
                        return false;
                    }
                }
            }
        }else{
            // If either date cannot be parsed, it is treated as unchanged so nothing unparseable
            // gets saved.
            selectedBirthdate = initialSettingDate;
            return false;
        }
        return true;
    }

    private boolean isTermsSkippable() {
        // Terms are skippable when there is no init model, the region is not Korea, or the member
        // already agreed.
        return ModelManager.INSTANCE.getInitModel() == null || !ModelManager.INSTANCE.getInitModel().isKorea()
                || (LoginManager.getPersonalInfo() != null && LoginManager.getPersonalInfo().personalTerms);
    }

    public void setDateTextView(EditText editText) {
        birthdateEditText = editText;
    }

    @Override
    public void onBind(ViewHolder<EditprofileBirthdateContentBinding, EmptySetAccountModel> holder, EmptySetAccountModel data) {
        holder.binder.edit_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isVerified) {
                    showDatePicker(holder);
                }
            }
        });

        holder.binder.save_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirmClick();
            }
        });
        // Removing the key listener and focus leaves the field editable only through the date
        // picker.
        holder.binder.edit_text.setKeyListener(null);
        holder.binder.edit_text.setFocusable(false);
        holder.binder.edit_text.setFocusableInTouchMode(false);
    }



    public void onConfirmClick(){
        // 완료 버튼 클릭, 서버 업데이트
        if (initialBirthdate == selectedBirthdate) {
            // 값이 변경되지 않았거나 필요한 값이 없는 경우 초기 상태로 돌려준다
            notifyResult(0, null);
            return;
        }
        // The age check runs only when the init model is loaded; otherwise the date is saved
        // unchecked.
        if (ModelManager.INSTANCE.getInitModel() != null && isDifferentDay(selectedBirthdate, maxBirthdate)) {
            // 14세 이후의 날짜가 선택되어 만14세 미만일 경우
            new VDialogBuilder(context).setTitle(R.string.birth_age_restriction_title)
                    .setMessage(R.string.birth_age_restriction)
                    .setPositiveButton2(R.string.birth_age_restriction_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            notifyResult(0, null);
                        }
                    })
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            dialog.dismiss();
                        }
                    })
                    .show();
            return;
        }
        // 서버에 생년월일 업데이트 요청
        saveBirthdate(selectedBirthdate);

    }


    public boolean isDifferentDay(long newBirthdate, long maxBirthdate) {
        // Dates before the 14-year limit pass. Later dates are rejected unless they format to the
        // same text as the limit, which treats the same day as allowed.
        if (maxBirthdate > newBirthdate) {
            return false;
        }

        String newBirthdateTimeString = TimeUtils.formatRelativeTime(newBirthdate);
        String maxBirthdateTimeString = TimeUtils.formatRelativeTime(maxBirthdate);

        if (TextUtils.isEmpty(newBirthdateTimeString) || TextUtils.isEmpty(maxBirthdateTimeString)
                || !newBirthdateTimeString.equals(maxBirthdateTimeString)) {
            return true;
        }

        return false;
    }


    private void applyBirthdate(final ViewHolder<EditprofileBirthdateContentBinding, EmptySetAccountModel> holder, long dateInMillis) {
        selectedBirthdate = dateInMillis;
        if(dateInMillis == 0){
            holder.binder.edit_icon.setImageDrawable(ContextCompat.getDrawable(context, ProfileItem.BIRTHDAY.getIcon(false)));
        }else {
            holder.binder.edit_icon.setImageDrawable(ContextCompat.getDrawable(context, ProfileItem.BIRTHDAY.getIcon(true)));
        }
        birthdateEditText.setText(ProfileArguments.formatDisplayDate(ProfileArguments.millisToDateString(selectedBirthdate)));
    }


    private void saveBirthdate(long birthdate) {
        // The date is sent with a fixed "00:30:00" time appended to the date string.
        final String strBirthDate = ProfileArguments.millisToDateString(birthdate) + " 00:30:00";
        NetworkUtil.observeNetworkAvailable()
                .flatMap(u -> requestBirthdayUpdate(strBirthDate))
                .subscribe(r -> {
                    if (r != null) {
                        // Result codes: -1 means saved and carries the date, 1 means failure, 0
                        // means cancel or no change.
                        if (r.code == 1000) {
                            notifyResult( -1, birthdate);
                        } else {
                            notifyResult(1, null);
                        }
                    } else {
                        notifyResult( 1, null);
                    }
                }, e -> {
                    notifyResult( 1, null);
                });
    }



    public Observable<VApi.Response<VEmptyModel>> requestBirthdayUpdate(String birthdate) {
        return ApiManager.from(context).getContentService().putUserBirthday(birthdate,
                AntiSingletonCompat.getPlaybackRegion(context), AntiSingletonCompat.getPlaybackLocale(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(BaseActivity.getBaseActivity(context).lifecycleEvents(6));
    }

    private void notifyResult(int resultCode, Object data) {
        if (resultListener != null) {
            if (data != null) {
                // data is always the Long birthdate and is sent back as a date string.
                resultListener.onBirthdateResult(resultCode, ProfileArguments.millisToDateString((Long)data));
            } else {
                resultListener.onBirthdateResult(resultCode, null);
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.editprofile_birthdate_content;
    }
}
