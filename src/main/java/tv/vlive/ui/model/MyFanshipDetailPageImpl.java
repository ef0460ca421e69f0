package tv.vlive.ui.model;

import androidx.recyclerview.widget.RecyclerView;

import com.naver.support.zenrorex.ZenroRex;

import io.reactivex.Observable;

import tv.vlive.ui.support.PaginatedLoader;

/**
 * Contract for one detail page: build the adapter, build the paginated loader that fills it, and
 * start observing the first page.
 */
public interface MyFanshipDetailPageImpl {
    ZenroRex createAdapter();

    <T> PaginatedLoader<T> createLoader(ZenroRex adapter, RecyclerView.LayoutManager layoutManager);

    <T> Observable observeItems(ZenroRex adapter, PaginatedLoader<T> loader);
}
