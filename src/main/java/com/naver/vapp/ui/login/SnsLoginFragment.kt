package com.naver.vapp.ui.login

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.naver.logrider.android.ba.BAAction
import com.naver.logrider.android.ba.BALog
import com.naver.support.zenrorex.ZenroRex
import com.naver.vapp.R
import com.naver.vapp.base.auth.activity.AppleLoginActivity
import com.naver.vapp.base.auth.activity.FacebookLoginActivity
import com.naver.vapp.base.auth.activity.GoogleLoginActivity
import com.naver.vapp.base.auth.activity.LineLoginActivity
import com.naver.vapp.base.auth.activity.NaverLoginActivity
import com.naver.vapp.base.auth.activity.TwitterLoginActivity
import com.naver.vapp.base.auth.activity.WeChatLoginActivity
import com.naver.vapp.base.auth.activity.WeiboLoginActivity
import com.naver.vapp.base.auth.snshelper.TencentQQAuthWrapper
import com.naver.vapp.base.auth.snshelper.WeChatAuthWrapper
import com.naver.vapp.base.auth.snshelper.WeiboAuthWrapper
import com.naver.vapp.base.auth.snshelper.tencentqq.TencentQQoAuthActivity
import com.naver.vapp.base.navigation.createSlideRightOptions
import com.naver.vapp.base.navigation.safeNavigate2
import com.naver.vapp.base.widget.alertdialog.VDialogBuilder
import com.naver.vapp.base.widget.alertdialog.VDialogHelper
import com.naver.vapp.databinding.FragmentSnsLoginBinding
import com.naver.vapp.shared.auth.NeoIdIdProvier
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.manager.LoginManager
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.util.DeviceInfoUtil
import com.naver.vapp.shared.util.NetworkUtil
import com.naver.vapp.ui.home.FeedLazyRequest
import com.naver.vapp.ui.login.ui.LoginFooter
import com.naver.vapp.ui.login.ui.LoginMore
import com.naver.vapp.ui.login.ui.LoginSymbol
import com.naver.vapp.ui.login.ui.LoginSymbolPresenter
import com.naver.vapp.ui.uke.EmptySpacePresenter
import com.naver.vapp.ui.uke.model.EmptySpace
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale
import kotlin.math.min

@AndroidEntryPoint
class SnsLoginFragment : Hilt_SnsLoginFragment(R.layout.q4) {
    private val graphViewModel by navGraphViewModels<SnsLoginGraphViewModel>(R.id.Lx) {
        defaultViewModelProviderFactory
    }
    private val feedViewModel by activityViewModels<FeedLazyRequest>()
    private lateinit var binding: FragmentSnsLoginBinding
    private lateinit var adapter: ZenroRex
    private lateinit var providers: MutableList<NeoIdIdProvier>

    val disposables = CompositeDisposable()

    private fun capitalize(name: String): String {
        // This throws on an empty name, because substring(0, 1) needs at least one character.
        return name.substring(0, 1).uppercase(Locale.getDefault()) + name.substring(1)
    }

    private fun adjustListHeight() {
        // This is posted so that the heights are read after layout. A zero holder height means the
        // holder has not been measured yet, and the list is then left unclamped.
        binding.recyclerView.post {
            // The runnable can run after the host activity is gone, and requireActivity() would
            // throw without a host.
            if (activity == null || requireActivity().isFinishing) {
                return@post
            }
            if (binding.holder.height > 0 && binding.recyclerView.height > binding.holder.height) {
                binding.recyclerView.layoutParams.height = binding.holder.height
            }
        }
    }

    private fun collapseLoginList(loginMore: LoginMore) {
        val objects = ArrayList<Any?>()
        // Everything strictly between LoginMore and LoginFooter was added by expandLoginList. The
        // items are collected first and removed in one call, so indexes do not shift during the
        // loop.
        val from = adapter.indexOfType(LoginMore::class.java)
        val to = adapter.indexOfType(LoginFooter::class.java)
        for (i in from + 1 until to) {
            objects.add(adapter[i])
        }
        adapter.removeAll(objects)
        // The symbol removed on expand is restored at position 0, which returns the list to its
        // collapsed shape.
        adapter.add(0, LoginSymbol())
        loginMore.isExpanded = false
        adapter.notifyItemChanged(adapter.indexOf(loginMore))
        adjustListHeight()
    }

    private fun expandLoginList(loginMore: LoginMore) {
        // The footer is removed and re-added after the extra providers so that it stays last.
        // collapseLoginList relies on this when it takes everything between LoginMore and
        // LoginFooter as the expanded part.
        adapter.removeFirstOfType(LoginSymbol::class.java)
        adapter.removeLastOfType(LoginFooter::class.java)

        val objects: MutableList<Any> = ArrayList()
        // This continues from index 3, the first provider not shown by loadLoginList. The spacer
        // is skipped for index 3 only, so the expanded block starts directly after LoginMore, and
        // a list of three or fewer providers adds just the footer.
        if (providers.size > 3) {
            var i = 3
            val size: Int = providers.size
            while (i < size) {
                if (i != 3) {
                    objects.add(EmptySpace(emptySpaceSize))
                }
                objects.add(providers[i])
                i++
            }
        }
        objects.add(LoginFooter(context))

        adapter.addAll(objects)

        loginMore.isExpanded = true
        adapter.notifyItemChanged(adapter.indexOf(loginMore))
        adjustListHeight()
    }

    @SuppressLint("CheckResult")
    private fun setupUi() {
        adapter = ZenroRex.Builder()
            .addPresenter(LoginSymbolPresenter())
            .addBindingOfType(LoginMore::class.java, R.layout.Bg)
            .addBindingOfType(NeoIdIdProvier::class.java, R.layout.Cg)
            .addBindingOfType(LoginFooter::class.java, R.layout.Ag)
            .addPresenter(EmptySpacePresenter(0))
            .build()
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter

        disposables.add(adapter.ofTypeEqualTo(String::class.java, "loginByEmail").subscribe {
            if (context == null) {
                return@subscribe
            }
            findNavController().safeNavigate2(
                R.id.a1,
                null,
                createSlideRightOptions()
            )
        })

        disposables.add(adapter.ofType(LoginMore::class.java).subscribe { loginMore: LoginMore ->
            if (loginMore.isExpanded) {
                collapseLoginList(loginMore)
            } else {
                expandLoginList(loginMore)
            }
            logLoginMoreClick()
        })

        disposables.add(adapter.ofType(NeoIdIdProvier::class.java).subscribe { provider: NeoIdIdProvier ->
            startProviderLogin(provider)
        })

        binding.backButton.setOnClickListener {
            popBackStackOnce()
        }

        val data = graphViewModel.event
        // The event only prompts a re-check: the screen closes only if LoginManager reports a
        // logged-in user at that moment.
        data.observe(viewLifecycleOwner) {
            if (LoginManager.isLoggedIn()) {
                onLoginResult(true)
            }
        }

        addBackPressedCallback {
            // Back navigation counts as a failed login, but the session finish event is still
            // emitted.
            onLoginResult(false)
        }

        // If a session already exists when the view is created, the screen closes at once with a
        // success result.
        if (LoginManager.isLoggedIn()) {
            onLoginResult(true)
        }
    }

    private fun loadLoginList() {
        disposables.add(Observable.fromCallable {
            // All providers
            val providers = LoginUtil.getEnabledProviders(context)

            // Saved providers
            val savedProviders = LoginManager.getSavedProviders(context)

            // Remove unsupported saved providers
            if (savedProviders != null) {
                LoginUtil.removeUnsupportedProviders(savedProviders, providers)
            }

            // The list is replaced here, on the computation thread, before the result is
            // delivered, so the expand handler on the main thread reads this copy afterwards. If a
            // saved provider was removed as unsupported, it does not appear at the top.
            this.providers = ArrayList()

            if (savedProviders != null && savedProviders.isNotEmpty()) {
                // No need to show saved provider twice
                providers.removeAll(savedProviders)
                // Add saved provider at first
                this.providers.addAll(savedProviders)
            }

            // Add rest providers
            this.providers.addAll(providers)
            this.providers
        }
            .subscribeOn(RxSchedulers.computationScheduler)
            .observeOn(RxSchedulers.mainScheduler)
            .subscribe({ orderedProviders ->
                val count = min(orderedProviders.size, 3)
                val objects = ArrayList<Any>()
                objects.add(LoginSymbol())
                for (i in 0 until count) {
                    if (i != 0) {
                        objects.add(EmptySpace(emptySpaceSize))
                    }
                    objects.add(orderedProviders[i])
                }

                // "Login more"
                objects.add(LoginMore())
                objects.add(LoginFooter(context))
                adapter.addAll(objects)

                // Adjust list height to WRAP_CONTENT
                binding.recyclerView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                adjustListHeight()
            }, { throwable: Throwable ->
                LogManager.log("Login", "initLoginList error" + throwable.message)
            })
        )
    }

    private fun onLoginResult(result: Boolean) {
        LogManager.log(this::class.java.simpleName, "onLoginResult - result:$result")
        if (result) {
            globalViewModel.onLoginSucceeded()
        }

        // The finish event is emitted on both success and failure, so anything waiting on the
        // session is always released before the pop.
        globalViewModel.loginSession().finishEvent().emit()

        popBackStackOnce()
    }

    private fun requestWeChatLogin() {
        val instance = WeChatAuthWrapper.getInstance()
        if (!instance.isWeChatInstalled) {
            VDialogBuilder(activity)
                .setMessageWrapperRes(R.string.wZ)
                .setPositiveButton(R.string.GA) { dialog: DialogInterface, _ -> dialog.dismiss() }
                .show()
        } else {
            startActivityForResult(
                Intent(context, WeChatLoginActivity::class.java),
                loginRequestCode
            )
        }
    }

    private fun logSceneEnter() {
        BALog().setSceneId("register")
            .setAction(BAAction.SCENE_ENTER)
            .setClassifier("register")
            .saveAndSend()
    }

    private fun logSocialButtonClick(snsName: String) {
        val snsCapitalName = capitalize(snsName)
        BALog().setSceneId("register")
            .setAction(BAAction.CLICK)
            .setClassifier("social_button")
            .putExtra("social_name", snsCapitalName)
            .saveAndSend()
    }

    private fun logLoginMoreClick() {
        BALog().setSceneId("register")
            .setAction(BAAction.CLICK)
            .setClassifier("login_social_more")
            .saveAndSend()
    }


    private fun startProviderLogin(provider: NeoIdIdProvier) {
        // The retry action calls this method again, which repeats the network check.
        if (!NetworkUtil.getInstance().isNetworkAvailable()) {
            VDialogHelper.showActionDialog(
                activity,
                R.string.GI,
                { startProviderLogin(provider) },
                null
            ).show()
            return
        }

        // Login activities return their result through onActivityResult. With "don't keep
        // activities" on, the host would be destroyed while the login screen runs, so the user is
        // sent to the settings prompt instead.
        if (DeviceInfoUtil.isAlwaysFinishActivitiesEnabled(context)) {
            VDialogHelper.showDevelopmentSettingsPrompt(activity)
            return
        }

        var intent: Intent? = null
        if (NeoIdIdProvier.NAVER == provider) {
            intent = Intent(context, NaverLoginActivity::class.java)
        } else if (NeoIdIdProvier.FACEBOOK == provider) {
            intent = Intent(context, FacebookLoginActivity::class.java)
        } else if (NeoIdIdProvier.LINE == provider) {
            intent = Intent(context, LineLoginActivity::class.java)
        } else if (NeoIdIdProvier.TWITTER == provider) {
            intent = Intent(context, TwitterLoginActivity::class.java)
        } else if (NeoIdIdProvier.WEIBO == provider) {
            if (!WeiboAuthWrapper.isWeiboSupported(activity)) {
                Toast.makeText(
                    context, R.string.AZ,
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
            intent = Intent(context, WeiboLoginActivity::class.java)
        } else if (NeoIdIdProvier.QQ == provider) {
            val instance = TencentQQAuthWrapper.getInstance()
            if (!instance.isSessionValid(context)) {
                Toast.makeText(
                    context, R.string.eH,
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
            intent = Intent(context, TencentQQoAuthActivity::class.java)
        } else if (NeoIdIdProvier.WECHAT == provider) {
            requestWeChatLogin()
            return
        } else if (NeoIdIdProvier.GOOGLE == provider) {
            intent = Intent(context, GoogleLoginActivity::class.java)
        } else if (NeoIdIdProvier.APPLE == provider) {
            intent = Intent(context, AppleLoginActivity::class.java)
        }

        // The click is logged only after all availability checks pass, so aborted attempts are not
        // counted.
        logSocialButtonClick(provider.idpName)

        // For a provider not matched above, intent stays null.
        startActivityForResult(intent, loginRequestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        LogManager.log(
            this::class.java.simpleName,
            "onActivityResult request:$requestCode result:$resultCode"
        )
        if (requestCode == loginRequestCode) {
            // Any result other than a cancellation is treated as a possible success, but the
            // fragment closes only when LoginManager confirms a session.
            if (resultCode != Activity.RESULT_CANCELED) {
                if (LoginManager.isLoggedIn()) {
                    onLoginResult(true)
                }
            }
            // Login results are consumed here and not passed to super.
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        // Disposal is tied to onDestroy rather than the view lifecycle, so adapter subscriptions
        // outlive a destroyed view until the fragment itself is destroyed.
        disposables.dispose()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // A feed refresh is requested every time this screen pauses, whether or not login
        // succeeded.
        feedViewModel.triggerFeedNow()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = getBinding()
        // setupUi must run before loadLoginList, because loadLoginList fills the adapter that
        // setupUi creates.
        setupUi()
        loadLoginList()
        logSceneEnter()
    }

    companion object {
        private const val loginRequestCode = 5000
        private const val emptySpaceSize = 8f
    }
}
