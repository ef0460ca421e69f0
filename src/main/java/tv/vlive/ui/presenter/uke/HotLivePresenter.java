package tv.vlive.ui.presenter.uke;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.naver.support.zenrorex.ZenroRex;
import com.naver.support.zenrorex.UkeConditionFactory;
import com.naver.support.zenrorex.UkeEvent;
import com.naver.support.zenrorex.UkeHolder;
import com.naver.support.zenrorex.UkePresenter;
import com.naver.support.util.ListUtils;
import com.naver.vapp.R;
import com.naver.vapp.databinding.StubHotliveBinding;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v.common.VideoModelKt;

import java.util.ArrayList;
import java.util.List;

import tv.vlive.model.Recent;
import tv.vlive.ui.playback.VideoInfoCentipede;
import tv.vlive.ui.support.HorizontalSpaceDecoration;
import tv.vlive.ui.viewmodel.uke.VideoViewModel;

/**
 * Renders a horizontal strip of live videos. The whole list arrives as one Model item, so one row
 * holds every hot live video.
 */
public class HotLivePresenter extends UkePresenter<HotLivePresenter.Model> {


    public HotLivePresenter() {
        super(UkeConditionFactory.ofType(Model.class));
    }

    @Override
    public UkeHolder createHolder(ViewGroup parent) {
        Context context = parent.getContext();
        // attachToRoot is false because the adapter attaches the row itself.
        StubHotliveBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.stub_hotlive, parent, false);
        ViewHolder holder = new ViewHolder(binding, getEvent());
        // Each row owns its own inner adapter. Events from the inner items go to this presenter's
        // event listener.
        ZenroRex adapter = new ZenroRex.Builder()
                .setPipeName("hotlive")
                .addViewModelOfType(VideoModel.class, R.layout.view_hotlive_item, VideoViewModel::new)
                .setParentPipe(getPipe())
                .build();
        // Horizontal layout, not reversed. The decoration gets 5f and 15f as its spacing values.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerView.addItemDecoration(new HorizontalSpaceDecoration(context, 5f, 15f));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new VideoInfoCentipede(context));
        return holder;
    }

    @Override
    public void bind(UkeHolder holder, Model item) {
        // The binding is read back from our own ViewHolder, because the inner adapter lives on the
        // row's RecyclerView.
        StubHotliveBinding binding = ((ViewHolder)holder).binding;
        ZenroRex adapter = (ZenroRex) binding.recyclerView.getAdapter();
        // With fewer than two items the count text and row are cleared, so a recycled row shows
        // nothing from a previous bind.
        if (item.size() < 2) {
            binding.nChannelsOnAirView.setText("");
            adapter.clear();
            return;
        }
        String text = binding.getRoot().getContext().getString(R.string.discover_hotlive_number);
        binding.nChannelsOnAirView.setText(String.format(text, item.size()));
        // The adapter is cleared before adding, so a rebind replaces the list instead of appending
        // to it.
        adapter.clear();
        adapter.addAll(item);
    }


    public static class Model extends ArrayList<VideoModel> {

        /**
         * Returns null, not an empty Model, when there is nothing to show. Callers must check for
         * null before adding it as an item.
         */
        public static Model fromRecent(Recent recent) {
            if (recent == null) {
                return null;
            }
            if (ListUtils.isEmpty(recent.hotLiveList)) {
                return null;
            }
            HotLivePresenter.Model model = new HotLivePresenter.Model();
            model.addAll(recent.hotLiveList);
            return model;
        }

        /**
         * Keeps only the videos for which isLive is true. Returns null when the input is empty or
         * none of it is live. For example, 3 videos with 1 live give a Model of size 1.
         */
        public static Model fromLiveVideos(List<VideoModel> videoModelList) {
            if (ListUtils.isEmpty(videoModelList)) {
                return null;
            }
            HotLivePresenter.Model model = new HotLivePresenter.Model();
            for (VideoModel videoModel : videoModelList) {
                if (VideoModelKt.isLive(videoModel)) {
                    model.add(videoModel);
                }
            }
            if (model.isEmpty()) {
                return null;
            }
            return model;
        }
    }


    public static class ViewHolder extends UkeHolder {

        private final StubHotliveBinding binding;

        public ViewHolder(StubHotliveBinding binding, UkeEvent ukeEvent) {
            super(binding.getRoot(), ukeEvent);
            this.binding = binding;
        }
    }


}
