package tv.vlive.ui.home.essential;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.naver.vapp.R;
import com.naver.vapp.databinding.FragmentParentPeriodBinding;
import com.naver.vapp.ui.common.ActivityUtils;
import com.navercorp.vlive.uisupport.base.RxFragment;

import java.util.ArrayList;
import java.util.List;

import tv.vlive.application.EssentialManager;
import tv.vlive.util.HelpUrlUtils;

/**
 * ParentPeriodFragment View 매니저
 */
public class EssentialParentPeriodFragment extends RxFragment {

	private FragmentParentPeriodBinding binding;

	private EssentialParentFragment parentFragment;
	/**
	 * Starts as Unknown, so confirming without a selection stores Unknown and keeps parent auth
	 * disabled.
	 */
	private EssentialParentFragment.Period selectedPeriod = EssentialParentFragment.Period.Unknown;

	private List<LinearLayout> periodButtons;
	private List<ImageView> periodCheckIcons;

	/**
	 * The button and check icon lists must stay in the same order, since selectPeriod pairs them
	 * by index.
	 */
	private void setupViews() {
		periodButtons = new ArrayList<>();
		periodButtons.add(binding.threeMonthsButton);
		periodButtons.add(binding.sixMonthsButton);
		periodButtons.add(binding.oneYearButton);
		periodButtons.add(binding.threeYearsButton);

		periodCheckIcons = new ArrayList<>();
		periodCheckIcons.add(binding.threeMonthsCheck);
		periodCheckIcons.add(binding.sixMonthsCheck);
		periodCheckIcons.add(binding.oneYearCheck);
		periodCheckIcons.add(binding.threeYearsCheck);

		binding.threeMonthsButton.setTag(EssentialParentFragment.Period.ThreeMonths);
		binding.sixMonthsButton.setTag(EssentialParentFragment.Period.SixMonths);
		binding.oneYearButton.setTag(EssentialParentFragment.Period.OneYear);
		binding.threeYearsButton.setTag(EssentialParentFragment.Period.ThreeYears);

		binding.setFragment(this);

		// Restores the stored period so its check mark shows when the page is reopened.
		if(EssentialManager.getPeriod(getActivity()) != EssentialParentFragment.Period.Unknown) {
			selectPeriod(EssentialManager.getPeriod(getActivity()));
		}

		binding.retractionText.setMovementMethod(LinkMovementMethod.getInstance());
	}


	public void selectPeriod(EssentialParentFragment.Period period) {
		selectedPeriod = period;
		for (int i = 0; i < periodButtons.size(); ++i) {
			LinearLayout button = periodButtons.get(i);
			// Tags hold the enum constants themselves, so identity comparison is enough; Unknown
			// matches no button and hides every check mark.
			periodCheckIcons.get(i).setVisibility(button.getTag() == period ? View.VISIBLE : View.GONE);
		}
		updateNextButton();
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Casts without a check, so this fragment must be hosted as a child of
		// EssentialParentFragment.
		parentFragment = (EssentialParentFragment) getParentFragment();

		binding = FragmentParentPeriodBinding.inflate(inflater, container, false);
		return binding.getRoot();
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		setupViews();
	}

	public void goBack() {
		getFragmentManager().popBackStack();
	}

	/**
	 * The next button is always enabled, whether or not a period has been chosen.
	 */
	public void updateNextButton() {
		binding.nextButton.setTextColor(Color.parseColor("#46465a"));
		binding.nextButton.setBackgroundColor(Color.parseColor("#54f7ff"));
		binding.nextButton.setEnabled(true);
	}

	public CharSequence getGuideMessage2() {
		return getString(R.string.guardian_agree_period_guide_2);
	}

	public CharSequence getGuideMessage3() {
		return getString(R.string.guardian_agree_period_guide_3);
	}

	public CharSequence getRetractionText() {
		String htmlText = "<font color='#00c6d3'><u>"+getString(R.string.guardian_agree_retraction)+"</u></font>";
		// The flags overload of Html.fromHtml is used only above Android M; older versions take
		// the single-argument form.
		return Build.VERSION.SDK_INT > Build.VERSION_CODES.M ? Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY) :
				Html.fromHtml(htmlText);
	}

	public void openHelpUrl() {
		ActivityUtils.openWebPage(getActivity(), HelpUrlUtils.getRetractionUrl());
	}

	/**
	 * Saves the period first, then refreshes the parent, so the parent reads the new value before
	 * this page is popped.
	 */
	public void confirmPeriod() {
		EssentialManager.setPeriod(getActivity(), selectedPeriod);
		parentFragment.refreshViews();
		getFragmentManager().popBackStack();
	}

}
