package com.naver.vapp.ui.live.fragments

import android.annotation.SuppressLint
import android.net.Uri
import android.text.TextUtils
import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.naver.vapp.R
import com.naver.vapp.VApplication
import com.naver.vapp.base.extension.observeNetworkState
import com.naver.vapp.base.util.ImageUtil
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.model.PackageProduct
import com.naver.vapp.model.PackageProductList
import com.naver.vapp.model.board.Board
import com.naver.vapp.model.board.GroupedBoards
import com.naver.vapp.model.vfan.post.OfficialProfileType
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.api.common.CountryLanguageSettings
import com.naver.vapp.shared.bind
import com.naver.vapp.shared.util.Logger
import com.naver.vapp.shared.util.NetworkUtil
import com.naver.vapp.ui.channeltab.channelhome.board.drawer.LiveSettingRepository
import com.naver.vapp.ui.live.LiveParams
import com.naver.vapp.ui.live.LiveRepository
import com.naver.vapp.ui.mediaviewer.countrysearch.CountryInfo
import io.reactivex.Single

class LiveSettingViewModel @ViewModelInject constructor(
    @Assisted private val state: SavedStateHandle,
    private val liveRepository: LiveRepository,
    private val liveSettingRepository: LiveSettingRepository
) : DisposableViewModel() {
    private val logger = Logger.forClass(LiveSettingViewModel::class.java)

    val channelName = MutableLiveData("")
    val title = MutableLiveData("")
    val reserved = MutableLiveData(false)
    val visibleToUser = MutableLiveData(false)
    val imageUri = MutableLiveData(Uri.EMPTY)

    val profileImageUrl = MutableLiveData("")
    val nickname = MutableLiveData("")
    val officialProfileType = MutableLiveData(OfficialProfileType.NONE)
    val selectedBoard = MutableLiveData<Board?>(null)
    val readAllowedLabel = MutableLiveData("")
    val readAllowed = MutableLiveData(false)
    val includedSummary = MutableLiveData("")
    val excludedSummary = MutableLiveData("")
    val includedCountries = MutableLiveData<List<String>?>(null)
    val excludedCountries = MutableLiveData<List<String>?>(null)
    val hasCountryRestriction = MutableLiveData(false)

    val expanded = MutableLiveData(false)

    val packageProducts = MutableLiveData<PackageProductList?>(null)
    val packageProduct = MutableLiveData<PackageProduct?>(null)

    //States
    val errors = SingleLiveEvent<Throwable>()
    val loading = MutableLiveData(false)

    var groupedBoards: List<GroupedBoards>? = null

    fun applyBoardCountries(
        board: Board,
        newIncludedCountries: List<String>? = null,
        newExcludedCountries: List<String>? = null,
    ) {
        // Start from the board's own country lists and append only codes the board does not
        // already have, so board entries keep their order and come first. Duplicates inside the
        // new lists themselves are not removed.
        val includedCountries = mutableListOf<String>()
        val excludedCountries = mutableListOf<String>()

        if (!board.includedCountries.isNullOrEmpty()) {
            includedCountries.addAll(board.includedCountries)
        }
        if (!newIncludedCountries.isNullOrEmpty()) {
            if (board.includedCountries.isNullOrEmpty()) {
                includedCountries.addAll(newIncludedCountries)
            } else {
                for (countryCode in newIncludedCountries) {
                    if (!board.includedCountries.contains(countryCode)) {
                        includedCountries.add(countryCode)
                    }
                }
            }
        }
        if (!board.excludedCountries.isNullOrEmpty()) {
            excludedCountries.addAll(board.excludedCountries)
        }
        if (!newExcludedCountries.isNullOrEmpty()) {
            if (board.excludedCountries.isNullOrEmpty()) {
                excludedCountries.addAll(newExcludedCountries)
            } else {
                for (countryCode in newExcludedCountries) {
                    if (!board.excludedCountries.contains(countryCode)) {
                        excludedCountries.add(countryCode)
                    }
                }
            }
        }

        // A restriction exists if either merged list is non-empty.
        val hasRestriction = includedCountries.isNotEmpty() || excludedCountries.isNotEmpty()

        // On the first call, with no board selected yet and no restriction, the country flags and
        // summaries are left untouched. Once a board is selected, every call resets them, clearing
        // them when the merged lists are empty.
        if (selectedBoard.value != null || hasRestriction) {
            readAllowed.value = hasRestriction
            hasCountryRestriction.value = hasRestriction

            updateCountrySummaries(
                CountryInfo.namesFromCodes(
                    VApplication.getContext(),
                    includedCountries
                ),
                CountryInfo.namesFromCodes(
                    VApplication.getContext(),
                    excludedCountries
                )
            )
        }
        // The board is stored only after the check above, so that check sees the previous
        // selection and not this one.
        selectedBoard.value = board
        readAllowedLabel.value = board.readAllowedLabel
    }

    @SuppressLint("StringFormatMatches")
    fun updateCountrySummaries(included: List<String>?, excluded: List<String>?) {
        // Identity comparison: a new list with equal contents still replaces the old one and
        // rebuilds the summary. An empty list is stored as null, so a later null or empty argument
        // compared against null is skipped.
        if (included !== includedCountries.value) {
            if (included.isNullOrEmpty()) {
                includedCountries.value = null
                includedSummary.value = ""
            } else {
                includedCountries.value = included
                // One entry shows just that name. More entries pass the first name and the count
                // of the rest to the format string, so three names give the first name and 2.
                includedSummary.value = if (included.size == 1) {
                    included[0]
                } else {
                    VApplication.getContext().resources.getString(
                        R.string.i00,
                        included[0],
                        included.size - 1
                    )
                }
            }
        }
        if (excluded !== excludedCountries.value) {
            if (excluded.isNullOrEmpty()) {
                excludedCountries.value = null
                excludedSummary.value = ""
            } else {
                excludedCountries.value = excluded
                excludedSummary.value = if (excluded.size == 1) {
                    excluded[0]
                } else {
                    VApplication.getContext().resources.getString(
                        R.string.i00,
                        excluded[0],
                        excluded.size - 1
                    )
                }
            }
        }
    }

    fun isValidTitle(title: String): Boolean {
        // Trims every character up to and including the space, so a title of only spaces or
        // control characters is rejected.
        return !TextUtils.isEmpty(title.trim { it <= ' ' })
    }

    /**
     * The rehearsal flag is copied into visibleToUser.
     */
    fun loadParams(params: LiveParams) {
        reserved.value = params.isReserved
        visibleToUser.value = params.isRehearsal
        channelName.value = params.channelName
        loading.value = true
        // A reserved broadcast already carries its board and settings, so only the profile is
        // fetched. Without a board, an error is posted and loading stops.
        if (reserved.value == true) {
            val board = params.board
            if (board == null) {
                val t = Throwable("Not found board")
                logger.debug(t.message)
                errors.value = t
                loading.value = false
                return
            }
            applyBoardCountries(board, params.includedCountries, params.excludedCountries)
            title.value = params.title
            params.thumb?.let {
                val imageUrl = ImageUtil.buildImageUrl(
                    VApplication.getContext(),
                    it,
                    ImageUtil.ImageType.HALF
                )
                imageUri.value = Uri.parse(imageUrl)
            }
            // Fetching waits for the first network state emission before calling the repository.
            Single.fromObservable(NetworkUtil.getInstance().observeNetworkState())
                .flatMap { liveSettingRepository.getMyProfile(params.channelCode) }
                .subscribe({
                    profileImageUrl.value = it.profileImageUrl
                    nickname.value = it.nickname
                    officialProfileType.value = it.officialProfileType ?: OfficialProfileType.NONE
                    loading.value = false
                }, {
                    logger.warn("getMyProfile error ${it.message}", it)
                    errors.value = it
                    loading.value = false
                })
                .bind(this)
            return
        }

        // Boards are fetched only once per ViewModel. Later calls just clear loading and do not
        // reload the profile or package products.
        if (groupedBoards.isNullOrEmpty()) {
            Single.fromObservable(NetworkUtil.getInstance().observeNetworkState())
                .flatMap { liveSettingRepository.getGroupedBoards(params.channelCode, "broadcast") }
                .flatMap { groupedBoards ->
                    this.groupedBoards = groupedBoards
                    // A negative boardId means no preselected board. The first board with a
                    // matching id wins, and the labelled break stops both loops.
                    if (params.boardId >= 0 && !groupedBoards.isNullOrEmpty()) {
                        outer@ for (gb in groupedBoards) {
                            for (board in gb.boards) {
                                if (params.boardId == board.boardId) {
                                    applyBoardCountries(board)
                                    break@outer
                                }
                            }
                        }
                    }
                    // Profile and package products load in sequence, so a failure at any step
                    // skips the rest and goes to the single error handler.
                    liveSettingRepository.getMyProfile(params.channelCode)
                }
                .flatMap {
                    profileImageUrl.value = it.profileImageUrl
                    nickname.value = it.nickname
                    officialProfileType.value = it.officialProfileType ?: OfficialProfileType.NONE
                    liveRepository.fetchPackageProductList(
                        params.channelCode,
                        CountryLanguageSettings.getInstance(VApplication.getContext()).localeString
                    )
                }.subscribe({
                    packageProducts.value = it.result
                    loading.value = false
                }, {
                    logger.warn("load error ${it.message}", it)
                    errors.value = it
                    loading.value = false
                }).bind(this)
        } else {
            loading.value = false
        }
    }

    fun toggleExpanded() {
        // A null value counts as collapsed, so the first toggle expands.
        expanded.value = (expanded.value ?: false).not()
    }
}
