package tv.vlive.ui.viewmodel;

import com.naver.support.presenteradapter.ViewModel;

import tv.vlive.ui.home.account.EditProfileFragment;

public class UserInfoProfileImageNickNameViewModel extends ViewModel<EditProfileFragment.ProfileImageAndNickNameFieldModel> {
    public String getNickName() {
        // Expects a non-null nickname value; the text is read on each call.
        return getModel().nickname.get().toString();
    }
}
