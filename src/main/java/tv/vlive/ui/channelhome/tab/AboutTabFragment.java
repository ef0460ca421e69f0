package tv.vlive.ui.channelhome.tab;

import android.annotation.SuppressLint;
import androidx.databinding.BindingAdapter;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.naver.support.presenteradapter.BindingPresenter;
import com.naver.support.presenteradapter.Filter;
import com.naver.support.presenteradapter.PresenterAdapter;
import com.naver.support.util.ListUtils;
import com.naver.vapp.R;
import com.naver.vapp.model.v.common.ChannelModel;
import com.naver.vapp.model.v.common.TagModel;
import com.naver.vapp.utils.TimeUtils;

import tv.vlive.ui.channelhome.ChannelHome;
import tv.vlive.ui.home.navigation.Screen;
import com.naver.vapp.base.uke.legacy.EmptySpace;
import tv.vlive.ui.model.SomeModel;
import tv.vlive.ui.presenter.EmptySpacePresenter;
import tv.vlive.ui.widget.PullToRefresh;
import tv.vlive.util.Logger;

public class AboutTabFragment extends TabFragment {
    private static final Logger LOG = Logger.create("Channel.About");

    private ChannelModel channel;
    private RecyclerView recyclerView;
    private PresenterAdapter adapter;
    private PullToRefresh refreshView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            channel = ChannelHome.Arguments.fromBundle(getArguments()).getChannelModel();
        } catch (Exception e) {
            LOG.error("IllegalArgument! " + e);
            // Without a channel the tab cannot render, so the screen is closed.
            goBack(e);
        }
    }

    private void goBack(Throwable e) {
        Screen.onBackPressed(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.chhome_about_tab_fragment, container, false);
        refreshView = (PullToRefresh) view.findViewById(R.id.pull_to_refresh);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (channel == null) {
            return;
        }
        adapter = new PresenterAdapter();
        adapter.addPresenter(new EmptySpacePresenter());
        // Both description rows and top-country rows are SomeModel; the type string decides which
        // layout each binds to.
        adapter.addPresenter(new BindingPresenter(Filter.cls(SomeModel.class).when(m -> "Channel.About.Type".equals(m.type)).set(), R.layout.chhome_about_description_view));
        adapter.addPresenter(new BindingPresenter(ChannelModel.class, R.layout.chhome_about_count_view));
        adapter.addPresenter(new BindingPresenter(Filter.cls(SomeModel.class).when(m -> "Channel.About.TopCountries".equals(m.type)).set(), R.layout.chhome_about_top_countries_view));
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        refreshView.attachRefreshView((PullToRefresh.RefreshView) view.findViewById(R.id.refresh_view), null);
        refreshView.setOnRefreshListener(() -> {
        });
        // Moves the list down with the pull-to-refresh header as it is dragged.
        refreshView.setOnHeightListener(recyclerView::setTranslationY);
        int color = Color.parseColor("#f1f1f4");
        SomeModel descriptions = null;
        // Description slot 0 holds the channel comment and slot 1 the tags, e.g. tags "a" and "b"
        // become "#a #b". The model is created only when either exists.
        if (!TextUtils.isEmpty(channel.getComment())) {
            descriptions = SomeModel.ofType("Channel.About.Type");
            descriptions.put(0, channel.getComment());
        }
        if (!ListUtils.isEmpty(channel.getTagContentList())) {
            StringBuilder sb = new StringBuilder();
            for (TagModel tag: channel.getTagContentList()) {
                if (sb.length() > 0) {
                    sb.append(" ");
                }
                sb.append('#').append(tag.getTagName());
            }
            if (descriptions == null) {
                descriptions = SomeModel.ofType("Channel.About.Type");
            }
            descriptions.put(1, sb.toString());
        }
        // Each section is preceded by an 8-unit light grey spacer.
        if (descriptions != null) {
            adapter.addObject(new EmptySpace(8, color));
            adapter.addObject(descriptions);
        }
        adapter.addObject(new EmptySpace(8, color));
        adapter.addObject(channel);

        if (!ListUtils.isEmpty(channel.getPopularCountryList())) {
            adapter.addObject(new EmptySpace(8, color));
            SomeModel topCountries = SomeModel.create();
            topCountries.type = "Channel.About.TopCountries";
            for (int i = 0; i < channel.getPopularCountryList().size(); i++) {
                topCountries.put(i, channel.getPopularCountryList().get(i));
            }
            adapter.addObject(topCountries);
        }
        // Pull-to-refresh is kept disabled on this tab.
        refreshView.setEnabled(false);
    }

    protected void setRefreshEnabled(boolean enabled) {
    }

    @SuppressLint("StringFormatMatches")
    @BindingAdapter(value = {"channelOpenAt"})
    public static void setOpenAtDate(TextView tv, String date) {
        if (tv == null) {
            return;
        }
        if (TextUtils.isEmpty(date)) {
            tv.setText("");
        } else {
            String value = TimeUtils.formatLocalizedDateTime(date);
            String format = tv.getContext().getString(R.string.open_date);
            // The localized string may use %d or %s for the date; %d is replaced as text since
            // String.format would reject a String argument for it.
            if (format.contains("%d")) {
                format = format.replaceFirst("%d", value);
            }
            else {
                format = String.format(format, value);
            }
            tv.setText(format);
        }
    }
}
