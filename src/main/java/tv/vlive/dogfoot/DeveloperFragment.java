package tv.vlive.dogfoot;

import android.os.Bundle;

import androidx.annotation.Nullable;

import tv.vlive.ui.home.HomeFragment;
import tv.vlive.ui.home.navigation.Screen;

/**
 * Closes itself as soon as it is created by sending a back press to the host activity.
 */
public class DeveloperFragment extends HomeFragment {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Screen.onBackPressed(getActivity());
    }
}
