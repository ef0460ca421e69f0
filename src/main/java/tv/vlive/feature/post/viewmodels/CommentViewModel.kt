package tv.vlive.feature.post.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.peldatia.vfan.api.entity.Page
import com.peldatia.vfan.api.entity.Pageable
import com.peldatia.vfan.entity.MicroChannel
import com.peldatia.vfan.entity.MyInfo
import com.peldatia.vfan.entity.Role
import com.peldatia.vfan.entity.board.Comment
import com.peldatia.vfan.entity.board.CommentParam
import com.peldatia.vfan.entity.board.Emotion
import com.peldatia.vfan.entity.board.PostTranslateInfo
import com.peldatia.vfan.entity.board.WordsCheckParam

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function

import tv.vlive.feature.post.data.ChannelRepository
import tv.vlive.feature.post.data.CommentRepository
import tv.vlive.feature.post.data.PostRepository

class CommentViewModel(private val commentRepository: CommentRepository,
                       private val postRepository: PostRepository,
                       private val channelRepository: ChannelRepository) : ViewModel() {

    private var previousPage: Page? = null
    private var replyPage: Page? = null
    private var likeInProgress = false
    private var replyInProgress = false

    private val commentListData = MutableLiveData<Pair<Scroll, List<Comment>>>()
    val commentList: LiveData<Pair<Scroll, List<Comment>>> = commentListData

    private val replyOriginData = MutableLiveData<Comment>()
    val replyOrigin: LiveData<Comment> = replyOriginData

    private val hasPreviousData = MutableLiveData<Boolean>()
    val hasPrevious: LiveData<Boolean> = hasPreviousData

    private val likedCommentData = MutableLiveData<Comment>()
    val likedComment: LiveData<Comment> = likedCommentData

    private val translatedCommentData = MutableLiveData<Comment>()
    val translatedComment: LiveData<Comment> = translatedCommentData

    private val commentUpdatedData = MutableLiveData<Boolean>()
    val commentUpdated: LiveData<Boolean> = commentUpdatedData

    private val errorData = MutableLiveData<Throwable>()
    val error: LiveData<Throwable> = errorData

    private val loadingData = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = loadingData

    private val channelData = MutableLiveData<MicroChannel>()
    private val myInfoData = MutableLiveData<MyInfo>()
    private val _channelAndMyInfo = MediatorLiveData<Pair<MicroChannel, MyInfo>>()

    val channelAndMyInfo: LiveData<Pair<MicroChannel, MyInfo>> = _channelAndMyInfo

    private val handledCommentIds = HashSet<String>()
    private val disposables = CompositeDisposable()

    init {
        // The latest value from each source is kept here because MediatorLiveData only hands over
        // the value that just changed.
        var channelRef: MicroChannel? = null
        var myInfoRef: MyInfo? = null
        // Publishes the pair only once both values have arrived, then again on each later change
        // to either one.
        fun observeChannelAndMyInfo() {
            val channel = channelRef
            val myInfo = myInfoRef
            if (channel != null && myInfo != null) {
                _channelAndMyInfo.value = Pair(channel, myInfo)
            }
        }

        _channelAndMyInfo.addSource(channelData) {
            channelRef = it
            observeChannelAndMyInfo()
        }

        _channelAndMyInfo.addSource(myInfoData) {
            myInfoRef = it
            observeChannelAndMyInfo()
        }
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    /**
     * Resets paging and the seen-id set so the next load delivers every comment again.
     */
    fun clear() {
        previousPage = null
        replyPage = null
        handledCommentIds.clear()
    }

    fun toggleLike(comment: Comment) {
        // Blocks a second tap while a like or unlike is in flight, so the count cannot be changed
        // twice for one state. Every success and error path resets the flag.
        if (likeInProgress) {
            return
        }

        likeInProgress = true

        // The viewer's emotion is read before the request so its id can be deleted; the local
        // count and flag change only after the server answers, so a failure leaves the comment
        // untouched.
        if (comment.isLiked()) {
            val emotion = comment.getEmotionByViewer() as Emotion
            disposables.add(deleteEmotion(emotion.getEmotionId())
                    .subscribe({
                        comment.setEmotionCount(comment.getEmotionCount() - 1)
                        comment.setEmotionByViewer(null)
                        comment.setLiked(false)
                        likedCommentData.value = comment
                        likeInProgress = false
                    }, {
                        errorData.value = it
                        likeInProgress = false
                    }))
        } else {
            disposables.add(createEmotion(comment.getCommentId())
                    .subscribe({
                        comment.setEmotionCount(comment.getEmotionCount() + 1)
                        comment.setEmotionByViewer(it)
                        comment.setLiked(true)
                        likedCommentData.value = comment
                        likeInProgress = false
                    }, {
                        errorData.value = it
                        likeInProgress = false
                    }))
        }
    }

    fun loadChannelAndMyInfo(channelId: Int, channel: MicroChannel?, myInfo: MyInfo?) {
        disposables.add(requestChannel(channelId, channel)
                .subscribe({
                    channelData.value = it
                }, {
                    errorData.value = it
                }))

        disposables.add(requestMyInfo(channelId, myInfo)
                .subscribe({
                    myInfoData.value = it
                }, {
                    errorData.value = it
                }))
    }

    fun translateComment(comment: Comment, translateLanguageFormat: String) {
        // An already translated comment is only switched between original and translated text,
        // with no new request.
        if (comment.isTranslated()) {
            comment.setShowingStatus(!comment.isShowingTranslated())
            translatedCommentData.value = comment
        } else {
            // The translating flag is published first so the view can show progress before the
            // result arrives. On failure the flag is not reset.
            comment.setTranslating(true)
            translatedCommentData.value = comment
            disposables.add(requestTranslation(comment.getCommentId(), translateLanguageFormat)
                    .subscribe({
                        comment.setTranslated(it)
                        comment.setShowingStatus(true)
                        comment.setTranslating(false)
                        translatedCommentData.value = comment
                    }, {
                        errorData.value = it
                    }))
        }
    }

    fun requestCommentAndReplies(originId: String, silent: Boolean) {
        if (!silent) {
            loadingData.value = true
        }

        // zip emits only once both the origin comment and its first reply page arrive; if either
        // fails, the whole load fails with that request's error and no partial state is published.
        disposables.add(Observable.zip(
                requestComment(originId),
                requestCommentList(originId, Page(HashMap<String, String>())),
                BiFunction<Comment, Pageable<Comment>, Pair<Comment, Pageable<Comment>>> { comment, commentListPage ->
                    Pair(comment, commentListPage)
                })
                .subscribe({ pair ->
                    val comment = pair.first
                    comment.setReplyOrigin(true)
                    replyOriginData.value = comment
                    val pageable = pair.second
                    // A null previous page only clears hasPrevious; the last known previousPage is
                    // kept, so loadPreviousComments can still run with it.
                    updatePreviousPage(pageable.getPreviousPage())
                    setReplyPage(pageable.getUpdateParam())
                    commentListData.value = Pair(Scroll.REFRESH, filterUnseen(pageable.getItems()));
                    if (!silent) {
                        loadingData.value = false
                    }
                }, {
                    errorData.value = it
                    if (!silent) {
                        loadingData.value = false
                    }
                }))
    }

    fun loadPreviousComments(originId: String) {
        loadingData.value = true
        // With no previous page recorded, loading is set true but never reset here.
        previousPage?.let { page ->
            disposables.add(requestCommentList(originId, page)
                    .subscribe({
                        updatePreviousPage(it.getPreviousPage())
                        setReplyPage(it.getUpdateParam())
                        commentListData.value = Pair(Scroll.PREV, filterUnseen(it.getItems()))
                        loadingData.value = false
                    }, {
                        errorData.value = it
                        loadingData.value = false
                    }))
        }
    }

    fun checkWordsAndCreateReplyAndReloadComments(myRole: Role, channelId: Int, param: WordsCheckParam,
            commentId: String, commentParam: CommentParam) {
        if (replyInProgress) {
            return
        }

        replyInProgress = true
        loadingData.value = true

        // When no reply page has been recorded yet, nothing is sent, yet replyInProgress and
        // loading stay true, so later calls return early until a reply page exists and a request
        // finishes.
        replyPage?.let { page ->
            disposables.add(checkCommentWords(myRole, channelId, param)
                    .flatMap { createComment(commentId, commentParam) }
                    .flatMap { requestCommentList(commentId, page) }
                    .subscribe({
                        setReplyPage(it.getUpdateParam())
                        // UPDATE carries only replies not yet delivered, so the view can append
                        // them to what it already shows.
                        commentListData.value = Pair(Scroll.UPDATE, filterUnseen(it.getItems()))
                        commentUpdatedData.value = true
                        loadingData.value = false
                        replyInProgress = false
                    }, {
                        errorData.value = it
                        loadingData.value = false
                        replyInProgress = false
                    }))
        }
    }

    private fun requestComment(originId: String): Observable<Comment> {
        // Any repository error is replaced by a typed CommentException, so observers can tell
        // which step failed. The original cause is not kept, except for
        // NotAllowedWordUsedException.
        return commentRepository.requestComment(originId).onErrorResumeNext(
                Observable.error(CommentException.RequestCommentException()))
    }

    private fun deleteEmotion(emotionId: String): Observable<Any> {
        return postRepository.deleteEmotion(emotionId).onErrorResumeNext(
                Observable.error(CommentException.DeleteEmotionException()))
    }

    private fun createEmotion(originId: String): Observable<Emotion> {
        return postRepository.createEmotion("comment", originId).onErrorResumeNext(
                Observable.error(CommentException.CreateEmotionException()))
    }

    private fun requestTranslation(commentId: String,
            translateLanguageFormat: String): Observable<PostTranslateInfo> {
        return commentRepository.translateComment(commentId, translateLanguageFormat).onErrorResumeNext(
                Observable.error(CommentException.TranslateCommentException()))
    }

    private fun requestChannel(channelId: Int, channel: MicroChannel?): Observable<MicroChannel> {
        // A channel passed in is used as is, with no request and without the wrapped error.
        val channelObs = if (channel != null) Observable.just(channel) else null
        return channelObs ?: channelRepository.getChannel(channelId).map { it as MicroChannel
        }.onErrorResumeNext(Observable.error(CommentException.RequestChannelException()))
    }

    private fun requestMyInfo(channelId: Int, myInfo: MyInfo?): Observable<MyInfo> {
        // Same rule as requestChannel: a MyInfo passed in skips the repository call.
        val myInfoObs = if (myInfo != null) Observable.just(myInfo) else null
        return myInfoObs ?: channelRepository.getMyInfo(channelId).onErrorResumeNext(
                Observable.error(CommentException.RequestMyInfoException()))
    }

    private fun requestCommentList(originId: String, page: Page): Observable<Pageable<Comment>> {
        return commentRepository.requestCommentList("comment", originId, page).onErrorResumeNext(
                Observable.error(CommentException.RequestCommentListException()))
    }

    private fun createComment(originId: String, commentParam: CommentParam): Observable<Any> {
        return commentRepository.createComment(originId, commentParam).onErrorResumeNext(
                Observable.error(CommentException.CreateCommentException()))
    }

    private fun checkCommentWords(myRole: Role, channelId: Int,
            wordsCheckParam: WordsCheckParam): Observable<Boolean> {
        // Roles above celeb skip the word check and always pass.
        return if (myRole.isAboveCeleb) {
            Observable.just(true)
        } else {
            channelRepository.checkCommentWords(channelId, wordsCheckParam)
                    .map {
                        // A negative result becomes an error carrying the server message, which is
                        // then wrapped so the caller can tell a blocked word apart from a failed
                        // request.
                        if (!it.getResult()) {
                            throw Exception(it.getMessage())
                        } else {
                            true
                        }
                    }.onErrorResumeNext(Function {
                        Observable.error(CommentException.NotAllowedWordUsedException(it))
                    })
        }
    }

    private fun setReplyPage(page: Page?) {
        // A null update param keeps the earlier reply page, so posting a reply keeps reloading
        // from the last known position.
        page?.let { replyPage = it }
    }

    private fun updatePreviousPage(page: Page?) {
        if (page != null) {
            previousPage = page
            hasPreviousData.value = true
        } else {
            hasPreviousData.value = false
        }
    }

    // Keeps only comments not delivered before and remembers their ids
    private fun filterUnseen(list: List<Comment>): List<Comment> {
        // Order matters: a comment is kept only the first time its id passes through here, so a
        // reply returned again by a later page or by a reload after posting is dropped from that
        // delivery. clear() is the only place the set is emptied.
        return list.filter {
            (!handledCommentIds.contains(it.getCommentId())).also { notContained ->
                if (notContained) {
                    handledCommentIds.add(it.getCommentId())
                }
            }
        }
    }

    /**
     * Tells the observer of commentList how to merge the delivered items: replace the list,
     * prepend older ones, or add new ones.
     */
    enum class Scroll {
        REFRESH,
        PREV,
        NEXT,
        UPDATE,
    }

    sealed class CommentException : Exception() {
        class RequestChannelException : CommentException()
        class RequestMyInfoException : CommentException()
        class NotAllowedWordUsedException(val originalCause: Throwable) : CommentException()

        class RequestCommentException : CommentException()
        class RequestCommentListException : CommentException()
        class CreateCommentException : CommentException()
        class CreateEmotionException : CommentException()
        class DeleteEmotionException : CommentException()
        class TranslateCommentException : CommentException()
    }
}
