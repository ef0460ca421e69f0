package tv.vlive.ui.presenter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.naver.support.presenteradapter.PresenterAdapter;
import com.naver.support.presenteradapter.StubPresenter;
import com.naver.support.presenteradapter.ViewModelPresenter;
import com.naver.vapp.R;
import com.naver.vapp.databinding.StubStorelistBinding;

import java.util.List;

import tv.vlive.model.vstore.Store;
import tv.vlive.ui.support.HorizontalSpaceDecoration;
import tv.vlive.ui.viewmodel.StoreViewModel;

/**
 * A horizontal strip of stores; the adapter is built once in onCreate and refilled on each bind.
 */
public class StoreListPresenter extends StubPresenter<StubStorelistBinding, StoreListPresenter.Model> {

    public StoreListPresenter() {
        super(Model.class);
    }

    public static Model newModel(List<Store> stores) {
        return new Model(stores);
    }

    @Override
    public void onCreate(@NonNull ViewHolder<StubStorelistBinding, Model> holder) {
        PresenterAdapter adapter = new PresenterAdapter();
        adapter.addPresenter(new ViewModelPresenter(Store.class, R.layout.view_store, StoreViewModel.class));
        holder.binder.recyclerView.setLayoutManager(new LinearLayoutManager(holder.context, LinearLayoutManager.HORIZONTAL, false));
        // Adds horizontal spacing between store items, built from the values 4.5f and 15.0f.
        holder.binder.recyclerView.addItemDecoration(new HorizontalSpaceDecoration(holder.context, 4.5f, 15.0f));
        holder.binder.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onBind(@NonNull ViewHolder<StubStorelistBinding, Model> holder, @NonNull Model model) {
        PresenterAdapter adapter = (PresenterAdapter) holder.binder.recyclerView.getAdapter();
        // If no adapter is set, the bind does nothing.
        if (adapter != null) {
            adapter.clear();
            adapter.addAll(model.stores);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.stub_storelist;
    }

    public static class Model {
        public final List<Store> stores;

        private Model(List<Store> stores) {
            this.stores = stores;
        }
    }

}
