package tv.vlive.ui.viewmodel.uke;

import com.peldatia.vfan.feature.board.detail.PostViewFragment;
import com.peldatia.vfan.feature.board.list.slice.TranslateSlice;
import com.naver.support.zenrorex.UkeViewModel;
import com.naver.vapp.R;

/**
 * <pre>
 * 게시글의 본문 "번역" 버튼 뷰모델
 * </pre>
 */

public class TranslateViewModel extends UkeViewModel<TranslateSlice> {

    public void toggleTranslate() {
        // The number is the event code for a translate toggle that the post view handles; the
        // model goes along so the receiver knows which post.
        event().emit(new PostViewFragment.UkeEvent(model(), 25));
    }

    public String getText() {
        // The button offers the opposite state: "view original" while translated, "translate"
        // otherwise.
        if (model().isTranslated()) {
            return context().getString(R.string.vfan_post_body_view_origin);
        }

        return context().getString(R.string.vfan_post_body_view_translate);
    }
}
