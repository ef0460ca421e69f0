package tv.vlive.ui.home.channel;

import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peldatia.vfan.entity.Channel;
import com.peldatia.vfan.entity.MyInfo;
import com.peldatia.vfan.feature.board.detail.PostViewActivity;
import com.peldatia.vfan.feature.board.list.FanFragment;
import com.peldatia.vfan.feature.board.write.FanCategoryType;
import com.peldatia.vfan.feature.channel.ChannelTabState;
import com.jakewharton.rxbinding2.view.RxView;
import com.naver.vapp.R;
import com.naver.vapp.databinding.FragmentFanboardBinding;

import tv.vlive.ui.home.HomeActivity;
import tv.vlive.ui.home.HomeFragment;
import tv.vlive.ui.home.navigation.Screen;

/**
 * Hosts a FanFragment for one channel and category, with a header and a coach overlay that shows
 * the category's description.
 */
public class FanBoardFragment extends HomeFragment implements ChannelTabState.OnLoadEventListener {

    private FragmentFanboardBinding binding;
    private Channel channel;
    private MyInfo myInfo;
    private boolean refreshEnabled;
    /**
     * Stays CHITCHAT only when there are no arguments. With arguments it takes whatever
     * "categories" holds, which may be null.
     */
    private FanCategoryType category = FanCategoryType.CHITCHAT;
    private FanFragment fanFragment;
    private Bundle fragmentArguments;

    // passed to FanFragment as true only on the first resume
    private boolean firstResume = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The binding is created here, so everything that touches views must run at or after this
        // point.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fanboard, container, false);
        binding.setFanBoardFragment(this);

        // Without arguments, channel stays null and onViewCreated fails when it reads the channel
        // name.
        if (getArguments() != null) {
            // The same Bundle is handed to the child FanFragment, so it sees every key this
            // fragment reads.
            fragmentArguments = getArguments();
            channel = getArguments().getParcelable("channel");
            myInfo = getArguments().getParcelable("my_info");
            refreshEnabled = getArguments().getBoolean("is_refresh_enabled");
            category = (FanCategoryType) getArguments().getSerializable("categories");
        }

        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        fanFragment = new FanFragment();
        fanFragment.setArguments(fragmentArguments);
        addFanFragment();

        // Requires category to be non-null, which the "categories" argument does not guarantee.
        binding.fanBoardTypeView.setText(category.getLabel());
        binding.channelNameView.setText(channel.getChannelName());
        applyCategoryAbout();

        // Each click subscription has no disposal here, so it lives as long as the view that emits
        // it.
        RxView.clicks(binding.backImageView).subscribe(o -> navigateBack());
        // Tapping anywhere on the overlay hides it. The overlay is opened only from the coach
        // image.
        RxView.clicks(binding.coachEntireLayout).subscribe(o -> binding.coachEntireLayout.setVisibility(View.GONE));
        RxView.clicks(binding.coachImageView).subscribe(o -> binding.coachEntireLayout.setVisibility(View.VISIBLE));
        // Consumes clicks on the text so they do not reach the overlay behind it and close it.
        RxView.clicks(binding.coachTextView).subscribe(o -> { });
        RxView.clicks(binding.coachCloseImageView).subscribe(o -> binding.coachEntireLayout.setVisibility(View.GONE));
    }

    private void navigateBack() {
        // Back goes through Screen navigation inside HomeActivity. Inside PostViewActivity it pops
        // the fragment back stack. In any other host it does nothing.
        if (getActivity() instanceof HomeActivity) {
            Screen.onBackPressed(getActivity());
        } else if (getActivity() instanceof PostViewActivity) {
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    private void applyCategoryAbout() {
        String about;

        // Categories without their own text fall back to the chitchat description.
        switch (category) {
            case BEST:
                about = getString(R.string.fantab_category_best_about);
                break;
            case CHITCHAT:
                about = getString(R.string.fantab_category_chitchat_about);
                break;
            case FANMADE:
                about = getString(R.string.fantab_category_fanmade_about);
                break;
            case CHECKIT:
                about = getString(R.string.fantab_category_checkit_about);
                break;
            case QUESTION:
                about = getString(R.string.fantab_category_question_about);
                break;
            case TO:
                about = getString(R.string.fantab_category_to_about);
                break;
            default:
                about = getString(R.string.fantab_category_chitchat_about);
        }

        binding.coachTextView.setText(about);
    }

    private void addFanFragment() {
        // Uses replace so that a repeated onViewCreated leaves one child in the container.
        // Allowing state loss lets the commit run even after state has been saved.
        getChildFragmentManager().beginTransaction().replace(R.id.container, fanFragment).commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Null until the first onViewCreated. A resume before that is skipped and does not use up
        // the first-resume flag.
        if (fanFragment != null) {
            fanFragment.onShowFragment(firstResume);
            firstResume = false;
        }
    }

    @Override
    public void onLoadEvent(boolean showNetworkErrorMsg) {
        // The child FanFragment shows its own load state; this host has nothing to update.
    }
}
