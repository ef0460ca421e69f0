package tv.vlive.ui.home.feed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.naver.support.util.ObservableValue
import com.naver.vapp.shared.util.checkArgument
import com.naver.vapp.auth.LoginManager
import com.naver.vapp.model.v.PageableCursor
import com.naver.vapp.model.v.PeopleModel
import com.naver.vapp.model.v.common.ChannelModel
import com.naver.vapp.model.v.common.RehearsalModel
import com.naver.vapp.model.v.common.VideoModel
import com.naver.vapp.model.v.common.isChannelPlus
import com.naver.vapp.model.v.common.isPlaylistable
import com.naver.vapp.ui.common.model.ChannelListModel
import com.naver.vapp.utils.LogManager
import com.naver.vapp.utils.NetworkUtil
import com.navercorp.vlive.uisupport.base.DisposableViewModel
import com.navercorp.vlive.uisupport.base.RxSchedulers
import com.navercorp.vlive.uisupport.base.bind
import com.navercorp.vlive.uisupport.extensions.toLiveData
import com.navercorp.vlive.uisupport.utils.RxBus

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.util.Collections
import java.util.concurrent.TimeUnit

import tv.vlive.api.exception.VApiException
import tv.vlive.application.Event
import tv.vlive.feature.gfp.AdDisplay
import tv.vlive.feature.gfp.NativeAdDisplay
import tv.vlive.model.EventBanner
import tv.vlive.model.PostV2
import tv.vlive.ui.error.NoFollowshipException
import tv.vlive.ui.error.NoNetworkException
import tv.vlive.ui.home.HomeLazyRequest
import com.naver.vapp.base.uke.legacy.EmptySpace
import tv.vlive.ui.model.UploadStatus
import tv.vlive.ui.moment.MomentEvent
import tv.vlive.ui.presenter.ChannelListPresenter
import tv.vlive.ui.support.PaginatedLoader
import tv.vlive.util.SingleLiveEvent

class FeedViewModel constructor(
    rxBus: RxBus,
    private val repository: FeedRepository
) : DisposableViewModel() {

    private var channelListModel: ChannelListPresenter.Model? = null
    private var momentModel: MomentPresenter.ViewModel? = null
    private var birthdayModel: FeedBirthdayPresenter.ViewModel? = null
    private var whatsNewModel: WhatsNewPresenter.ViewModel? = null
    private val rehearsalList = mutableListOf<RehearsalModel>()

    private val feedItems = mutableListOf<FeedItem<*>>()
    private val visibility = ObservableValue.newEmpty<Boolean>()
    private val pageSize = 25
    private val followingChannelAction = Action.FollowingChannelAction(pageSize, ChannelListModel.Order.UPDATED, true)

    private val loadingState = MutableLiveData<Boolean>()
    private val loadingData : LiveData<Boolean> = loadingState
    private val errorState = MutableLiveData<Throwable>()
    private val errorData : LiveData<Throwable> = errorState

    private val feedLoadParamsState = MutableLiveData<FeedLoadParams>()
    private val feedLoadParamsData : LiveData<FeedLoadParams> = feedLoadParamsState

    private val uploadStatusState = MutableLiveData<Boolean>()
    private val uploadStatusData : LiveData<Boolean> = uploadStatusState

    private val channelInfoState = MutableLiveData<PostV2.ChannelInfo>()
    private val channelInfoData : LiveData<PostV2.ChannelInfo> = channelInfoState

    private val refreshEvent = SingleLiveEvent<Unit>()
    private val refreshData : LiveData<Unit> = refreshEvent

    private val noNetworkEvent = SingleLiveEvent<Unit>()
    private val noNetworkData : LiveData<Unit> = noNetworkEvent
    private val followingChannelsState = MutableLiveData<List<ChannelModel>>()
    private val followingChannelsData : LiveData<List<ChannelModel>> = followingChannelsState

    private val birthdayCountState = MutableLiveData<Int>()
    private val birthdayCountData : LiveData<Int> = birthdayCountState

    /**
     * Every Logout event is exposed as a VApiException with code 3001, so observers can treat
     * logout like a login-required API error.
     */
    private val logoutEvent : LiveData<VApiException> = rxBus.filter { it is Event.Logout }
            .map { VApiException(3001, "login required") }.toLiveData(disposeBagAware = this)

    private var feedLoaded = false
    private var forceRefresh = false
    private var uploadStatus : UploadStatus? = null
    private var loadFeedAction : Action.LoadFeedAction? = null
    private var eventBanner : EventBanner? = null
    private var gapSuppressed = false

    /**
     * The payload is discarded because observers only need to know that the followed channels
     * changed.
     */
    private val channelFollowingEvent = rxBus.filter { it is Event.ChannelFollowingEvent }
        .map {}
        .subscribeOn(RxSchedulers.io())
        .observeOn(RxSchedulers.ui())
        .toLiveData(disposeBagAware = this)

    private val removeUploadStatusEvent = rxBus.filter { it is Event.RemoveUploadStatus }
        .map {}
        .toLiveData(disposeBagAware = this)

    private val startPlaybackData = rxBus.ofType(Event.StartPlayback::class.java)
        .toLiveData(disposeBagAware = this)

    private val momentModeData: LiveData<MomentEvent.MomentModeEvent> = rxBus.ofType(MomentEvent.MomentModeEvent::class.java)
            .toLiveData(disposeBagAware = this)

    /**
     * Waits for the login check, then one more second on the UI scheduler before loading
     * continues.
     */
    private val loginCheckAndDelayObservable = LoginManager.observeLoggedIn()
        .flatMap { Observable.timer(1000, TimeUnit.MILLISECONDS, RxSchedulers.ui()) }
    private var loadDisposable : Disposable? = null

    /////////////////////////////////////////////////////////////////////////////////////////////////////////
    /// ACTION
    /////////////////////////////////////////////////////////////////////////////////////////////////////////

    sealed class Action {
        /**
         * Used as the action prefix in Skip and Error tags.
         */
        override fun toString(): String = "[${javaClass.simpleName}]"

        object CheckRehearsalAction : Action()
        object PeopleBirth : Action()
        class PeopleInfo(val peopleSeq: Int) : Action()
        class LoadFeedAction(
            val repository: FeedRepository,
            val loader: PaginatedLoader<FeedItem<*>>,
            var cursor: PageableCursor,
            val param: FeedLoadParams
        ) : Action()
        class FollowingChannelAction(
            val pageSize: Int,
            val order: ChannelListModel.Order,
            val forceRefresh: Boolean
        ) : Action()
    }

    sealed class UiModel {
        object Idle : UiModel() {
            override fun toString(): String = javaClass.simpleName
        }

        object Loading : UiModel() {
            override fun toString(): String = javaClass.simpleName
        }

        object Complete : UiModel() {
            override fun toString(): String = javaClass.simpleName
        }

        data class InProgress<out T>(
            val item: T,
            val tag: String = ""
        ) : UiModel()

        data class Error(
            val t: Throwable,
            val tag: String = ""
        ) : UiModel()
    }

    sealed class Result {
        /**
         * The label is built from the runtime class, so a Skip tags itself as "[Skip]".
         */
        private val label = "[${javaClass.simpleName}]"
        open fun tag() : String {
            return label
        }
        object Idle : Result()
        object Complete : Result()
        class Skip(action: String = "") : Result() {
            /**
             * The action label is placed before the result label, for example
             * "[CheckRehearsalAction][Skip]".
             */
            private val text = "$action${super.tag()}"
            override fun tag(): String {
                return text
            }
        }
        class CheckRehearsalResult(
            private val data: List<RehearsalModel>
        ) : Result() {
            fun data() = data
        }
        class LoadFeedResult(
            private val data: List<FeedItem<*>>
        ) : Result() {
            fun data() = data
        }
        class FollowingChannelsResult(
            private val data: List<ChannelModel>
        ) : Result() {
            fun data() = data
        }
        class PeopleBirthResult(
            private val data: List<PeopleModel>
        ) : Result() {
            fun data() = data
        }

        class PeopleInfoResult(
            private val data: List<ChannelModel>
        ) : Result() {
            fun data() = data
        }
        data class Error(
            val throwable: Throwable,
            private val action: String = ""
        ) : Result() {
            private val text = "$action${super.tag()}"
            override fun tag(): String {
                return text
            }
        }
    }

    fun suppressGap(){
        this.gapSuppressed = true
    }

    fun requestForceRefresh(){
        this.forceRefresh = true
    }

    fun refresh(){
        refreshEvent.call()
    }

    fun getFeedLoadParams() : LiveData<FeedLoadParams> = feedLoadParamsData

    /**
     * This returns the live backing list, which later loads clear and refill.
     */
    fun getFeedItemsList() : List<FeedItem<*>> = feedItems

    fun getBirthdayCountLiveData() : LiveData<Int> = birthdayCountData

    fun getWhatsNew() : WhatsNewPresenter.ViewModel? = whatsNewModel

    fun getLoadingLiveData() : LiveData<Boolean> = loadingData

    fun getApiError() : LiveData<VApiException> = logoutEvent

    fun getMomentModelValue() : MomentPresenter.ViewModel? = momentModel

    fun getRefreshLiveData() : LiveData<Unit> = refreshData

    fun getMomentModeLiveData() : LiveData<MomentEvent.MomentModeEvent> = momentModeData

    fun getNoNetworkLiveData() : LiveData<Unit> = noNetworkData

    fun getRehearsalListValue() = rehearsalList

    fun getUploadStatusRemovedLiveData() : LiveData<Unit> = removeUploadStatusEvent

    fun getStartPlaybackLiveData() : LiveData<Event.StartPlayback> = startPlaybackData

    fun getUploadStatusLiveData() : LiveData<Boolean> = uploadStatusData

    fun getUploadStatusValue() = uploadStatus

    fun getEventBannerValue() = eventBanner

    fun isForceRefresh() = forceRefresh

    fun isFeedLoaded() = feedLoaded

    fun clearUploadStatus(){
        this.uploadStatus = null
    }

    fun getBirthdayModelValue() = birthdayModel

    fun getChannelInfoLiveData() : LiveData<PostV2.ChannelInfo> = channelInfoData

    fun getFollowingChangedLiveData(): LiveData<Unit> = channelFollowingEvent

    fun getChannelListModelValue() = channelListModel

    fun getErrorLiveData() : LiveData<Throwable> = errorData

    override fun onCleared() {
        super.onCleared()
        // loadDisposable is not registered through addDisposable, so it has to be disposed here.
        loadDisposable?.dispose()
    }


    fun getFollowingChannelsLiveData() : LiveData<List<ChannelModel>> {
        return followingChannelsData
    }

    fun setWhatsNewModel(model: WhatsNewPresenter.ViewModel?) {
        whatsNewModel = model
    }

    fun setLoadingFlag(flag: Boolean) = visibility.setValue(flag)
    fun setUploadStatus(status: UploadStatus) {
        uploadStatus = status
    }

    fun setLoadingValue(loading: Boolean) {
        uploadStatusState.setValue(loading)
    }

    fun setFollowingChannels(channels: List<ChannelModel>) {
        followingChannelsState.setValue(channels)
    }

    fun setBirthdayCount(count : Int){
        // The count must be positive. checkArgument rejects zero or negative values, such as a
        // channelSeq of 0.
        checkArgument(count > 0)
        birthdayCountState.setValue(count)
    }

    private fun applyBirthdayUiModel(model: UiModel){
        when(model){
            is UiModel.Idle -> {}
            is UiModel.Error -> {}
            is UiModel.Loading -> loadingState.setValue(true)
            is UiModel.InProgress<*> -> {
                // A single ChannelModel is read as a count taken from its channelSeq. Two or more
                // are treated as the followed-channel list. An empty list or a list without
                // channels changes nothing.
                val items = (model.item as? List<*>) ?: return

                if(items.any { it is ChannelModel}){
                    if(items.size>1){
                        setFollowingChannels(items as List<ChannelModel>)
                    }else {
                        val last = items[0] as ChannelModel
                        setBirthdayCount(last.channelSeq)
                    }
                }
            }
            is UiModel.Complete ->{
                loadingState.setValue(false)
            }
        }
    }

    // Starts the first load once the lazy home request for the current visibility fires
    fun lazyLoad(loader: PaginatedLoader<FeedItem<*>>) {
        // Each call adds another subscription, and every request it emits starts a full load.
        HomeLazyRequest.createLazyObservable(visibility.observeWithCurrent())
            .subscribe(Consumer<HomeLazyRequest.HomeRequest> { load(loader) })
            .bind(this)
    }

    @JvmOverloads
    fun load(loader: PaginatedLoader<FeedItem<*>>, forceRefresh: Boolean = false, showUploadStatus: Boolean = true, requireLogin: Boolean = false){
        // Cached sections are cleared before the new action is built, so distribute only appends
        // items from this load.
        resetState()
        loadFeedAction = Action.LoadFeedAction(repository, loader, PageableCursor(), FeedLoadParams(forceRefresh, showUploadStatus))

        // A previous load still in flight is disposed here. Otherwise its late results would be
        // distributed into the lists that resetState just cleared.
        loadDisposable?.dispose()
        // With requireLogin false, a zero timer still starts the chain asynchronously.
        loadDisposable = (if(requireLogin) loginCheckAndDelayObservable else Observable.timer(0, TimeUnit.MILLISECONDS))
            .flatMap { NetworkUtil.observeNetworkAvailable() }
            .flatMap { LoginManager.observeLoggedIn() }
                .flatMap {
                    // Each section's Single produces one Result. Result.Idle becomes
                    // UiModel.Loading and Result.Complete becomes UiModel.Complete in the scan
                    // below.
                    checkRehearsal()
                        .concatWith(loadFeedInternal())
                        .concatWith(getFollowChannels())
                        .concatWith(getPeopleBirth())
                        .concatWith(completeResult())
                        .startWith(Result.Idle)
                        .toObservable()
                }.onErrorReturn { error -> Result.Error(error)}
                .takeUntil{ it is Result.Error }
                .scan(UiModel.Idle) { _: UiModel, result: Result ->
                    when (result) {
                        Result.Idle -> UiModel.Loading
                        is Result.CheckRehearsalResult -> UiModel.InProgress(result.data(), result.tag())
                        is Result.LoadFeedResult -> UiModel.InProgress(result.data(), result.tag())
                        is Result.FollowingChannelsResult -> UiModel.InProgress(result.data(), result.tag())
                        is Result.PeopleBirthResult -> UiModel.InProgress(result.data(), result.tag())
                        is Result.Skip -> UiModel.InProgress(Unit, result.tag())
                        is Result.Error -> UiModel.Error(result.throwable, result.tag())
                        Result.Complete -> UiModel.Complete
                        else -> UiModel.Idle
                    }
                }
                .subscribeOn(RxSchedulers.io())
                .observeOn(RxSchedulers.ui())
                .subscribe(
                    {
                        applyUiModel(it)
                    }, { error ->
                        LogManager.error(javaClass.simpleName, "error?:  ${error.printStackTrace()}")
                    }
                )
    }

    private fun resetState() {
        feedItems.clear()
        rehearsalList.clear()
        momentModel = null
        channelListModel = null
        birthdayModel = null
        eventBanner = null
        whatsNewModel = null
        uploadStatus = null
        feedLoaded = false
        gapSuppressed = false
    }

    private fun completeResult(): Single<Result.Complete> = Single.just(Result.Complete)

    private fun checkRehearsal() : Single<Result> {
        return Single.just(Action.CheckRehearsalAction).flatMap { action ->
            repository.getRehearsalList(LoginManager.isLoggedIn()).map {
                // A null or empty rehearsal list yields Skip, which reaches distribute as Unit and
                // changes nothing.
                when(it.rehearsalList.isNullOrEmpty()) {
                    true -> Result.Skip(action.toString())
                    false -> Result.CheckRehearsalResult(it.rehearsalList)
                }
            }
        }
    }

    // Triggers the loader and takes its first page as the feed result
    private fun loadFeedInternal(): Single<Result> {
        // Requires loadFeedAction to be set, which load() does before any subscription reaches
        // this point.
        return Single.just<Action.LoadFeedAction>(loadFeedAction).flatMap { action ->
            // Only the loader's first emission counts as the feed result. If loadNextPage() completes
            // without emitting, singleOrError fails and that becomes a Result.Error.
            action.loader.loadNextPage()
                .take(1)
                .singleOrError()
                .map<Result> { Result.LoadFeedResult(it) }
                .onErrorReturn { Result.Error(it, action.toString()) }
        }
    }

    fun loadFeed(loaderCount: Int): Single<List<FeedItem<*>>> {
        return Single.just<Action.LoadFeedAction>(loadFeedAction).flatMap { action ->
            action.repository.requestFeed(action.cursor.next, loaderCount).doOnSuccess(Consumer { feed ->
                if(action.cursor.next == null && feed.eventBannerList.isNotEmpty()){
                    setWhatsNewModel(WhatsNewPresenter.ViewModel(feed.eventBannerList))
                }
                eventBanner = feed.vBanner
                // The cursor is advanced so the next loadFeed call with the same action fetches
                // the following page.
                action.cursor = feed.pageableCursor
            }).map { feed ->
                val result = mutableListOf<FeedItem<*>>()
                // A content entry may carry a video, a post, both or neither. Each one present
                // adds its own item, in that order.
                for (content in feed.contentList) {
                    content.video?.apply {
                        result.add(VideoItem(this))
                    }
                    content.post?.apply {
                        result.add(PostItem(this))
                    }
                }

                result
            }
        }
    }

    private fun getFollowChannels(): Single<Result> {
        return Single.just(followingChannelAction).flatMap { action ->
            repository.getFollowingChannels(
                1,
                action.pageSize,
                action.order,
                action.forceRefresh
            ).map<Result> {
                // An empty following list is turned into NoFollowshipException. It arrives as
                // Result.Error and, through takeUntil, ends the whole load.
                when (it.isEmpty()) {
                    true -> throw NoFollowshipException()
                    false -> Result.FollowingChannelsResult(it)
                }
            }.onErrorReturn { throwable ->
                Result.Error(
                    throwable,
                    action.toString()
                )
            }
        }
    }

    private fun getPeopleBirth() : Single<Result> {
        return Single.just(Action.PeopleBirth).flatMap { action ->
            repository.requestPeopleBirth()
                .map<Result> {
                    Result.PeopleBirthResult(it)
                }
                .onErrorReturn {
                    // A birthday request that fails is skipped rather than reported, so it never
                    // stops the feed load.
                    Result.Skip(action.toString())
                }
        }
    }

    private fun isPlainAd(o: Any?): Boolean {
        // Native ads do not count here, so they fall through to the default gap.
        return o is AdDisplay && o !is NativeAdDisplay
    }

    private fun applyUiModel(model: UiModel) {
        when (model) {
            UiModel.Idle -> {}
            is UiModel.Error -> {
                loadingState.setValue(false)
                errorState.setValue(model.t)
            }
            UiModel.Loading -> loadingState.setValue(true)
            UiModel.Complete -> {
                loadingState.setValue(false)
                // The load parameters are published only on completion, so observers learn that a
                // load finished together with its forceRefresh and showUploadStatus flags.
                loadFeedAction?.apply {
                    feedLoadParamsState.setValue(param)
                }
                feedLoaded = true
                // A forced refresh applies only to the next full load and is cleared once that
                // load completes.
                forceRefresh = false
            }
            is UiModel.InProgress<*> -> {
                distribute(model.item)
            }
        }
    }

    fun requestBirthdayPerson(peopleSeq: Int){
        // Negative sequence numbers are ignored and no request is made.
        if(peopleSeq < 0) return

        val disposable = Single.just(Action.PeopleInfo(peopleSeq)).flatMap {
            action -> repository.requestPeopleInfo(action.peopleSeq)
                .map<Result> { Result.PeopleInfoResult(it.subscribedChannelList)  }
                .onErrorReturn {
                    Result.Skip(action.toString())
                }
        }.toObservable()
            .startWith(Result.Idle)
            .concatWith(completeResult())
            .onErrorReturn { error -> Result.Error(error) }
            .takeUntil{ it is Result.Error }
            .scan(UiModel.Idle) { _: UiModel, result: Result ->
                when (result) {
                    Result.Idle -> UiModel.Loading
                    is Result.PeopleInfoResult -> UiModel.InProgress(result.data(), result.tag())
                    Result.Complete -> UiModel.Complete
                    is Result.Error -> UiModel.Complete
                    else -> UiModel.Idle
                }
            }
            .subscribeOn(RxSchedulers.io())
            .observeOn(RxSchedulers.ui())
            .subscribe(
                {
                    applyBirthdayUiModel(it)
                }, { error ->
                    LogManager.error(javaClass.simpleName, "error?:  ${error.printStackTrace()}")
                }
            )

        // Unlike load(), each call adds a new subscription. Earlier requests are not cancelled.
        disposable.bind(this)
    }

    /**
     * The post body is discarded, so the caller only learns whether the request succeeded.
     */
    fun checkPost(postId: String): Completable = repository.getPost(postId)
        .flatMapCompletable{ Completable.complete() }

    fun setChannelInfo(channelInfo : PostV2.ChannelInfo){
        channelInfoState.setValue(channelInfo)
    }

    fun handleError(throwable: Throwable){
        when(throwable){
            is NoNetworkException ->{
                noNetworkEvent.call()
            }else ->{
                LogManager.error(FeedViewModel::class.java.canonicalName, "error: $throwable")
            }
        }
    }

    /**
     * Decides the spacing after the current item. Presenter models and empty space never get a gap
     * after them, and channel lists get a negative one.
     */
    fun gapBetween(current: Any, next: Any?): FeedItemGap {
        return when(current) {
            is VideoModel, is PostV2 -> {
                when {
                    isPresenterModel(next) -> FeedItemGap.NO_GAP
                    // A plain ad after a video or post loses its gap once suppressGap has been
                    // called for this load. resetState re-enables the gap.
                    isPlainAd(next) -> if (gapSuppressed) FeedItemGap.NO_GAP else FeedItemGap.DEFAULT_GAP
                    // Two playlistable videos in a row are placed with no gap between them. Any
                    // other video after a video or post gets the default gap.
                    next is VideoModel -> if (current is VideoModel && current.isPlaylistable && next.isPlaylistable)
                        FeedItemGap.NO_GAP else FeedItemGap.DEFAULT_GAP
                    else -> FeedItemGap.DEFAULT_GAP
                }
            }
            is ChannelListPresenter.Model -> FeedItemGap.MINUS_GAP
            else -> when{
                isPresenterModel(current) || current is EmptySpace -> FeedItemGap.NO_GAP
                else ->{
                    // An item with no presenter model after it gets the default gap. This includes
                    // a null next item at the end of the list.
                    if(isPresenterModel(next)) FeedItemGap.NO_GAP else FeedItemGap.DEFAULT_GAP
                }
            }
        }
    }

    private fun isPresenterModel(o: Any?): Boolean{
        return o is WhatsNewPresenter.ViewModel
                || o is MomentPresenter.ViewModel
                || o is FeedBirthdayPresenter.ViewModel
    }

    // Routes a loaded list to its section by the type of its elements
    private fun <T> distribute(t: T){
        val list = (t as? List<*>) ?: return

        when {
            // Lists are routed by the first branch whose element type appears anywhere in the
            // list. An empty list matches no branch and is dropped.
            list.any { it is RehearsalModel } -> {
                rehearsalList.addAll(list as List<RehearsalModel>)
            }
            list.any { it is FeedItem<*> } -> {
                feedItems.addAll(list as List<FeedItem<*>>)
            }
            list.any { it is PeopleModel } -> {
                // At most the first 10 people are kept. For example, 14 people give indices 0..9,
                // and 3 people give 0..2.
                val peopleList = list.slice(0..minOf(list.size - 1, 9)) as List<PeopleModel>
                birthdayModel = FeedBirthdayPresenter.ViewModel(peopleList)
                val bannerColorInfo = BirthdayBannerColorInfo()
                // Each person gets the next colour pair in sequence from a fresh
                // BirthdayBannerColorInfo, so colours restart on every load.
                birthdayModel?.content?.forEach {
                    val pair = bannerColorInfo.nextColor()
                    it._extra = PeopleModel.Extra(pair.first, pair.second)
                }

            }
            list.any { it is ChannelModel } -> {
                channelListModel = ChannelListPresenter.createModel(
                    list as List<ChannelModel>,
                    eventBanner
                )
                // Channel-plus channels are left out of the moment list, and the remaining order
                // is random on each load.
                val fList = list.filter { !it.isChannelPlus() }.toMutableList()
                Collections.shuffle(fList)
                momentModel = MomentPresenter.ViewModel(fList)
            }
        }
    }

    data class FeedLoadParams(val forceRefresh: Boolean, val showUploadStatus: Boolean)
}
