package com.naver.vapp.ui.globaltab.more.setting.account

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.naver.support.presenteradapter.PresenterAdapter
import com.naver.support.presenteradapter.ViewModelPresenter
import com.naver.vapp.R
import com.naver.vapp.base.navigation.Navigator
import com.naver.vapp.base.navigation.createSlideRightOptions
import com.naver.vapp.base.navigation.safeNavigate
import com.naver.vapp.base.uke.legacy.EmptySpacePresenter
import com.naver.vapp.base.widget.BaseFragment
import com.naver.vapp.base.widget.alertdialog.VDialogHelper
import com.naver.vapp.base.widget.getNavigator
import com.naver.vapp.databinding.FragmentTitleBarBinding
import com.naver.vapp.databinding.LayerMyaccountCountryInfoBinding
import com.naver.vapp.model.account.MyAccount
import com.naver.vapp.model.account.MyAccountEmail
import com.naver.vapp.model.account.PersonalTerms
import com.naver.vapp.model.account.ProfileCallback
import com.naver.vapp.shared.extension.dpToPxInt
import com.naver.vapp.shared.extension.setClickableUnderlinedText
import com.naver.vapp.shared.manager.LoginManager
import com.naver.vapp.shared.util.EventObserver
import com.naver.vapp.shared.util.HelpUrlUtils
import com.naver.vapp.ui.error.UIExceptionExecutor
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * 계정 설정 화면
 */
@AndroidEntryPoint
class AccountFragment : Hilt_AccountFragment(R.layout.fragment_title_bar) {

    @Inject
    lateinit var navigator: Navigator

    private lateinit var binder: FragmentTitleBarBinding
    private lateinit var adapter: PresenterAdapter
    private var countryInfoViewBinder: LayerMyaccountCountryInfoBinding? = null

    private val viewModel: AccountViewModel by viewModels()

    /**
     * Created in onViewCreated because binder is only assigned there; touching this before then
     * would throw on the uninitialized lateinit.
     */
    private lateinit var uiExceptionExecutor: UIExceptionExecutor

    @SuppressLint("ClickableViewAccessibility")
    private fun addCountryInfoView() {
        // Inflated straight into infoViewContainer (attachToRoot true), so removeCountryInfo
        // clearing that container is all it takes to dismiss it; calling this twice stacks a
        // second layer and replaces the reference.
        countryInfoViewBinder = LayerMyaccountCountryInfoBinding.inflate(LayoutInflater.from(requireContext()), binder.infoViewContainer, true)

        countryInfoViewBinder!!.root.let { rootView ->
            rootView.y = dpToPxInt(152).toFloat()
            countryInfoViewBinder!!.closeButton.setOnClickListener { removeCountryInfo() }
            // Any touch outside the info layer dismisses it
            binder.infoViewContainer.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    removeCountryInfo()
                }
                false
            }
            // Only the "here" part of the description becomes a link; tapping it opens the
            // country-change help page and also closes the layer.
            countryInfoViewBinder!!.descriptionText.setClickableUnderlinedText(getString(R.string.region_description), getString(R.string.here), R.color.country_info_link) {
                navigator.openWebView(HelpUrlUtils.getChangeCountryUrl(), null)
                removeCountryInfo()
            }
        }
    }

    /**
     * getPersonalInfo is called twice; the null check guards only the first result, so both calls
     * must return the same object for the property read to be safe.
     */
    private fun isPrivacyAgreed() = LoginManager.getPersonalInfo() != null && LoginManager.getPersonalInfo().accountPrivacyAgree

    private fun setupViews() {
        binder.title.setTitle(R.string.account_title)
        binder.title.setBackBtnClickListener {
            popBackStackOnce()
        }

        // Pull-to-refresh is turned off here; reloads come only from the account and refresh
        // events observed below.
        binder.pullToRefresh.isRefreshing = false
        binder.pullToRefresh.isEnabled = false

        adapter = PresenterAdapter()
        adapter.addPresenter(EmptySpacePresenter())
        adapter.addPresenter(ViewModelPresenter(MyAccount::class.java, R.layout.view_myaccount_info, MyAccountViewModel::class.java, this))
        adapter.addPresenter(ViewModelPresenter(MyAccountEmail::class.java, R.layout.view_myaccount_email_password_info, MyAccountEmailViewModel::class.java, this))

        binder.recyclerView.layoutManager = LinearLayoutManager(activity)
        binder.recyclerView.adapter = adapter

        binder.containerLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.account_background))
    }

    private fun observeViewModel() {
        viewModel.error.observe(viewLifecycleOwner, Observer { e: Throwable ->
            uiExceptionExecutor.handleException(e)
        })

        viewModel.loading.observe(viewLifecycleOwner, Observer { isLoadingCurrentlyInProcess: Boolean ->
            binder.loadingView.visibility = if (isLoadingCurrentlyInProcess) View.VISIBLE else View.GONE
        })

        // Each emission replaces the whole list instead of merging, and a successful list hides
        // any error view shown earlier.
        viewModel.items.observe(viewLifecycleOwner, Observer { list: List<Any?> ->
            adapter.clear()
            adapter.addAll(list)
            uiExceptionExecutor.dismiss()
        })

        // Every account event below forces a fresh load (forceUpdate true), unlike the first load
        // in onViewCreated.
        viewModel.accountEvents.accountUpdated.observe(viewLifecycleOwner, Observer {
            loadData(true)
        })

        viewModel.accountEvents.mainRequested.observe(viewLifecycleOwner, Observer {
            findNavController().safeNavigate(R.id.action_to_main, null, createSlideRightOptions())
        })

        // EventObserver is used here and nowhere else in this method, so refreshEvent is handled
        // through that wrapper while the others use a plain Observer.
        globalViewModel.refreshEvent.observe(viewLifecycleOwner, EventObserver {
            loadData(true)
        })

        viewModel.accountEvents.accountStateChanged.observe(viewLifecycleOwner, Observer {
            loadData(true)
        })

        viewModel.accountEvents.accountInfoChanged.observe(viewLifecycleOwner, Observer {
            loadData(true)
        })
    }

    @SuppressLint("CheckResult")
    private fun loadData(forceUpdate: Boolean) {
        viewModel.fetchUserInfo(forceUpdate, requireContext())
    }

    private fun navigateToMain() {
        findNavController().safeNavigate(R.id.action_to_main, null, createSlideRightOptions())
    }

    private fun removeCountryInfo() {
        binder.infoViewContainer.removeAllViews()
    }

    fun showCountryInfo() {
        addCountryInfoView()
    }

    fun showDialog() {
        VDialogHelper.showLoginDialog(requireActivity(), this.getNavigator())
    }

    fun checkPrivacyAgreement() {
        if (isPrivacyAgreed()) {
            navigateToMain()
        } else {
            // Navigation happens only when the dialog reports true; a false result or a failure
            // leaves the user on this screen.
            VDialogHelper.showPersonalTermsDialog(activity, object : ProfileCallback<Boolean> {
                override fun onSuccess(result: Boolean) {
                    if (result) {
                        navigateToMain()
                    }
                }

                override fun onFailure(reason: Any?) {
                }
            }, PersonalTerms.ACCOUNT_PRIVACY)
        }
    }

    fun navigateToSettings() {
        findNavController().safeNavigate(R.id.action_to_settings, null, createSlideRightOptions())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // binder has to be assigned before setupViews and observeViewModel, because both read it
        // through lateinit.
        binder = getBinding() as FragmentTitleBarBinding
        uiExceptionExecutor = UIExceptionExecutor(childFragmentManager, binder.accountErrorFragment)

        setupViews()
        observeViewModel()
        // The first load uses forceUpdate false; later reloads triggered by events pass true.
        loadData(false)
    }
}
