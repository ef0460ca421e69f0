package com.naver.vapp.ui.post.common

import android.util.Log
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.model.vfan.post.Post
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.bind
import com.naver.vapp.shared.util.NetworkUtil
import com.naver.vapp.ui.error.NoNetworkException
import io.reactivex.Single

/**
 * Loads one post for an entry screen and exposes it, its loading state and failures as LiveData.
 */
class PostEntryViewModel @ViewModelInject constructor(
    val postEntryRepository: PostEntryRepository
) : DisposableViewModel() {

    companion object {
        private val TAG = PostEntryViewModel::class.java.simpleName
    }

    // load post from server
    private val mutablePost = MutableLiveData<Post>()
    val post: LiveData<Post> = mutablePost

    // used to emit error friendly message
    val errorEvent = SingleLiveEvent<Throwable>()

    // channel of the post, filled in from the API error when the post fails to load
    val channelCode = MutableLiveData<String>()

    // channel name shown as the app bar subtitle
    val channelName = MutableLiveData<String>()

    // channel profile image shown in the app bar
    val channelImageUrl = MutableLiveData<String>()

    // used to emit message text, empty by default
    private val mutableMessage = MutableLiveData("")
    val message: LiveData<String> = mutableMessage

    // used to show go to channel button on ui
    private val mutableShowGoToChannel = MutableLiveData(false)
    val showGoToChannel = mutableShowGoToChannel

    // used to emit click event
    val clickEvent = SingleLiveEvent<Unit>()

    // used to emit loading state
    val loading = MutableLiveData(false)

    /**
     * Clearing the SingleLiveEvent with no payload is what notifies observers of the click.
     */
    fun fireClickEvent() {
        // empty liveevent used for triggering a click event
        clickEvent.clear()
    }

    fun setShowGoToChannel(showGoToChannel: Boolean = false) {
        mutableShowGoToChannel.value = showGoToChannel
    }

    fun requestPost(postId: String) {
        // Without a network the request is not started and loading is never set, so the UI only
        // sees a NoNetworkException.
        if (!NetworkUtil.getInstance().isNetworkAvailable()) {
            errorEvent.value = NoNetworkException()
            return
        }
        // The second argument is the field list requested from the server, so fields left out of
        // it arrive unset on the Post.
        postEntryRepository.fetchPost(
            postId,
            "attachments,author,authorId,availableActions,board{boardId,title,boardType,readAllowedLabel,includedCountries,excludedCountries,useStarFilter,payRequired,expose,lastUpdatedAt,createdAt,availableActions,channelCode},boardId,channel{channelName,channelCode,channelProfileImage,adConfig},channelCode,commentCount,totalCommentCount,contentType,createdAt,emotionCount,excludedCountries,includedCountries,isCommentEnabled,isHiddenFromStar,isViewerBookmarked,lastModifierMember,notice,officialVideo,originPost,plainBody,playlist,body,postId,postVersion,reservation,hasStarReaction,starReactions,targetMember,targetMemberId,thumbnail,title,url,viewerEmotionId,writtenIn,blindType"
        )
            .doOnSubscribe { loading.postValue(true) }
            .flatMap { Single.just(Result.success(it)) }
            .onErrorReturn { Result.failure(it) }
            .subscribe({ result ->
                loading.postValue(false)
                if (result.isSuccess)
                    // A success Result from this chain always holds the fetched Post, so the
                    // non-null assertion matches how it was built.
                    mutablePost.postValue(result.getOrNull()!!)
                else if (result.isFailure) {
                    // The NullPointerException fallback only keeps the log and event non-null if a
                    // failure ever carried no exception.
                    Log.e(TAG, "load post error", result.exceptionOrNull() ?: NullPointerException())
                    errorEvent.postValue(result.exceptionOrNull() ?: NullPointerException())
                }
            }) { throwable ->
                Log.e(TAG, "load post error", throwable)
                // Still reached for errors thrown inside the success callback, so loading must be
                // cleared here too.
                loading.postValue(false)
                errorEvent.postValue(throwable)
            }.bind(this)
    }

}
