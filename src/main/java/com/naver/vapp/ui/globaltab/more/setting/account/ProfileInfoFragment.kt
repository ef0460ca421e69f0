package com.naver.vapp.ui.globaltab.more.setting.account

import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.naver.vapp.R
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.base.navigation.createSlideRightOptions
import com.naver.vapp.base.navigation.safeNavigate2
import com.naver.vapp.databinding.FragmentTitleBarBinding
import com.naver.vapp.databinding.ItemProfileInfoBinding
import com.naver.vapp.model.account.ProfileItemType
import com.naver.vapp.shared.manager.LoginManager
import com.naver.vapp.shared.util.EventObserver
import com.naver.vapp.ui.error.UIExceptionExecutor
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable

/**
 * Screen listing the signed-in user's profile fields; tapping a field opens the matching edit
 * pane, and the list reloads when an agreement or personal-info update event arrives.
 */
@AndroidEntryPoint
class ProfileInfoFragment : Hilt_ProfileInfoFragment(R.layout.fragment_title_bar) {
    /**
     * Set in onViewCreated by casting the base class binding, so it must not be touched before
     * that.
     */
    private lateinit var binder: FragmentTitleBarBinding
    private lateinit var uiExceptionExecutor: UIExceptionExecutor

    private val viewModel by viewModels<ProfileInfoViewModel>()
    private val adapter by lazy { GroupAdapter<GroupieViewHolder>() }
    private val disposables = CompositeDisposable()

    private fun initViews() {
        val layoutManager = LinearLayoutManager(activity)

        binder.recyclerView.also {
            it.layoutManager = layoutManager
            it.adapter = adapter
        }
        binder.title.setTitle(R.string.my_profile)
        binder.title.setBackBtnClickListener {
            this.popBackStackOnce()
        }
        binder.containerLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.v2_gray_f3))
        binder.pullToRefresh.isEnabled = false
    }

    private fun observeViewModel() {
        // The agreement fetch blocks the main thread until it finishes, so the reload after it
        // sees the updated agreement state.
        globalViewModel.profileObject.agreementEvent.observe(viewLifecycleOwner) {
            // Both event-driven reloads pass true, while the first load in onViewCreated uses the
            // default false.
            disposables.add(
                LoginManager.fetchUser(requireContext())
                    .subscribe({ fetchPersonalInfo(true) }, { fetchPersonalInfo(true) })
            )
        }

        viewModel.items.observe(viewLifecycleOwner) {
            // Groupie adapter update with the full item list each time the view model emits.
            adapter.update(it)
        }
        viewModel.loading.observe(viewLifecycleOwner) {
            binder.loadingView.isVisible = it
        }
        viewModel.itemClickEvent.observe(viewLifecycleOwner) {
            navigateToEditScreen(it)
        }
        viewModel.error.observe(viewLifecycleOwner) {
            uiExceptionExecutor.handleException(it)
        }
        globalViewModel.refreshEvent.observe(viewLifecycleOwner, EventObserver {
            fetchPersonalInfo(true)
        })
    }

    /**
     * The flag is passed both to the request and to the view model, so a reload after verification
     * is handled differently from the first load.
     */
    private fun fetchPersonalInfo(isPassVerified: Boolean = false) {
        // Kept in a composite so the subscription can be tracked; failures go to the same error
        // handler as view model errors.
        disposables.add(
            globalViewModel.profileObject.requestPersonalInfo(requireContext(), isPassVerified)
                .subscribe(
                    {
                        viewModel.requestData(isPassVerified, it)
                    },
                    {
                        uiExceptionExecutor.handleException(it)
                    }
                )
        )
    }

    /**
     * A null item is ignored; types without an edit pane fall through to the no-op branch.
     */
    private fun navigateToEditScreen(item: ProfileItemType?) {
        when (item ?: return) {
            ProfileItemType.NICKNAME -> {
                findNavController().safeNavigate2(
                    R.id.action_more_setting_info_pane_to_nickname_pane, null, createSlideRightOptions()
                )
            }
            ProfileItemType.NAME -> {
                findNavController().safeNavigate2(
                    R.id.action_more_setting_info_pane_to_name_pane, null, createSlideRightOptions()
                )
            }
            ProfileItemType.GENDER -> {
                findNavController().safeNavigate2(
                    R.id.action_more_setting_info_pane_to_gender_pane, null, createSlideRightOptions()
                )
            }
            ProfileItemType.BIRTHDAY -> {
                findNavController().safeNavigate2(
                    R.id.action_more_setting_info_pane_to_birthday_pane, null, createSlideRightOptions()
                )
            }
            // Phone editing is a web page, so the pane gets its URL, title and display flags as
            // arguments instead of plain navigation.
            ProfileItemType.PHONE -> {
                findNavController().safeNavigate2(
                    R.id.action_more_setting_info_pane_to_phone_pane,
                    bundleOf(
                        "webviewUri" to LoginManager.buildEditPhoneNumberUrl(false, false, requireContext()),
                        "webviewTitle" to getString(R.string.v2_agreed_sns_phone_title),
                        "showToolbar" to false,
                        "typePush" to true
                    ),
                    createSlideRightOptions()
                )
            }
            else -> Unit
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binding is created by the base fragment from the layout id given in the constructor.
        binder = this.dataBinding as FragmentTitleBarBinding
        // Errors are shown in the child container inside this layout, which is why this must
        // follow the binding assignment.
        uiExceptionExecutor = UIExceptionExecutor(childFragmentManager, binder.accountErrorFragment)

        initViews()
        observeViewModel()

        // Observers are registered first so the first result is not missed.
        fetchPersonalInfo()
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    data class ProfileInfo(val type: ProfileItemType, val icon: Int, val title: Int, val value: String)

    /**
     * One row of the profile list; the click listener reports the row's type, and a null listener
     * makes the row inert.
     */
    class ProfileInfoItem(
        var type: ProfileItemType,
        @DrawableRes icon: Int,
        @StringRes title: Int,
        currentValue: String,
        var listener: ((ProfileItemType) -> Unit)? = null
    ) : SimpleBindableItem<ItemProfileInfoBinding>(
        R.layout.item_profile_info,
        // 96 is the data binding variable id the layout reads the profile info from
        mapOf(96 to ProfileInfo(type, icon, title, currentValue))
    ) {
        override fun bind(viewBinding: ItemProfileInfoBinding, position: Int) {
            super.bind(viewBinding, position)
            viewBinding.root.setOnClickListener {
                listener?.invoke(type)
            }
        }
    }
}
