package tv.vlive.ui.home.channelplus;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.navercorp.vlive.uisupport.base.RxFragment;
import com.naver.support.presenteradapter.BindingPresenter;
import com.naver.support.presenteradapter.Filter;
import com.naver.support.presenteradapter.PresenterAdapter;
import com.naver.vapp.R;
import com.naver.vapp.databinding.FragmentChannelplusCountriesBinding;
import com.naver.vapp.utils.DimenCalculator;

import java.util.List;

import tv.vlive.model.Channelplus;
import tv.vlive.ui.home.navigation.Screen;
import com.naver.vapp.base.uke.legacy.EmptySpace;
import tv.vlive.ui.presenter.EmptySpacePresenter;

/**
 * Country picker for channel-plus products. It reads the list and the current selection from its
 * parent ChannelplusFragment.
 */
public class ChannelplusCountriesFragment extends RxFragment {

    private FragmentChannelplusCountriesBinding binding;
    private PresenterAdapter adapter;

    private List<Channelplus.Product> products;
    private int selectedProductSeq;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Outside a ChannelplusFragment, products stays null and addItems passes null to addAll.
        if (getParentFragment() instanceof ChannelplusFragment) {
            ChannelplusFragment f = (ChannelplusFragment) getParentFragment();
            products = f.getProducts();
            // The value is compared against productSeq below, so getSelectedIndex must return a
            // product sequence and not a list position.
            selectedProductSeq = f.getSelectedIndex();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentChannelplusCountriesBinding.inflate(inflater, container, false);
        binding.setFragment(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        setupAdapter();
        addItems();
    }

    private void setupAdapter() {
        adapter = new PresenterAdapter();
        adapter.addPresenter(new EmptySpacePresenter());
        // The two filters are complementary, so every product matches exactly one layout. Only the
        // unselected layout gets this fragment as a click handler.
        adapter.addPresenter(new BindingPresenter(Filter.cls(Channelplus.Product.class).when(c -> c.productSeq == selectedProductSeq).set(), R.layout.view_channelplus_country_on));
        adapter.addPresenter(new BindingPresenter(Filter.cls(Channelplus.Product.class).when(c -> c.productSeq != selectedProductSeq).set(), R.layout.view_channelplus_country_off, this));

        // Caps the list height at 376dp. Longer lists scroll inside that height.
        binding.recyclerView.setMaxHeightPixel(DimenCalculator.dpToPx(376.0F));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);
    }

    private void addItems() {
        // A 12dp spacer sits above the first country row.
        adapter.addObject(new EmptySpace(12.0F));
        adapter.addAll(products);
    }

    public void onProductSelected(Channelplus.Product product) {
        // Tells the parent which product was picked, then leaves. The selection is dropped when
        // there is no ChannelplusFragment parent.
        if (getParentFragment() instanceof ChannelplusFragment) {
            ((ChannelplusFragment) getParentFragment()).selectProduct(product.productSeq);
            closeScreen();
        }
    }

    public void closeScreen() {
        Screen.onBackPressed(getActivity());
    }
}
