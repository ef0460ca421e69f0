package com.naver.vapp.model.vfan.post

import com.naver.vapp.model.board.Board
import com.naver.vapp.model.channelhome.ChannelInfo
import com.naver.vapp.model.profile.Member
import com.naver.vapp.model.vfan.comment.Comment
import com.naver.vapp.model.vfan.share.BlindType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes Post as a JSON object. Each key in options maps by position to a branch in
 * fromJson and to a constructor parameter, so the key order, the branch numbers, the parameter
 * list and the mask bits must all change together.
 */
class PostJsonAdapter(moshi: Moshi): JsonAdapter<Post>() {

    /**
     * The index of each name here is the value selectName returns. For example, "postId" is 1 and
     * "translatedTitle" is 45. Inserting or reordering a name shifts every later branch in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("contentType",
        "postId", "officialVideo", "sharedPosts", "postVersion", "title", "plainBody", "body",
        "writtenIn", "commentCount", "totalCommentCount", "emotionCount", "isCommentEnabled",
        "isHiddenFromStar", "isViewerBookmarked", "viewerEmotionId", "newsCategories", "url",
        "availableActions", "createdAt", "thumbnail", "thumbnails", "attachments",
        "includedCountries", "excludedCountries", "notice", "reservation", "boardId", "channelCode",
        "targetMember", "targetMemberId", "authorId", "board", "author", "channel", "playlist",
        "hasStarReaction", "starReactions", "lastModifierMember", "isRestricted", "originPost",
        "blindType", "representativeComments", "isTranslatedShowing", "translatedBody",
        "translatedTitle")

    private val contentTypeAdapter = moshi.adapter<ContentType>(ContentType::class.java, emptySet(), "contentType")

    /**
     * This one adapter serves every non-null String property. The "postId" label only names the
     * property in its error messages, so reusing it for title, body, channelCode and the others is
     * intended.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "postId")

    private val nullableOfficialVideoAdapter = moshi.adapter<OfficialVideo?>(OfficialVideo::class.java, emptySet(), "officialVideo")

    private val listOfSharedPostAdapter = moshi.adapter<List<SharedPost>>(Types.newParameterizedType(List::class.java, SharedPost::class.java), emptySet(), "sharedPosts")

    private val nullablePostVersionAdapter = moshi.adapter<PostVersion?>(PostVersion::class.java, emptySet(), "postVersion")

    /**
     * This adapter is shared by all nullable String properties in the same way. A JSON null here
     * yields a Kotlin null instead of throwing.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "plainBody")

    /**
     * This adapter is for the primitive long type. Reading a JSON null through it gives null,
     * which the callers reject with unexpectedNull instead of unboxing it.
     */
    private val longAdapter = moshi.adapter<Long>(java.lang.Long.TYPE, emptySet(), "commentCount")

    private val booleanAdapter = moshi.adapter<Boolean>(java.lang.Boolean.TYPE, emptySet(), "isCommentEnabled")

    private val nullableListOfStringAdapter = moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "newsCategories")

    private val nullableListOfNullablePostAvailableActionsAdapter = moshi.adapter<List<PostAvailableActions?>?>(Types.newParameterizedType(List::class.java, PostAvailableActions::class.java), emptySet(), "availableActions")

    private val nullableThumbnailAdapter = moshi.adapter<Thumbnail?>(Thumbnail::class.java, emptySet(), "thumbnail")

    private val listOfThumbnailAdapter = moshi.adapter<List<Thumbnail>>(Types.newParameterizedType(List::class.java, Thumbnail::class.java), emptySet(), "thumbnails")

    private val nullableAttachmentsAdapter = moshi.adapter<Attachments?>(Attachments::class.java, emptySet(), "attachments")

    private val nullableNoticeAdapter = moshi.adapter<Notice?>(Notice::class.java, emptySet(), "notice")

    private val nullableReservationAdapter = moshi.adapter<Reservation?>(Reservation::class.java, emptySet(), "reservation")

    private val nullableMemberAdapter = moshi.adapter<Member?>(Member::class.java, emptySet(), "targetMember")

    private val nullableBoardAdapter = moshi.adapter<Board?>(Board::class.java, emptySet(), "board")

    private val nullableChannelInfoAdapter = moshi.adapter<ChannelInfo?>(ChannelInfo::class.java, emptySet(), "channel")

    private val nullablePlaylistAdapter = moshi.adapter<Playlist?>(Playlist::class.java, emptySet(), "playlist")

    private val listOfStarReactionAdapter = moshi.adapter<List<StarReaction>>(Types.newParameterizedType(List::class.java, StarReaction::class.java), emptySet(), "starReactions")

    private val nullableOriginPostAdapter = moshi.adapter<OriginPost?>(OriginPost::class.java, emptySet(), "originPost")

    private val nullableBlindTypeAdapter = moshi.adapter<BlindType?>(BlindType::class.java, emptySet(), "blindType")

    private val listOfCommentAdapter = moshi.adapter<List<Comment>>(Types.newParameterizedType(List::class.java, Comment::class.java), emptySet(), "representativeComments")

    /**
     * The constructor is looked up once and cached. Volatile makes the cached reference visible
     * across threads. If two threads race, both find the same constructor and either write is
     * fine.
     */
    @Volatile
    private var constructorRef: Constructor<Post>? = null

    /**
     * The capacity of 26 is the exact length of the built text: 21 for "GeneratedJsonAdapter(", 4
     * for "Post" and 1 for ")".
     */
    override fun toString(): String {
        return StringBuilder(26)
            .append("GeneratedJsonAdapter(").append("Post").append(')')
            .toString()
    }

    /**
     * Builds a Post from one JSON object. Keys may come in any order, unknown keys are ignored,
     * and absent keys fall back to the defaults declared in Post. A JSON null for a non-null
     * property throws instead of being stored.
     */
    override fun fromJson(reader: JsonReader): Post {
        // This mask is one bit per constructor parameter 0 to 31, with bit i belonging to options
        // index i. It starts as -1, so every bit is set, which means "not seen, use the default".
        // Reading a key clears its bit. For example, after only postId is read, the value is -1
        // and 0xfffffffd, which is -3.
        var constructorSignature = -1
        // This mask covers constructor parameters 32 to 42, board through representativeComments.
        // Bit 0 is board, so its bit number is the options index minus 32. Like the first mask, a
        // set bit tells the constructor to use the default.
        var mostSpecificString = -1
        var contentType: ContentType? = null
        var postId: String? = null
        var officialVideo: OfficialVideo? = null
        var sharedPosts: List<SharedPost>? = null
        var postVersion: PostVersion? = null
        var title: String? = null
        var plainBody: String? = null
        var body: String? = null
        var writtenIn: String? = null
        // Primitive locals need some starting value. It is passed to the constructor but ignored
        // while the matching mask bit is still set, so 0L and false never override a declared
        // default.
        var commentCount = 0L
        var totalCommentCount = 0L
        var emotionCount = 0L
        var isCommentEnabled = false
        var isHiddenFromStar = false
        var isViewerBookmarked = false
        var viewerEmotionId: String? = null
        var newsCategories: List<String>? = null
        var url: String? = null
        var availableActions: List<PostAvailableActions?>? = null
        var createdAt = 0L
        var thumbnail: Thumbnail? = null
        var thumbnails: List<Thumbnail>? = null
        var attachments: Attachments? = null
        var includedCountries: List<String>? = null
        var excludedCountries: List<String>? = null
        var notice: Notice? = null
        var reservation: Reservation? = null
        var boardId = 0L
        var channelCode: String? = null
        var targetMember: Member? = null
        var targetMemberId: String? = null
        var authorId: String? = null
        var board: Board? = null
        var author: Member? = null
        var channel: ChannelInfo? = null
        var playlist: Playlist? = null
        var hasStarReaction = false
        var starReactions: List<StarReaction>? = null
        var lastModifierMember: Member? = null
        var isRestricted = false
        var originPost: OriginPost? = null
        var blindType: BlindType? = null
        var representativeComments: List<Comment>? = null
        // The last three properties are not constructor parameters. These locals stay null when
        // their key is absent, so the existing value on the new object can be kept.
        var isTranslatedShowing: Boolean? = null
        var translatedBody: String? = null
        var translatedTitle: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val _v = contentTypeAdapter.fromJson(reader)
                    // A JSON null for a non-null property fails with the JSON path of the value.
                    // It is never replaced by the default. Only an absent key gets the default.
                    if (_v == null) {
                        throw Util.unexpectedNull("contentType", "contentType", reader)
                    } else {
                        contentType = _v
                    }
                    // The bit is cleared only after a successful read, so a throw above leaves no
                    // half-set state behind. 0xfffffffeL.toInt() is -2, which clears bit 0.
                    constructorSignature = constructorSignature and 0xfffffffeL.toInt()
                }
                1 -> {
                    val _v = stringAdapter.fromJson(reader)
                    if (_v == null) {
                        throw Util.unexpectedNull("postId", "postId", reader)
                    } else {
                        postId = _v
                    }
                    constructorSignature = constructorSignature and 0xfffffffdL.toInt()
                }
                2 -> {
                    // For nullable properties, an explicit JSON null is accepted and still clears
                    // the bit. The stored null then overrides any non-null default, unlike an
                    // absent key.
                    val _v = nullableOfficialVideoAdapter.fromJson(reader)
                    officialVideo = _v
                    constructorSignature = constructorSignature and 0xfffffffbL.toInt()
                }
                3 -> {
                    val _v = listOfSharedPostAdapter.fromJson(reader)
                    if (_v == null) {
                        throw Util.unexpectedNull("sharedPosts", "sharedPosts", reader)
                    } else {
                        sharedPosts = _v
                    }
                    constructorSignature = constructorSignature and 0xfffffff7L.toInt()
                }
                4 -> {
                    val _v = nullablePostVersionAdapter.fromJson(reader)
                    postVersion = _v
                    constructorSignature = constructorSignature and 0xffffffefL.toInt()
                }
                5 -> {
                    val _v = stringAdapter.fromJson(reader)
                    if (_v == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    } else {
                        title = _v
                    }
                    constructorSignature = constructorSignature and 0xffffffdfL.toInt()
                }
                6 -> {
                    val _v = nullableStringAdapter.fromJson(reader)
                    plainBody = _v
                    constructorSignature = constructorSignature and 0xffffffbfL.toInt()
                }
                7 -> {
                    val _v = stringAdapter.fromJson(reader)
                    if (_v == null) {
                        throw Util.unexpectedNull("body", "body", reader)
                    } else {
                        body = _v
                    }
                    constructorSignature = constructorSignature and 0xffffff7fL.toInt()
                }
                8 -> {
                    val _v = nullableStringAdapter.fromJson(reader)
                    writtenIn = _v
                    constructorSignature = constructorSignature and 0xfffffeffL.toInt()
                }
                9 -> {
                    val _v = longAdapter.fromJson(reader)
                    if (_v == null) {
                        throw Util.unexpectedNull("commentCount", "commentCount", reader)
                    } else {
                        commentCount = _v
                    }
                    constructorSignature = constructorSignature and 0xfffffdffL.toInt()
                }
                10 -> {
                    val _v = longAdapter.fromJson(reader)
                    if (_v == null) {
                        throw Util.unexpectedNull("totalCommentCount", "totalCommentCount", reader)
                    } else {
                        totalCommentCount = _v
                    }
                    constructorSignature = constructorSignature and 0xfffffbffL.toInt()
                }
                11 -> {
                    val _v = longAdapter.fromJson(reader)
                    if (_v == null) {
                        throw Util.unexpectedNull("emotionCount", "emotionCount", reader)
                    } else {
                        emotionCount = _v
                    }
                    constructorSignature = constructorSignature and 0xfffff7ffL.toInt()
                }
                12 -> {
                    val _v = booleanAdapter.fromJson(reader)
                    if (_v == null) {
                        throw Util.unexpectedNull("isCommentEnabled", "isCommentEnabled", reader)
                    } else {
                        isCommentEnabled = _v
                    }
                    constructorSignature = constructorSignature and 0xffffefffL.toInt()
                }
                13 -> {
                    val _v = booleanAdapter.fromJson(reader)
                    if (_v == null) {
                        throw Util.unexpectedNull("isHiddenFromStar", "isHiddenFromStar", reader)
                    } else {
                        isHiddenFromStar = _v
                    }
                    constructorSignature = constructorSignature and 0xffffdfffL.toInt()
                }
                14 -> {
                    val _v = booleanAdapter.fromJson(reader)
                    if (_v == null) {
                        throw Util.unexpectedNull("isViewerBookmarked", "isViewerBookmarked", reader)
                    } else {
                        isViewerBookmarked = _v
                    }
                    constructorSignature = constructorSignature and 0xffffbfffL.toInt()
                }
                15 -> {
                    // This is index 15, so bit 15 is cleared: 0xffff7fff.
                    viewerEmotionId = nullableStringAdapter.fromJson(reader)
                    constructorSignature = constructorSignature and 0xffff7fffL.toInt()
                }
                16 -> {
                    newsCategories = nullableListOfStringAdapter.fromJson(reader)
                    constructorSignature = constructorSignature and 0xfffeffffL.toInt()
                }
                17 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    constructorSignature = constructorSignature and 0xfffdffffL.toInt()
                }
                18 -> {
                    availableActions = nullableListOfNullablePostAvailableActionsAdapter.fromJson(reader)
                    constructorSignature = constructorSignature and 0xfffbffffL.toInt()
                }
                19 -> {
                    val _v = longAdapter.fromJson(reader)
                    if (_v == null) {
                        throw Util.unexpectedNull("createdAt", "createdAt", reader)
                    } else {
                        createdAt = _v
                    }
                    constructorSignature = constructorSignature and 0xfff7ffffL.toInt()
                }
                20 -> {
                    thumbnail = nullableThumbnailAdapter.fromJson(reader)
                    constructorSignature = constructorSignature and 0xffefffffL.toInt()
                }
                21 -> {
                    thumbnails = listOfThumbnailAdapter.fromJson(reader)
                    // The result is assigned before the check, but a null still throws, so a null
                    // never reaches the constructor.
                    if (thumbnails == null) {
                        throw Util.unexpectedNull("thumbnails", "thumbnails", reader)
                    }
                    constructorSignature = constructorSignature and 0xffdfffffL.toInt()
                }
                22 -> {
                    attachments = nullableAttachmentsAdapter.fromJson(reader)
                    constructorSignature = constructorSignature and 0xffbfffffL.toInt()
                }
                23 -> {
                    includedCountries = nullableListOfStringAdapter.fromJson(reader)
                    constructorSignature = constructorSignature and 0xff7fffffL.toInt()
                }
                24 -> {
                    excludedCountries = nullableListOfStringAdapter.fromJson(reader)
                    constructorSignature = constructorSignature and 0xfeffffffL.toInt()
                }
                25 -> {
                    notice = nullableNoticeAdapter.fromJson(reader)
                    constructorSignature = constructorSignature and 0xfdffffffL.toInt()
                }
                26 -> {
                    reservation = nullableReservationAdapter.fromJson(reader)
                    constructorSignature = constructorSignature and 0xfbffffffL.toInt()
                }
                27 -> {
                    val _v = longAdapter.fromJson(reader)
                    if (_v == null) {
                        throw Util.unexpectedNull("boardId", "boardId", reader)
                    } else {
                        boardId = _v
                    }
                    constructorSignature = constructorSignature and 0xf7ffffffL.toInt()
                }
                28 -> {
                    val _v = stringAdapter.fromJson(reader)
                    if (_v == null) {
                        throw Util.unexpectedNull("channelCode", "channelCode", reader)
                    } else {
                        channelCode = _v
                    }
                    constructorSignature = constructorSignature and 0xefffffffL.toInt()
                }
                29 -> {
                    targetMember = nullableMemberAdapter.fromJson(reader)
                    constructorSignature = constructorSignature and 0xdfffffffL.toInt()
                }
                30 -> {
                    targetMemberId = nullableStringAdapter.fromJson(reader)
                    constructorSignature = constructorSignature and 0xbfffffffL.toInt()
                }
                31 -> {
                    val _v = stringAdapter.fromJson(reader)
                    if (_v == null) {
                        throw Util.unexpectedNull("authorId", "authorId", reader)
                    } else {
                        authorId = _v
                    }
                    // This is index 31, the highest bit of the first mask. Any later property must
                    // use mostSpecificString.
                    constructorSignature = constructorSignature and 0x7fffffff.toInt()
                }
                32 -> {
                    board = nullableBoardAdapter.fromJson(reader)
                    // This is index 32, the first property in the second mask, so it clears bit 0
                    // there and not bit 32 of the first mask.
                    mostSpecificString = mostSpecificString and 0xfffffffeL.toInt()
                }
                33 -> {
                    author = nullableMemberAdapter.fromJson(reader)
                    mostSpecificString = mostSpecificString and 0xfffffffdL.toInt()
                }
                34 -> {
                    channel = nullableChannelInfoAdapter.fromJson(reader)
                    mostSpecificString = mostSpecificString and 0xfffffffbL.toInt()
                }
                35 -> {
                    playlist = nullablePlaylistAdapter.fromJson(reader)
                    mostSpecificString = mostSpecificString and 0xfffffff7L.toInt()
                }
                36 -> {
                    val _v = booleanAdapter.fromJson(reader)
                    if (_v == null) {
                        throw Util.unexpectedNull("hasStarReaction", "hasStarReaction", reader)
                    } else {
                        hasStarReaction = _v
                    }
                    mostSpecificString = mostSpecificString and 0xffffffefL.toInt()
                }
                37 -> {
                    val _v = listOfStarReactionAdapter.fromJson(reader)
                    if (_v == null) {
                        throw Util.unexpectedNull("starReactions", "starReactions", reader)
                    } else {
                        starReactions = _v
                    }
                    mostSpecificString = mostSpecificString and 0xffffffdfL.toInt()
                }
                38 -> {
                    lastModifierMember = nullableMemberAdapter.fromJson(reader)
                    mostSpecificString = mostSpecificString and 0xffffffbfL.toInt()
                }
                39 -> {
                    val _v = booleanAdapter.fromJson(reader)
                    if (_v == null) {
                        throw Util.unexpectedNull("isRestricted", "isRestricted", reader)
                    } else {
                        isRestricted = _v
                    }
                    mostSpecificString = mostSpecificString and 0xffffff7fL.toInt()
                }
                40 -> {
                    originPost = nullableOriginPostAdapter.fromJson(reader)
                    mostSpecificString = mostSpecificString and 0xfffffeffL.toInt()
                }
                41 -> {
                    blindType = nullableBlindTypeAdapter.fromJson(reader)
                    mostSpecificString = mostSpecificString and 0xfffffdffL.toInt()
                }
                42 -> {
                    val _v = listOfCommentAdapter.fromJson(reader)
                    if (_v == null) {
                        throw Util.unexpectedNull("representativeComments", "representativeComments", reader)
                    } else {
                        representativeComments = _v
                    }
                    mostSpecificString = mostSpecificString and 0xfffffbffL.toInt()
                }
                // These keys touch no mask because they are set after construction. A JSON null
                // still throws even though the local is nullable.
                43 -> {
                    val _v = booleanAdapter.fromJson(reader)
                    if (_v == null) {
                        throw Util.unexpectedNull("isTranslatedShowing", "isTranslatedShowing", reader)
                    } else {
                        isTranslatedShowing = _v
                    }
                }
                44 -> {
                    val _v = stringAdapter.fromJson(reader)
                    if (_v == null) {
                        throw Util.unexpectedNull("translatedBody", "translatedBody", reader)
                    } else {
                        translatedBody = _v
                    }
                }
                45 -> {
                    val _v = stringAdapter.fromJson(reader)
                    if (_v == null) {
                        throw Util.unexpectedNull("translatedTitle", "translatedTitle", reader)
                    } else {
                        translatedTitle = _v
                    }
                }
            }
        }
        reader.endObject()
        // Reading the volatile field once into a local avoids a second read between the check and
        // the use.
        val localConstructor = this.constructorRef
        // The parameter list mirrors Post's declared parameters in order. After them come two Int
        // masks and the trailing marker type that the defaults-aware constructor takes. Any change
        // to Post's parameters must be repeated here and in newInstance, or the lookup fails at
        // run time.
        val constructorRef = localConstructor ?: Post::class.java.getDeclaredConstructor(
            ContentType::class.java, String::class.java, OfficialVideo::class.java, List::class.java, PostVersion::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
            String::class.java, List::class.java, String::class.java, List::class.java,
            Long::class.javaPrimitiveType, Thumbnail::class.java, List::class.java, Attachments::class.java, List::class.java, List::class.java,
            Notice::class.java, Reservation::class.java, Long::class.javaPrimitiveType, String::class.java, Member::class.java, String::class.java,
            String::class.java, Board::class.java, Member::class.java, ChannelInfo::class.java, Playlist::class.java, Boolean::class.javaPrimitiveType,
            List::class.java, Member::class.java, Boolean::class.javaPrimitiveType, OriginPost::class.java, BlindType::class.java,
            List::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also {
            this.constructorRef = it
        }
        // Arguments follow the same order as the parameter types above. The two masks tell the
        // constructor which arguments to replace with declared defaults. The final null fills the
        // marker slot.
        return constructorRef.newInstance(
            contentType,
            postId,
            officialVideo,
            sharedPosts,
            postVersion,
            title,
            plainBody,
            body,
            writtenIn,
            commentCount,
            totalCommentCount,
            emotionCount,
            isCommentEnabled,
            isHiddenFromStar,
            isViewerBookmarked,
            viewerEmotionId,
            newsCategories,
            url,
            availableActions,
            createdAt,
            thumbnail,
            thumbnails,
            attachments,
            includedCountries,
            excludedCountries,
            notice,
            reservation,
            boardId,
            channelCode,
            targetMember,
            targetMemberId,
            authorId,
            board,
            author,
            channel,
            playlist,
            hasStarReaction,
            starReactions,
            lastModifierMember,
            isRestricted,
            originPost,
            blindType,
            representativeComments,
            constructorSignature, // mask1
            mostSpecificString, // mask2
            null
        ).apply {
            // Each value is applied only when its key was present. An absent key keeps whatever
            // value Post gave the property at construction.
            this.isTranslatedShowing = isTranslatedShowing ?: this.isTranslatedShowing
            this.translatedBody = translatedBody ?: this.translatedBody
            this.translatedTitle = translatedTitle ?: this.translatedTitle
        }
    }

    /**
     * Writes every property in options order, including nullable ones. Whether nulls actually
     * appear in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: Post?) {
        // A null Post cannot be written by this adapter. Callers that may hold null need the
        // nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Each name written here must match a name in options, or the output cannot be read back
        // into the same property.
        writer.name("contentType")
        contentTypeAdapter.toJson(writer, value.contentType)
        writer.name("postId")
        stringAdapter.toJson(writer, value.postId)
        writer.name("officialVideo")
        nullableOfficialVideoAdapter.toJson(writer, value.officialVideo)
        writer.name("sharedPosts")
        listOfSharedPostAdapter.toJson(writer, value.sharedPosts)
        writer.name("postVersion")
        nullablePostVersionAdapter.toJson(writer, value.postVersion)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("plainBody")
        nullableStringAdapter.toJson(writer, value.plainBody)
        writer.name("body")
        stringAdapter.toJson(writer, value.body)
        writer.name("writtenIn")
        nullableStringAdapter.toJson(writer, value.writtenIn)
        writer.name("commentCount")
        longAdapter.toJson(writer, value.commentCount)
        writer.name("totalCommentCount")
        longAdapter.toJson(writer, value.totalCommentCount)
        writer.name("emotionCount")
        longAdapter.toJson(writer, value.emotionCount)
        writer.name("isCommentEnabled")
        booleanAdapter.toJson(writer, value.isCommentEnabled)
        writer.name("isHiddenFromStar")
        booleanAdapter.toJson(writer, value.isHiddenFromStar)
        writer.name("isViewerBookmarked")
        booleanAdapter.toJson(writer, value.isViewerBookmarked)
        writer.name("viewerEmotionId")
        nullableStringAdapter.toJson(writer, value.viewerEmotionId)
        writer.name("newsCategories")
        nullableListOfStringAdapter.toJson(writer, value.newsCategories)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.name("availableActions")
        nullableListOfNullablePostAvailableActionsAdapter.toJson(writer, value.availableActions)
        writer.name("createdAt")
        longAdapter.toJson(writer, value.createdAt)
        writer.name("thumbnail")
        nullableThumbnailAdapter.toJson(writer, value.thumbnail)
        writer.name("thumbnails")
        listOfThumbnailAdapter.toJson(writer, value.thumbnails)
        writer.name("attachments")
        nullableAttachmentsAdapter.toJson(writer, value.attachments)
        writer.name("includedCountries")
        nullableListOfStringAdapter.toJson(writer, value.includedCountries)
        writer.name("excludedCountries")
        nullableListOfStringAdapter.toJson(writer, value.excludedCountries)
        writer.name("notice")
        nullableNoticeAdapter.toJson(writer, value.notice)
        writer.name("reservation")
        nullableReservationAdapter.toJson(writer, value.reservation)
        writer.name("boardId")
        longAdapter.toJson(writer, value.boardId)
        writer.name("channelCode")
        stringAdapter.toJson(writer, value.channelCode)
        writer.name("targetMember")
        nullableMemberAdapter.toJson(writer, value.targetMember)
        writer.name("targetMemberId")
        nullableStringAdapter.toJson(writer, value.targetMemberId)
        writer.name("authorId")
        stringAdapter.toJson(writer, value.authorId)
        writer.name("board")
        nullableBoardAdapter.toJson(writer, value.board)
        writer.name("author")
        nullableMemberAdapter.toJson(writer, value.author)
        writer.name("channel")
        nullableChannelInfoAdapter.toJson(writer, value.channel)
        writer.name("playlist")
        nullablePlaylistAdapter.toJson(writer, value.playlist)
        writer.name("hasStarReaction")
        booleanAdapter.toJson(writer, value.hasStarReaction)
        writer.name("starReactions")
        listOfStarReactionAdapter.toJson(writer, value.starReactions)
        writer.name("lastModifierMember")
        nullableMemberAdapter.toJson(writer, value.lastModifierMember)
        writer.name("isRestricted")
        booleanAdapter.toJson(writer, value.isRestricted)
        writer.name("originPost")
        nullableOriginPostAdapter.toJson(writer, value.originPost)
        writer.name("blindType")
        nullableBlindTypeAdapter.toJson(writer, value.blindType)
        writer.name("representativeComments")
        listOfCommentAdapter.toJson(writer, value.representativeComments)
        // These three properties are written like the rest even though fromJson sets them after
        // construction. They go through the non-null adapters, so they need values here.
        writer.name("isTranslatedShowing")
        booleanAdapter.toJson(writer, value.isTranslatedShowing)
        writer.name("translatedBody")
        stringAdapter.toJson(writer, value.translatedBody)
        writer.name("translatedTitle")
        stringAdapter.toJson(writer, value.translatedTitle)
        writer.endObject()
    }
}
