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
		periodButtons.add(binding.threeMonthsLayout);
		periodButtons.add(binding.sixMonthsLayout);
		periodButtons.add(binding.oneYearLayout);
		periodButtons.add(binding.threeYearsLayout);

		periodCheckIcons = new ArrayList<>();
		periodCheckIcons.add(binding.threeMonthsCheckImageView);
		periodCheckIcons.add(binding.sixMonthsCheckImageView);
		periodCheckIcons.add(binding.oneYearCheckImageView);
		periodCheckIcons.add(binding.threeYearsCheckImageView);

		binding.threeMonthsLayout.setTag(EssentialParentFragment.Period.ThreeMonths);
		binding.sixMonthsLayout.setTag(EssentialParentFragment.Period.SixMonths);
		binding.oneYearLayout.setTag(EssentialParentFragment.Period.OneYear);
		binding.threeYearsLayout.setTag(EssentialParentFragment.Period.ThreeYears);

		// The binding's fragment variable is the new version's; the clicks and text it bound are set here.
		binding.line2TextView.setText(getRetractionText());
		binding.line2TextView.setOnClickListener(v -> openHelpUrl());
		binding.actionTextView.setOnClickListener(v -> confirmPeriod());
		binding.backImageView.setOnClickListener(v -> goBack());
		for (LinearLayout button : periodButtons) {
			button.setOnClickListener(v -> selectPeriod((EssentialParentFragment.Period) v.getTag()));
		}

		// Restores the stored period so its check mark shows when the page is reopened.
		if(EssentialManager.getPeriod(getActivity()) != EssentialParentFragment.Period.Unknown) {
			selectPeriod(EssentialManager.getPeriod(getActivity()));
		}

		binding.line2TextView.setMovementMethod(LinkMovementMethod.getInstance());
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
		binding.actionTextView.setTextColor(Color.parseColor("#46465a"));
		binding.actionTextView.setBackgroundColor(Color.parseColor("#54f7ff"));
		binding.actionTextView.setEnabled(true);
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
