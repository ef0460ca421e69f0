package tv.vlive.ui.home.account;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.naver.vapp.alertdialog.VDialogHelper;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.model.ModelManager;

import tv.vlive.application.Event;
import tv.vlive.ui.home.navigation.Screen;
import tv.vlive.ui.home.web.WebViewFragment;
import tv.vlive.ui.model.PersonalTerms;
import tv.vlive.util.Keyboard;

/**
 * Web view for editing the phone number. In Korea the page loads only after the personal terms
 * have been accepted.
 */
public class EditPhoneProfileFragment extends WebViewFragment {

    private boolean loadPage() {
        // The page loads when no init model exists, when the region is not Korea, or when the user
        // has already agreed to the personal terms. Because && binds tighter than ||, the last two
        // checks form one condition.
        return ModelManager.INSTANCE.getInitModel() == null || !ModelManager.INSTANCE.getInitModel().isKorea() || LoginManager.getPersonalInfo() != null && LoginManager.getPersonalInfo().personalTerms;
    }

    private void setupViews() {
        if (getActivity() == null) {
            return;
        }
        Keyboard.hideActivityKeyboard(getActivity());
    }

    /**
     * The web view is set up only after the user agrees. A false result leaves the view empty and
     * does not navigate back.
     */
    public void onAgreementResult(boolean result,final View view, @Nullable final Bundle savedInstanceState) {
        if (result) {
            super.onViewCreated(view, savedInstanceState);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        if (loadPage()) {
            super.onViewCreated(view, savedInstanceState);
        } else {
            VDialogHelper.showPersonalTermsDialog(getActivity(), new ProfileCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean value) {
                    onAgreementResult(value, view, savedInstanceState);
                }

                @Override
                public void onFailure(Object failureData) {
                    // Failing the terms dialog leaves the screen without loading the page.
                    Screen.onBackPressed(getActivity());
                }
            },PersonalTerms.DEFAULT);
        }
    }

    @Override
    public boolean handleBackPress() {
        // The keyboard is hidden and the phone event is posted before the default back handling
        // runs.
        setupViews();
        Event.postPhone();
        return super.handleBackPress();
    }
}
