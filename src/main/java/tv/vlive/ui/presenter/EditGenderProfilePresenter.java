package tv.vlive.ui.presenter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.naver.support.presenteradapter.StubPresenter;
import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDialogHelper;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.databinding.EditprofileGenderContentBinding;
import com.naver.vapp.model.ModelManager;
import com.naver.vapp.model.v.VEmptyModel;
import com.naver.vapp.model.v.common.Gender;
import com.naver.vapp.ui.common.BaseActivity;
import com.naver.vapp.utils.NetworkUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import tv.vlive.api.VApi;
import tv.vlive.application.ApiManager;
import tv.vlive.feature.playback.AntiSingletonCompat;
import tv.vlive.ui.home.account.OnGenderResultListener;
import tv.vlive.ui.home.account.ProfileCallback;
import tv.vlive.ui.model.EmptySetAccountModel;
import tv.vlive.ui.model.PersonalTerms;

/**
 * Edit row for gender; a terms dialog may have to be accepted before a gender can be chosen.
 */
public class EditGenderProfilePresenter extends StubPresenter<EditprofileGenderContentBinding, EmptySetAccountModel> {

    /**
     * Set to false when no gender was saved, which changes whether confirming an unchanged
     * selection sends a request.
     */
    private boolean requireGender = true;
    private Gender selectedGender;
    private OnGenderResultListener resultListener;
    private Gender initialGender;
    private Context context;
    private boolean skipTerms;

    public EditGenderProfilePresenter() {
        super(EmptySetAccountModel.class);
    }

    public EditGenderProfilePresenter(@Nullable Gender gender, Context context, OnGenderResultListener listener, boolean skipTerms) {
        this();
        this.initialGender = gender;
        this.resultListener = listener;
        this.context = context;
        this.skipTerms = skipTerms;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.editprofile_gender_content;
    }

    @Override
    public void onCreate(ViewHolder<EditprofileGenderContentBinding, EmptySetAccountModel> holder) {
        if (initialGender == null) {
            requireGender = false;
        }

        // Despite its name, needsPersonalTerms returns true when the dialog can be skipped:
        // outside Korea, with no init model, or once terms were accepted.
        if (needsPersonalTerms() || skipTerms) {
            if (initialGender != null) {
                showGender(holder, initialGender);
            } else {
                // With no initial gender the confirm button stays disabled until one is tapped,
                // since showGender enables it.
                holder.binder.saveButton.setEnabled(false);
            }
        } else {
            VDialogHelper.showPersonalTermsDialog(holder.context, new ProfileCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean result) {
                    if (result) {
                        if (initialGender != null) {
                            showGender(holder, initialGender);
                        } else {
                            holder.binder.saveButton.setEnabled(false);
                        }
                    } else {
                        notifyResult(Activity.RESULT_CANCELED, null);
                    }

                }

                @Override
                public void onFailure(Object errorCode) {
                    notifyResult(Activity.RESULT_CANCELED, null);
                }
            }, PersonalTerms.DEFAULT);
        }
    }

    @Override
    public void onBind(ViewHolder<EditprofileGenderContentBinding, EmptySetAccountModel> holder, EmptySetAccountModel model) {
        holder.binder.maleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showGender(holder, Gender.MALE);
            }
        });

        holder.binder.femaleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showGender(holder, Gender.FEMALE);
            }
        });

        holder.binder.privateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showGender(holder, Gender.OTHER);
            }
        });

        holder.binder.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onConfirmClicked();
            }
        });
    }

    private void onConfirmClicked() {
        // An unchanged selection cancels without a request, except OTHER, which is always sent
        // again. When the gender is required it is also sent again.
        if ((selectedGender == initialGender) && (selectedGender != Gender.OTHER) && !requireGender) {
            notifyResult(Activity.RESULT_CANCELED, null);
            return;
        }
        requestGenderUpdate(selectedGender);
    }

    private void requestGenderUpdate(Gender inputGender) {
        NetworkUtil.observeNetworkAvailable()
                .flatMap(
                        o -> putGender(inputGender)
                ).subscribe(res -> {
            if (res != null) {
                // Code 1000 is the only response treated as success; any other code, a null
                // response or an error reports 1.
                if (res.code == 1000) {
                    notifyResult(Activity.RESULT_OK, inputGender);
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

    private void showGender(ViewHolder<EditprofileGenderContentBinding, EmptySetAccountModel> holder, Gender gender) {
        // Tapping the gender that is already selected does nothing, and the indicators are not
        // redrawn.
        if (selectedGender == gender) {
            return;
        }

        holder.binder.maleCheck.setVisibility(View.GONE);
        holder.binder.femaleCheck.setVisibility(View.GONE);
        holder.binder.privateCheck.setVisibility(View.GONE);
        holder.binder.saveButton.setEnabled(true);
        selectedGender = gender;
        switch (gender) {
            case MALE:
                holder.binder.maleCheck.setVisibility(View.VISIBLE);
                break;
            case FEMALE:
                holder.binder.femaleCheck.setVisibility(View.VISIBLE);
                break;
            case OTHER:
                holder.binder.privateCheck.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    private void notifyResult(int resultCode, Object resultObject) {
        if (resultListener != null) {
            resultListener.onGenderResult(resultCode, resultObject);
        }
    }

    public Observable<VApi.Response<VEmptyModel>> putGender(Gender gender) {
        return ApiManager.from(context).getContentService()
                .putUserGender(
                        gender.name().toUpperCase(),
                        AntiSingletonCompat.getPlaybackRegion(context),
                        AntiSingletonCompat.getPlaybackLocale(context)
                ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(BaseActivity.getBaseActivity(context).lifecycleEvents(6));
    }

    private boolean needsPersonalTerms() {
        // Returns true when the terms dialog can be skipped, not when it is required.
        if (ModelManager.INSTANCE.getInitModel() == null ||
                !ModelManager.INSTANCE.getInitModel().isKorea() ||
                (LoginManager.getPersonalInfo() != null && LoginManager.getPersonalInfo().personalTerms)) {
            return true;
        }
        return false;
    }
}
