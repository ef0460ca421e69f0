package tv.vlive.ui.presenter;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.naver.support.presenteradapter.BindingPresenter;
import com.naver.support.presenteradapter.PresenterAdapter;
import com.naver.support.presenteradapter.StubPresenter;
import com.naver.vapp.R;
import com.naver.vapp.databinding.StubStickerlistBinding;

import java.util.List;

import tv.vlive.model.vstore.Sticker;
import tv.vlive.ui.support.HorizontalSpaceDecoration;

/**
 * Sticker List
 */
public class StickerListPresenter extends StubPresenter<StubStickerlistBinding, StickerListPresenter.Model> {

    /**
     * Holds the stickers for one row; the list is shown as given.
     */
    public static class Model {
        public final List<Sticker> stickers;

        public Model(List<Sticker> stickers) {
            this.stickers = stickers;
        }
    }

    public static Model createModel(List<Sticker> stickers) {
        return new Model(stickers);
    }

    public StickerListPresenter() {
        super(Model.class);
    }

    @Override
    public void onCreate(ViewHolder<StubStickerlistBinding, Model> holder) {
        PresenterAdapter adapter = new PresenterAdapter();
        // Stickers are shown with view_sticker_home and no click handler from this presenter.
        adapter.addPresenter(new BindingPresenter(Sticker.class, R.layout.view_sticker_home));
        holder.binder.recyclerView.setLayoutManager(new LinearLayoutManager(holder.context, LinearLayoutManager.HORIZONTAL, false));
        // Stickers use wider 10dp spacing than the 4.5dp used for channel rows.
        holder.binder.recyclerView.addItemDecoration(new HorizontalSpaceDecoration(holder.context, 10.f, 15.f));
        holder.binder.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onBind(ViewHolder<StubStickerlistBinding, Model> holder, Model model) {
        PresenterAdapter adapter = (PresenterAdapter) holder.binder.recyclerView.getAdapter();
        // A null adapter means onCreate has not set one, so the bind does nothing.
        if (adapter != null) {
            adapter.clear();
            adapter.addAll(model.stickers);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.stub_stickerlist;
    }

}
