package tv.vlive.ui.presenter;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.ColorInt;

import com.google.android.material.tabs.TabLayout;

import com.naver.support.presenteradapter.StubPresenter;
import com.naver.vapp.R;
import com.naver.vapp.databinding.MycoinTabBinding;

import tv.vlive.ui.home.account.MyCoinTab;

/**
 * Two-tab switch between earned and spent coins; the tab matching the model's code is drawn
 * selected.
 */
public class MyCoinTabPresenter extends StubPresenter<MycoinTabBinding, MyCoinTabPresenter.Model> {

	private CoinListener listener;

	@ColorInt
	private static int TEXT_COLOR_DIM = Color.parseColor("#66464659");
	@ColorInt
	private static int TEXT_COLOR_SELECTED = Color.parseColor("#FFFFFF");
	@ColorInt
	private static int BACKGROUND_UNSELECTED = Color.parseColor("#F1F1F4");
	@ColorInt
	private static int BACKGROUND_SELECTED = Color.parseColor("#464658");

	public MyCoinTabPresenter() {
		super(Model.class);
	}

	@Override
	public void onCreate(ViewHolder<MycoinTabBinding, Model> holder) {
		// The binding holds one TabLayout: tab 0 is earned, tab 1 is spent.
		TabLayout tabs = holder.binder.tabLayout;
		if (tabs.getTabCount() == 0) {
			tabs.addTab(tabs.newTab().setText(R.string.mycoin_tab_earned), false);
			tabs.addTab(tabs.newTab().setText(R.string.mycoin_tab_spent), false);
		}
		tabs.setTabTextColors(TEXT_COLOR_DIM, TEXT_COLOR_SELECTED);
	}

	private static View earnedTab(ViewHolder<MycoinTabBinding, Model> holder) {
		return holder.binder.tabLayout.getTabAt(0).view;
	}

	private static View spentTab(ViewHolder<MycoinTabBinding, Model> holder) {
		return holder.binder.tabLayout.getTabAt(1).view;
	}

	@Override
	public void onBind(ViewHolder<MycoinTabBinding, Model> holder, Model model) {
		// Listeners capture this model, so a click updates the model bound at that time.
		earnedTab(holder).setOnClickListener(v -> onTabClicked(holder, model, v));
		spentTab(holder).setOnClickListener(v -> onTabClicked(holder, model, v));
		updateTabColors(holder, model);
	}

	@Override
	public int getLayoutResId() {
		return R.layout.mycoin_tab;
	}

	/**
	 * Notifies the listener before storing the code and recoloring. The listener must be set
	 * through the listener constructor, or this throws.
	 */
	private void onTabClicked(ViewHolder<MycoinTabBinding, Model> holder, Model model, View view) {
		MyCoinTab.Code code = null;
		if (view.equals(earnedTab(holder))) {
			code = MyCoinTab.Code.EARNED;
		} else if (view.equals(spentTab(holder))) {
			code = MyCoinTab.Code.SPENT;
		}
		listener.onCoinTabSelected(code);
		model.code = code;
		updateTabColors(holder, model);
	}

	/**
	 * When the code is neither EARNED nor SPENT, both tabs are drawn unselected.
	 */
	private void updateTabColors(ViewHolder<MycoinTabBinding, Model> holder, Model model) {
		TabLayout tabs = holder.binder.tabLayout;
		tabs.selectTab(model.code == MyCoinTab.Code.EARNED ? tabs.getTabAt(0) : model.code == MyCoinTab.Code.SPENT ? tabs.getTabAt(1) : null);
		earnedTab(holder).setBackgroundColor(model.code == MyCoinTab.Code.EARNED ? BACKGROUND_SELECTED : BACKGROUND_UNSELECTED);
		spentTab(holder).setBackgroundColor(model.code == MyCoinTab.Code.SPENT ? BACKGROUND_SELECTED : BACKGROUND_UNSELECTED);
	}

	public MyCoinTabPresenter(CoinListener listener) {
		this();
		this.listener = listener;
	}

	public static class Model {

		private MyCoinTab.Code code;

		public Model(MyCoinTab.Code code) {
			this.code = code;
		}

		public MyCoinTab.Code getCode() {
			return code;
		}
	}

	public interface CoinListener {

		void onCoinTabSelected(MyCoinTab.Code code);
	}

}
