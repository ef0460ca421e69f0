package com.naver.vapp.ui.login.programinfo

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.naver.vapp.R
import com.naver.vapp.base.navigation.createSlideRightOptions
import com.naver.vapp.base.navigation.safeNavigate2
import com.naver.vapp.base.util.NoticePopupUtil
import com.naver.vapp.base.widget.getNavigator
import com.naver.vapp.base.widget.tableitem.TableArrowItem
import com.naver.vapp.base.widget.tableitem.TableEmptyItem
import com.naver.vapp.databinding.FragmentTitleBarBinding
import com.naver.vapp.shared.api.conninfo.ConnInfoManager
import com.naver.vapp.shared.api.managers.LocaleManager
import com.naver.vapp.shared.api.managers.NoticePopupManager
import com.naver.vapp.shared.extension.dpToPxInt
import com.naver.vapp.shared.util.VersionUtil
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import dagger.hilt.android.AndroidEntryPoint

/**
 * 버전 정보와 약관 링크를 보여주는 프로그램 정보 화면
 */
@AndroidEntryPoint
class ProgramAboutFragment : Hilt_ProgramAboutFragment(R.layout.f_title_bar_recycler_view) {

    private lateinit var binding: FragmentTitleBarBinding

    private val viewModel: ProgramAboutViewModel by viewModels()

    private val adapter by lazy { GroupAdapter<GroupieViewHolder>() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Same cast as the legal notice screen; it relies on the shared title-bar recycler layout.
        binding = getBinding()

        binding.title.setTitle(requireContext().getString(R.string.about))
        binding.title.setBackBtnClickListener {
            popBackStackOnce()
        }

        binding.pullToRefresh.isEnabled = false
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.setBackgroundColor(
            ContextCompat.getColor(requireContext(), R.color.vcp_bg_d2)
        )

        setupItems()
    }

    /**
     * Builds the rows in display order, with TableEmptyItem spacers placed between the link rows.
     */
    private fun setupItems() {
        val items: MutableList<Item<*>> = mutableListOf()

        items.add(
            ProgramInfoVersionInfoItem(
                String.format(
                    java.util.Locale.US,
                    getString(R.string.settings_about_str_version),
                    VersionUtil.getVersion()
                ),
                NoticePopupManager.updatable
            ) {
                // The row is flagged from NoticePopupManager.updatable, and the click opens the
                // market URL or falls back to the download URL.
                NoticePopupUtil.openMarketOrDownloadUrl(
                    requireContext(),
                    NoticePopupManager.aosMarketUrl,
                    NoticePopupManager.aosDownloadUrl
                )
            }
        )

        // A 12dp gap separates the version row from the links; the later spacers use
        // TableEmptyItem defaults.
        items.add(TableEmptyItem(dpToPxInt(12), 0f, 0f))

        items.add(
            TableArrowItem(getString(R.string.terms)) {
                // The literal "${0}" placeholder in the service URL is replaced with the comment
                // language code; the backslash keeps Kotlin from treating it as a string template.
                val url = ConnInfoManager.getInstance().getEtcServiceAgreementUrl(requireContext())
                    .replace(
                        "\${0}",
                        LocaleManager.getLanguageCodeForComment()
                    )

                getNavigator(this).openWebView(url)
            }
        )

        items.add(TableEmptyItem())

        items.add(
            TableArrowItem(getString(R.string.paid_service_terms)) {
                val url = ConnInfoManager.getInstance()
                    .getEtcPaidUseUrl(requireContext())
                    .replace(
                        "\${0}",
                        LocaleManager.getLanguageCodeForComment()
                    )
                getNavigator(this).openWebView(url)
            }
        )

        items.add(TableEmptyItem())

        items.add(
            TableArrowItem(getString(R.string.policy)) {
                val url = ConnInfoManager.getInstance()
                    .getEtcPrivacyPolicyUrl(requireContext())
                    .replace(
                        "\${0}",
                        LocaleManager.getLanguageCodeForComment()
                    )
                getNavigator(this).openWebView(url)
            }
        )

        items.add(TableEmptyItem())

        items.add(
            TableArrowItem(getString(R.string.legal)) {
                // This is the only row that stays in-app, moving to the legal notice screen with a
                // slide-from-right transition.
                findNavController().safeNavigate2(
                    R.id.action_programAbout_to_openSourceLegalNotice,
                    null,
                    createSlideRightOptions()
                )
            }
        )

        items.add(TableEmptyItem())

        items.add(
            TableArrowItem(getString(R.string.program_info_responsibility)) {
                val url =
                    ConnInfoManager.getInstance().getEtcDisclaimerUrl(requireContext())
                        .replace(
                            "\${0}",
                            LocaleManager.getLanguageCodeForComment()
                        )
                getNavigator(this).openWebView(url)
            }
        )

        items.add(TableEmptyItem())

        items.add(
            TableArrowItem(getString(R.string.my_communityguideline)) {
                val url =
                    ConnInfoManager.getInstance().getCommunityGuideUrl(requireContext())
                        .replace(
                            "\${0}",
                            LocaleManager.getLanguageCodeForComment()
                        )
                getNavigator(this).openWebView(url)
            }
        )

        // Hands the finished list to the adapter in a single call after every row is built.
        adapter.update(items)
    }
}
