package com.naver.vapp.ui.playback.ba

import com.naver.logrider.android.ba.BAAction
import com.naver.vapp.base.ba.sendLog
import com.naver.vapp.model.vfan.post.Post
import com.naver.vapp.shared.api.exception.FanshipApiException
import com.naver.vapp.shared.api.exception.member
import com.naver.vapp.shared.playback.model.IVideoModel
import com.naver.vapp.shared.playback.model.VideoList
import com.naver.vapp.shared.util.PatternUtils
import com.naver.vapp.ui.playback.PlaybackContext

/**
 * Builds analytics log events for the playback screens; the screen name is "live_end" for live
 * videos and "video_end" otherwise.
 */
object PlaybackBA
{
    // Video type label derived from the product id of the video
    private fun productLabel(video: IVideoModel<*>) = if (video.productId.isEmpty()) "BASIC"
    else if (PatternUtils.isDigits(video.productId)) "MEMBERSHIP"
    else "VLIVE+"

    // The video model check runs inside the sendLog builder, so sendLog is still called when there
    // is no video model, and the builder then sets no fields.
    fun sendBookmarkClickBA(pc: PlaybackContext)
    {
        sendLog {
            pc.videoModel?.let { videoModel ->
                screenName = if (videoModel.isLive) "live_end" else "video_end"
                action = BAAction.CLICK
                sectionName = "bookmark_icon"
                addParams {
                    mapOf(
                        "article_no" to videoModel.postId,
                        "channel_code" to videoModel.channelCode
                    )
                }
            }
        }
    }

    // Sends nothing when the product id list is null or empty, or when there is no video model.
    fun sendBuyButtonBA(action: BAAction, productIds: List<String>?, pc: PlaybackContext)
    {
        if (productIds.isNullOrEmpty()) return

        pc.videoModel?.let { videoModel ->
            val productLabel = if (PatternUtils.isNumberList(productIds)) "MEMBERSHIP" else "VLIVE+"
            sendLog {
                screenName = if (videoModel.isLive) "live_end" else "video_end"
                this.action = action
                sectionName = "buy_button"
                addParams {
                    mapOf(
                        "channel_code" to videoModel.channelCode,
                        "product_id" to productLabel
                    )
                }
            }
        }
    }

    // The video model check sits inside the builder, so sendLog is called even when there is no
    // video model.
    fun sendChannelIconClickBA(pc: PlaybackContext)
    {
        sendLog {
            pc.videoModel?.let { videoModel ->
                screenName = if (videoModel.isLive) "live_end" else "video_end"
                action = BAAction.CLICK
                sectionName = "channel_icon"
            }
        }
    }

    fun sendChannelJoinBA(action: BAAction, pc: PlaybackContext)
    {
        pc.videoModel?.let { videoModel ->
            sendLog {
                screenName = if (videoModel.isLive) "live_end" else "video_end"
                this.action = action
                sectionName = "channel_join_button"
                addParam {
                    "channel_code" to videoModel.channelCode
                }
            }
        }
    }

    fun sendCloseChatClickBA()
    {
        sendLog {
            screenName = "live_end"
            action = BAAction.CLICK
            sectionName = "close_chat"
        }
    }

    fun sendCloseVideoCommentListClickBA()
    {
        sendLog {
            screenName = "video_end"
            action = BAAction.CLICK
            sectionName = "close_video_comment_list"
        }
    }

    // The contents type records whether the comment layer was open when the sticker was tapped.
    fun sendCommentStickerClickBA(commentLayoutOn: Boolean)
    {
        sendLog {
            screenName = "video_end"
            action = BAAction.CLICK
            sectionName = "comment_sticker"
            addParam {
                "contents_type" to if (commentLayoutOn) "video_comment_layer_on" else "video_comment_layer_off"
            }
        }
    }

    fun sendCommentWriteClickBA(commentLayoutOn: Boolean)
    {
        sendLog {
            screenName = "video_end"
            action = BAAction.CLICK
            sectionName = "comment_write"
            addParam {
                "contents_type" to if (commentLayoutOn) "video_comment_layer_on" else "video_comment_layer_off"
            }
        }
    }

    fun sendLiveChatClickBA()
    {
        sendLog {
            screenName = "live_end"
            action = BAAction.CLICK
            sectionName = "live_chat"
        }
    }

    // The video model check sits inside the builder, so sendLog is called even when there is no
    // video model.
    fun sendPipModeBA(pc: PlaybackContext)
    {
        sendLog {
            pc.videoModel?.let { videoModel ->
                screenName = if (videoModel.isLive) "live_end" else "video_end"
                action = BAAction.EXPOSURE
                sectionName = "pip_mode"
            }
        }
    }

    // Playlist type 0 sends no event, and neither does a missing video model. Type 3 is logged as
    // "recommended" and every other type as "playlist".
    fun sendPlaylistBA(action: BAAction, pc: PlaybackContext)
    {
        pc.videoModel?.let { videoModel ->
            val videoList = VideoList.fromVideo(pc.videoModel)
            // This return leaves sendPlaylistBA itself, not only the let block, so sendLog is
            // never reached.
            if (videoList.getType() == 0)
                return

            sendLog {
                screenName = if (videoModel.isLive) "live_end" else "video_end"
                this.action = action
                sectionName = "playlist"
                addParams {
                    mapOf(
                        "playlist_type" to if (videoList.getType() == 3) "recommended" else "playlist",
                        "article_no" to videoModel.postId,
                        "channel_code" to videoModel.channelCode
                    )
                }
            }
        }
    }

    // The "playlist_type" value is chosen by isPlaylist, so false is logged as "recommended".
    fun sendPlaylistContentBA(action: BAAction, isPlaylist: Boolean, video: IVideoModel<*>)
    {
        // Same rule as the product label helper: an empty product id gives "BASIC", "123" gives
        // "MEMBERSHIP", and "abc" gives "VLIVE+".
        val productLabel = productLabel(video)
        sendLog {
            screenName = if (video.isLive) "live_end" else "video_end"
            this.action = action
            sectionName = "playlist_recommended"
            addParams {
                mapOf(
                    "playlist_type" to if (!isPlaylist) "recommended" else "playlist",
                    "article_no" to video.postId,
                    "video_type" to productLabel,
                    "channel_code" to video.channelCode
                )
            }
        }
    }

    fun sendPostShareClickBA(pc: PlaybackContext)
    {
        sendLog {
            pc.videoModel?.let { videoModel ->
                screenName = if (videoModel.isLive) "live_end" else "video_end"
                action = BAAction.CLICK
                sectionName = "post_share"
                addParams {
                    // board_id is logged as null when the video's model is not a Post.
                    val post = videoModel.model as? Post
                    mapOf(
                        "board_id" to post?.board?.boardId,
                        "article_no" to videoModel.postId,
                        "channel_code" to videoModel.channelCode
                    )
                }
            }
        }
    }

    // The profile id comes from a FanshipApiException member when the current error holds one.
    // Otherwise it falls back to the current user's member id.
    fun sendProfileMyClickBA(pc: PlaybackContext)
    {
        sendLog {
            pc.videoModel?.let { videoModel ->
                val error: Throwable = pc.error.get()
                // Prefer the member carried by an API error, else the current user's
                val memberId = (error as? FanshipApiException)?.member?.memberId
                    ?: pc.userState.get().memberId

                screenName = if (videoModel.isLive) "live_end" else "video_end"
                action = BAAction.CLICK
                sectionName = "profile_my"
                addParams {
                    mapOf(
                        "channel_code" to videoModel.channelCode,
                        "profile_id" to memberId
                    )
                }
            }
        }
    }

    fun sendSceneEnterBA(video: IVideoModel<*>)
    {
        val productLabel = productLabel(video)
        sendLog {
            screenName = if (video.isLive) "live_end" else "video_end"
            action = BAAction.SCENE_ENTER
            // This reads the screen name assigned on the line above, so the two assignments must
            // stay in this order.
            sectionName = screenName
            addParams {
                mapOf(
                    "video_id" to video.videoSeq,
                    "video_type" to productLabel,
                    "article_no" to video.postId,
                    "channel_code" to video.channelCode,
                    "from_source" to "unknown"
                )
            }
        }
    }

    // The caller's classifier is used directly as the section name.
    fun sendStickBA(action: BAAction, _classifier: String, productId: String, pc: PlaybackContext)
    {
        pc.videoModel?.let { videoModel ->
            sendLog {
                screenName = if (videoModel.isLive) "live_end" else "video_end"
                this.action = action
                sectionName = _classifier
                addParams {
                    // The channel code comes from the user state, not from the video model, unlike
                    // the other events here.
                    mapOf(
                        "product_id" to productId,
                        "channel_code" to pc.userState.get().channelCode
                    )
                }
            }
        }
    }

    fun sendVideoCommentListClickBA()
    {
        sendLog {
            screenName = "video_end"
            action = BAAction.CLICK
            sectionName = "video_comment_list"
        }
    }

    // The watch mode gives "full", the normal view "normal".
    fun sendViewModeChangeBA(action: BAAction, pc: PlaybackContext)
    {
        pc.videoModel?.let { videoModel ->
            sendLog {
                screenName = if (videoModel.isLive) "live_end" else "video_end"
                this.action = action
                sectionName = "view_mode_switch_icon"
                addParam {
                    "view_mode_type" to if (pc.watchMode.get()) "full" else "normal"
                }
            }
        }
    }
}
