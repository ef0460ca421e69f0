package tv.vlive.ui.home.account;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.naver.support.presenteradapter.BindingPresenter;
import com.naver.support.presenteradapter.PresenterAdapter;
import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.model.v.common.Gender;
import com.naver.vapp.model.v.common.PersonalInfoModel;
import com.naver.vapp.model.v2.v.Empty;
import com.naver.vapp.network.analytics.google.GAClientManager;
import com.naver.vapp.utils.LogManager;
import com.naver.vapp.utils.NetworkUtil;
import com.navercorp.vlive.uisupport.utils.RxBus;

import io.reactivex.disposables.Disposable;

import tv.vlive.application.Event;
import tv.vlive.ui.error.LoginRequiredException;
import tv.vlive.ui.home.navigation.ModalActivity;
import tv.vlive.ui.home.navigation.Screen;
import tv.vlive.ui.home.web.WebViewFragment;
import com.naver.vapp.ui.common.BoldSpace;
import com.naver.vapp.base.uke.legacy.EmptySpace;
import com.naver.vapp.ui.common.ThinSpace;
import tv.vlive.ui.presenter.EmptySpacePresenter;

/**
 * Screen that lists the signed-in user's profile fields and opens a child editor for each; edits
 * made in a child are kept locally and pushed to the server once when leaving via syncChanges.
 */
public class EditProfileFragment extends EditBaseProfileFragment implements OnResultListener {
    public static final int RESULT_NONE = -1;
    public static final int RESULT_OK = 0;
    public static final int RESULT_ERROR = 1;

    /**
     * Adapter indexes of the field rows; they hold only while rows are added in the order
     * loadProfile uses: spacer 0, image 1, info card 2, name 3, its divider 4, birthdate 5,
     * divider 6, gender 7, divider 8, phone 9.
     */
    private static final int PROFILE_IMAGE_POSITION = 1;
    private static final int NAME_POSITION = 3;
    private static final int BIRTHDATE_POSITION = 5;
    private static final int GENDER_POSITION = 7;
    private static final int PHONE_POSITION = 9;

    private ObservableUserInfoModel userInfoModel;
    private PersonalInfoModel personalInfo;
    private Disposable busDisposable;
    private Disposable loadDisposable;
    private PresenterAdapter adapter;
    /**
     * Set by every callback that applies an edit locally, and cleared by syncChanges before its
     * upload so one batch of edits is sent only once.
     */
    private boolean profileChanged;
    private Dialog dialog;

    /**
     * Must run before loadProfile, which fills the adapter created here.
     */
    private void setupViews() {
        // Opened as a modal, the screen shows a close button that finishes the whole activity
        // instead of a back button.
        if (getActivity() instanceof ModalActivity) {
            binding.titleLayout.backButton.setVisibility(View.GONE);
            binding.titleLayout.closeButton.setVisibility(View.VISIBLE);
            binding.titleLayout.closeButton.setOnClickListener(v -> getActivity().finish());
        }

        adapter = new PresenterAdapter();
        adapter.addPresenter(new EmptySpacePresenter());
        adapter.addPresenter(new BindingPresenter(ProfileImageAndNickNameFieldModel.class, R.layout.edit_profile_picture, this));
        adapter.addPresenter(new BindingPresenter(Empty.class, R.layout.edit_profile_information_card));
        adapter.addPresenter(new BindingPresenter(NameFieldModel.class, R.layout.account_editprofile_name_menu_card, this));
        adapter.addPresenter(new BindingPresenter(BirthdateFieldModel.class, R.layout.account_editprofile_birthdate_menu_card, this));
        adapter.addPresenter(new BindingPresenter(GenderFieldModel.class, R.layout.account_editprofile_gender_menu_card, this));
        adapter.addPresenter(new BindingPresenter(PhoneNumberFieldModel.class, R.layout.account_editprofile_phone_menu_card, this));
        adapter.addPresenter(new BindingPresenter(BoldSpace.class, R.layout.account_blank_card));
        adapter.addPresenter(new BindingPresenter(ThinSpace.class, R.layout.account_thin_blank_card));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new TitleScrollListener(binding.titleLayout.getRoot()));
        binding.titleLayout.titleTextView.setText(getString(R.string.edit_profile));
        binding.titleLayout.backButton.setOnClickListener(v -> Screen.onBackPressed(getActivity()));

        // A phone change is made in a separate web screen, so the profile is reloaded when the app
        // bus reports one rather than patched in place.
        busDisposable = RxBus.observe(VApplication.getAppContext())
                             .filter((event) -> event instanceof Event.Phone)
                             .cast(Event.Phone.class)
                             .subscribe((event) -> onPhoneChanged(event));
    }

    private boolean isBirthdateEmpty() {
        return personalInfo == null || TextUtils.isEmpty(personalInfo.birthday);
    }

    private boolean isGenderEmpty() {
        return personalInfo == null || personalInfo.gender == null;
    }

    private boolean isNameEmpty() {
        return personalInfo == null || TextUtils.isEmpty(personalInfo.name);
    }

    private boolean isPhoneEmpty() {
        return personalInfo == null || TextUtils.isEmpty(personalInfo.phone);
    }

    /**
     * Reloads the profile once the network is connected and fills the list; a load already running
     * is disposed first so only the latest one updates the views.
     */
    private void loadProfile() {
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
        }

        loadDisposable = NetworkUtil.observeNetworkAvailable()
                                    .doOnNext((b) -> binding.loadingView.setVisibility(View.VISIBLE))
                                    .flatMapCompletable((b) -> LoginManager.refreshUser())
                                    .subscribe(() -> {
                                        // personalInfo is read only after refreshUser completes,
                                        // so it reflects the refreshed account.
                                        personalInfo = LoginManager.getPersonalInfo();
                                        userInfoModel = new ObservableUserInfoModel(getActivity());
                                        userInfoModel.setUserInfo(LoginManager.getUserInfo());

                                        // When logged out the list stays empty and only the
                                        // loading view and background are reset.
                                        if (LoginManager.isLoggedIn()) {
                                            // Clearing first keeps the fixed row positions valid
                                            // across repeated reloads.
                                            adapter.clear();
                                            adapter.addObject(new EmptySpace(48.0F));
                                            // Explicit index 1 matches PROFILE_IMAGE_POSITION,
                                            // just after the 48-unit spacer at index 0.
                                            adapter.addObject(PROFILE_IMAGE_POSITION, new ProfileImageAndNickNameFieldModel(LoginManager.getProfileImage(), LoginManager.getDisplayId()));
                                            adapter.addObject(new Empty());
                                            // Order matters: each helper inserts at a fixed index
                                            // that counts on all earlier rows already being
                                            // present.
                                            addNameItems();
                                            addBirthdateItems();
                                            addGenderItems();
                                            addPhoneItems();
                                            adapter.addObject(new BoldSpace(36.0F));
                                        }

                                        binding.containerLayout.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.account_background));
                                        binding.loadingView.setVisibility(View.GONE);
                                        // A successful load clears any earlier error, so
                                        // onBackPressed stops treating the screen as failed.
                                        exceptionExecutor.clear();
                                        binding.containerLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.account_background));
                                        // Cleared so the next loadProfile sees no running load to
                                        // dispose.
                                        loadDisposable = null;
                                    }, (e) -> {
                                        binding.loadingView.setVisibility(View.GONE);
                                        exceptionExecutor.handle(e);
                                        binding.containerLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_white));
                                        loadDisposable = null;
                                    });
    }

    /**
     * The sync result is ignored; a failed upload is dropped silently and profileChanged is
     * already false.
     */
    @SuppressLint("CheckResult")
    private void syncChanges() {
        if (profileChanged) {
            // Reset before subscribing, so a sync started here cannot be triggered again by the
            // same edits.
            profileChanged = false;
            LoginManager
                    .refreshUser()
                    .subscribe(io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
        }
    }

    private void addBirthdateItems() {
        if (isBirthdateEmpty()) {
            adapter.addObject(BIRTHDATE_POSITION, new BirthdateFieldModel(null));
        } else {
            adapter.addObject(BIRTHDATE_POSITION, new BirthdateFieldModel(personalInfo.birthday));
        }
        adapter.addObject(BIRTHDATE_POSITION + 1, new ThinSpace(1.0F));
    }

    private void addGenderItems() {
        if (isGenderEmpty()) {
            adapter.addObject(GENDER_POSITION, new GenderFieldModel(null));
        } else {
            adapter.addObject(GENDER_POSITION, new GenderFieldModel(personalInfo.gender));
        }
        adapter.addObject(GENDER_POSITION + 1, new ThinSpace(1.0F));
    }

    private void addNameItems() {
        if (isNameEmpty()) {
            adapter.addObject(NAME_POSITION, new NameFieldModel(null));
        } else {
            adapter.addObject(NAME_POSITION, new NameFieldModel(personalInfo.name));
        }
        adapter.addObject(NAME_POSITION + 1, new ThinSpace(1.0F));
    }

    /**
     * Phone is the last field row, so unlike the others it gets no divider after it.
     */
    private void addPhoneItems() {
        if (isPhoneEmpty()) {
            adapter.addObject(PHONE_POSITION, new PhoneNumberFieldModel(null));
        } else {
            adapter.addObject(PHONE_POSITION, new PhoneNumberFieldModel(personalInfo.phone));
        }
    }

    /**
     * After a login-required error, waits for a login and then reloads the profile.
     */
    private void checkLoginRequired() {
        if (exceptionExecutor.getException() instanceof LoginRequiredException) {
            disposeOnDestroy(LoginManager.observeLoggedIn()
                                         .subscribe((b) -> loadProfile(),
                                             (e) -> exceptionExecutor.handle(e)));
        }
    }

    public void onProfileClick(View v) {
        showImageMorePopup(LoginManager.getProfileImage());
    }

    @Override
    public void onError(int resultCode, Object data) {
        // Result handler for the birthdate editor: data is the new birthdate string; the raw value
        // goes into personalInfo and the formatted one into the row.
        if (data != null) {
            Toast.makeText(getActivity(), R.string.save_complete_name, Toast.LENGTH_SHORT).show();
            ((BirthdateFieldModel) adapter.getObject(BIRTHDATE_POSITION)).birthdate.set(ProfileArguments.formatDisplayDate((String) data));
            adapter.notifyDataSetChanged();
            personalInfo.birthday = (String) data;
            profileChanged = true;
        }
        // Always leaves the child editor, whether or not a value came back.
        Screen.onBackPressed(getActivity());
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        if (visible) {
            tv.vlive.log.analytics.AnalyticsLogger.sendScreen("Profile_setting");
        }
    }

    @Override
    public Object getResultData() {
        return personalInfo;
    }

    @Override
    public void onDestroy() {
        if (busDisposable != null && !busDisposable.isDisposed()) {
            busDisposable.dispose();
            busDisposable = null;
        }

        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
            loadDisposable = null;
        }

        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        checkLoginRequired();
    }

    @Override
    public void onStop() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        setupViews();
        loadProfile();
    }

    @Override
    public void onFinished() {
        Screen.onBackPressed(getActivity());
    }

    /**
     * Returns false to let the host handle back when no child editor is open, or when an error is
     * showing; in both cases pending edits are synced first.
     */
    @Override
    public boolean handleBackPress() {
        if (getChildFragmentManager().getBackStackEntryCount() == 0) {
            if (userInfoModel != null) {
                userInfoModel.unregister();
            }

            syncChanges();
            return false;
        }

        // With an error showing, back leaves the screen even if a child editor is on the stack.
        if (exceptionExecutor.getException() != null) {
            syncChanges();
            return false;
        }

        // Otherwise back only closes the open child editor and is consumed here.
        getChildFragmentManager().popBackStack();
        return true;
    }

    @Override
    public void onPrepareSelect() {
        loadProfile();
    }

    private void onPhoneChanged(Event.Phone event) {
        loadProfile();
    }

    /**
     * Result handler for the name editor. The row, personalInfo.name and profileChanged are
     * updated only when data is non-null and resultCode is RESULT_OK.
     */
    @Override
    public void onFailure(int resultCode, Object data) {
        if (data != null && resultCode == RESULT_OK) {
            Toast.makeText(getActivity(), R.string.save_complete_name, Toast.LENGTH_SHORT).show();
            ((NameFieldModel) adapter.getObject(NAME_POSITION)).name.set((String) data);
            adapter.notifyDataSetChanged();
            personalInfo.name = (String) data;
            profileChanged = true;
        }
        Screen.onBackPressed(getActivity());
    }

    /**
     * Result handler for the profile image: data is the new image value, shown in the row and
     * marked for sync.
     */
    @Override
    public void onCancel(int resultCode, Object data) {
        if (data != null) {
            Toast.makeText(getActivity(), R.string.save_complete_name, Toast.LENGTH_SHORT).show();
            ((ProfileImageAndNickNameFieldModel) adapter.getObject(PROFILE_IMAGE_POSITION)).profileImage.set((String) data);
            profileChanged = true;
        }
        Screen.onBackPressed(getActivity());
    }

    public String getNameDisplay(NameFieldModel model) {
        if (TextUtils.isEmpty(model.name.get())) {
            return getString(R.string.name);
        } else {
            return model.name.get();
        }
    }

    public String getBirthdateDisplay(BirthdateFieldModel model) {
        if (TextUtils.isEmpty(model.birthdate.get())) {
            return getString(R.string.birth);
        } else {
            return model.birthdate.get();
        }
    }

    /**
     * Result handler for the gender editor: data is the chosen Gender.
     */
    @Override
    public void onSuccess2(int resultCode, Object data) {
        if (data != null) {
            Toast.makeText(getActivity(), R.string.save_complete_name, Toast.LENGTH_SHORT).show();
            ((GenderFieldModel) adapter.getObject(GENDER_POSITION)).gender.set((Gender) data);
            adapter.notifyDataSetChanged();
            personalInfo.gender = (Gender) data;
            profileChanged = true;
        }
        Screen.onBackPressed(getActivity());
    }

    /**
     * A null gender shows the field label; any value other than MALE or FEMALE shows the
     * no-selection text.
     */
    public String getGenderDisplay(GenderFieldModel model) {
        Gender modelGender = model.gender.get();

        if (modelGender == null) {
            return getString(R.string.gender);
        }

        switch (modelGender) {
            case MALE:
                return getString(R.string.male);

            case FEMALE:
                return getString(R.string.female);

            default:
                return getString(R.string.no_select);
        }
    }

    public String getPhoneDisplay(PhoneNumberFieldModel model) {
        if (TextUtils.isEmpty(model.phone.get())) {
            return getString(R.string.phone_number);
        } else {
            return model.phone.get();
        }
    }

    /**
     * Each editor replaces the container and goes on the back stack, so onBackPressed can pop it;
     * a failed commit is only logged.
     */
    public void showEditFragment(tv.vlive.ui.home.account.ProfileItem item) {
        switch (item) {
            case NAME:
                EditNameProfileFragment nameFragment = new EditNameProfileFragment();

                try {
                    getChildFragmentManager()
                            .beginTransaction()
                            .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
                            .replace(binding.containerLayout.getId(), nameFragment)
                            .addToBackStack(null)
                            .commit();
                } catch (Exception ex) {
                    LogManager
                            .error("FragmentTransactionError", "EditProfileFragment.showFragment.NAME", ex);
                }

                break;

            case NICKNAME:
                EditNickNameProfileFragment nickNameFragment = new EditNickNameProfileFragment();

                try {
                    getChildFragmentManager()
                            .beginTransaction()
                            .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
                            .replace(binding.containerLayout.getId(), nickNameFragment)
                            .addToBackStack(null)
                            .commit();
                } catch (Exception ex) {
                    LogManager.error("FragmentTransactionError", "EditProfileFragment.showFragment.NICKNAME", ex);
                }

                break;

            case BIRTHDAY:
                EditBirthdateProfileFragment birthdayFragment = new EditBirthdateProfileFragment();
                GAClientManager.INSTANCE.sendEvent(new com.naver.vapp.network.analytics.google.Event("profile", "click_birth"));

                try {
                    getChildFragmentManager()
                            .beginTransaction()
                            .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
                            .replace(binding.containerLayout.getId(), birthdayFragment)
                            .addToBackStack(null)
                            .commit();
                } catch (Exception ex) {
                    LogManager.error("FragmentTransactionError", "EditProfileFragment.showFragment.BIRTHDAY", ex);
                }

                break;

            case GENDER:
                EditGenderProfileFragment genderFragment = new EditGenderProfileFragment();

                try {
                    getChildFragmentManager()
                            .beginTransaction()
                            .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
                            .replace(binding.containerLayout.getId(), genderFragment)
                            .addToBackStack(null)
                            .commit();
                } catch (Exception ex) {
                    LogManager.error("FragmentTransactionError", "EditProfileFragment.showFragment.GENDER", ex);
                }

                break;

            case EMAIL:
                EditEmailProfileFragment emailFragment = new EditEmailProfileFragment();
                GAClientManager.INSTANCE.sendEvent(new com.naver.vapp.network.analytics.google.Event("profile", "click_email"));

                try {
                    getChildFragmentManager()
                            .beginTransaction()
                            .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
                            .replace(binding.containerLayout.getId(), emailFragment)
                            .addToBackStack(null)
                            .commit();
                } catch (Exception ex) {
                    LogManager.error("FragmentTransactionError", "EditProfileFragment.showFragment.EMAIL", ex);
                }

                break;

            // Phone editing opens a web page built from the login URL, not a child fragment; the
            // result comes back through the Event.Phone bus.
            case PHONE:
                String url = LoginManager.buildLoginUrl(false, false);
                Screen.EditPhone.pushWithBundle(getActivity(), WebViewFragment.createArgs(url,
                        null,
                        getString(R.string.edit_phone_number).toUpperCase(),
                        false));

                break;
        }
    }

    /**
     * Updates the nickname row in place and marks the profile for sync.
     */
    @Override
    protected void onProfileSaved(String displayId, String profileImage) {
        super.onProfileSaved(displayId, profileImage);
        ((ProfileImageAndNickNameFieldModel) adapter.getObject(PROFILE_IMAGE_POSITION)).nickname.set(displayId);
        userInfoModel.setProfileImg2(displayId);
        profileChanged = true;
    }

    public static class PhoneNumberFieldModel {
        public final ObservableField<String> phone = new ObservableField<>();
        public final ObservableInt viewType;

        /**
         * An empty phone string is stored as null and selects the empty-state icon.
         */
        PhoneNumberFieldModel(@Nullable String phone) {
            viewType = new ObservableInt(tv.vlive.ui.home.account.ProfileItem.PHONE.getIcon(false));
            boolean notEmpty = !TextUtils.isEmpty(phone);

            if (!notEmpty) {
                phone = null;
            }

            viewType.set(tv.vlive.ui.home.account.ProfileItem.PHONE.getIcon(notEmpty));
            this.phone.set(phone);
        }
    }

    public static class GenderFieldModel {
        public final ObservableField<Gender> gender = new ObservableField<>();
        public final ObservableInt viewType = new ObservableInt(tv.vlive.ui.home.account.ProfileItem.GENDER.getIcon(false));

        GenderFieldModel(@Nullable Gender gender) {
            boolean notNull = gender != null;
            viewType.set(tv.vlive.ui.home.account.ProfileItem.GENDER.getIcon(notNull));
            this.gender.set(gender);
        }
    }

    public static class BirthdateFieldModel {
        public final ObservableField<String> birthdate = new ObservableField<>();
        public final ObservableInt viewType;

        /**
         * The stored text is the display-formatted date, not the raw value passed in.
         */
        BirthdateFieldModel(@Nullable String birthdate) {
            viewType = new ObservableInt(tv.vlive.ui.home.account.ProfileItem.BIRTHDAY.getIcon(false));

            boolean notEmpty = false;

            if (TextUtils.isEmpty(birthdate)) {
                this.birthdate.set(null);
            } else {
                this.birthdate.set(ProfileArguments.formatDisplayDate(birthdate));
                notEmpty = true;
            }

            viewType.set(tv.vlive.ui.home.account.ProfileItem.BIRTHDAY.getIcon(notEmpty));
        }
    }

    public static class NameFieldModel {
        public final ObservableField<String> name = new ObservableField<>();
        public final ObservableInt viewType = new ObservableInt(tv.vlive.ui.home.account.ProfileItem.NAME.getIcon(false));

        NameFieldModel(@Nullable String name) {
            boolean notEmpty = !TextUtils.isEmpty(name);
            viewType.set(tv.vlive.ui.home.account.ProfileItem.NAME.getIcon(notEmpty));
            this.name.set(name);
        }
    }

    public static class ProfileImageAndNickNameFieldModel {
        public final ObservableField<String> nickname = new ObservableField<>();
        public final ObservableField<String> profileImage = new ObservableField<>();
        final ObservableInt viewType = new ObservableInt(tv.vlive.ui.home.account.ProfileItem.NICKNAME.getIcon(false));

        /**
         * The icon reflects only whether profileImage is non-empty; an empty displayId is stored
         * as null.
         */
        ProfileImageAndNickNameFieldModel(@Nullable String profileImage, @Nullable String displayId) {
            boolean notEmpty = !TextUtils.isEmpty(profileImage);

            if (TextUtils.isEmpty(displayId)) {
                displayId = null;
            }

            this.profileImage.set(profileImage);
            this.nickname.set(displayId);
            viewType.set(tv.vlive.ui.home.account.ProfileItem.NICKNAME.getIcon(notEmpty));
        }
    }
}
