package tv.vlive.ui.channelhome.tab;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peldatia.vfan.base.sharedpref.VfanPreferences;
import com.peldatia.vfan.entity.Channel;
import com.peldatia.vfan.entity.MyInfo;
import com.peldatia.vfan.entity.TranslatableLanguagesContainer;
import com.peldatia.vfan.feature.board.list.FanFragment;
import com.peldatia.vfan.util.Logger;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.navercorp.vlive.uisupport.base.RxSchedulers;
import com.naver.support.util.AnimationUtils;
import com.naver.vapp.R;
import com.naver.vapp.utils.NetworkUtil;

import io.reactivex.Observable;

import java.util.List;

import tv.vlive.feature.channelhome.VfanCompat;
import tv.vlive.ui.channelhome.ChannelHome;

public class FanTabFragment extends TabFragment {
    private static final Logger LOG = Logger.getLogger("ChannelHome");

    private View errorView;
    private TextView errorMessage;
    private View retryButton;
    private FanFragment fanFragment;

    private int tabPosition;
    private int channelSeq;

    private Channel channel;
    private MyInfo myInfo;
    private boolean loaded;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached translatable languages are restored before the fan board is shown.
        List<List<String>> languages = VfanPreferences.getInstance().getTranslatableLanguages();
        if (languages != null) {
            TranslatableLanguagesContainer.setTranslatableLanguages(languages);
        }
        // On bad arguments channelSeq stays 0 and loading proceeds with it.
        try {
            channelSeq = ChannelHome.Arguments.fromBundle(getArguments()).getChannel().channelSeq;
        } catch (Exception ignored) {
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.chhome_fan_tab_fragment, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        errorView = view.findViewById(R.id.error);
        errorMessage = (TextView) view.findViewById(R.id.error_message);
        retryButton = view.findViewById(R.id.retry_button);
        initLoad();
    }

    /**
     * Loads only once, and only when this tab is current; otherwise onVisibilityChanged starts it
     * later.
     */
    private void initLoad() {
        if (!isCurrentTab() || loaded) {
            return;
        }
        loaded = true;
        retryButton.setOnClickListener(v -> load2());
        load2();
    }

    private void load2() {
        AnimationUtils.a(errorView);
        // Channel and user info are loaded together; the board is shown only when both arrive.
        addDisposables(Observable.zip(VfanCompat.loadChannel(channelSeq), VfanCompat.loadMyInfo(channelSeq), Pair::create).subscribe(p -> {
            channel = p.first;
            myInfo = p.second;
            // The result is dropped if the view is gone, since the child fragment cannot be
            // attached then.
            if (!isViewReady()) {
                return;
            }
            // A partial result is cleared so FanFragment receives both or neither.
            if (channel == null || myInfo == null) {
                channel = null;
                myInfo = null;
            }
            showFanFragment();
        }, e -> {
            LOG.warn("load() error: " + e);
            errorMessage.setText(NetworkUtil.isNetworkAvailable() ? R.string.error_temporary : R.string.no_network_connection);
            AnimationUtils.b(errorView);
        }));
    }

    private void showFanFragment() {
        fanFragment = new FanFragment();
        fanFragment.selectBoard(targetBoard);
        Bundle args = new Bundle();
        args.putInt("tab_position", 1);
        args.putParcelable("channel", channel);
        args.putParcelable("my_info", myInfo);
        args.putBoolean("is_refresh_enabled", isRefreshEnabled());
        fanFragment.setArguments(args);
        try {
            // State loss is allowed because the result may arrive after the state was saved.
            getChildFragmentManager().beginTransaction().replace(R.id.pane, fanFragment).commitAllowingStateLoss();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        if (isCurrentTab()) {
            // Waits until after the transaction runs; the captured position check skips the call
            // if onVisibilityChanged has shown the fragment meanwhile.
            addDisposables(Observable.just(tabPosition).observeOn(RxSchedulers.c()).subscribe(position -> {
                if (position == tabPosition && fanFragment.isAdded()) {
                    // tabPosition counts showings, so only the first showing passes true.
                    boolean first = tabPosition++ == 0;
                    fanFragment.onShowFragment(first);
                }
            }));
        }
    }

    private boolean isViewReady() {
        return isAdded() && getView() != null;
    }

    @Override
    protected void refreshFanFragment() {
        if (fanFragment != null) {
            fanFragment.scrollToTop();
        }
    }

    @Override
    protected void setRefreshEnabled(boolean enabled) {
        if (fanFragment != null) {
            fanFragment.setRefreshEnabled(enabled);
        }
    }

    @Override
    protected void onVisibilityChanged(boolean visible) {
        // The first time the tab becomes visible it starts the load; later changes forward show or
        // stop to the board.
        if (!loaded && visible) {
            initLoad();
        } else if (fanFragment != null) {
            if (visible) {
                boolean first = tabPosition++ == 0;
                fanFragment.onShowFragment(first);
            } else {
                fanFragment.onFragmentStop();
            }
        }
    }
}
