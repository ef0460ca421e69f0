package tv.vlive.ui.presenter;

import android.graphics.Rect;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.support.gpop.generated.GpopValue;
import com.naver.support.presenteradapter.StubPresenter;
import com.naver.support.presenteradapter.ViewModelPresenter;
import com.naver.support.zenrorex.ZenroRex;
import com.naver.support.util.ListUtils;
import com.naver.vapp.R;
import com.naver.vapp.databinding.StubCelebMomentBinding;
import com.naver.vapp.model.v.common.ChannelModel;
import com.naver.vapp.ui.common.model.ChannelListModel;
import com.naver.vapp.utils.DimenCalculator;
import com.naver.vapp.utils.LogManager;
import com.navercorp.vlive.uisupport.base.RxActivity;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.naver.vapp.shared.V;
import tv.vlive.application.ChannelManager;
import tv.vlive.feature.scheme.util.VSchemeWrapper;
import tv.vlive.ui.model.More;
import com.naver.vapp.ui.uke.UkeLegacyPresenter;
import tv.vlive.ui.support.PaginatedLoader;
import tv.vlive.ui.viewmodel.CelebMomentChannelViewModel;

/**
 * Shows followed celeb channels in a horizontal list that loads more pages as the user scrolls,
 * with a "More" placeholder at the end while a page is loading.
 */
public class CelebMomentListPresenter extends StubPresenter<StubCelebMomentBinding, CelebMomentListPresenter.Model> {

    private ZenroRex adapter;
    private LinearLayoutManager layoutManager;
    private PaginatedLoader<ChannelModel> loader;
    private Disposable subscription;
    /**
     * Keyed by channelSeq. This is the only dedupe guard across pages, so a channel returned on
     * two pages is shown once. It is cleared on each bind.
     */
    private final Map<Integer, ChannelModel> seenChannels = new HashMap<>();
    private RxActivity activity;

    public CelebMomentListPresenter(RxActivity activity) {
        super(Model.class);
        this.activity = activity;
    }

    // Skips channel-plus channels and channels that were already added
    private List<ChannelModel> filterNewChannels(List<ChannelModel> channels) {
        // Returns null, not an empty list, for null or empty input. Callers must check with
        // ListUtils.isEmpty rather than iterate.
        if (ListUtils.isEmpty(channels)) {
            return null;
        }
        List<ChannelModel> filtered = new ArrayList<>();
        for (ChannelModel channel : channels) {
            // A duplicate inside the same page is also dropped, because the put below records the
            // channel before the next element is checked.
            if(!channel.isChannelPlus() && seenChannels.get(channel.getChannelSeq()) == null) {
                filtered.add(channel);
                seenChannels.put(channel.getChannelSeq(), channel);
            }
        }
        return filtered;
    }

    @Override
    public void onCreate(ViewHolder<StubCelebMomentBinding, Model> holder) {

        adapter = new ZenroRex.Builder().setPipeName("celebMomentListPresenter")
            .addPresenter(
                UkeLegacyPresenter.of(new ViewModelPresenter(
                    ChannelModel.class, R.layout.view_celeb_moment_item, CelebMomentChannelViewModel.class))
            )
            .addBindingOfType(More.class, R.layout.view_celeb_moment_item_more)
            .build();

        layoutManager = new LinearLayoutManager(holder.context, RecyclerView.HORIZONTAL, false);

        // The 3 is passed to the loader together with the layout manager. The page size falls back
        // to 10 when the remote value is not set.
        loader = new PaginatedLoader.Builder<ChannelModel>(layoutManager, 3)
            .setPageSize(GpopValue.optional_api2_content_feed_following_channel_count.getInt(holder.context, 10))
            .setEndCondition(PaginatedLoader.hasFewerItemsThan)
            .setPageFunction(page -> {
                return ChannelManager.from(holder.context)
                    .getFollowingChannelList(page.pageIndex, page.pageSize, ChannelListModel.Order.MOMENT_UPDATED,true);
            })
            .setOnResult(channels -> {
                if(!ListUtils.isEmpty(channels)) {

                    List<ChannelModel> validChannels = filterNewChannels(channels);
                    if(!ListUtils.isEmpty(validChannels)) {

                        adapter.addAll(validChannels);
                        // Refreshes the item just before the new batch, so the item that used to
                        // be last can redo its trailing offset. For example, with 5 items and 3
                        // added, the item count is 8 and index 4 is refreshed.
                        adapter.notifyItemChanged(adapter.getItemCount() - validChannels.size() - 1);
                    }
                }
            })
            .setBeforeLoad(() -> {
                // Appends a More item as the loading indicator. onLoadEnd removes it again, so
                // these two calls must stay paired.
                adapter.add(new More(ContextCompat.getColor(holder.context, R.color.transparent)));
            })
            .setAfterLoad(() -> {
                adapter.removeLastOfType(More.class);
                // After the More item is removed, the new last item is refreshed so the decoration
                // can give it the 30dp end margin.
                adapter.notifyItemChanged(adapter.getItemCount() - 1);
            })
            .build();

        holder.binder.recyclerView.setAdapter(adapter);
        holder.binder.recyclerView.setLayoutManager(layoutManager);
        holder.binder.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

                int position = parent.getChildAdapterPosition(view);
                // A view that is being removed or is not yet bound reports -1, and the adapter may
                // shrink during layout. Both cases are skipped.
                if(position < 0|| position >= adapter.getItemCount())
                    return;

                Object viewModel = adapter.get(position);
                int interval = DimenCalculator.dpToPx(6f);
                // More items get no offsets. Only channel items are spaced: 15dp before the first,
                // 30dp after the last, and 6dp on each side in between.
                if(viewModel instanceof ChannelModel) {

                    if(position == 0) {
                        outRect.left = DimenCalculator.dpToPx(15f);
                        outRect.right = interval;
                    } else if(position == adapter.getItemCount() - 1) {
                        outRect.left = interval;
                        outRect.right = DimenCalculator.dpToPx(30f);
                    } else {
                        outRect.left = interval;
                        outRect.right = interval;
                    }
                }
            }
        });

        holder.binder.feedWhatMomentIcon.setOnClickListener(v -> {

            try {
                if(V.Config.isMomentSupported()) {
                    VSchemeWrapper.run("globalv://channelceleb?channelseq=1028&postid=0.9357167", v.getContext());
                } else {
                    Toast.makeText(V.getContext().getApplicationContext(), R.string.what_moment_error, Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                LogManager.error("CelebMomentListPresenter Error : ", e.toString());
            }
        });
        // The loader is the scroll listener, so pagination starts only after this line and only
        // for scrolling on this RecyclerView.
        holder.binder.recyclerView.addOnScrollListener(loader);
    }

    public static Model newModel(List<ChannelModel> channels, boolean highlighted) {
        return new Model(channels, highlighted);
    }

    @Override public void onBind(@NonNull ViewHolder<StubCelebMomentBinding, Model> holder, @NonNull Model data) {

        // This local shadows the field. Both point to the same adapter that was set in onCreate.
        ZenroRex adapter = (ZenroRex) holder.binder.recyclerView.getAdapter();
        if(adapter != null) {
            adapter.clear();
        }

        // The reset and clear must happen before load(), or channels from the previous bind would
        // be filtered out as already seen.
        if (subscription != null) {
            subscription.dispose();
        }
        loader.reset();
        seenChannels.clear();

        // The Model's channels are not used. The first page always comes from the loader. The
        // takeUntil ends the stream when the activity is destroyed.
        subscription = loader.loadNextPage()
            .takeUntil(activity.lifecycle().onDestroy())
            .subscribe(channels -> {
                // Clears again in case paginated items arrived between the clear above and this
                // first page.
                adapter.clear();
                if(!ListUtils.isEmpty(channels)) {
                    List<ChannelModel> validChannels = filterNewChannels(channels);
                    if(!ListUtils.isEmpty(validChannels)) {
                        adapter.addAll(validChannels);
                        adapter.notifyItemChanged(adapter.getItemCount() - validChannels.size() - 1);
                    }
                }
            }, e -> LogManager.error("CelebMomentListPresenter", e.toString()));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.stub_celeb_moment;
    }

    public static class Model {

        public final List<ChannelModel> channels = new ArrayList<>();
        public final boolean highlighted;

        private Model(List<ChannelModel> channels, boolean highlighted) {
            // Copies into its own list, so later changes to the caller's list do not affect the
            // model.
            this.channels.addAll(channels);
            this.highlighted = highlighted;
        }
    }
}
