package tv.vlive.ui.home.channelplus;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.naver.vapp.R;
import com.naver.vapp.databinding.FragmentChannelplusBinding;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.utils.LogManager;

import java.util.List;

import tv.vlive.model.Channelplus;
import tv.vlive.model.ModelMapper;
import tv.vlive.ui.home.HomeFragment;
import tv.vlive.ui.home.navigation.Screen;

/**
 * Hosts a ChannelplusDetailFragment, and a countries list stacked over it on the back stack. The
 * countries list reads its data back through getProducts and getSelectedIndex.
 */
public class ChannelplusFragment extends HomeFragment {
	
	private FragmentChannelplusBinding binding;
	private ChannelplusDetailFragment detailFragment;
	private ChannelplusCountriesFragment countriesFragment;
	private List<Channelplus.Product> products;
	private int selectedIndex;

	public static Bundle createArguments(int channelSeq) {
		Bundle bundle = new Bundle();
		bundle.putInt(ChannelplusDetailFragment.CHANNEL_SEQUENCE_ARG_KEY, channelSeq);
		return bundle;
	}

	/**
	 * A null model gives channel sequence -1 and no video entry.
	 */
	public static Bundle createArguments(VideoModel videoModel) {
		if (videoModel != null) {
			return createArguments(videoModel.getChannelSeq(), videoModel);
		} else {
			return createArguments(-1);
		}
	}
	
	/**
	 * The video is stored as JSON under VIDEO_ARG_KEY. It is left out when null, so readers must
	 * handle its absence.
	 */
	public static Bundle createArguments(int channelSeq, VideoModel videoModel) {
		Bundle bundle = new Bundle();
		bundle.putInt(ChannelplusDetailFragment.CHANNEL_SEQUENCE_ARG_KEY, channelSeq);
		if (videoModel != null) {
			bundle.putString(ChannelplusDetailFragment.VIDEO_ARG_KEY, ModelMapper.toJson(videoModel));
		}
		return bundle;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		binding = FragmentChannelplusBinding.inflate(inflater, container, false);
		binding.backButton.setOnClickListener(view -> Screen.onBackPressed(getActivity()));
		binding.shareButton.setOnClickListener(view -> {
			if (detailFragment != null) {
				detailFragment.shareChannel();
			}
		});

		return binding.getRoot();
	}
	
	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		// A new detail fragment is built on every view creation and replaces any earlier one in
		// the container.
		detailFragment = ChannelplusDetailFragment.newInstanceFromBundle(getArguments());
		// A failed transaction is only logged. The share and visibility calls still reach the
		// detail fragment even if it was never attached.
		try {
			getChildFragmentManager().beginTransaction().replace(R.id.channelplus_detail_fragment, detailFragment).commit();
		} catch (Exception e) {
			LogManager.debug("FragmentTransactionError", "ChannelplusFragment.onViewCreated", e);
		}
	}

	@Override
	public void onVisibilityChanged(boolean homeVisible) {
		if (detailFragment != null) {
			detailFragment.setVisibleToUser(homeVisible);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Unlike the other callers, this does not check detailFragment for null, so a result that
		// arrives before onViewCreated would throw.
		detailFragment.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public boolean handleBackPress() {
		// While the countries list is showing, back pops it instead of leaving the screen.
		if (getChildFragmentManager().findFragmentById(R.id.channelplus_countries_fragment) != null) {
			getChildFragmentManager().popBackStack();
			return true;
		} else {
			return super.handleBackPress();
		}
	}

	/**
	 * Stores the list and selection before the transaction, so the new countries fragment can read
	 * them once it attaches.
	 */
	public void showCountries(List<Channelplus.Product> products, int selected) {
		this.products = products;
		this.selectedIndex = selected;

		countriesFragment = new ChannelplusCountriesFragment();
		try {
			// The fade animations are given for both enter/exit and pop. Because the transaction
			// is on the back stack, onBackPressed can undo it.
			getChildFragmentManager().beginTransaction()
					.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
					.replace(R.id.channelplus_countries_fragment, countriesFragment).addToBackStack(null).commit();
		} catch (Exception e) {
			LogManager.debug("FragmentTransactionError", "ChannelplusFragment.showCountries", e);
		}
	}

	/**
	 * The index is passed straight to the detail fragment without a range check.
	 */
	public void selectProduct(int index) {
		detailFragment.selectCountry(index);
	}

	public List<Channelplus.Product> getProducts() {
		return products;
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}
}
