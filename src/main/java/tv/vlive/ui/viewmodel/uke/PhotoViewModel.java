package tv.vlive.ui.viewmodel.uke;

import com.peldatia.vfan.entity.board.Photo;
import com.peldatia.vfan.feature.board.detail.PostViewFragment;
import com.naver.support.zenrorex.UkeViewModel;

public class PhotoViewModel extends UkeViewModel<Photo> {

    /**
     * The event carries the photo so that PostViewFragment can handle the tap.
     */
    public void sendPostViewEvent() {
        // 24 is the event type handled by PostViewFragment
        event().emit(new PostViewFragment.UkeEvent(model(), 24));
    }
}
