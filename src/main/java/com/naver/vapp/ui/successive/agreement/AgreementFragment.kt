package com.naver.vapp.ui.successive.agreement

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.support.zenrorex.ZenroRex
import com.naver.vapp.R
import com.naver.vapp.databinding.FragmentAgreementBinding
import com.naver.vapp.model.TermsType
import com.naver.vapp.shared.util.ToastUtil
import com.naver.vapp.ui.successive.uke.AgreeAllUkeBinder
import com.naver.vapp.ui.successive.uke.AgreementUkeBinder
import com.naver.vapp.ui.successive.uke.model.AgreeAll
import com.naver.vapp.ui.successive.uke.model.AgreementItem
import com.naver.vapp.ui.successive.uke.model.AgreementItem.AgreementType
import com.naver.vapp.ui.successive.uke.model.BoldDescription
import com.naver.vapp.ui.successive.uke.model.Description
import com.naver.vapp.ui.successive.uke.model.Divider
import com.naver.vapp.ui.successive.uke.model.DotDescription
import com.naver.vapp.ui.successive.uke.model.RoundRectangleBottom
import com.naver.vapp.ui.successive.uke.model.RoundRectangleTop
import com.naver.vapp.ui.uke.EmptySpaceLagacyPresenter
import com.naver.vapp.ui.uke.UkeLegacyPresenter
import com.naver.vapp.ui.uke.model.EmptySpace
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class AgreementFragment : Hilt_AgreementFragment(R.layout.fragment_agreement) {
    private lateinit var binding: FragmentAgreementBinding
    private lateinit var adapter: ZenroRex
    companion object {
        private val TAG get() = AgreementFragment::class.java.canonicalName
        fun getLogTag(): String {
            return TAG
        }
    }
    private val navArgs by navArgs<AgreementFragmentArgs>()
    private val viewModel by viewModels<AgreementViewModel>()
    private val disposables = CompositeDisposable()
    private val agreementContext by lazy {
        viewModel.agreementContext
    }

    private val checkedTypes = ArrayList<AgreementType>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.initialize(navArgs.toBundle(), requireContext())
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = getBinding()
        binding.viewModel = viewModel

        initObservers()
        initRecyclerView()

        populateItems()
    }

    private fun initObservers() {
        viewModel.agreeResultEvent.observe(viewLifecycleOwner) { isSuccess ->
            handleResult(isSuccess)
        }

        viewModel.errorMessageEvent.observe(viewLifecycleOwner) { messageRes ->
            showToast(messageRes.toInt())
        }
    }

    private fun initRecyclerView() {
        adapter = ZenroRex.Builder()
            .addBindingOfType(
                Description::class.java,
                R.layout.view_description_item
            )
            .addBindingOfType(
                RoundRectangleTop::class.java,
                R.layout.view_round_rectangle_top_item
            )
            .addBindingOfType(
                DotDescription::class.java,
                R.layout.view_dot_description_item
            )
            .addBindingOfType(
                BoldDescription::class.java,
                R.layout.view_bold_description_item
            )
            .addBindingOfType(
                RoundRectangleBottom::class.java,
                R.layout.view_round_rectangle_bottom_item
            )
            .addViewModelClassOfType(
                AgreementItem::class.java,
                R.layout.view_agreement_item,
                AgreementUkeBinder::class.java
            )
            .addViewModelClassOfType(
                AgreeAll::class.java,
                R.layout.view_agree_all,
                AgreeAllUkeBinder::class.java
            )
            .addBindingOfType(
                Divider::class.java,
                R.layout.view_divider_item
            )
            .addPresenter(UkeLegacyPresenter.of(EmptySpaceLagacyPresenter()))
            .build()
        binding.agreementList.run {
            setLayoutManager(LinearLayoutManager(requireContext()))
            setAdapter(this@AgreementFragment.adapter)
            itemAnimator = null
        }
        // Each click stream from the adapter emits the clicked model; it is cast back because the
        // variable is typed as Observable<out Any> so it can be reused for both streams.
        var observable: Observable<out Any> = adapter.ofType(AgreementItem::class.java)
        disposables.add(observable.subscribe {
            val model: AgreementItem = it as AgreementItem
            model.isChecked = !model.isChecked
            val agreementModelIndex = adapter.indexOf(model)
            if (agreementModelIndex != RecyclerView.NO_POSITION) {
                adapter.notifyItemChanged(agreementModelIndex)
            }

            // The checked list and count are rebuilt from every AgreementItem in the adapter after
            // each toggle, so they always reflect the current state rather than being adjusted
            // incrementally.
            checkedTypes.clear()
            var checkedCount = 0
            for (i in 0 until adapter.size) {
                val item = adapter[i]
                if (item is AgreementItem) {
                    if (item.isChecked) {
                        checkedTypes.add(item.type)
                        checkedCount++
                    }
                }
            }
            // Skip is shown only while nothing is checked; once any single item is checked the
            // user must finish agreeing instead of skipping.
            if (agreementContext.skipAvailable) {
                if (checkedCount == 0) {
                    binding.skipButton.visibility = View.VISIBLE
                } else {
                    binding.skipButton.visibility = View.GONE
                }
            }

            // All-agreed compares against unagreedCount, so it only becomes true when the number
            // of checked rows equals the number of terms still to agree; a mismatch between that
            // count and the rows actually added would keep it false.
            val allAgreed: Boolean = (agreementContext.unagreedCount == checkedCount)
            viewModel.allAgreed.set(allAgreed)
            // The AgreeAll row exists only when more than one term is unagreed, so its absence is
            // expected and just skips syncing its checkbox.
            val itemIndex: Int = adapter.indexOfType(AgreeAll::class.java)
            if (itemIndex != RecyclerView.NO_POSITION) {
                val agreeAllModel: AgreeAll = adapter[itemIndex] as AgreeAll
                agreeAllModel.checked = allAgreed
                adapter.notifyItemChanged(itemIndex)
            }
        })
        // Toggling AgreeAll forces every AgreementItem to the new state and redraws the whole
        // list, since all rows may change at once.
        observable = adapter.ofType(AgreeAll::class.java)
        disposables.add(observable.subscribe { o ->
            val model = o as AgreeAll
            model.checked = !model.checked
            checkedTypes.clear()
            for (i in 0 until adapter.size) {
                val item = adapter.get(i)
                if (item is AgreementItem) {
                    item.isChecked = model.checked
                    // The checked list is rebuilt here, so it holds every type only while all
                    // rows are checked and is left empty when they are unchecked.
                    if (model.checked) {
                        checkedTypes.add(item.type)
                    }
                }
            }
            viewModel.allAgreed.set(model.checked)
            adapter.notifyDataSetChanged()
            // When skipping is allowed, Skip is hidden while everything is agreed and shown again
            // when AgreeAll is unchecked.
            if (agreementContext.skipAvailable) {
                if (model.checked) {
                    binding.skipButton.visibility = View.GONE
                } else {
                    binding.skipButton.visibility = View.VISIBLE
                }
            }
        })
    }

    private fun populateItems() {
        binding.closeView.setOnClickListener {
            restartJob()
        }

        // The coin flow lists the purchase privacy term before the paid service term; the other
        // flow shows the notice box and a different set of terms.
        if (agreementContext.coinProcess) {
            adapter.add(
                Description(
                    getString(R.string.agree_coin_explain),
                    15,
                    Color.parseColor("#000000")
                )
            )
            adapter.add(
                EmptySpace(
                    24f,
                    Color.parseColor("#f1f1f4")
                )
            )

            // AgreeAll is added only with two or more unagreed terms; with a single term its own
            // checkbox is enough.
            if (agreementContext.unagreedCount > 1) {
                adapter.add(
                    EmptySpace(
                        9f,
                        Color.parseColor("#f1f1f4")
                    )
                )

                adapter.add(
                    AgreeAll(false)
                )
            }

            // Each term row is added only while that term is still unagreed, and its initial
            // checked state is taken from checkedTypes so a rebuilt list keeps earlier choices.
            if (!agreementContext.purchasePrivacyAgree) {
                adapter.add(
                    AgreementItem(
                        AgreementType.PERSONAL_INFO,
                        agreementContext.personalPurchaseAgreeText,
                        checkedTypes.contains(AgreementType.PERSONAL_INFO)
                    ).apply {
                        // The row keeps a reference to this fragment so its binder can reach it.
                        fragment = this@AgreementFragment
                    }
                )

                addDivider()
            }

            if (!agreementContext.paidTermsAgree) {
                adapter.add(
                    AgreementItem(
                        AgreementType.PAID_SERVICE,
                        agreementContext.paidUseUrl,
                        checkedTypes.contains(AgreementType.PAID_SERVICE)
                    ).apply {
                        fragment = this@AgreementFragment
                    }
                )

                addDivider()
            }
        } else {
            // When skipping is allowed the skip explanation is appended and the whole description
            // turns red instead of black.
            var descriptionText: String = getString(R.string.agree_explain2)

            if (agreementContext.skipAvailable) {
                descriptionText += " " + getString(R.string.agree_skip_explain)
            }

            val descColor = if (agreementContext.skipAvailable) "#ff4c51" else "#000000"

            adapter.add(
                Description(
                    descriptionText,
                    15,
                    Color.parseColor(descColor)
                )
            )

            adapter.add(RoundRectangleTop())

            adapter.add(BoldDescription(R.string.agree_notice_title))

            adapter.add(DotDescription(R.string.agree_notice1))

            adapter.add(DotDescription(R.string.agree_notice2))

            adapter.add(DotDescription(R.string.agree_notice3))

            adapter.add(DotDescription(R.string.agree_notice4))

            adapter.add(DotDescription(R.string.agree_notice5))

            adapter.add(RoundRectangleBottom())

            // Without an AgreeAll row a taller 24 gap takes its place, matching the coin flow's
            // spacing; with it, a 9 gap precedes the row.
            if (agreementContext.unagreedCount > 1) {
                adapter.add(
                    EmptySpace(
                        9f,
                        Color.parseColor("#f1f1f4")
                    )
                )

                adapter.add(
                    AgreeAll(false)
                )
            } else {
                adapter.add(
                    EmptySpace(
                        24f,
                        Color.parseColor("#f1f1f4")
                    )
                )
            }

            if (!agreementContext.paidTermsAgree) {
                adapter.add(
                    AgreementItem(
                        AgreementType.PAID_SERVICE,
                        agreementContext.paidUseUrl,
                        checkedTypes.contains(AgreementType.PAID_SERVICE)
                    ).apply {
                        fragment = this@AgreementFragment
                    }
                )

                addDivider()
            }

            if (!agreementContext.purchasePrivacyAgreeFanshipAgree) {
                adapter.add(
                    AgreementItem(
                        AgreementType.PERSONAL_INFO_FANSHIP,
                        agreementContext.personalInfoFanshipText,
                        checkedTypes.contains(AgreementType.PERSONAL_INFO_FANSHIP)
                    ).apply {
                        fragment = this@AgreementFragment
                    }
                )

                addDivider()
            }

            // For agency and ticket agency the representative terms entry is looked up from the
            // server list; a null list or missing entry adds no row.
            var terms =
                TermsType.getRepresentativeTermsAgree(TermsType.AGENCY, agreementContext.termsAgrees?.termsAgrees)
            terms?.let {
                if (!it.isAgree) {
                    adapter.add(
                        AgreementItem(
                            AgreementType.AGENCY,
                            it.url,
                            checkedTypes.contains(AgreementType.AGENCY)
                        ).apply {
                            fragment = this@AgreementFragment
                        }
                    )
                    addDivider()
                }
            }

            terms =
                TermsType.getRepresentativeTermsAgree(TermsType.TICKET_AGENCY, agreementContext.termsAgrees?.termsAgrees)
            terms?.let  {
                if (!it.isAgree) {
                    adapter.add(
                        AgreementItem(
                            AgreementType.TICKET,
                            it.url,
                            checkedTypes.contains(AgreementType.TICKET)
                        ).apply {
                            fragment = this@AgreementFragment
                        }
                    )
                    addDivider()
                }
            }

            // In this flow Skip starts visible when allowed, because initially nothing is checked.
            if (agreementContext.skipAvailable) {
                binding.skipButton.visibility = View.VISIBLE
            }
        }
    }

    // Adds a divider after an agreement item while more dividers remain to be placed.
    private fun addDivider() {
        // unagreedCountMinusOne is the number of dividers still allowed; each call uses one, so
        // with 3 unagreed terms only 2 dividers are added and the last row gets none. This mutates
        // the shared context, so populating the list a second time would add no dividers.
        if (agreementContext.unagreedCountMinusOne <= 0) {
            return
        }

        adapter.add(
            Divider(
                Color.parseColor("#f1f1f4"),
                15,
                Color.parseColor("#ffffff")
            )
        )

        agreementContext.unagreedCountMinusOne--
    }

    private fun showToast(stringResId: Int) {
        ToastUtil.showShortResourceToast(requireContext(), stringResId)
    }
}
