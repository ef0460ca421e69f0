package tv.vlive.ui.presenter;

import androidx.recyclerview.widget.RecyclerView;

import com.naver.support.presenteradapter.Filter;
import com.naver.support.presenteradapter.ViewModelPresenter;
import com.naver.vapp.R;
import com.naver.vapp.databinding.ViewVideoBinding;
import com.naver.vapp.model.v.common.VideoModel;

import tv.vlive.ui.viewmodel.VideoViewModel;

/**
 * Shows a video card only for a VideoModel with no playlist. That means a null playlist, a null
 * videoList or an empty videoList.
 */
public class ChannelHomeVideoPresenter extends ViewModelPresenter {

    public ChannelHomeVideoPresenter() {
        super(Filter.cls(VideoModel.class)
            .when(item-> item.getPlaylist()==null || item.getPlaylist().getVideoList()==null ||item.getPlaylist().getVideoList().size()==0 ) //dont have playlist
            .set(), R.layout.view_video, VideoViewModel.class);
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, Object item) {
        super.onBindViewHolder(viewHolder, item);
        ViewHolder holder = (ViewHolder)viewHolder;
        //뷰 바인딩
        final ViewVideoBinding binding = (ViewVideoBinding) holder.getBinder();
        // This is set after super binds, so the channel home flag applies on top of the default
        // binding.
        binding.setHideChannel(true);
    }
}
