package tv.vlive.ui.agreement;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jakewharton.rxbinding2.view.RxView;
import com.naver.support.tuple.Triple;
import com.naver.support.zenrorex.ZenroRex;
import com.naver.support.util.ListUtils;
import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.databinding.FragmentAgreementBinding;
import com.naver.vapp.model.conninfo.ConnInfoManager;
import com.naver.vapp.utils.NetworkUtil;
import com.navercorp.vlive.uisupport.base.RxSchedulers;
import com.navercorp.vlive.uisupport.utils.RxBus;

import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import com.naver.vapp.shared.V;
import tv.vlive.api.service.RxContent;
import tv.vlive.application.ApiManager;
import tv.vlive.application.LocaleManager;
import tv.vlive.feature.playback.AntiSingletonCompat;
import tv.vlive.feature.successivejob.CancelEvent;
import tv.vlive.feature.successivejob.CompleteEvent;
import tv.vlive.model.TermsAgree;
import tv.vlive.ui.home.HomeFragment;
import tv.vlive.ui.home.navigation.Screen;
import com.naver.vapp.base.uke.legacy.EmptySpace;
import tv.vlive.ui.presenter.EmptySpacePresenter;
import com.naver.vapp.ui.uke.UkeLegacyPresenter;
import tv.vlive.ui.viewmodel.AgreementViewModel;
import com.naver.vapp.ui.successive.uke.AgreeAllUkeBinder;
import com.naver.vapp.ui.successive.uke.model.AgreeAll;
import com.naver.vapp.ui.successive.uke.model.AgreementItem;
import com.naver.vapp.ui.successive.uke.model.BoldDescription;
import com.naver.vapp.ui.successive.uke.model.Description;
import com.naver.vapp.ui.successive.uke.model.Divider;
import com.naver.vapp.ui.successive.uke.model.DotDescription;
import com.naver.vapp.ui.successive.uke.model.RoundRectangleBottom;
import com.naver.vapp.ui.successive.uke.model.RoundRectangleTop;

/**
 * Screen that collects the agreements still missing, sends them on accept and returns RESULT_OK
 * only if every request succeeds.
 */
public class AgreementFragment extends HomeFragment {
    public static final String TAG = AgreementFragment.class.getCanonicalName();

    private ZenroRex adapter;
    private FragmentAgreementBinding binding;
    public ObservableBoolean allChecked = new ObservableBoolean();
    private AgreementContext agreementContext;
    private RxContent contentService;

    /**
     * Each request* method below emits true without a network call when the term is already
     * agreed, and maps a failed call to false instead of an error.
     */
    private Observable<Boolean> requestPaidTerms() {
        if (agreementContext.paidTermsAgree) {
            return Observable.just(true);
        }
        return contentService.putUserPaidTerms(true, AntiSingletonCompat.getLanguage(getActivity()), AntiSingletonCompat.getCountryCode(getActivity()))
                .map(rxResponse -> true)
                .onErrorReturn(throwable -> false);
    }

    private Observable<Boolean> requestPurchasePrivacy() {
        if (agreementContext.purchasePrivacyAgree) {
            return Observable.just(true);
        }

        return contentService.putPurchasePrivacyAgree(true, AntiSingletonCompat.getLanguage(getActivity()), AntiSingletonCompat.getCountryCode(getActivity()))
                .map(rxResponse -> true)
                .onErrorReturn(throwable -> false);
    }

    private Observable<Boolean> requestFanshipPrivacy() {
        if (agreementContext.purchasePrivacyAgreeFanship) {
            return Observable.just(true);
        }

        return contentService.putUserPurchasePrivacyAgreeFanship(true, AntiSingletonCompat.getLanguage(getActivity()), AntiSingletonCompat.getCountryCode(getActivity()))
                .map(rxResponse -> true)
                .onErrorReturn(throwable -> false);
    }

    /**
     * Sends one putTermsAgree per known, not yet agreed term; a term passes only when the response
     * code is 1000.
     */
    private Observable<Boolean> requestTermsAgrees() {
        List<Observable<Boolean>> list = new ArrayList<>();

        for (TermsType type : TermsType.values()) {
            if (type == TermsType.UNKNOWN) {
                continue;
            }

            TermsAgree agree = TermsType.findAgreement(type, agreementContext.termsAgrees);
            if (agree == null || agree.isAgree()) {
                continue;
            }

            list.add(contentService.putTermsAgree(agree.getTermsSeq(), true)
                    .map(rxResponse -> rxResponse.code == 1000));
        }

        // zip over an empty list would complete without emitting, so the empty case must emit true
        // itself.
        if (ListUtils.isEmpty(list)) {
            return Observable.just(true);
        }

        return Observable.zip(list, new Function<Object[], Boolean>() {
            @Override public Boolean apply(Object[] objects) {
                for (Object object : objects) {
                    if (!(Boolean) object) {
                        return false;
                    }
                }

                return true;
            }
        });
    }

    /**
     * Reads the screen arguments once and works out how many agreement rows will be shown.
     */
    private class AgreementContext {
        private int totalCount;
        private int remainingCount;
        private boolean closeInSuccessiveJob;
        private boolean purchasePrivacyAgreeFanship;
        private boolean paidTermsAgree;
        private ArrayList<TermsAgree> termsAgrees;
        private boolean purchasePrivacyAgree;
        private String personalInfoUrl;
        private boolean coinProcess;
        private boolean skipAvailable;
        private String agencyUrl;
        private String fanshipUrl;

        private AgreementContext() {
            Bundle bundle = getArguments();
            // With no arguments the fields stay at their defaults, and termsAgrees stays null.
            if (bundle == null) {
                finishWithResult(Activity.RESULT_CANCELED);
                return;
            }

            closeInSuccessiveJob = bundle.getBoolean("job.close_in_successive_job_activity", false);
            purchasePrivacyAgreeFanship = bundle.getBoolean("job.purchase_privacy_agree_fanship_agree", false);
            paidTermsAgree = bundle.getBoolean("job.paid_terms_agree", false);
            // May be null when the argument is missing; computeCounts passes it to findAgreement in
            // the non-coin flow without a null check.
            termsAgrees = (ArrayList<TermsAgree>) bundle.getSerializable("job.terms_agrees");
            purchasePrivacyAgree = bundle.getBoolean("job.purchase_privacy_agree", false);
            coinProcess = bundle.getBoolean("job.coin_process", false);

            String langCode = LocaleManager.getLanguageCodeForComment();

            personalInfoUrl = ConnInfoManager.INSTANCE.getPersonalPurchaseAgreeUrl().replace("${0}", langCode);
            agencyUrl = ConnInfoManager.INSTANCE.getPaidUseUrl().replace("${0}", langCode);
            fanshipUrl = ConnInfoManager.INSTANCE.getPersonalInfoFanshipUrl().replace("${0}", langCode);

            if (!ListUtils.isEmpty(termsAgrees)) {
                for (TermsAgree agree : termsAgrees) {
                    // Appends the lang query to each term URL; this assumes the URL has no query
                    // string yet.
                    agree.setUrl(agree.getUrl() + "?lang=" + LocaleManager.getLanguageCodeForComment());
                }
            }

            skipAvailable = bundle.getBoolean("job.skip_available", false);
            computeCounts();
        }

        /**
         * totalCount must equal the number of AgreementItem rows buildItems adds, or the
         * all-checked test in onItemToggled never matches.
         */
        private void computeCounts() {
            int count = 0;
            if (coinProcess) {
                if (!purchasePrivacyAgree) {
                    count++;
                }
                if (!paidTermsAgree) {
                    count++;
                }
            } else {
                if (!purchasePrivacyAgreeFanship) {
                    count++;
                }
                if (!paidTermsAgree) {
                    count++;
                }
                // Counts only the AGENCY and TICKET_AGENCY terms, the ones buildItems shows.
                TermsAgree agency = TermsType.findAgreement(TermsType.AGENCY, termsAgrees);
                if (agency != null && !agency.isAgree()) {
                    count++;
                }
                TermsAgree ticket = TermsType.findAgreement(TermsType.TICKET_AGENCY, termsAgrees);
                if (ticket != null && !ticket.isAgree()) {
                    count++;
                }
            }

            totalCount = count;
            // One fewer than the rows, so addDivider puts dividers only between items: 3 items
            // give 2 dividers and no trailing one.
            remainingCount = count - 1;
        }
    }

    /**
     * Called after each item row and uses up one divider from remainingCount.
     */
    private void addDivider() {
        if (agreementContext.remainingCount <= 0) {
            return;
        }
        adapter.add(new Divider(Color.parseColor("#f1f1f4"), 15, Color.parseColor("#ffffff")));
        agreementContext.remainingCount -= 1;
    }

    private void setupAdapter() {
        contentService = ApiManager.from(getContext()).getContentService();
        // Must come before build, since the builders read agreementContext and the request methods
        // read contentService.
        agreementContext = new AgreementContext();
        adapter = new ZenroRex.Builder()
                .addBindingOfType(Description.class, R.layout.view_description_item)
                .addBindingOfType(RoundRectangleTop.class, R.layout.view_round_rectangle_top_item)
                .addBindingOfType(DotDescription.class, R.layout.view_dot_description_item)
                .addBindingOfType(BoldDescription.class, R.layout.view_bold_description_item)
                .addBindingOfType(RoundRectangleBottom.class, R.layout.view_round_rectangle_bottom_item)
                .addViewModelClassOfType(AgreementItem.class, R.layout.view_agreement_item, AgreementViewModel.class)
                .addViewModelClassOfType(AgreeAll.class, R.layout.view_agree_all, AgreeAllUkeBinder.class)
                .addBindingOfType(Divider.class, R.layout.view_divider_item)
                .addPresenter(UkeLegacyPresenter.of(new EmptySpacePresenter()))
                .build();

        disposeOnDestroy(adapter.ofType(AgreementItem.class)
                .subscribe(AgreementFragment.this::onItemToggled));

        disposeOnDestroy(adapter.ofType(AgreeAll.class)
                .subscribe(AgreementFragment.this::onAgreeAllToggled));

        binding.agreementList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.agreementList.setAdapter(adapter);
        // No animator, so the forced notifyItemChanged calls redraw the rows without a change
        // flicker.
        binding.agreementList.setItemAnimator(null);
        disposeOnDestroy(RxView.clicks(binding.closeView)
                .subscribe(o -> finishWithResult(Activity.RESULT_CANCELED)));
    }

    private void buildItems() {
        if (agreementContext.coinProcess) {
            adapter.add(new Description(getString(R.string.agree_explain10), 15, Color.parseColor("#000000")));
            adapter.add(new EmptySpace(24, Color.parseColor("#f1f1f4")));
            // The agree-all row appears only when there are at least two items to agree to.
            if (agreementContext.totalCount > 1) {
                adapter.add(new EmptySpace(9, Color.parseColor("#f1f1f4")));
                adapter.add(new AgreeAll(false));
            }

            if (!agreementContext.purchasePrivacyAgree) {
                adapter.add(new AgreementItem(AgreementItem.AgreementType.PERSONAL_INFO, agreementContext.personalInfoUrl));
                addDivider();
            }

            if (!agreementContext.paidTermsAgree) {
                adapter.add(new AgreementItem(AgreementItem.AgreementType.PAID_SERVICE, agreementContext.agencyUrl));
                addDivider();
            }

        } else {
            String description = getString(R.string.agree_explain2);
            // With skip allowed the explanation gets an extra line and turns red.
            if (agreementContext.skipAvailable) {
                description = description + " " + getString(R.string.agree_explain3);
            }
            int color = Color.parseColor(agreementContext.skipAvailable ? "#ff4c51" : "#000000");

            adapter.add(new Description(description, 15, color));
            adapter.add(new RoundRectangleTop());
            adapter.add(new BoldDescription(R.string.myfanship_benefit));
            adapter.add(new DotDescription(R.string.agree_benefit_1));
            adapter.add(new DotDescription(R.string.agree_benefit_2));
            adapter.add(new DotDescription(R.string.agree_benefit_3));
            adapter.add(new DotDescription(R.string.agree_benefit_4));
            adapter.add(new DotDescription(R.string.agree_benefit_5));
            adapter.add(new RoundRectangleBottom());

            if (agreementContext.totalCount > 1) {
                adapter.add(new EmptySpace(9, Color.parseColor("#f1f1f4")));
                adapter.add(new AgreeAll(false));
            } else {
                adapter.add(new EmptySpace(24, Color.parseColor("#f1f1f4")));
            }

            if (!agreementContext.paidTermsAgree) {
                adapter.add(new AgreementItem(AgreementItem.AgreementType.PAID_SERVICE, agreementContext.agencyUrl));
                addDivider();
            }

            if (!agreementContext.purchasePrivacyAgreeFanship) {
                adapter.add(new AgreementItem(AgreementItem.AgreementType.PERSONAL_INFO_FANSHIP, agreementContext.fanshipUrl));
                addDivider();
            }

            TermsAgree agree2 = TermsType.findAgreement(TermsType.AGENCY, agreementContext.termsAgrees);
            if (agree2 != null && !agree2.isAgree()) {
                adapter.add(new AgreementItem(AgreementItem.AgreementType.AGENCY, agree2.getUrl()));
                addDivider();
            }

            agree2 = TermsType.findAgreement(TermsType.TICKET_AGENCY, agreementContext.termsAgrees);
            if (agree2 != null && !agree2.isAgree()) {
                adapter.add(new AgreementItem(AgreementItem.AgreementType.TICKET, agree2.getUrl()));
                addDivider();
            }

            if (agreementContext.skipAvailable) {
                binding.skipButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override public @Nullable View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentAgreementBinding.inflate(inflater, container, false);
        binding.setFragment(this);
        return binding.getRoot();
    }

    @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        setupAdapter();
        buildItems();
    }

    /**
     * Sends a cancel to the successive job before the normal back handling.
     */
    @Override public boolean handleBackPress() {
        RxBus.get(VApplication.getApplication()).send(new CancelEvent());
        return super.handleBackPress();
    }

    @SuppressWarnings("unused")
    public void acceptAgreement() {
        if (agreementContext.coinProcess) {
            disposeOnDestroy(NetworkUtil.observeNetworkAvailable()
                    .flatMap(available -> Observable.zip(requestPurchasePrivacy(), requestPaidTerms(), Pair::create))
                    .doOnNext(pair -> LoginManager.refreshUser().subscribe(Functions.EMPTY_ACTION, Functions.emptyConsumer()))
                    .subscribeOn(RxSchedulers.io())
                    .observeOn(RxSchedulers.mainThread())
                    .subscribe(pair -> {
                        if (pair.first && pair.second) {
                            finishWithResult(Activity.RESULT_OK);
                        } else {
                            finishWithResult(Activity.RESULT_CANCELED);
                        }
                    }, throwable -> {
                        if (!NetworkUtil.isNetworkAvailable()) {
                            Toast.makeText(getContext(), R.string.error_network, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), R.string.error_temporary, Toast.LENGTH_SHORT).show();
                        }
                        finishWithResult(Activity.RESULT_CANCELED);
                    }));
        } else {
            disposeOnDestroy(NetworkUtil.observeNetworkAvailable()
                    .flatMap(available -> Observable.zip(requestFanshipPrivacy(), requestTermsAgrees(), requestPaidTerms(), Triple::new))
                    .doOnNext(triple -> LoginManager.refreshUser().subscribe(Functions.EMPTY_ACTION, Functions.emptyConsumer()))
                    .subscribeOn(RxSchedulers.io())
                    .observeOn(RxSchedulers.mainThread())
                    .subscribe(triple -> {
                        if (triple.first && triple.second && triple.third) {
                            finishWithResult(Activity.RESULT_OK);
                        } else {
                            finishWithResult(Activity.RESULT_CANCELED);
                        }
                    }, throwable -> {
                        if (!NetworkUtil.isNetworkAvailable()) {
                            Toast.makeText(getContext(), R.string.error_network, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), R.string.error_temporary, Toast.LENGTH_SHORT).show();
                        }
                        finishWithResult(Activity.RESULT_CANCELED);
                    }));
        }
    }

    @SuppressWarnings("unused")
    public void declineAgreement() {
        // Saves the decline time, cancels the job and closes the activity without setting a
        // result.
        V.Preference.AGREEMENT_DECLINED_TIME.set(getContext(), System.currentTimeMillis());
        RxBus.get(VApplication.getApplication()).send(new CancelEvent());

        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Flips the item, recounts the checked rows across the whole adapter, then syncs the skip
     * message and the agree-all row.
     */
    private void onItemToggled(AgreementItem item) {
        boolean isChecked = item.isChecked;
        item.isChecked = !isChecked;

        int index = adapter.indexOf(item);
        if (index != -1) {
            adapter.notifyItemChanged(index);  // for force update
        }

        int checkedCount = 0;
        for (int i = 0; i < adapter.size(); ++i) {
            if (adapter.get(i) instanceof AgreementItem && ((AgreementItem)adapter.get(i)).isChecked) {
                checkedCount += 1;
            }
        }

        if (agreementContext.skipAvailable) {
            if (checkedCount == 0) {
                binding.skipButton.setVisibility(View.VISIBLE);
            } else {
                binding.skipButton.setVisibility(View.GONE);
            }
        }
        // All are checked only when the checked rows reach totalCount.
        isChecked = agreementContext.totalCount == checkedCount;
        allChecked.set(isChecked);

        index = adapter.indexOfType(AgreeAll.class);
        if (index != -1) {
            AgreeAll agreeAll = (AgreeAll) adapter.get(index);
            agreeAll.checked = isChecked;
            adapter.notifyItemChanged(index);
        }
    }

    /**
     * Does nothing once detached. In a successive job, OK sends CompleteEvent and returns at once
     * without closing the screen.
     */
    @SuppressWarnings("WeakerAccess")
    public void finishWithResult(int result) {
        if (getActivity() == null) {
            return;
        }
        if (agreementContext != null && agreementContext.closeInSuccessiveJob) {
            if (result == Activity.RESULT_OK) {
                RxBus.get(VApplication.getApplication()).send(new CompleteEvent(getActivity()));
                return;
            }
            // On a failure inside a successive job a CancelEvent is sent first, and then the
            // screen still closes with the result.
            RxBus.get(VApplication.getApplication()).send(new CancelEvent());
        }

        getActivity().setResult(result);
        Screen.onBackPressed(getActivity());
    }

    /**
     * Sets every item to the new agree-all state and redraws the whole list.
     */
    private void onAgreeAllToggled(AgreeAll all) {
        boolean isChecked = all.checked;
        all.checked = !isChecked;

        for (int i = 0; i < adapter.size(); ++i) {
            if (adapter.get(i) instanceof AgreementItem) {
                AgreementItem item = (AgreementItem) adapter.get(i);
                item.isChecked = all.checked;
            }
        }

        allChecked.set(all.checked);
        adapter.notifyDataSetChanged();

        if (agreementContext.skipAvailable) {
            if (!all.checked) {
                binding.skipButton.setVisibility(View.VISIBLE);
            } else {
                binding.skipButton.setVisibility(View.GONE);
            }
        }
    }
}
