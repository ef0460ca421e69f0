package tv.vlive.ui.presenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.naver.support.presenteradapter.StubPresenter;
import com.naver.support.util.ObjectUtils;
import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDialogBuilder;
import com.naver.vapp.databinding.EditprofileEmailContentBinding;
import com.naver.vapp.model.v.common.EmailModel;
import com.navercorp.vlive.uisupport.base.RxSchedulers;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

import tv.vlive.api.VApi;
import tv.vlive.application.ApiManager;
import tv.vlive.feature.playback.AntiSingletonCompat;
import tv.vlive.ui.home.account.OnEmailResultListener;
import tv.vlive.ui.home.account.ProfileArguments;
import tv.vlive.ui.home.account.ProfileItem;
import tv.vlive.ui.model.EmptySetAccountModel;

/**
 * Edit row for the profile email; it tracks the saved address and status, the latest request, and
 * reports outcomes through the listener.
 */
public class EditEmailProfilePresenter extends StubPresenter<EditprofileEmailContentBinding, EmptySetAccountModel> {

    private Context context;
    private OnEmailResultListener resultListener;
    private String savedAddress;
    private String inputAddress;
    private String requestedAddress;
    private EmailModel emailModel;
    private Dialog confirmDialog;
    private EmailModel.Status savedStatus;

    public EditEmailProfilePresenter() {
        super(EmptySetAccountModel.class);
    }

    public EditEmailProfilePresenter(EmailModel emailModel, OnEmailResultListener listener) {
        this();
        this.emailModel = emailModel;
        this.resultListener = listener;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.editprofile_email_content;
    }

    @Override
    public void onCreate(final ViewHolder<EditprofileEmailContentBinding, EmptySetAccountModel> holder) {
        context = holder.context;
        if (emailModel != null) {
            savedAddress = emailModel.address;
            savedStatus = emailModel.status;
        } else {
            emailModel = new EmailModel();
        }

        // 주소가 비어있을때도 저장된 값 초기화
        if (TextUtils.isEmpty(savedAddress)) {
            savedAddress = null;
            savedStatus = null;
        }

        holder.binder.edit_text.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        if (!TextUtils.isEmpty(savedAddress)) {
            holder.binder.edit_text.setText(savedAddress);
            holder.binder.edit_icon.setImageDrawable(ContextCompat.getDrawable(context, ProfileItem.EMAIL.getIcon(true)));
        } else {
            setVerifyEnabled(holder, false);
            holder.binder.edit_text.requestFocus();
            holder.binder.edit_icon.setImageDrawable(ContextCompat.getDrawable(context, ProfileItem.EMAIL.getIcon(false)));
        }

        // With no saved status the verify button stays disabled until the user types a different
        // address.
        if (savedStatus == null) {
            setVerifyEnabled(holder, false);
            return;
        }

        switch (savedStatus) {
            case WAITING: {
                setVerifyEnabled(holder, false);
                showMessage(holder, R.string.email_request);
                break;
            }
            case ERROR: {
                setVerifyEnabled(holder, true);
                showMessage(holder, R.string.email_request_message);
                holder.binder.save_button.setText(context.getString(R.string.re_verify));
                holder.binder.message_text.setText(context.getString(R.string.email_request_message));
                break;
            }
            case DONE: {
                setVerifyEnabled(holder, false);
                showMessage(holder, R.string.email_verity_completed);
                break;
            }
        }
    }

    @Override
    public void onBind(final ViewHolder<EditprofileEmailContentBinding, EmptySetAccountModel> holder, EmptySetAccountModel model) {

        holder.binder.edit_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // This runs with the text as it was before the edit, so the enabled state lags one
                // keystroke; onInputChanged, which follows, sets the final state.
                if (ObjectUtils.equal(s.toString(), savedAddress)) {
                    holder.binder.save_button.setEnabled(false);
                } else {
                    holder.binder.save_button.setEnabled(true);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onInputChanged(holder, s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        holder.binder.edit_clear.setOnClickListener(l -> {
            // Only the error-coloured message is hidden when clearing; a status message such as
            // "verify completed" stays.
            if (holder.binder.message_text.getVisibility() == View.VISIBLE &&
                    holder.binder.message_text.getCurrentTextColor() == ContextCompat.getColor(context, R.color.delete_account)) {
                holder.binder.message_text.setVisibility(View.GONE);
            }
            holder.binder.edit_text.setText("");
            holder.binder.edit_clear.setVisibility(View.GONE);

        });
        holder.binder.save_button.setOnClickListener(view -> submit(holder));
    }

    @SuppressLint("CheckResult")
    private void requestEmailChange(final ViewHolder<EditprofileEmailContentBinding, EmptySetAccountModel> holder, final String inputEmail) {
        // Invalid input shows the error in the error colour, and onInputChanged uses that colour
        // to know the message can be hidden on the next edit.
        if (!ProfileArguments.isValidEmail(inputEmail)) {
            holder.binder.message_text.setTextColor(ContextCompat.getColor(context, R.color.delete_account));
            holder.binder.message_text.setVisibility(View.VISIBLE);
            holder.binder.message_text.setText(context.getString(R.string.email_invalid));
            return;
        }
        // The button is disabled before the request so a second tap cannot send a duplicate while
        // this one is in flight.
        setVerifyEnabled(holder, false);
        // Remembered so that submitting the same address again shows the "same" message instead of
        // sending another request.
        this.requestedAddress = inputEmail;
        ApiManager.from(context.getApplicationContext()).getUserService()
                .putUserProfile(null, null, null, null, null, null, null, null, null, null, inputEmail, null, null, null).subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler())
                .subscribe((Consumer<VApi.Response<Unit>>) r -> {
                    showConfirmDialog(inputEmail);
                }, (Consumer<Throwable>) e -> {
                    saveErrorStatus(inputEmail);
                });
    }

    protected void onInputChanged(ViewHolder<EditprofileEmailContentBinding, EmptySetAccountModel> holder, String input) {
        // Trimmed, so an input of only spaces counts as empty and disables verify.
        inputAddress = input.trim();
        boolean hasInputText = !TextUtils.isEmpty(inputAddress);

        if (holder.binder.message_text.getVisibility() == View.VISIBLE &&
                holder.binder.message_text.getCurrentTextColor() == ContextCompat.getColor(context, R.color.delete_account)) {
            holder.binder.message_text.setVisibility(View.GONE);
        }

        if (hasInputText) {
            holder.binder.edit_icon.setImageDrawable(ContextCompat.getDrawable(context, ProfileItem.EMAIL.getIcon(true)));
            holder.binder.edit_clear.setVisibility(View.VISIBLE);
            // Re-entering the saved address leaves the button and messages as they are, so a saved
            // DONE or WAITING state is not offered for re-verification.
            if (!ObjectUtils.equal(savedAddress, inputAddress)) {
                setVerifyEnabled(holder, true);
                holder.binder.message_icon.setVisibility(View.GONE);
                holder.binder.message_text.setVisibility(View.GONE);
            }
        } else {
            holder.binder.edit_clear.setVisibility(View.GONE);
            holder.binder.edit_icon.setImageDrawable(ContextCompat.getDrawable(context, ProfileItem.EMAIL.getIcon(false)));
            setVerifyEnabled(holder, false);
        }
    }

    private void showConfirmDialog(String address) {
        String confirmMessage = String.format(
                context.getString(R.string.email_request_popup),
                address
        );

        // Only one confirm dialog is kept open; a new success replaces any that is still showing.
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }

        VDialogBuilder builder = new VDialogBuilder(context);
        builder.setMessage(confirmMessage).setCancelable(true)
                .setPositiveButton2(R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                    emailModel.address = address;
                    emailModel.status = EmailModel.Status.WAITING;
                    notifyResult(Activity.RESULT_OK, emailModel);
                }).setOnCancelListener(dialog -> {
                    dialog.dismiss();
                    emailModel.address = address;
                    emailModel.status = EmailModel.Status.WAITING;
                    notifyResult(Activity.RESULT_OK, emailModel);
                }).setOnDismissListener(dialog -> confirmDialog = null);

        if (AntiSingletonCompat.isPlaybackFeatureEnabled(context)) {
            builder.setSubMessage(R.string.email_verify_blocking);
        }

        confirmDialog = builder.show();
    }

    public void setVerifyEnabled(ViewHolder<EditprofileEmailContentBinding, EmptySetAccountModel> holder, boolean enabled) {
        holder.binder.save_button.setEnabled(enabled);
        holder.binder.save_button.setAlpha(enabled ? 1.f : 0.5f);
    }

    public void showMessage(ViewHolder<EditprofileEmailContentBinding, EmptySetAccountModel> holder, @StringRes int msgId) {
        if (holder.binder.message_icon.getVisibility() == View.VISIBLE) {
            holder.binder.message_icon.setVisibility(View.GONE);
        }
        holder.binder.message_text.setVisibility(View.VISIBLE);
        holder.binder.message_text.setText(context.getString(msgId));

        // Only the completed message turns on the indicator and the verify colour; other messages
        // keep the current text colour.
        if (msgId == R.string.email_verity_completed) {
            holder.binder.message_icon.setVisibility(View.VISIBLE);
            holder.binder.message_text.setTextColor(ContextCompat.getColor(holder.context, R.color.verify_color));
        }
    }

    protected void submit(ViewHolder<EditprofileEmailContentBinding, EmptySetAccountModel> holder) {
        // The order matters: an address already requested in this session is refused before the
        // saved-address check runs.
        if (TextUtils.isEmpty(inputAddress)) {
            return;
        } else if (ObjectUtils.equal(requestedAddress, inputAddress)) {
            showMessage(holder, R.string.email_same_message);
            return;
        }
        // 이전에 입력된 email 이 존재할때
        if (ObjectUtils.equal(savedAddress, inputAddress)) {
            // 값은 같지만 저장된 상태가 없거나 WAITING 상태일때
            if (savedStatus == null || savedStatus == EmailModel.Status.WAITING) {
                showMessage(holder, R.string.email_same_message);
                return;
            } else if (savedStatus == EmailModel.Status.DONE) { // DONE 상태면 버튼 클릭이 안되지만 예기치 않게 클릭될시 방어로직 추가
                return;
            }
        }
        requestEmailChange(holder, inputAddress);
    }

    private void saveErrorStatus(String address) {
        emailModel.address = address;
        emailModel.status = EmailModel.Status.ERROR;
        // Result code 1 marks failure for the listener; it is neither RESULT_OK nor
        // RESULT_CANCELED.
        notifyResult(1, emailModel);
    }

    protected void notifyResult(int resultCode, Object resultObject) {
        if (resultListener != null) {
            resultListener.onEmailResult(resultCode, resultObject);
        }
    }
}
