package tv.vlive.ui.moment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.databinding.FragmentMomentTimeBarBinding;

import com.naver.vapp.ui.moment.viewmodel.MomentTimeBarViewModel;

/**
 * Hosts the time bar for one moment, chosen by momentNumber from the base fragment.
 */
public class MomentTimeBarFragment extends MomentBaseFragment {

    private MomentTimeBarViewModel timeBarViewModel;
    private FragmentMomentTimeBarBinding binding;

    public static MomentTimeBarFragment newInstance(Bundle extra) {
        MomentTimeBarFragment f = new MomentTimeBarFragment();
        f.setArguments(extra);
        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created in onCreate so the view model exists before onViewCreated binds it.
        timeBarViewModel = new MomentTimeBarViewModel(getActivity(), momentNumber, lifecycle());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentMomentTimeBarBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        binding.setViewModel(timeBarViewModel);
    }
}
