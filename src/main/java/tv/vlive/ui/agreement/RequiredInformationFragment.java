package tv.vlive.ui.agreement;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jakewharton.rxbinding2.view.RxView;
import com.naver.support.zenrorex.ZenroRex;
import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.databinding.FragmentRequiredInformationBinding;
import com.naver.vapp.model.ModelManager;
import com.naver.vapp.model.v.common.EmailModel;
import com.naver.vapp.model.v.common.Gender;
import com.naver.vapp.model.v.common.PersonalInfoModel;
import com.naver.vapp.model.v.init.InitModel;
import com.navercorp.vlive.uisupport.utils.PatternUtils;
import com.navercorp.vlive.uisupport.utils.RxBus;

import io.reactivex.internal.functions.Functions;

import tv.vlive.api.service.RxUser;
import tv.vlive.feature.successivejob.CancelEvent;
import tv.vlive.feature.successivejob.CompleteEvent;
import tv.vlive.ui.home.HomeFragment;
import com.naver.vapp.base.uke.legacy.EmptySpace;
import tv.vlive.ui.presenter.uke.EmptySpacePresenter;

/**
 * 필수 정보 입력 화면
 * <p>
 * - 닉네임, 이메일, 생년월일 등
 */
public class RequiredInformationFragment extends HomeFragment {

    /**
     * Argument key that editor screens get when they are opened from this flow.
     */
    public static final String FROM_FANSHIP_REQUIRED_KEY = "job.from_fanship_required";

    private static final int DESCRIPTION_SIZE = 13;
    private static final int BACKGROUND_COLOR = Color.parseColor("#f1f1f4");
    private static final int HINT_TEXT_COLOR = Color.parseColor("#66000000");

    private FragmentRequiredInformationBinding binding;
    private EmailModel          email;
    private PersonalInfoModel   personalInfo;
    private String              nickname;
    private boolean             isKorea;
    private boolean             closeInSuccessiveJob;

    public ObservableBoolean canProceed        = new ObservableBoolean(false);
    private ZenroRex       adapter;
    private RxUser           rxUser;

    /**
     * A missing profile is replaced by an empty model so later field writes never hit null; this
     * copy is edited locally until the next refresh.
     */
    private void loadPersonalInfo() {
        personalInfo = LoginManager.getPersonalInfo();
        if (personalInfo == null) {
            personalInfo = new PersonalInfoModel();
        }
        nickname = LoginManager.getNicknameOrDefault("");
        email = LoginManager.getEmail();
    }

    /**
     * The first call builds the list from cached data; later calls, such as on becoming visible
     * again after an editor, refresh the user from the server first.
     */
    private void refreshItems() {
        if (adapter.size() == 0) {
            if (isKorea) {
                addKoreanItems();
            } else {
                addNonKoreanItems();
            }
        } else {
            disposeOnDestroy(LoginManager.refreshUser()
                    .subscribe(() -> {
                        personalInfo = LoginManager.getPersonalInfo();
                        nickname = LoginManager.getNicknameOrDefault("");
                        if (personalInfo != null && personalInfo.email != null) {
                            // The list is kept when the email status and address are unchanged; a
                            // null new address also counts as unchanged and returns early.
                            if (email != null && personalInfo.email.status == email.status) {
                                String address = personalInfo.email.address;
                                if (address == null || address.equals(email.address)) {
                                    return;
                                }
                            }
                            email = personalInfo.email;
                            // The email rows depend on the verify state, so the whole list is
                            // rebuilt instead of updating one row.
                            adapter.clear();
                            if (isKorea) {
                                addKoreanItems();
                            } else {
                                addNonKoreanItems();
                            }
                            canProceed.set(isInfoComplete());
                        }
                    }, e -> {
                        Toast.makeText(getContext(), R.string.error_temporary, Toast.LENGTH_SHORT).show();
                    }));
        }
    }

    /**
     * Non-Korean layout: adds a name row and drops the birthday hint. Row order is what the
     * rebuild and the change lookup walk through.
     */
    private void addNonKoreanItems() {
        adapter.add(new Description(getString(R.string.info_explain1) + " " + getString(R.string.info_explain2), 15, Color.parseColor("#000000")));
        adapter.add(new RequiredMandatoryDescriptionItem(0, 8, 15, 15));
        adapter.add(new RequiredInformationItem(RequiredInformationType.NAME));
        adapter.add(new Description(getString(R.string.required_root_name_explain), 12, 15, 15, 14, HINT_TEXT_COLOR, DESCRIPTION_SIZE));
        adapter.add(new RequiredInformationItem(RequiredInformationType.NICKNAME));
        adapter.add(new EmptySpace(12f, BACKGROUND_COLOR));
        adapter.add(new RequiredInformationItem(RequiredInformationType.BIRTHDAY));
        adapter.add(new EmptySpace(12f, BACKGROUND_COLOR));
        adapter.add(new RequiredInformationItem(RequiredInformationType.EMAIL));
        // Verified, pending and unverified email each add their own rows; the hint's top margin is
        // 0 where a row sits right above it and 12 otherwise.
        if (personalInfo.isEmailVerified()) {
            adapter.add(new EmptySpace(12f, BACKGROUND_COLOR));
            adapter.add(new EmailVerifiedMessage());
            adapter.add(new EmptySpace(4f, BACKGROUND_COLOR));
            adapter.add(new Description(getString(R.string.required_root_email_explain), 0, 15, 15, 15, HINT_TEXT_COLOR, DESCRIPTION_SIZE));
        } else if (personalInfo.isProcessingEmailVerify()) {
            adapter.add(new Description(getString(R.string.info_mail_verify_explain), 12, 2, 15, 15, Color.parseColor("#00c5d4"), DESCRIPTION_SIZE));
            adapter.add(new Description(getString(R.string.required_root_email_explain), 0, 15, 15, 15, HINT_TEXT_COLOR, DESCRIPTION_SIZE));
        } else {
            adapter.add(new Description(getString(R.string.required_root_email_explain), 12, 15, 15, 15, HINT_TEXT_COLOR, DESCRIPTION_SIZE));
        }
        adapter.add(new RequiredInformationItem(RequiredInformationType.GENDER));
    }

    /**
     * Korean layout: no name row, and a hint under birthday.
     */
    private void addKoreanItems() {
        adapter.add(new Description(getString(R.string.info_explain1), 15, Color.parseColor("#000000")));
        adapter.add(new RequiredMandatoryDescriptionItem(0, 8, 15, 15));
        adapter.add(new RequiredInformationItem(RequiredInformationType.NICKNAME));
        adapter.add(new EmptySpace(12f, BACKGROUND_COLOR));
        adapter.add(new RequiredInformationItem(RequiredInformationType.BIRTHDAY));
        adapter.add(new Description(getString(R.string.required_root_birth_explain), 12, 15, 15, 15, HINT_TEXT_COLOR, DESCRIPTION_SIZE));
        adapter.add(new RequiredInformationItem(RequiredInformationType.EMAIL));
        if (personalInfo.isEmailVerified()) {
            adapter.add(new EmptySpace(12f, BACKGROUND_COLOR));
            adapter.add(new EmailVerifiedMessage());
            adapter.add(new EmptySpace(4f, BACKGROUND_COLOR));
            adapter.add(new Description(getString(R.string.required_root_email_explain), 0, 15, 15, 15, HINT_TEXT_COLOR, DESCRIPTION_SIZE));
        } else if (personalInfo.isProcessingEmailVerify()) {
            adapter.add(new Description(getString(R.string.info_mail_verify_explain), 12, 2, 15, 15, Color.parseColor("#00c5d4"), DESCRIPTION_SIZE));
            adapter.add(new Description(getString(R.string.required_root_email_explain), 0, 15, 15, 15, HINT_TEXT_COLOR, DESCRIPTION_SIZE));
        } else {
            adapter.add(new Description(getString(R.string.required_root_email_explain), 12, 15, 15, 15, HINT_TEXT_COLOR, DESCRIPTION_SIZE));
        }
        adapter.add(new RequiredInformationItem(RequiredInformationType.GENDER));
    }

    /**
     * Must match RequiredInformationJob's non-strict check so that proceeding here lines up with
     * whether the job still counts as required; gender is never checked here.
     */
    private boolean isInfoComplete() {
        if (personalInfo == null) {
            return false;
        }

        if (isKorea) {
            return !TextUtils.isEmpty(nickname)
                    && !TextUtils.isEmpty(personalInfo.birthday)
                    && personalInfo.email != null
                    && (personalInfo.email.status == EmailModel.Status.DONE);
        } else {
            return PatternUtils.INSTANCE.isEnglishOrHangulWord(personalInfo.name)
                    && !TextUtils.isEmpty(nickname)
                    && personalInfo.email != null
                    && (personalInfo.email.status == EmailModel.Status.DONE);
        }
    }

    /**
     * Inside the job flow the host is told the step is complete through the bus; opened alone, the
     * activity just finishes.
     */
    public void finishRequiredInfo() {
        if(getActivity() == null) return;
        if (closeInSuccessiveJob) {
            RxBus.from(VApplication.getAppContext()).send(new CompleteEvent(getActivity()));
        } else {
            getActivity().finish();
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        if (visible) {
            refreshItems();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentRequiredInformationBinding.inflate(inflater, container, false);
        binding.setFragment(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        trackScreen();
        refreshItems();
    }

    /**
     * Backing out sends a cancel so the job sequence does not wait on this screen.
     */
    @Override
    public boolean handleBackPress() {
        RxBus.from(VApplication.getAppContext()).send(new CancelEvent());
        return super.handleBackPress();
    }

    /**
     * Runs setup on view creation: reads arguments, loads data, subscribes to edit events and
     * builds the adapter. It must run before refreshItems, which uses the adapter.
     */
    public void trackScreen() {
        Bundle args = getArguments();
        if (args != null) {
            closeInSuccessiveJob = args.getBoolean("job.close_in_successive_job_activity");
        }
        loadPersonalInfo();

        disposeOnDestroy(RxBus.from(getContext())
                .filter(any -> any instanceof RequiredInfoChangedEvent)
                .cast(RequiredInfoChangedEvent.class)
                .subscribe(this::onRequiredInfoChanged, Functions.emptyConsumer())
        );

        disposeOnDestroy(RxView.clicks(binding.closeButton).subscribe(any -> {
            RxBus.from(VApplication.getAppContext()).send(new CancelEvent());
            if (getActivity() != null) {
                getActivity().finish();
            }
        }));

        adapter = (new ZenroRex.Builder())
                .addBindingOfType(Description.class, R.layout.view_description_item)
                .addBindingOfType(RequiredMandatoryDescriptionItem.class, R.layout.view_required_mandatory_item)
                .addBindingOfType(EmailVerifiedMessage.class, R.layout.view_email_authentication_completed_item)
                .addPresenter(new EmptySpacePresenter())
                .addViewModelClassOfType(RequiredInformationItem.class, R.layout.required_information_item, RequiredInformationViewModel.class)
                .build();

        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        InitModel initModel = ModelManager.INSTANCE.getInitModel();
        if (initModel != null) {
            isKorea = initModel.isKorea();
        }

        // Checked after isKorea is read above, so it uses the matching region rule; the refresh
        // path checks again after a rebuild.
        canProceed.set(isInfoComplete());
    }

    /**
     * Applies one edited value to the local copy, redraws the matching row and checks again
     * whether the user can proceed.
     */
    private void onRequiredInfoChanged(RequiredInfoChangedEvent event) {
        try {
            switch (event.type) {
                case NAME:
                    // The value is cast by the event's type; a wrong value type throws and ends up
                    // as the toast below.
                    personalInfo.name = (String) event.value;
                    break;
                case NICKNAME:
                    nickname = (String) event.value;
                    break;
                case EMAIL:
                    personalInfo.email = (EmailModel) event.value;
                    break;
                case BIRTHDAY:
                    personalInfo.birthday = (String) event.value;
                    break;
                case GENDER:
                    personalInfo.gender = (Gender) event.value;
                    break;
                default:
                    break;
            }

            // Only the first row of this type is redrawn; each type appears once in either layout.
            for (int i = 0; i < adapter.size(); i++) {
                Object obj = adapter.get(i);
                if (obj instanceof RequiredInformationItem) {
                    RequiredInformationItem item = (RequiredInformationItem) obj;
                    if (event.type == item.type) {
                        adapter.notifyItemChanged(i);
                        break;
                    }
                }
            }

            canProceed.set(isInfoComplete());
        } catch (Exception e) {
            Toast.makeText(getActivity(), R.string.error_temporary, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Event sent on the bus when an editor changes one field; value must match the type, such as a
     * String for NAME.
     */
    public static class RequiredInfoChangedEvent {
        public RequiredInformationType type;
        public Object value;

        public RequiredInfoChangedEvent(RequiredInformationType type, Object value) {
            this.type = type;
            this.value = value;
        }
    }
}
