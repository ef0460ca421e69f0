package tv.vlive.ui.presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.support.presenteradapter.Filter;
import com.naver.support.presenteradapter.Presenter;
import com.naver.support.presenteradapter.PresenterAdapter;
import com.naver.support.presenteradapter.ViewModelPresenter;
import com.naver.vapp.R;
import com.naver.vapp.databinding.StubRelatedVideoBinding;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v.common.VideoModelKt;
import com.naver.vapp.ui.common.ActivityUtils;
import com.naver.vapp.ui.common.BaseActivity;

import java.util.List;

import tv.vlive.ui.support.HorizontalSpaceDecoration;
import tv.vlive.ui.viewmodel.VideoViewModel;

/**
 * Presents one horizontal strip of related videos as a single row of the outer list.
 */
public class RelatedVideoPresenter extends Presenter<RelatedVideoPresenter.Model> {

    public static class Model {
        public List<VideoModel> videos;

        public Model(List<VideoModel> videos) {
            this.videos = videos;
        }
    }

    public RelatedVideoPresenter() {
        super(Filter.atClass(Model.class));
    }

    /**
     * Each row gets its own inner adapter and decoration once at creation. Binding only swaps the
     * data, so decorations do not pile up on recycling.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        StubRelatedVideoBinding binding = DataBindingUtil.inflate
                (LayoutInflater.from(context), R.layout.stub_related_video, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(binding);

        PresenterAdapter adapter = new PresenterAdapter();
        adapter.addPresenter(
                new ViewModelPresenter(VideoModel.class,
                        R.layout.view_related_item,
                        RelatedVideoViewModel.class));

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

        binding.recyclerView.addItemDecoration(
                new HorizontalSpaceDecoration(context, 4f, 15f));

        binding.recyclerView.setAdapter(adapter);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Model model) {
        ViewHolder holder = (ViewHolder) viewHolder;
        PresenterAdapter adapter = (PresenterAdapter) holder.binding.recyclerView.getAdapter();
        // The list is cleared before adding so that a recycled strip does not mix videos from two
        // models.
        adapter.clear();
        adapter.addAll(model.videos);
    }

    /**
     * A video with a non-empty playlist is treated as paid or special live. Opening it plays the
     * first playlist entry instead of the video itself.
     */
    public static class RelatedVideoViewModel extends VideoViewModel {

        @Override
        public void openVideo() {
            if (isPaidOrSpecialLive()) {
                VideoModel firstModel = model.getPlaylist().getVideoList().get(0);
                ActivityUtils.playVideoModel((BaseActivity) context, firstModel, -1);
            } else {
                super.openVideo();
            }
        }

        public boolean isPaidOrSpecialLive() {
            return model.getPlaylist() != null
                    && model.getPlaylist().getVideoList() != null
                    && model.getPlaylist().getVideoList().size() > 0;
        }

        /**
         * The channel-plus badge is shown only for free, non-public videos that have no playlist.
         */
        public boolean hasChannelPlusBadge() {
            return !VideoModelKt.isPaidVideo(model) && !model.getChannelPlusPublicYn()
                    && !isPaidOrSpecialLive();
        }

        public boolean isInfoVisible() {
            return getVodVisibility() == View.VISIBLE;
        }

        @Override
        public int getVodVisibility() {
            if (isPaidOrSpecialLive()) {
                return View.GONE;
            }
            return super.getVodVisibility();
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final StubRelatedVideoBinding binding;

        public ViewHolder(StubRelatedVideoBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }


}
