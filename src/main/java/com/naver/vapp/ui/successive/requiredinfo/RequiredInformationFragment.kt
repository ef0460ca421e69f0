package com.naver.vapp.ui.successive.requiredinfo

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.databinding.ObservableBoolean
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.naver.support.presenteradapter.ViewModelPresenter
import com.naver.support.zenrorex.ZenroRex
import com.naver.vapp.R
import com.naver.vapp.base.navigation.safeNavigate2
import com.naver.vapp.databinding.FragmentRequiredInformationBinding
import com.naver.vapp.model.EmailModel
import com.naver.vapp.model.Gender
import com.naver.vapp.model.PersonalInfoModel
import com.naver.vapp.shared.api.managers.ModelManager
import com.naver.vapp.shared.extension.addBackPressCallback
import com.naver.vapp.shared.manager.LoginManager
import com.naver.vapp.shared.util.PatternUtils
import com.naver.vapp.ui.successive.uke.RequiredInformationUkeBinder
import com.naver.vapp.ui.successive.uke.model.Description
import com.naver.vapp.ui.successive.uke.model.EmailVerifiedMessage
import com.naver.vapp.ui.successive.uke.model.RequiredInformationItem
import com.naver.vapp.ui.successive.uke.model.RequiredInformationType
import com.naver.vapp.ui.successive.uke.model.RequiredMandatoryDescriptionItem
import com.naver.vapp.ui.uke.EmptySpacePresenter
import com.naver.vapp.ui.uke.UkeLegacyPresenter
import com.naver.vapp.ui.uke.model.EmptySpace
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class RequiredInformationFragment : Hilt_RequiredInformationFragment(R.layout.e4) {

    companion object {
        const val JOB_FROM_FANSHIP_REQUIRED = "job_from_fanship_required"

        private val SPACE_COLOR = Color.parseColor("#f1f1f4")
        private val DESCRIPTION_COLOR = Color.parseColor("#66000000")
        private const val DEFAULT_TEXT_SIZE = 13
    }

    private var isKorea: Boolean = false
    private var isJobClose: Boolean = false

    private lateinit var binding: FragmentRequiredInformationBinding
    private lateinit var adapter: ZenroRex
    private lateinit var showingEmail: EmailModel
    private lateinit var personalInfo: PersonalInfoModel
    private var nickname: String? = null

    private val args by navArgs<RequiredInformationFragmentArgs>()

    /**
     * Observed by the layout binding, which is handed this fragment in onViewCreated.
     */
    var saveEnabled: ObservableBoolean = ObservableBoolean(false)

    /**
     * Holds the user-fetch subscriptions started by refreshItems.
     */
    private val disposables = CompositeDisposable()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = getBinding()
        binding.fragment = this

        initView()
        refreshItems()
        observeRefresh()

        // When the screen was opened as a closable job, back reports a failed result instead of
        // just popping, matching the close button.
        addBackPressCallback {
            if (isJobClose) {
                handleResult(result = false)
            } else {
                popBackStackOnce()
            }
        }
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    private fun loadLoginInfo() {
        personalInfo = LoginManager.getPersonalInfo() ?: PersonalInfoModel()
        nickname = LoginManager.getNickname()
        showingEmail = LoginManager.getEmail()
    }

    private fun refreshItems() {
        // An empty adapter means the first pass: the list is built from the login info loaded in
        // initView. Later refreshes fetch the user first and rebuild only when the email state
        // differs.
        if (adapter.size == 0) {
            if (isKorea) {
                addKoreaItems()
            } else {
                addForeignItems()
            }
        } else {
            disposables.add(
                LoginManager.fetchUser(requireContext())
                    .subscribe(
                        {
                            personalInfo = LoginManager.getPersonalInfo()
                            nickname = LoginManager.getNickname()
                            // A user with no email leaves the list and the save state untouched.
                            val email = personalInfo.email ?: return@subscribe
                            // The list is rebuilt when the email status changed, or when the
                            // fetched address is non-null and differs from the one shown; an
                            // unchanged address with the same status leaves the list as it is.
                            if (email.status != showingEmail.status || (email.address != null && email.address != showingEmail.address)) {
                                showingEmail = personalInfo.email
                                adapter.clear()
                                if (isKorea) {
                                    addKoreaItems()
                                } else {
                                    addForeignItems()
                                }
                                saveEnabled.set(checkRequiredInfo())
                            }
                        },
                        { Toast.makeText(context, R.string.rh, Toast.LENGTH_SHORT).show() }
                    )
            )
        }
    }

    private fun addForeignItems() {
        // The foreign heading joins two strings with a space; the Korea heading uses only the
        // first.
        adapter.add(
            Description(
                "${getString(R.string.no)} ${getString(R.string.oo)}",
                15, Color.parseColor("#000000")
            )
        )
        adapter.add(RequiredMandatoryDescriptionItem(0, 8, 15, 15))
        adapter.add(RequiredInformationItem(RequiredInformationType.NAME))
        adapter.add(
            Description(
                getString(R.string.zI), 12, 15, 15, 14, DESCRIPTION_COLOR, DEFAULT_TEXT_SIZE
            )
        )
        adapter.add(RequiredInformationItem(RequiredInformationType.BIRTHDAY))
        adapter.add(EmptySpace(12f, SPACE_COLOR))
        adapter.add(RequiredInformationItem(RequiredInformationType.EMAIL))
        // The email block depends on the verification state: verified adds spacing around a
        // confirmation message, in-progress adds a highlighted status line, and otherwise only the
        // note is shown. Each branch adjusts the note's top spacing (12 or 0) to suit what sits
        // above it.
        if (this.personalInfo.isEmailVerified()) {
            adapter.add(EmptySpace(12f, SPACE_COLOR))
            adapter.add(EmailVerifiedMessage())
            adapter.add(EmptySpace(4f, SPACE_COLOR))
            adapter.add(
                Description(
                    getString(R.string.yI), 0, 15, 15, 15, DESCRIPTION_COLOR, DEFAULT_TEXT_SIZE
                )
            )
        } else if (this.personalInfo.isProcessingEmailVerify()) {
            adapter.add(
                Description(
                    getString(R.string.qo), 12, 2, 15, 15,
                    Color.parseColor("#8d54e6"), DEFAULT_TEXT_SIZE
                )
            )
            adapter.add(
                Description(
                    getString(R.string.yI), 0, 15, 15, 15, DESCRIPTION_COLOR, DEFAULT_TEXT_SIZE
                )
            )
        } else {
            adapter.add(
                Description(
                    getString(R.string.yI), 12, 15, 15, 15, DESCRIPTION_COLOR, DEFAULT_TEXT_SIZE
                )
            )
        }
        adapter.add(RequiredInformationItem(RequiredInformationType.GENDER))
    }

    private fun addKoreaItems() {
        adapter.add(
            Description(
                getString(R.string.no), 15,
                Color.parseColor("#000000")
            )
        )
        adapter.add(RequiredMandatoryDescriptionItem(0, 8, 15, 15))
        adapter.add(RequiredInformationItem(RequiredInformationType.BIRTHDAY))
        adapter.add(Description(getString(R.string.uI), 12, 15, 15, 15, DESCRIPTION_COLOR, DEFAULT_TEXT_SIZE))
        adapter.add(RequiredInformationItem(RequiredInformationType.EMAIL))
        if (this.personalInfo.isEmailVerified()) {
            adapter.add(EmptySpace(12f, SPACE_COLOR))
            adapter.add(EmailVerifiedMessage())
            adapter.add(EmptySpace(4f, SPACE_COLOR))
            adapter.add(Description(getString(R.string.yI), 0, 15, 15, 15, DESCRIPTION_COLOR, DEFAULT_TEXT_SIZE))
        } else if (this.personalInfo.isProcessingEmailVerify()) {
            adapter.add(
                Description(
                    getString(R.string.qo), 12, 2, 15, 15, Color.parseColor(
                        "#8d54e6"
                    ), DEFAULT_TEXT_SIZE
                )
            )
            adapter.add(
                Description(
                    getString(R.string.yI), 0, 15, 15, 15, DESCRIPTION_COLOR, DEFAULT_TEXT_SIZE
                )
            )
        } else {
            adapter.add(
                Description(
                    getString(R.string.yI), 12, 15, 15, 15, DESCRIPTION_COLOR, DEFAULT_TEXT_SIZE
                )
            )
        }
        adapter.add(RequiredInformationItem(RequiredInformationType.GENDER))
    }

    private fun checkRequiredInfo(): Boolean {
        if (isKorea) {
            // Korea requires nickname, birthday and a DONE email; the name is not checked here,
            // and the Korea list shows no name row.
            if (nickname.isNullOrBlank() || personalInfo.birthday.isNullOrBlank() || personalInfo.email.status != EmailModel.Status.DONE) {
                return false
            }
        } else {
            // Outside Korea the name must pass PatternUtils.isValidName, and nickname plus a DONE
            // email are required; birthday is not checked although its row is shown.
            if (!PatternUtils.isValidName(personalInfo.name) || nickname.isNullOrBlank() || personalInfo.email.status != EmailModel.Status.DONE) {
                return false
            }
        }
        return true
    }

    /**
     * A change event is applied to the local copy, only the first list row of the same type is
     * redrawn, and the save state is recomputed.
     */
    private fun handleInfoChanged(event: RequiredInfoChangedEvent) {
        try {
            when (event.type) {
                RequiredInformationType.NAME -> personalInfo.name = event.changed as String
                RequiredInformationType.NICKNAME -> nickname = event.changed as String
                RequiredInformationType.EMAIL -> personalInfo.email = event.changed as EmailModel
                RequiredInformationType.BIRTHDAY -> personalInfo.birthday = event.changed as String
                RequiredInformationType.GENDER -> personalInfo.gender = event.changed as Gender
            }

            // The loop stops at the first matching row; each type appears at most once in either
            // item set.
            for (i in 0 until adapter.size) {
                when (val model = adapter.get(i)) {
                    is RequiredInformationItem -> {
                        if (event.type == model.type) {
                            adapter.notifyItemChanged(i)
                            break
                        }
                    }
                }
            }

            saveEnabled.set(checkRequiredInfo())
        } catch (ex: Exception) {
            Toast.makeText(activity, R.string.rh, Toast.LENGTH_SHORT).show()
        }
    }

    fun onItemClicked(model: RequiredInformationItem) {
        when (model.type) {
            RequiredInformationType.NAME -> {
                findNavController().safeNavigate2(R.id.Ti)
            }
            RequiredInformationType.NICKNAME -> {
                findNavController().safeNavigate2(R.id.Ui)
            }
            RequiredInformationType.BIRTHDAY -> {
                findNavController().safeNavigate2(R.id.Pi)
            }
            RequiredInformationType.EMAIL -> {
                findNavController().safeNavigate2(R.id.ok)
            }
            RequiredInformationType.GENDER -> {
                findNavController().safeNavigate2(R.id.Ri)
            }
        }
    }

    fun initView() {
        // The flag is read from the argument bundle by key, so it is false when the key is absent.
        isJobClose = args.toBundle().getBoolean("jobCloseInSuccessiveJobActivity")
        loadLoginInfo()

        // Observed with the view lifecycle so that events arriving while the view is gone are not
        // applied to a destroyed binding.
        globalViewModel.storeObject.requiredInfoChangedEvent.observe(viewLifecycleOwner) { events ->
            handleInfoChanged(events)
        }
        this.binding.closeButton.setOnClickListener {
            if (isJobClose) {
                handleResult(result = false)
            } else {
                popBackStackOnce()
            }
        }

        adapter = ZenroRex.Builder()
            .addBindingOfType(Description::class.java, R.layout.if_)
            .addBindingOfType(RequiredMandatoryDescriptionItem::class.java, R.layout.Yh)
            .addBindingOfType(EmailVerifiedMessage::class.java, R.layout.rf)
            .addPresenter(EmptySpacePresenter())
            .addPresenter(
                UkeLegacyPresenter.of(
                    ViewModelPresenter(
                        RequiredInformationItem::class.java,
                        R.layout.tc, RequiredInformationUkeBinder::class.java, this
                    )
                )
            )
            .build()
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)

        // isKorea must be set before refreshItems runs in onViewCreated, because it picks which
        // item set is built. With no init model it stays false and the foreign set is used.
        ModelManager.INSTANCE.getInitModel()?.let {
            isKorea = it.isKorea()
        }

        // This runs after isKorea is read from the init model above, so the first save state
        // uses the matching rule; it is recomputed after a change event or a rebuild.
        saveEnabled.set(checkRequiredInfo())
    }

    fun observeRefresh() {
        globalViewModel.refreshEvent.observe(viewLifecycleOwner) { refreshItems() }
    }

    /**
     * Unlike close and system back, this path reports success when the job is closable.
     */
    fun handleBack() {
        if (isJobClose) {
            handleResult(true)
        } else {
            findNavController().navigateUp()
        }
    }

    /**
     * changed holds a String for NAME, NICKNAME and BIRTHDAY, an EmailModel for EMAIL and a Gender
     * for GENDER; handleInfoChanged casts it on that basis.
     */
    class RequiredInfoChangedEvent(var type: RequiredInformationType, var changed: Any)
}
