package tv.vlive.ui.home.account;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.jakewharton.rxbinding2.view.RxView;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.databinding.FragmentEditprofileImageMorePopupBinding;
import com.naver.vapp.utils.DeviceInfoUtil;
import com.naver.vapp.utils.LogManager;

import tv.vlive.application.Event;
import tv.vlive.ui.home.HomeFragment;

/**
 * Bottom sheet offering camera, album and remove-image choices for the profile picture; choices
 * are posted as app events.
 */
public class EditProfileImageMorePopupFragment extends HomeFragment {
    private static final long ANIMATION_DURATION = 250;
    private FragmentEditprofileImageMorePopupBinding binding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentEditprofileImageMorePopupBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Before the first layout the height can be 0, so a third of the screen height is used as
        // the slide distance instead.
        int height = binding.contentLayout.getHeight();

        if (height <= 0) {
            height = DeviceInfoUtil.getScreenHeightPixels() / 3;
        }

        ObjectAnimator.ofFloat(binding.contentLayout, "translationY", height, 0)
                      .setDuration(ANIMATION_DURATION)
                      .start();
    }

    @Override
    public void onStop() {
        super.onStop();
        int height = binding.contentLayout.getHeight();
        ObjectAnimator.ofFloat(binding.contentLayout, "translationY", 0, height)
                      .setDuration(ANIMATION_DURATION)
                      .start();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        try {
            // The remove option is shown only when a profile image exists; a failure here is
            // logged and the other choices still work.
            RxView.visibility(binding.removeImageLayout)
                  .accept(!TextUtils.isEmpty(LoginManager.getProfileImage()));
        } catch (Exception ex) {
            LogManager.error("EditProfileImage", "removeImageButtonError", ex);
        }

        RxView.clicks(binding.inputCameraLayout)
                .subscribe((unit) -> Event.postEditProfileImageInputCamera());

        RxView.clicks(binding.inputAlbumLayout)
                .subscribe((unit) -> Event.postEditProfileImageInputAlbum());

        RxView.clicks(binding.backgroundView)
                .subscribe((unit) -> dismissPopup());

        // The popup is closed before the delete event is posted.
        RxView.clicks(binding.removeImageLayout)
                .doOnNext((unit) -> dismissPopup())
                .subscribe((unit) -> Event.postEditProfileImageDelete());
    }

    /**
     * Allows state loss, so dismissing after the state has been saved does not throw.
     */
    public void dismissPopup() {
        getFragmentManager().beginTransaction()
                             .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                             .remove(this)
                             .commitAllowingStateLoss();
    }
}
