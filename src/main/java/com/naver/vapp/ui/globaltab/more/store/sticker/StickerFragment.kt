/*
 * Builds one sticker pack screen from StickerViewModel state. onCreate hands the arguments and the
 * device's default currency code to the view model once per fragment instance; onViewCreated binds
 * the layout, attaches the view model, registers the list presenters and observers, then starts
 * loading. Each down info value rebuilds the whole list from viewModel.pack. Navigation and
 * download requests arrive as view model events and go out through the injected Navigator, and
 * every resume refreshes the download state.
 */
package com.naver.vapp.ui.globaltab.more.store.sticker

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.naver.support.presenteradapter.PresenterAdapter
import com.naver.support.presenteradapter.ViewModelPresenter
import com.naver.vapp.R
import com.naver.vapp.base.navigation.NavAnimationType
import com.naver.vapp.base.navigation.NavParams
import com.naver.vapp.base.navigation.Navigator
import com.naver.vapp.databinding.FragmentStickerBinding
import com.naver.vapp.model.store.main.StickerPackDownInfo
import com.naver.vapp.shared.api.moshi.MoshiUtil
import com.naver.vapp.shared.util.CurrencyUtils
import com.naver.vapp.ui.error.UIExceptionExecutor
import com.naver.vapp.ui.globaltab.more.store.sticker.download.ui.StickerDownloadFragmentArgs
import com.naver.vapp.ui.globaltab.more.store.sticker.model.StickerDescription
import com.naver.vapp.ui.globaltab.more.store.sticker.model.StickerDescriptionUkeBinder
import com.naver.vapp.ui.globaltab.more.store.sticker.model.StickerInfoUkeBinder
import com.naver.vapp.ui.globaltab.more.store.sticker.model.StickerRule
import com.naver.vapp.ui.globaltab.more.store.sticker.model.StickerRuleUkeBinder
import com.naver.vapp.ui.globaltab.more.store.sticker.model.V2StickerInfo
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * One sticker pack of the store: its info row (buy or download), the sticker grid, the pack
 * description and the usage rules. Opened with packSeq or packCode.
 */
@AndroidEntryPoint
class StickerFragment : Hilt_StickerFragment(R.layout.fragment_sticker) {

    @Inject
    lateinit var navigator: Navigator

    private val viewModel by viewModels<StickerViewModel>()
    private lateinit var binding: FragmentStickerBinding
    private lateinit var adapter: PresenterAdapter
    private lateinit var uiExceptionExecutor: UIExceptionExecutor

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment opened without arguments gets an empty Bundle, so loadArguments still runs
        // and sees no keys.
        viewModel.loadArguments(
            arguments ?: Bundle(),
            CurrencyUtils.getOrCreate(requireContext()).getDefaultCurrencyCode()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = getBinding()
        // The executor holds a view of this binding, so it is created again with each new view.
        uiExceptionExecutor = UIExceptionExecutor(childFragmentManager, binding.stickerErrorLayout)
        binding.fragment = this
        binding.lifecycleOwner = viewLifecycleOwner
        // The view model gets the global view model and the activity before loadSticker runs at
        // the end of this method.
        viewModel.attach(globalViewModel, requireActivity())
        setupViews()
        observeViewModel()
        // The sticker is loaded again on every view creation, including a return from the back
        // stack.
        viewModel.loadSticker()
    }

    override fun onResume() {
        super.onResume()
        // Each resume reads the download info again, so a download state that changed while the
        // screen was paused is shown on return.
        viewModel.refreshDownInfo()
    }

    override fun onPrimaryNavigationFragmentChanged(isPrimaryNavigationFragment: Boolean) {
        super.onPrimaryNavigationFragmentChanged(isPrimaryNavigationFragment)
        // Screens open over this one without pausing it (the download screen): shown again, the
        // pack, its rights and its download state are read again.
        if (isPrimaryNavigationFragment && view != null && viewModel.pack != null) {
            viewModel.loadSticker()
        }
    }

    private fun setupViews() {
        binding.backImage.setOnClickListener { popBackStackOnce() }
        adapter = PresenterAdapter()
        // Each presenter is picked by its model class; only the info row's presenter is given the
        // view model.
        adapter.addPresenter(ViewModelPresenter(V2StickerInfo::class.java, R.layout.view_sticker_info, StickerInfoUkeBinder::class.java, viewModel))
        adapter.addPresenter(StickersPresenter())
        adapter.addPresenter(ViewModelPresenter(StickerDescription::class.java, R.layout.view_sticker_description, StickerDescriptionUkeBinder::class.java))
        adapter.addPresenter(ViewModelPresenter(StickerRule::class.java, R.layout.view_sticker_rule, StickerRuleUkeBinder::class.java))
        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.adapter = adapter
    }

    private fun observeViewModel() {
        viewModel.loadingData.observe(viewLifecycleOwner) { loading ->
            binding.loading.visibility = if (loading) View.VISIBLE else View.GONE
        }
        // showPack runs on every down info value, including null.
        viewModel.downInfoData.observe(viewLifecycleOwner, ::showPack)
        viewModel.errorEvent.observe(viewLifecycleOwner) { uiExceptionExecutor.handleException(it) }
        // Each event carries a destination and a bundle, which are passed on unchanged.
        viewModel.navigationEvent.observe(viewLifecycleOwner) { (destination, bundle) ->
            navigator.navigateWithType(destination, bundle = bundle)
        }
        viewModel.downloadEvent.observe(viewLifecycleOwner) { openDownload() }
    }

    private fun showPack(downInfo: StickerPackDownInfo?) {
        // Until the pack is known, the list is left as it is; a down info that arrives first draws
        // nothing.
        val pack = viewModel.pack ?: return
        uiExceptionExecutor.dismiss()
        // The list is cleared and rebuilt in a fixed order: info row, sticker grid, description,
        // rules. The info row takes downInfo as given, so it may be null.
        adapter.clear()
        adapter.addAll(
            listOf(
                V2StickerInfo(pack, downInfo, viewModel.userCoin),
                StickersPresenter.Model(pack),
                StickerDescription(pack),
                StickerRule()
            )
        )
    }

    private fun openDownload() {
        // The pack and the current down info travel as JSON strings; a null down info is
        // serialized as it stands.
        val args = StickerDownloadFragmentArgs(
            MoshiUtil.toJson(viewModel.pack),
            MoshiUtil.toJson(viewModel.downInfoData.value)
        )
        // The download screen opens with the MODAL animation.
        navigator.navigateWithType(
            R.id.stickerDownloadFragment,
            bundle = args.toBundle(),
            navParams = NavParams(NavAnimationType.MODAL)
        )
    }
}
