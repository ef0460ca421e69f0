package tv.vlive.ui.presenter;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.ColorInt;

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

	}

	@Override
	public void onBind(ViewHolder<MycoinTabBinding, Model> holder, Model model) {
		// Listeners capture this model, so a click updates the model bound at that time.
		holder.binder.earnedTab.setOnClickListener(v -> onTabClicked(holder, model, v));
		holder.binder.spentTab.setOnClickListener(v -> onTabClicked(holder, model, v));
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
		if (view.equals(holder.binder.earnedTab)) {
			code = MyCoinTab.Code.EARNED;
		} else if (view.equals(holder.binder.spentTab)) {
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
		holder.binder.earnedTab.setTextColor(model.code == MyCoinTab.Code.EARNED ? TEXT_COLOR_SELECTED : TEXT_COLOR_DIM);
		holder.binder.earnedTab.setBackgroundColor(model.code == MyCoinTab.Code.EARNED ? BACKGROUND_SELECTED : BACKGROUND_UNSELECTED);

		holder.binder.spentTab.setTextColor(model.code == MyCoinTab.Code.SPENT ? TEXT_COLOR_SELECTED : TEXT_COLOR_DIM);
		holder.binder.spentTab.setBackgroundColor(model.code == MyCoinTab.Code.SPENT ? BACKGROUND_SELECTED : BACKGROUND_UNSELECTED);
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
