package com.naver.vapp.ui.globaltab.discover;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.zenrorex.UkeConditions;

import com.naver.support.zenrorex.ZenroRex;
import com.naver.support.zenrorex.UkeEvent;
import com.naver.support.zenrorex.UkeHolder;
import com.naver.support.zenrorex.UkePresenter;
import com.naver.vapp.R;
import com.naver.vapp.base.uke.viewmodel.DeprecatedVideoViewModel;
import com.naver.vapp.databinding.StubHotliveBinding;
import com.naver.vapp.model.Recent;
import com.naver.vapp.model.common.VideoModel;
import com.naver.vapp.shared.extension.VideoModelExKt;
import com.naver.vapp.shared.util.ListUtils;
import com.naver.vapp.ui.uke.support.HorizontalSpaceDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal row of live videos with a header that counts channels on air.
 */
public class HotLivePresenter extends UkePresenter<HotLivePresenter.Model> {
    public static class ViewHolder extends UkeHolder {
        private final StubHotliveBinding binding;

        public ViewHolder(StubHotliveBinding binding, UkeEvent ukeEvent) {
            super(binding.getRoot(), ukeEvent);

            this.binding = binding;
        }
    }

    public static class Model extends ArrayList<VideoModel> {
        @Nullable
        public static HotLivePresenter.Model fromRecent(Recent recent) {
            if (recent == null) {
                return null;
            }
            if (ListUtils.isEmptyOrNull(recent.getHotLiveList())) {
                return null;
            }

            HotLivePresenter.Model model = new HotLivePresenter.Model();
            model.addAll(recent.getHotLiveList());
            return model;
        }

        @Nullable
        public static HotLivePresenter.Model fromVideos(List<VideoModel> videos) {
            if (ListUtils.isEmptyOrNull(videos)) {
                return null;
            }

            HotLivePresenter.Model model = new HotLivePresenter.Model();
            for (VideoModel videoModel : videos) {
                if (VideoModelExKt.isLive(videoModel)) {
                    model.add(videoModel);
                }
            }

            if (model.isEmpty()) {
                return null;
            } else {
                return model;
            }
        }
    }

    public HotLivePresenter() {
        super(UkeConditions.instanceOf(Model.class));
    }

    @Override
    public UkeHolder createHolder(ViewGroup parent) {
        Context context = parent.getContext();
        StubHotliveBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.Cc, parent, false);

        ViewHolder holder = new ViewHolder(binding, getEvent());

        // The inner adapter reuses this presenter's pipe, so item events reach the outer
        // listeners.
        ZenroRex adapter = new ZenroRex.Builder()
                .setPipeName("hotlive")
                .addViewModelOfType(VideoModel.class, R.layout.og, DeprecatedVideoViewModel::new)
                .setParentPipe(getPipe())
                .build();

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // The space decoration is added once here, when the holder is created, so binding again
        // does not stack more spacing.
        binding.recyclerView.addItemDecoration(new HorizontalSpaceDecoration(context, 5f, 15f));
        binding.recyclerView.setAdapter(adapter);

        return holder;
    }

    @Override
    public void bind(UkeHolder holder, Model data) {
        ViewHolder vh = (ViewHolder) holder;
        ZenroRex adapter = (ZenroRex) vh.binding.recyclerView.getAdapter();

        // With fewer than 2 items the row and header are cleared, so nothing from a previous bind remains.
        if (data.size() < 2) { // shown only for 2 or more live videos
            vh.binding.nChannelsOnAirView.setText("");
            adapter.clear();
            return;
        }

        Context context = vh.binding.getRoot().getContext();
        String channelOnAir = context.getString(R.string.gf);
        // The header text is formatted with the item count as its single argument.
        vh.binding.nChannelsOnAirView.setText(String.format(channelOnAir, data.size()));

        adapter.clear();
        adapter.addAll(data);
    }
}
