/*
 * Builds a StoreSearchVlivePage for the keyword bts and adds a Special section of 20 results, 12
 * of which are already held. Its contentService is replaced by a dynamic proxy whose storeSearch
 * answers with the server's second page of ten: results 11 to 20. The section's More row is then
 * asked to append twice. It must end holding p1 to p20 once each, so the overlap with the held 11
 * and 12 is not repeated and the second call adds nothing. Rx io and main schedulers run on the
 * trampoline, so each load completes inside appendItems.
 */
package tv.vlive.ui.home.store;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.naver.vapp.R;

import io.reactivex.Observable;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import tv.vlive.api.VApi;
import tv.vlive.api.service.RxContent;
import tv.vlive.model.vstore.StoreSearch;
import tv.vlive.model.vstore.StoreSearchProduct;
import tv.vlive.model.vstore.StoreSearchSection;
import tv.vlive.ui.dialog.LoadingView;

/** A section's "more" row loads the next results once each, even after a partial page. */
@RunWith(RobolectricTestRunner.class)
public class StoreSearchPageTest {

    @Before
    public void runRxInline() {
        // Trampoline runs work on the calling thread, so results are in place when appendItems
        // returns, with no looper idling or waiting.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void resetRx() {
        // Resetting after each test keeps the inline schedulers from reaching other tests.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /**
     * Each product's id is p followed by the number, so the final order can be checked by id.
     */
    private static StoreSearchPage.Special special(int id) {
        StoreSearchProduct product = new StoreSearchProduct();
        product.productId = "p" + id;
        return new StoreSearchPage.Special(product);
    }

    /**
     * Every section claims 20 results; the first one passes null products because its held items
     * are handed over separately.
     */
    private static StoreSearchSection section(int resultCount, List<StoreSearchProduct> products) {
        StoreSearchSection section = new StoreSearchSection();
        section.code = StoreSearchSection.Code.Special;
        section.resultCount = resultCount;
        section.products = products;
        return section;
    }

    @Test
    public void moreAfterPartialPageDoesNotRepeatHeldItems() {
        Context app = RuntimeEnvironment.getApplication();
        StoreSearchFragment.SectionContext sectionContext = new StoreSearchFragment.SectionContext();
        sectionContext.keyword = "bts";
        StoreSearchPage page = new StoreSearchVlivePage(app, null, null, sectionContext);
        // The server's page 2 of size 10 holds results 11 to 20.
        List<StoreSearchProduct> secondPage = new ArrayList<>();
        for (int i = 11; i <= 20; i++) secondPage.add(special(i).product);
        VApi.Response<StoreSearch> response = new VApi.Response<>();
        response.result = new StoreSearch();
        response.result.sections = Collections.singletonList(section(20, secondPage));
        // Only storeSearch is answered; every other RxContent method returns null.
        page.contentService = (RxContent) Proxy.newProxyInstance(RxContent.class.getClassLoader(), new Class<?>[]{RxContent.class},
                (proxy, method, args) -> method.getName().equals("storeSearch") ? Observable.just(response) : null);

        List<StoreSearchPage.Special> firstResults = new ArrayList<>();
        for (int i = 1; i <= 12; i++) firstResults.add(special(i));
        // The twelve held items are passed in directly, so 12 of the 20 are already present before
        // More is used.
        page.addSection("Special", section(20, null), firstResults, StoreSearchPage.Special.class, false);
        // The More row is the last item that addSection put in the adapter.
        StoreSearchPage.More more = (StoreSearchPage.More) page.adapter.get(page.adapter.size() - 1);
        FrameLayout parent = new FrameLayout(app);
        LoadingView loadingView = new LoadingView(app);
        // The row's parent also holds a LoadingView under R.id.loading_view, so a lookup of that
        // id from the row's parent finds one.
        loadingView.setId(R.id.loading_view);
        parent.addView(loadingView);
        View moreRow = new View(app);
        parent.addView(moreRow);

        // The first call receives results 11 to 20 and must add only 13 to 20. With all 20 then
        // held, the second call must add nothing.
        page.appendItems(moreRow, more);
        page.appendItems(moreRow, more);

        List<String> ids = new ArrayList<>();
        for (Object item : more.items) ids.add(((StoreSearchPage.Special) item).product.productId);
        List<String> expected = new ArrayList<>();
        for (int i = 1; i <= 20; i++) expected.add("p" + i);
        assertEquals(expected, ids);
    }
}
