package tv.vlive.ui.home.empty;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.naver.vapp.R;

import tv.vlive.ui.home.HomeFragment;

/**
 * Placeholder home screen that only inflates a static layout and keeps no state or listeners of
 * its own.
 */
public class EmptyFragment extends HomeFragment {


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_empty, container, false);
    }
}
