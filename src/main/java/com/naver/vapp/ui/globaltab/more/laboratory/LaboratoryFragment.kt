package com.naver.vapp.ui.globaltab.more.laboratory

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.tracking.GaTracker
import com.google.zxing.integration.android.IntentIntegrator
import com.jakewharton.rxbinding2.view.RxView
import com.naver.support.presenteradapter.BindingPresenter
import com.naver.support.presenteradapter.PresenterAdapter
import com.naver.vapp.R
import com.naver.vapp.base.uke.legacy.EmptySpace
import com.naver.vapp.base.uke.legacy.EmptySpacePresenter
import com.naver.vapp.base.widget.SwitchView
import com.naver.vapp.base.widget.dialog.SimpleDialog
import com.naver.vapp.base.widget.getNavigator
import com.naver.vapp.databinding.FragmentLaboratoryBinding
import com.naver.vapp.shared.V
import com.naver.vapp.shared.api.exception.VApiException
import com.naver.vapp.shared.api.managers.ApiManager
import com.naver.vapp.shared.manager.LoginManager
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.util.PreferenceManager
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import tv.vlive.ui.home.account.QRActivity

@AndroidEntryPoint
class LaboratoryFragment : Hilt_LaboratoryFragment(R.layout.fragment_laboratory) {

    private val adapter by lazy {
        PresenterAdapter().apply {
            addPresenter(BindingPresenter(Header::class.java, R.layout.view_labs_header))
                .addPresenter(BindingPresenter(Item::class.java, R.layout.view_labs_item))
                .addPresenter(BindingPresenter(ButtonItem::class.java, R.layout.view_labs_button))
                .addPresenter(BindingPresenter(Footer::class.java, R.layout.view_labs_footer))
                .addPresenter(EmptySpacePresenter())
        }
    }

    private val disposables by lazy {
        CompositeDisposable()
    }

    private lateinit var binder: FragmentLaboratoryBinding

    override fun onDestroy() {
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
        super.onDestroy()
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding is cast once here and kept so the other setup steps can reach its views
        // without repeating the cast.
        binder = dataBinding as FragmentLaboratoryBinding
        setupRecyclerView()
        populateItems()
    }

    private fun setupRecyclerView() {
        with(binder.recyclerView) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@LaboratoryFragment.adapter
        }
        // The back-button subscription is held in disposables so it is released in onDestroy with
        // the other subscriptions.
        disposables.add(
            RxView.clicks(binder.backImageView)
                .subscribe {
                    popBackStackOnce()
                }
        )
        // Clears any rows left from an earlier view creation, since the lazy adapter outlives the
        // view and populateItems appends rather than replaces.
        adapter.clear()
    }

    private fun populateItems() {
        // Shared colour for the 12-unit gaps placed after each toggle row.
        val color = Color.parseColor("#f1f1f4")
        adapter.addObject(Header())
        // The mirror-mode toggle is offered only to users whose account has channels with
        // broadcast rights.
        if (LoginManager.hasInAuthChannels()) {
            adapter.addObject(Item(
                getString(R.string.setting_mirrormode_title),
                getString(R.string.setting_mirrormode_description),
                V.Preference.frontCameraMirrorMode
            ))
            adapter.addObject(EmptySpace(12f, color))
        }

        if (V.Config.supportsLabsTv) {
            adapter.addObject(Item(
                getString(R.string.my_labs_tv),
                getString(R.string.my_labs_tv_explain),
                V.Preference.myLabsTv
            ))
            adapter.addObject(EmptySpace(12f, color))
        }

        adapter.addObject(Item(
            getString(R.string.my_labs_buffer),
            getString(R.string.my_labs_buffer_explain),
            V.Preference.laboratoryAbs
        ))
        adapter.addObject(EmptySpace(12f, color))

        adapter.addObject(ButtonItem(getString(R.string.tv_login_title)) {
            // Starts the barcode scanner with QRActivity as the capture screen; the scan comes
            // back through onActivityResult under IntentIntegrator.REQUEST_CODE.
            IntentIntegrator.forSupportFragment(this).setOrientationLocked(true).setCaptureActivity(QRActivity::class.java).initiateScan()
        })

        adapter.addObject(Footer())
    }

    inner class Header

    inner class Footer {
        fun onBackClick(view: View?) {
            // Unlike the back image, this goes through the navigator rather than popping the back
            // stack directly.
            getNavigator(this@LaboratoryFragment).popToFragmentTop()
        }

        fun onEmptyClick(view: View?) {
        }
    }

    inner class Item constructor(
        val title: CharSequence,
        val description: CharSequence,
        private val preference: PreferenceManager.BooleanPreference?
    ) : SwitchView.OnCheckedChangeListener {

        constructor(
            context: Context,
            @StringRes title: Int,
            @StringRes description: Int,
            preference: PreferenceManager.BooleanPreference?
        ) : this(context.getString(title), context.getString(description), preference)

        /**
         * A null preference makes the switch a no-op rather than a crash.
         */
        override fun onCheckedChanged(switchView: SwitchView, isChecked: Boolean) {
            preference?.set(V.context, isChecked)
        }

        fun isChecked(): Boolean {
            // Throws if the row was built with a null preference, so every row whose switch state
            // is read must have one.
            return preference!!.get(V.context)
        }
    }

    inner class ButtonItem constructor(
        @JvmField val title: CharSequence,
        @JvmField val listener: View.OnClickListener
    ) {
        constructor(
            context: Context,
            @StringRes title: Int,
            listener: View.OnClickListener
        ) : this(context.getString(title), listener)
    }

    fun trackLabsVisibility(visible: Boolean) {
        if (visible) {
            GaTracker.logScreenEventIfChanged("Labs")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            IntentIntegrator.REQUEST_CODE -> {
                val result = IntentIntegrator.parseActivityResult(resultCode, data)
                // A cancelled or empty scan yields null here, and then no login request is sent.
                if (result.contents != null) {
                    // The login call is added to disposables so a result arriving after onDestroy
                    // is dropped rather than shown on a dead fragment.
                    disposables.add(
                        ApiManager.from(activity)
                            .contentService
                            .tvLogin(result.contents)
                            .subscribeOn(RxSchedulers.computationScheduler)
                            .observeOn(RxSchedulers.mainScheduler)
                            .subscribe(
                                {
                                    // The dialog only shows once subscribe is called; the result
                                    // of the dialog itself is not used.
                                    SimpleDialog.builder(this)
                                        .setTitle(R.string.vm_msg_title_qr_scan_success)
                                        .setMessage(R.string.vm_msg_desc_qr_scan_success)
                                        .show()
                                        .subscribe()
                                },
                                { error ->
                                    when {
                                        error is VApiException -> {
                                            // Only codes 3001 and 4004 get named log messages;
                                            // every other API code is logged with its message, and
                                            // the failure dialog is shown in all cases.
                                            when (error.justCode) {
                                                3001 -> Log.e("QR Login Exception", "INVALID_USER_REQUEST")
                                                4004 -> Log.e("QR Login Exception", "INVALID_AUTH_TOKEN")
                                                else -> Log.e(
                                                    "QR Login Exception",
                                                    "Unexpected Error Code : ${error.justCode}, Message : ${error.message}"
                                                )
                                            }
                                        }
                                        else -> {
                                            Log.e("QR Login Exception", "Unexpected Error")
                                        }
                                    }
                                    SimpleDialog.builder(this@LaboratoryFragment)
                                        .setTitle(R.string.vm_msg_title_qr_scan_failed)
                                        .setMessage(R.string.vm_msg_desc_qr_scan_failed)
                                        .show()
                                        .subscribe()
                                }
                            )
                    )
                }
            }
            else -> {
                // Results with other request codes go to the default handling so they are not
                // swallowed here.
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }
}
