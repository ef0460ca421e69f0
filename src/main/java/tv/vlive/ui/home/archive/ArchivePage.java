package tv.vlive.ui.home.archive;

import androidx.fragment.app.FragmentManager;

import com.naver.support.presenteradapter.PagerPage;
import com.naver.support.zenrorex.ZenroRex;
import com.naver.vapp.R;
import com.naver.vapp.databinding.PageOnlyListBinding;
import com.navercorp.vlive.uisupport.base.RxFragment;

import io.reactivex.disposables.CompositeDisposable;

import tv.vlive.api.service.RxContent;
import tv.vlive.application.ApiManager;

/**
 * a page inside {@link ArchiveFragment}, each item is shown inside a ViewPager
 */
public abstract class ArchivePage implements PagerPage<PageOnlyListBinding> {

    protected CompositeDisposable disposables;
    protected RxContent contentService;
    protected RxFragment fragment;
    protected ZenroRex adapter;
    protected int storeSeq;
    protected FragmentManager fragmentManager;

    public ArchivePage(RxFragment fragment, FragmentManager fragmentManager, int storeSeq) {
        this.fragment = fragment;
        this.storeSeq = storeSeq;
        this.contentService = ApiManager.from(fragment.getActivity())
                .getContentService();
        this.fragmentManager = fragmentManager;
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void onDestory() {
        // The name matches the PagerPage callback, and all subscriptions on the page end here.
        disposables.dispose();
    }

    /**
     * By default a page reports no content, which makes ArchiveFragment reload when the tab is
     * selected. Subclasses override this once they have data.
     */
    public boolean hasContent() {
        return false;
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.page_only_list;
    }
}
