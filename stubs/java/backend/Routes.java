/*
 * Stand-in for the app's backend: the route table that backend.Backend serves. One route a line:
 * METHOD PATH ENVELOPE STEP [; STEP...], where ~ in PATH is /globalV2/vam-app, and a path under
 * /globalV2/globalV/ (the older services) is also tried as ~/old/. ENVELOPE is the response type
 * the app's service declares: V VApi.Response, F VApi.FanshipResponse or Pageable, S
 * VApi.StoreResponse, R VApi.PurchaseResponse, C VApi.CommentResponse, A VApi.AuthResponse,
 * P the older fan-board client's Pageable, - the model itself, 0 nothing (Completable, Unit),
 * T text, B the bytes of the file of the data's folder that the answer names. The steps are
 * described on Backend.Op; the first step's item is the answer and $field in later steps.
 * Data sections: gpop, init, env, commentConfig, user, neoid (the sign-in account), me, channels, members, boards, posts,
 * comments, emotions, rankings, schedules, chats, cboxComments, activities, notices, moaNotice, popups, products, tickets,
 * purchases, fanships, coin, storeHome, storeTabs, storeChannels, stickerPacks, tags, moments, videoToken, videoHeader (what
 * the upload host reports of every uploaded video); uploads (the video upload sessions) is made by the app's calls.
 * A time written "{today}" in the data is the time the stand-in starts (the schedule that the calendar's month shows).
 */
package backend;

final class Routes {
    private Routes() {
    }

    static final String TABLE = """
        # connection info, app init and the signed-in user
        GET /gpop/v1/connections.json  -  sec gpop
        GET /ping  0  none
        GET ~/old/init  V  sec init
        GET ~/env/v1.0/env  -  sec env
        GET /globalV2/cbox/v2_neo_config_info_json.json  C  sec commentConfig
        GET ~/old/v4/user  V  sec user
        GET ~/old/user/profile  V  sec user
        PUT ~/old/v2/user  V  set user nickname:=?nickname profileImg:=?profileImg paidTerms:=?paidTerms adTerms:=?adTerms vTerms:=?vTerms item=null
        # the consents given are kept on the user; an email given (the email step) is the user's new address, waiting
        # for its verification mail
        PUT ~/old/v3/user  V  set user body personal.email.address:=?email paidTerms:=?paidTerms personal.purchasePrivacyAgree:=?purchasePrivacyAgree personal.purchasePrivacyAgreeFanship:=?purchasePrivacyAgreeFanship personal.accountPrivacyAgree:=?accountPrivacyAgree item=null ; set user personal.email.address==?email|- personal.email.status:=WAITING
        GET ~/old/user/agree  V  sec user item=$terms|{}
        PUT ~/old/user/agree  V  set user terms.termsSeq=?termsSeq terms.agree:=?agree item=null
        PUT ~/old/push/device  V  none
        DELETE ~/old/push/device/delete  V  none
        PUT ~/old/push/config  V  set user push:=@body item=null
        POST ~/old/logPush  V  none
        GET ~/old/auth/login/set/token  V  sec user item={"userSeq":"$userSeq"}
        # an email is refused as a new address when an account signs in with it
        GET ~/old/auth/id  A  get neoid id==?id item={"id":"?id","result_cd":"REJECT"} else={"id":"?id","result_cd":"ACCEPT"}
        GET /neoid/checkToken  -  get neoid token==?token|- item={"id":"$id"} else={"error_code":"unauthorized"}
        POST /neoid/idPwLogin  -  get neoid id==@body.id pwd==@body.pwd item={"login_status":"0","token":"$token"} else={"login_status":"110"}
        # setting a password: the sign-in account's password becomes the one given, and the user's shows as set
        PUT ~/old/auth/password  A  set neoid pwd:=@body.pwd item={"id":"$id","isUpdatePassword":true,"isMyId":true} ; set user personal.passwordStatus:=DONE
        # log out and account deletion (#43): a revoke ends the account's token (the next sign-in gets a new one); a deleted
        # account is forgotten (no sign-in, no token); a token login (SNS) finds the account whose snsToken it brings
        GET /neoid/revokeToken  -  get neoid token==?token|- item={} else={"error_code":"invalid_user"} ; set neoid token==?token|- token:=@id
        GET /neoid/tokenLogin  -  get neoid snsToken==?snsToken|- item={"token":"$token"} else={"error_code":"invalid_user"}
        DELETE ~/old/user  V  set neoid id:=null pwd:=null token:=null item=null
        PUT /globalV2/npush-issue/APG00251/{issueId}/open  T  none

        # home feed, discover and notifications
        GET ~/feed/v1.0/home  -  list posts author.memberType=OFFICIAL in=contentList item={"type":"POST","id":"$postId","content":"$"}
        GET ~/feed/v1.0/contents/latest  -  get posts author.memberType=OFFICIAL item={"createdAt":"$createdAt"}
        GET ~/old/v6/recent  V  list posts contentType=VIDEO in=videoList item=$officialVideo ; list rankings type=VIDEO in=videoRankingList item={"type":"$type","periodType":"$periodType","countryCode":"$countryCode","logdate":"$logdate","rank":"$rank","contentSeq":"$contentSeq","rankPoint":"$rankPoint","playCount":"$playCount","playPercentRatio":"$playPercentRatio","likeCount":"$likeCount","likePercentRatio":"$likePercentRatio","commentCount":"$commentCount","contentInfo":"@posts(officialVideo.videoSeq=$contentSeq).officialVideo"} ; list rankings type=CHANNEL in=channelRankingList item={"type":"$type","periodType":"$periodType","countryCode":"$countryCode","logdate":"$logdate","rank":"$rank","contentSeq":"$contentSeq","rankPoint":"$rankPoint","channelActivateMemeberRate":"$channelActivateMemeberRate","contentInfo":"@channels(channelSeq=$contentSeq)"}
        GET ~/old/ranking/list  V  list rankings type=?type in=rankingList item={"type":"$type","periodType":"$periodType","countryCode":"$countryCode","logdate":"$logdate","rank":"$rank","contentSeq":"$contentSeq","rankPoint":"$rankPoint","playCount":"$playCount","playPercentRatio":"$playPercentRatio","likeCount":"$likeCount","likePercentRatio":"$likePercentRatio","commentCount":"$commentCount","channelActivateMemeberRate":"$channelActivateMemeberRate","contentInfo":"@posts(officialVideo.videoSeq=$contentSeq).officialVideo|@channels(channelSeq=$contentSeq)"}
        GET ~/old/rehearsal/list  V  none
        GET ~/video/v1.0/live/rehearsals  -  list rehearsals channelCode=?channelCode
        GET ~/feed/v1.0/activities  -  list activities in=activities
        GET ~/feed/v1.0/activities/new  -  list activities read=false count=newCount
        PATCH ~/feed/v1.0/activities/{activityId}  0  set activities read:=true body
        DELETE ~/feed/v1.0/activities/{activityId}  0  del activities
        GET ~/old/tag/group/list  V  list tags in=tagList
        # the tag page (#41): the tag with the requested page of its videos
        GET ~/old/tag/{tagSeq}/list  V  get tags page=videoList
        GET ~/old/people/birth  V  list members birthday!=
        GET ~/old/people/birth/{channelSeq}  V  list members birthday!= channelSeq={channelSeq}
        GET ~/old/people/{peopleSeq}  V  get members peopleSeq={peopleSeq}

        # channels
        GET ~/channel/v1.0/joinedChannels  F  list channels joined=true item={"channel":"$","member":"$memberProfile"}
        GET ~/channel/v1.0/channels  F  list channels sort=?sortType
        GET ~/channel/v1.0/latestChannels  -  list channels sort=openAt
        GET ~/channel/v1.0/popularityChannels  -  list channels sort=memberCount
        GET ~/channel/v1.0/autocomplete  F  list channels channelName~=?keyword
        GET ~/channel/v1.0/search  F  list channels channelName~=?keyword
        GET ~/channel/v1.0/channel-{channelCode}  -  get channels
        GET ~/channel/v1.0/channel-{channelCode}/availableActions  -  get channels item=$availableActions|{}
        GET ~/channel/v1.0/channel-{channelCode}/home  -  get channels item=$home|{}
        GET ~/channel/v1.0/channel-{channelCode}/notice  -  get channels item={"noticePosts":"$home.noticePosts|[]"}
        GET ~/channel/v1.0/channel-{channelCode}/topActiveUsers  -  get channels item={"updatedAt":"$topActiveUsersUpdatedAt","members":"$topActiveUsers|[]"}
        POST ~/channel/v1.0/channel-{channelCode}/visit  -  set channels todayVisitCount+=1 item={"value":"$todayVisitCount"}
        GET ~/old/v5/channel/{channelSeq}  V  get channels
        GET ~/old/v4/channel/{channelSeq}  V  get channels
        GET ~/old/v2/channel/list  V  list channels in=channelList
        GET ~/old/v2/channel/new/list  V  list channels sort=openAt in=channelList
        GET ~/old/user/channel/following  V  list channels subscribed=true in=channelList
        GET ~/old/channel/subscriptions  V  list channels channelSeq=?channelSeqs in=channelList
        GET ~/old/channel/{channelSeq}/subscription  V  get channels channelSeq={channelSeq} subscribed=true item={"useExpireYmdt":"$useExpireYmdt|"}
        PUT ~/old/channel/{channelSeq}/subscription  V  set channels subscribed:=true fanCount+=1
        DELETE ~/old/channel/{channelSeq}/subscription  V  set channels subscribed:=false fanCount+=-1
        GET ~/old/channel/{channelSeq}/myactivity  V  get channels item=$myActivity|{}
        GET ~/old/channel/{channelSeq}/subscriber/list  V  get channels item={"topFollowerList":"$topActiveUsers|[]"}
        GET ~/old/chemi/{channelSeq}  V  get channels item=$chemi|{}
        GET ~/old/v2/channel/auth/{channelSeq}  V  get channels
        GET ~/old/channel/auth/{channelSeq}  V  get channels item=null
        GET ~/board/v1.0/board-{boardId}  -  get boards
        GET /board/v1.0/board-{boardId}  -  get boards
        GET ~/board/v1.0/channel-{channelCode}/groupedBoards  -  list boards channelCode={channelCode} group=groupTitle:boards

        # channel membership and profiles
        POST ~/member/v1.0/channel-{channelCode}/me  0  add members memberId:=@me.memberId channelCode:={channelCode} joined:=true memberType:=PERSONAL joinedDate:=@now ; set channels channelCode={channelCode} joined:=true memberCount+=1 memberProfile:=$
        DELETE ~/member/v1.0/channel-{channelCode}/me  0  del members channelCode={channelCode} memberId=@me.memberId ; set channels channelCode={channelCode} joined:=false memberCount+=-1 memberProfile:=null
        PUT ~/member/v1.0/channel-{channelCode}/me  0  set members channelCode={channelCode} memberId=@me.memberId body ; set channels channelCode={channelCode} memberProfile:=$
        GET ~/member/v1.0/channel-{channelCode}/me  -  get members channelCode={channelCode} memberId=@me.memberId else={"joined":false}
        GET ~/member/v1.0/channel-{channelCode}/me/profiles  -  list members channelCode={channelCode} memberId=@me.memberId
        GET ~/member/v1.0/channel-{channelCode}/officialProfiles  -  list members channelCode={channelCode} memberType=OFFICIAL officialProfileType=?types
        GET ~/member/v1.0/channel-{channelCode}/birthdayStarProfiles  -  list members channelCode={channelCode} memberType=OFFICIAL birthday!=
        GET ~/member/v1.0/member-{memberId}  -  get members
        GET ~/member/v1.0/channel-{channelCode}/me/alarmConfigs  -  get members channelCode={channelCode} memberId=@me.memberId item=$alarmConfig|{}
        PUT ~/member/v1.0/channel-{channelCode}/me/alarmConfigs  0  set members channelCode={channelCode} memberId=@me.memberId alarmConfig:=@body
        GET ~/member/v1.0/channel-{channelCode}/me/level  -  get members channelCode={channelCode} memberId=@me.memberId item=$level|{}
        PUT ~/member/v1.0/channel-{channelCode}/me/level/apply  0  set members channelCode={channelCode} memberId=@me.memberId appliableLevelUp:=false
        POST ~/member/v1.0/channel-{channelCode}/accessMy  0  none
        PUT ~/member/v1.0/channel-{channelCode}/recoveryMemberId  -  get members channelCode={channelCode} memberId=@me.memberId
        PUT ~/member/v1.0/channel-{channelCode}/lastMemberId  0  none

        # the older fan-board client (vfan, snake_case fields): a channel, and the signed-in user's place in it
        GET /fan/v2/channel.{channelSeq}  -  get channels item={"channel_seq":"$channelSeq","channel_name":"$channelName","channel_code":"$channelCode","type":"CHANNEL","comment":"$comment","fan_count":"$fanCount","channel_profile_img":"$profileImg","channel_cover_img":"$coverImg","representative_color":"$representativeColor","background_color":"$backgroundColor"}
        GET /fan/channel.{channelSeq}/me  -  get members channelSeq={channelSeq} memberId=@me.memberId item={"channel_seq":"$channelSeq","role":"MEMBER","is_subscription":"$joined","nickname":"$nickname","profile_image":"$profileImageUrl"} else={"channel_seq":"{channelSeq}","role":"NOT_ALLOWED"}
        GET /fan/comment.{commentId}  -  get comments item={"comment_id":"$commentId","post_id":"$postId","body":"$body","created_at":"$createdAt","comment_count":"$commentCount","emotion_count":"$emotionCount","written_in":"$writtenIn","author":{"nickname":"$author.nickname","profile_image":"$author.profileImageUrl","role":"MEMBER"}}
        GET /fan/comment.{commentId}/comments  P  list comments parentCommentId={commentId} last item={"comment_id":"$commentId","post_id":"$postId","origin_type":"comment","body":"$body","created_at":"$createdAt","comment_count":"$commentCount","emotion_count":"$emotionCount","written_in":"$writtenIn","author":{"nickname":"$author.nickname","profile_image":"$author.profileImageUrl","role":"MEMBER"}}
        POST /fan/channel.{channelSeq}/ok  -  get channels item={"result":true}
        POST /fan/comment.{commentId}/comments  -  add comments commentId:=@id parentCommentId:={commentId} postId:=@comments(commentId={commentId}).postId author:=@me createdAt:=@now commentCount:=0 emotionCount:=0 last ; set comments commentId={commentId} commentCount+=1

        # posts
        GET ~/post/v1.0/posts  -  get posts postId=?ids
        GET ~/post/v1.0/officialVideoPost-{videoSeq}  -  get posts officialVideo.videoSeq={videoSeq}
        GET ~/post/v1.0/post-{postId}  -  get posts
        POST ~/post/v1.0/post-{postId}/read  0  none
        POST ~/post/v1.0/officialVideoPost-{videoSeq}/read  0  none
        GET ~/post/v1.0/channel-{channelCode}/fanPosts  F  list posts channelCode={channelCode} author.memberType=PERSONAL
        GET ~/post/v1.0/channel-{channelCode}/starPosts  F  list posts channelCode={channelCode} author.memberType=OFFICIAL
        GET ~/post/v1.0/channel-{channelCode}/paidFanPosts  F  list posts channelCode={channelCode} author.memberType=PERSONAL board.payRequired=true
        GET ~/post/v1.0/channel-{channelCode}/paidStarPosts  F  list posts channelCode={channelCode} author.memberType=OFFICIAL board.payRequired=true authorId=?memberId
        GET ~/post/v1.0/channel-{channelCode}/me/posts  F  list posts channelCode={channelCode} authorId=@me.memberId
        GET ~/post/v1.0/member-{memberId}/posts  F  list posts authorId={memberId}
        GET ~/post/v1.0/board-{boardId}/posts  F  list posts boardId={boardId} authorId=?authorId targetMemberId=?targetMemberId writtenIn=?authorLanguage createdAt>=?searchStartAt createdAt<=?searchEndAt
        GET ~/post/v1.0/board-{boardId}/videoPosts  F  list posts boardId={boardId} contentType=VIDEO authorId=?authorId
        GET ~/post/v1.0/board-{boardId}/photoPosts  F  list posts boardId={boardId} attachments.photoCount!=0 authorId=?authorId
        GET ~/post/v1.0/board-{boardId}/starPickPosts  F  list posts boardId={boardId} hasStarReaction=true
        GET ~/post/v1.0/board-{boardId}/{boardContentType}  F  list posts boardId={boardId} authorId=?authorId
        POST ~/post/v1.0/board-{boardId}/posts/ok  0  none
        POST ~/post/v1.0/board-{boardId}/posts  -  add posts postId:=@id boardId:={boardId} contentType:=POST author:=@me authorId:=@me.memberId createdAt:=@now commentCount:=0 emotionCount:=0 isCommentEnabled:=true ; set posts postId=$postId board:=@boards(boardId={boardId}) channelCode:=@boards(boardId={boardId}).channelCode
        PUT ~/post/v1.0/post-{postId}  -  set posts body
        PATCH ~/post/v1.0/post-{postId}  0  set posts body
        DELETE ~/post/v1.0/post-{postId}  0  del posts
        POST ~/post/v1.0/post-{postId}/bookmark  0  set posts isViewerBookmarked:=true
        DELETE ~/post/v1.0/post-{postId}/bookmark  0  set posts isViewerBookmarked:=false
        GET ~/my/v1.0/user/bookmarks  -  list posts isViewerBookmarked=true
        GET ~/inapp/v1.0/post-{postId}  T  get posts item=$body
        GET ~/playlist/v1.0/playlist-{playlistSeq}/posts  -  get posts playlist.playlistSeq={playlistSeq} item=$playlist
        GET ~/fanevent/v1.0/channel-{channelCode}/myFanEvents  -  list posts channelCode={channelCode} myEvent!= item=$myEvent
        GET ~/fanevent/v1.0/post-{postId}/event-{eventSeq}/applicants/me  -  get posts postId={postId} myEvent!= item=$myEvent
        POST ~/fanevent/v1.0/post-{postId}/event-{eventSeq}  0  set posts postId={postId} myEvent:={"postId":"{postId}","eventSeq":"{eventSeq}","applied":true}
        DELETE ~/fanevent/v1.0/post-{postId}/event-{eventSeq}  0  set posts postId={postId} myEvent:=null

        # comments and replies (comment/v1.0) and likes
        GET ~/comment/v1.0/post-{postId}/comments  F  list comments postId={postId} parentCommentId= writtenIn=?authorLanguage
        GET ~/comment/v1.0/schedule-{scheduleId}/comments  F  list comments scheduleId={scheduleId} parentCommentId=
        GET ~/comment/v1.0/post-{postId}/starComments  F  list comments postId={postId} author.memberType=OFFICIAL
        GET ~/comment/v1.0/schedule-{scheduleId}/starComments  F  list comments scheduleId={scheduleId} author.memberType=OFFICIAL
        GET ~/comment/v1.0/comment-{commentId}/comments  F  list comments parentCommentId={commentId}
        GET ~/comment/v1.0/comment-{commentId}  -  get comments
        GET ~/comment/v1.0/member-{memberId}/comments  F  list comments author.memberId={memberId}
        GET ~/comment/v1.0/channel-{channelCode}/me/comments  F  list comments channelCode={channelCode} author.memberId=@me.memberId
        POST ~/comment/v1.0/{commentPath}/comments/ok  0  none
        POST ~/comment/v1.0/post-{postId}/comments  -  add comments commentId:=@id postId:={postId} channelCode:=@posts(postId={postId}).channelCode author:=@me createdAt:=@now commentCount:=0 emotionCount:=0 root:={"type":"POST","data":{"postId":"{postId}"}} parent:={"type":"POST","data":{"postId":"{postId}"}} ; set posts postId={postId} commentCount+=1 totalCommentCount+=1
        POST ~/comment/v1.0/schedule-{scheduleId}/comments  -  add comments commentId:=@id scheduleId:={scheduleId} author:=@me createdAt:=@now root:={"type":"SCHEDULE","data":{"scheduleId":"{scheduleId}"}} parent:={"type":"SCHEDULE","data":{"scheduleId":"{scheduleId}"}} ; set schedules scheduleId={scheduleId} commentCount+=1
        POST ~/comment/v1.0/comment-{commentId}/comments  0  add comments commentId:=@id parentCommentId:={commentId} postId:=@comments(commentId={commentId}).postId author:=@me createdAt:=@now root:=@comments(commentId={commentId}).root parent:={"type":"COMMENT","data":{"commentId":"{commentId}"}} ; set comments commentId={commentId} commentCount+=1
        PATCH ~/comment/v1.0/comment-{commentId}  0  set comments body
        DELETE ~/comment/v1.0/comment-{commentId}  0  del comments ; set posts postId=$postId commentCount+=-1 totalCommentCount+=-1
        POST ~/emotion/v1.0/post-{postId}/emotions  -  add emotions emotionId:=@id postId:={postId} memberId:=@me.memberId createdAt:=@now ; set posts postId={postId} emotionCount+=1 viewerEmotionId:=$emotionId
        POST ~/emotion/v1.0/comment-{commentId}/emotions  -  add emotions emotionId:=@id commentId:={commentId} memberId:=@me.memberId createdAt:=@now ; set comments commentId={commentId} emotionCount+=1 viewerEmotionId:=$emotionId
        POST ~/emotion/v1.0/schedule-{scheduleId}/emotions  -  add emotions emotionId:=@id scheduleId:={scheduleId} memberId:=@me.memberId createdAt:=@now ; set schedules scheduleId={scheduleId} emotionCount+=1 viewerEmotionId:=$emotionId
        DELETE ~/emotion/v1.0/emotion-{emotionId}  0  del emotions ; set posts postId=$postId emotionCount+=-1 viewerEmotionId:= ; set comments commentId=$commentId emotionCount+=-1 viewerEmotionId:= ; set schedules scheduleId=$scheduleId emotionCount+=-1 viewerEmotionId:=
        GET ~/emotion/v1.0/post-{postId}/starEmotions  F  list emotions postId={postId} author.memberType=OFFICIAL

        # schedules and chats
        GET ~/schedule/v1.0/channel-{channelCode}/schedules  F  list schedules channelCode={channelCode} startAt>=?startAt startAt<=?endAt
        GET ~/schedule/v1.0/schedule-{scheduleId}  -  get schedules
        POST ~/schedule/v1.0/channel-{channelCode}/schedules  0  add schedules scheduleId:=@id channelCode:={channelCode} author:=@me
        PUT ~/schedule/v1.0/schedule-{scheduleId}  0  set schedules body
        DELETE ~/schedule/v1.0/schedule-{scheduleId}  0  del schedules
        GET ~/chat/v1.0/channel-{channelCode}/chats  -  list chats channelCode={channelCode}
        POST ~/chat/v1.0/chat-{objectId}/members  -  set chats objectId={objectId} currentMemberCount+=1
        DELETE ~/chat/v1.0/chat-{objectId}/members/me  0  set chats objectId={objectId} currentMemberCount+=-1
        PATCH ~/chat/v1.0/chat-{objectId}  0  set chats objectId={objectId} notice:=@body
        POST ~/chat/v1.0/chat-{objectId}/starInitialChat  0  add cboxComments commentNo:=@id objectId:={objectId} contents:=@body.message userName:=@me.nickname userProfileImage:=@me.profileImageUrl commentType:=txt mine:=true modTimeGmt:=@now
        GET /globalV2/cbox/v2_neo_list_advanced_json.json  C  list cboxComments objectId=?objectId in=commentList
        GET /globalV2/cbox/v2_neo_next_list_json.json  C  list cboxComments objectId=?objectId commentNo<=?commentNo in=commentList
        POST /globalV2/cbox/v2_neo_list_per_user_json.json  C  list cboxComments objectId=@body.objectId mine=true in=commentList
        POST /globalV2/cbox/v2_neo_comment_info_json.json  C  get cboxComments objectId=?objectId commentNo=?commentNo
        POST /globalV2/cbox/v2_neo_create_json.json  C  add cboxComments commentNo:=@id userName:=@me.nickname userProfileImage:=@me.profileImageUrl mine:=true modTimeGmt:=@now item={"comment":"$"}
        POST /globalV2/cbox/v2_neo_delete_json.json  C  del cboxComments commentNo=@body.commentNo item={"comment":"$"}
        POST /globalV2/cbox/v2_neo_report_json.json  C  set cboxComments commentNo=@body.commentNo reported:=true item={"comment":"$"}

        # videos: details, play info, live status
        GET ~/old/v3/vod/{videoSeq}  V  get posts officialVideo.videoSeq={videoSeq} item=$officialVideo
        GET ~/old/v3/live/{videoSeq}  V  get posts officialVideo.videoSeq={videoSeq} item=$officialVideo
        GET ~/old/chps/vod/{videoId}  V  get posts officialVideo.vodId={videoId} item=$officialVideo
        GET ~/video/v1.0/{videoSeq}  -  get posts officialVideo.videoSeq={videoSeq} item=$officialVideo
        GET ~/old/v3/vod/{videoSeq}/playInfo  V  get posts officialVideo.videoSeq={videoSeq} item=$playInfo
        GET ~/old/vod/{videoSeq}/downPlayInfo  V  get posts officialVideo.videoSeq={videoSeq} item=$playInfo
        GET ~/old/chps/vod/{videoId}/playInfo  V  get posts officialVideo.vodId={videoId} item=$playInfo
        GET ~/fvideo/v1.0/fvideo-{videoId}/playInfo  -  get posts officialVideo.vodId={videoId} item={"playInfo":"$playInfo"}
        GET ~/fvideo/v1.0/fvideo-{videoId}/sosPlayInfo  -  get posts videoIds={videoId} item=$streamingUrl
        GET ~/old/v5/live/{videoSeq}/playInfo  V  get posts officialVideo.videoSeq={videoSeq} item=$livePlayInfo
        GET ~/old/v3/live/{videoSeq}/playInfo  V  get posts officialVideo.videoSeq={videoSeq} item=$livePlayInfo
        GET ~/old/vod/{videoSeq}/status  V  get posts officialVideo.videoSeq={videoSeq} item={"likeCount":"$emotionCount","commentCount":"$commentCount","watchedCount":"$officialVideo.playCount"}
        GET ~/old/v3/live/{videoSeq}/status  V  get posts officialVideo.videoSeq={videoSeq} item={"videoSeq":"$officialVideo.videoSeq","title":"$title","liveStatus":"$officialVideo.status","likeCount":"$emotionCount","commentCount":"$commentCount","watchedCount":"$officialVideo.watchedCount"}
        GET ~/old/v3/paidLive/{videoSeq}/status  V  get posts officialVideo.videoSeq={videoSeq} item={"videoSeq":"$officialVideo.videoSeq","title":"$title","liveStatus":"$officialVideo.status","likeCount":"$emotionCount","commentCount":"$commentCount","watchedCount":"$officialVideo.watchedCount"}
        GET ~/video/v1.0/live/{videoSeq}/onAirStatus  -  get posts officialVideo.videoSeq={videoSeq} item={"videoSeq":"$officialVideo.videoSeq","status":"$officialVideo.status","commentCount":"$commentCount","likeCount":"$emotionCount","watchedCount":"$officialVideo.watchedCount"}
        PUT ~/old/live/{videoSeq}/join  V  set posts officialVideo.videoSeq={videoSeq} officialVideo.watchedCount+=1 item=null
        PUT ~/old/live/{videoSeq}/leave  V  set posts officialVideo.videoSeq={videoSeq} officialVideo.watchedCount+=-1 item=null
        POST ~/old/vod/{videoSeq}/play  V  set posts officialVideo.videoSeq={videoSeq} officialVideo.playCount+=1 watched:=true item=null
        GET ~/old/video/{videoSeq}/right  V  get posts officialVideo.videoSeq={videoSeq} officialVideo.productType=NONE item=null
        GET ~/old/v3/channel/{channelSeq}/video/list  V  list posts officialVideo.channelSeq={channelSeq} in=videoList item=$officialVideo
        GET ~/old/v4/channel/{channelSeq}/video/list  V  list posts officialVideo.channelSeq={channelSeq} in=videoList item=$officialVideo
        GET ~/old/v1/playlist/{playlistSeq}/video/list  V  list posts playlist.playlistSeq={playlistSeq} in=videoList item=$officialVideo
        GET ~/old/v2/user/watched/video/list  V  list posts watched=true in=videoList item=$officialVideo
        DELETE ~/my/v1.0/watched/{videoSeq}/delete  0  set posts officialVideo.videoSeq={videoSeq} watched:=false
        GET ~/old/user/bookmarks/video  V  list posts isViewerBookmarked=true contentType=VIDEO in=videoList item=$officialVideo
        GET ~/old/v3/search/video  V  list posts contentType=VIDEO title~=?query officialVideo.channelSeq=?channelSeq in=videoList item=$officialVideo
        GET ~/search/v1.0/video  V  list posts contentType=VIDEO title~=?query channelCode=?channelCode in=videoList item=$officialVideo
        GET ~/video/v1.0/live/startable  -  list posts channelCode=?channelCode officialVideo.status=RESERVED item=$officialVideo
        GET ~/old/moment/channel/{channelSeq}  V  list moments channelSeq={channelSeq} in=momentList
        GET ~/old/moment/video/{videoSeq}  V  list moments videoSeq={videoSeq} in=momentList
        GET ~/old/moment/my  V  list moments mine=true in=momentList
        GET ~/old/moment/save  V  list moments saved=true in=momentList
        POST ~/old/moment/save  V  set moments momentSeq=@body.momentSeq saved:=true item=null
        DELETE ~/old/moment/unsave/{momentSeq}  V  set moments saved:=false item=null
        POST ~/old/moment  V  add moments momentSeq:=@id mine:=true createdAt:=@now
        GET ~/old/moment/{momentSeq}  V  get moments
        DELETE ~/old/moment/{momentSeq}  V  del moments item=null
        POST ~/old/log/glad  V  none
        POST ~/old/log/paid  V  none
        GET ~/old/log/rc/exposure  V  none
        GET ~/old/log/rc/play  V  none
        GET ~/old/log/adfilter  V  none
        PUT ~/old/log/adfilter  V  none
        DELETE ~/old/log/adfilter  V  none
        POST /analogG/analog/playback/init  T  none
        POST /analogG/analog/playback/quality  T  none

        # video uploads (feature/upload UploadWorker): the token, a session on the upload host (vapp.server), its
        # chunks (the session names this server as the host of its chunks), the ingest status, the video's post
        GET ~/old/videoInfra/v2/token  -  sec videoToken
        POST /upload/v2/sessions  -  add uploads key:=@id servers:=["@host"] sessionTime:=@now
        POST /upload/v1/files  -  chunk uploads key=@body.key
        GET ~/old/videoInfra/v2/ingest/{key}/status  -  ingest uploads
        POST ~/old/videoInfra/v2/createPostContents  V  add posts postId:=@id contentType:=VIDEO channelCode:=@channels(channelSeq=@body.representChannelSeq).channelCode| author:=@me authorId:=@me.memberId createdAt:=@now commentCount:=0 emotionCount:=0 officialVideo:={"videoSeq":"@id","type":"@body.type","title":"@body.title","vodId":"@body.vodId","thumb":"@body.thumb","playTime":"@body.playTime","screenOrientation":"@body.screenOrientation","channelSeq":"@body.representChannelSeq","createdAt":"@now"} item={"videoSeq":"$officialVideo.videoSeq"}

        # notices
        GET ~/notice/list.json  F  list notices channelSeq=?channel_seq
        GET /notice/list.json  F  list notices channelSeq=?channel_seq
        GET ~/notice/v1.0/popups  -  sec popups
        # the app notice service (NaverNoticeManager, at the server it is given): XML answers kept as text
        GET /moaNotice/moa/list.xml  T  sec moaNotice item=$list
        GET /moaNotice/moa/count.xml  T  sec moaNotice item=$count

        # store, fanship and purchases: anything not in purchases is not bought
        GET ~/old/store/vlive/user/coin  S  sec coin
        GET ~/old/store/vlive/products  S  list products productId=?productIds
        GET ~/old/store/vlive/products/{productId}  S  get products
        GET ~/old/store/vlive/tickets  S  list tickets
        GET ~/old/store/vlive/tickets/{ticketId}  S  get tickets
        GET ~/old/store/vlive/user/purchaseList  S  list purchases
        GET ~/old/store/vlive/user/orders  S  list purchases
        GET ~/old/store/vlive/purchase/tickets/inventory  S  list purchases
        GET ~/old/store/vlive/user/inventory/products  S  list purchases productId=?productIds
        GET ~/old/store/vlive/user/orders/coin  S  list coinOrders
        GET ~/old/store/vlive/user/usage/coin  S  list coinUsages
        GET ~/old/store/vlive/user/gift/coin  S  list giftCoins
        GET ~/old/store/vlive/device/list  S  list devices
        GET ~/old/v2/fanship/checkPurchased  V  none item={"purchased":"@purchases(ticketId=?ticketId).purchased|false"}
        # coin orders (#38): an order whose price (its first price policy's) the user's coins cover is paid from them and
        # gives the sticker pack its right; one they do not cover is refused as not enough coin (6060)
        POST ~/old/store/vlive/orders/coin/product  S  pay stickerPacks productId=@body.productId price=pricePolicies.policyPrice item={"paymentNo":"@id","paymentStatus":"COMPLETE","paymentType":"COIN","paymentPrice":"@body.price","paymentPriceCurrency":"VCOIN","purchaseProducts":[{"productId":"$productId","rights":["DOWNLOAD"]}]} ; set stickerPacks productId=@body.productId rights:=[{"rightType":"DOWNLOAD","policyId":"@body.policyId","purchaseNo":"$paymentNo","isInfinite":true,"expired":false}]
        # a sticker pack's zip (#38; the data's zipUrl): the file in the data's folder
        GET /stickers/{file}  B  none item=stickers/{file}
        POST ~/old/store/vlive/orders/coin/ticket  S  deny
        POST ~/old/store/vlive/iab/payload  S  deny
        POST ~/old/store/vlive/iab/receipt  S  deny
        POST ~/old/store/vlive/iab/coin/receipt  S  deny
        POST ~/old/store/vlive/iab/sync  S  list purchases
        GET ~/old/store/vlive/iab/coin  S  list coinProducts
        POST ~/old/store/vlive/gift/coin  S  deny
        GET ~/old/purchase/product/{productId}/ready  V  get products item={"purchasable":false}
        GET ~/old/v1.0/fanships  V  list fanships in=trades
        GET ~/old/v2/fanships  V  list fanships in=trades
        GET ~/old/v2/fanship/{channelSeq}  V  get fanships
        GET ~/old/v2/fanship/admin/{channelSeq}  V  get fanships
        GET ~/old/v2/user/fanship  V  list purchases channelSeq!=
        GET ~/my/v1.0/fanship/{channelCode}  -  get fanships
        GET ~/vhs/store/v1.0/home  -  sec storeHome
        GET ~/vhs/store/v2.0/home  -  get storeTabs tab=?tab
        GET ~/vhs/store/v1.0/channels  -  list storeChannels
        GET ~/vhs/store/v1.0/channels/{channelCode}  -  get storeChannels
        # a channel's store (#32): the store channel and its membership bundles
        GET ~/vhs/store/v1.0/home/{channelCode}  -  get storeChannels item=$home|{"channel":"$"} ; list fanships channelCode={channelCode} in=channelBundles
        GET ~/vhs/store/v1.0/tickets/channels/bundles  -  list fanships
        GET ~/vhs/store/v1.0/tickets/bundles/{bundleSeq}  -  get fanships bundleSeq={bundleSeq}
        GET ~/vhs/store/v1.0/product/{productType}/{productId}  -  get products productId={productId}
        GET ~/vhs/store/v1.0/purchaseHistory/{productType}  R  list purchases productType={productType}
        GET ~/vhs/store/v1.0/purchaseHistory/{productType}/{productId}  -  get purchases productType={productType} productId={productId}
        GET ~/old/v4/vstore  V  sec storeHome
        GET ~/old/v4/vstore/search  V  list products title~=?query in=productList
        GET ~/old/sticker/list  V  list stickerPacks in=packList
        GET ~/old/sticker/products/packcode/{packCode}  V  get stickerPacks item={"stickerPack":"$"}
        GET ~/old/sticker/products/{packSeq}  V  get stickerPacks item={"stickerPack":"$"}
        """;
}
