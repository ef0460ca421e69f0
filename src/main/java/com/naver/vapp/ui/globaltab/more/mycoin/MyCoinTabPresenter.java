package com.naver.vapp.ui.globaltab.more.mycoin;

import com.google.android.material.tabs.TabLayout;
import com.naver.support.presenteradapter.StubPresenter;
import com.naver.vapp.R;
import com.naver.vapp.databinding.MycoinTabBinding;

/**
 * Tab row presenter that maps the selected tab to an EARNED or SPENT code and stores it in the
 * bound model.
 */
public class MyCoinTabPresenter extends StubPresenter<MycoinTabBinding, MyCoinTabPresenter.Model> {

    public interface CoinListener {
        void onCodeSelected(MyCoinTab.Code currentCode);
    }

    private CoinListener listener;

    public MyCoinTabPresenter(CoinListener listener) {
        this();
        this.listener = listener;
    }

    public MyCoinTabPresenter() {
        super(Model.class);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.sb;
    }

    @Override
    public void onCreate(ViewHolder<MycoinTabBinding, Model> holder) {

    }

    /**
     * A new listener is added on each bind and none is removed, so rebinding the same view stacks
     * listeners that each fire per selection.
     */
    @Override
    public void onBind(ViewHolder<MycoinTabBinding, Model> holder, Model item) {

        holder.binder.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 is EARNED; every other position counts as SPENT.
                MyCoinTab.Code code = tab.getPosition() == 0 ? MyCoinTab.Code.EARNED : MyCoinTab.Code.SPENT;
                // Throws if the no-argument constructor was used, since listener is then null.
                listener.onCodeSelected(code);
                item.tab = code;
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    public static class Model {

        private MyCoinTab.Code tab;

        public Model(MyCoinTab.Code tab) {
            this.tab = tab;
        }

        public MyCoinTab.Code getTab() {
            return tab;
        }
    }
}
