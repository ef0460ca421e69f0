package com.naver.vapp.model.vfan.comment

import com.naver.vapp.model.profile.Member
import com.naver.vapp.model.vfan.post.Sticker
import com.naver.vapp.model.vfan.share.BlindType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class CommentJsonAdapter(moshi: Moshi) : JsonAdapter<Comment>() {
    /**
     * Index order here must match the when branches in fromJson and the bit positions of the mask.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("commentId", "body", "writtenIn", "author", "root", "parent", "createdAt", "isRestricted", "sticker", "commentCount", "viewerEmotionId", "viewerAvailableActions", "latestComments", "emotionCount", "lastModifierMember", "blindType", "hasStarReaction", "isTranslatedShowing", "translatedBody")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "commentId")
    private val nullableMemberAdapter: JsonAdapter<Member?> = moshi.adapter(Member::class.java, emptySet(), "author")
    private val nullableRootAdapter: JsonAdapter<Root?> = moshi.adapter(Root::class.java, emptySet(), "root")
    private val nullableParentAdapter: JsonAdapter<Parent?> = moshi.adapter(Parent::class.java, emptySet(), "parent")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "createdAt")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isRestricted")
    private val listOfStickerAdapter: JsonAdapter<List<Sticker>> = moshi.adapter(Types.newParameterizedType(List::class.java, Sticker::class.java), emptySet(), "sticker")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "viewerEmotionId")
    private val nullableListOfCommentAvailableActionsAdapter: JsonAdapter<List<CommentAvailableActions>?> = moshi.adapter(Types.newParameterizedType(List::class.java, CommentAvailableActions::class.java), emptySet(), "viewerAvailableActions")
    private val nullableListOfCommentAdapter: JsonAdapter<List<Comment>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Comment::class.java), emptySet(), "latestComments")
    private val nullableBlindTypeAdapter: JsonAdapter<BlindType?> = moshi.adapter(BlindType::class.java, emptySet(), "blindType")

    @Volatile
    private var constructorRef: Constructor<Comment>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"Comment"})"

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): Comment {
        // Starts with all bits set, meaning every parameter uses its default; each key read clears
        // its bit, so an absent key keeps the default rather than the zero or null placeholder
        // below.
        var mask0 = -1
        var commentId: String? = null
        var body: String? = null
        var writtenIn: String? = null
        var author: Member? = null
        var root: Root? = null
        var parent: Parent? = null
        var createdAt: Long = 0
        var isRestricted = false
        var sticker: List<Sticker>? = null
        var commentCount: Long = 0
        var viewerEmotionId: String? = null
        var viewerAvailableActions: List<CommentAvailableActions>? = null
        var latestComments: List<Comment>? = null
        var emotionCount: Long = 0
        var lastModifierMember: Member? = null
        var blindType: BlindType? = null
        var hasStarReaction = false
        var isTranslatedShowing: Boolean? = null
        var translatedBody: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    commentId = stringAdapter.fromJson(reader)
                    // An explicit JSON null for a non-null field fails here with the field and
                    // path, instead of later inside the constructor.
                    if (commentId == null) throw Util.unexpectedNull("commentId", "commentId", reader)
                    // Bit 0 is parameter 0; for example after reading only commentId and body the
                    // mask is -4 (0xfffffffc), and every other parameter still takes its default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    body = stringAdapter.fromJson(reader)
                    if (body == null) throw Util.unexpectedNull("body", "body", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    writtenIn = stringAdapter.fromJson(reader)
                    if (writtenIn == null) throw Util.unexpectedNull("writtenIn", "writtenIn", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    // Nullable fields accept JSON null and still clear their bit, so an explicit
                    // null replaces the default.
                    author = nullableMemberAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    root = nullableRootAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    parent = nullableParentAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    createdAt = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("createdAt", "createdAt", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    isRestricted = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isRestricted", "isRestricted", reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    sticker = listOfStickerAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("sticker", "sticker", reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    commentCount = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("commentCount", "commentCount", reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    viewerEmotionId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    viewerAvailableActions = nullableListOfCommentAvailableActionsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    latestComments = nullableListOfCommentAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    emotionCount = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("emotionCount", "emotionCount", reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    lastModifierMember = nullableMemberAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    blindType = nullableBlindTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    hasStarReaction = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("hasStarReaction", "hasStarReaction", reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    // These two are not constructor parameters, so they clear no mask bit and are
                    // assigned after construction.
                    isTranslatedShowing = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isTranslatedShowing", "isTranslatedShowing", reader)
                }
                18 -> {
                    translatedBody = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("translatedBody", "translatedBody", reader)
                }
            }
        }
        reader.endObject()
        // The reflective lookup runs once, and the result is cached in the volatile field; two
        // threads racing here may each look it up, which is harmless since both find the same
        // constructor.
        val localConstructor = constructorRef ?: Comment::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            Member::class.java,
            Root::class.java,
            Parent::class.java,
            Long::class.java,
            Boolean::class.java,
            List::class.java,
            Long::class.java,
            String::class.java,
            List::class.java,
            List::class.java,
            Long::class.java,
            Member::class.java,
            BlindType::class.java,
            Boolean::class.java,
            Int::class.java,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // The Kotlin default-args constructor takes the 17 values, the mask and a null marker;
        // each set bit tells it to use the declared default for that parameter instead of the
        // value passed.
        return localConstructor.newInstance(
            commentId, body, writtenIn, author, root, parent, createdAt, isRestricted, sticker, commentCount, viewerEmotionId,
            viewerAvailableActions, latestComments, emotionCount, lastModifierMember, blindType, hasStarReaction, mask0, null
        ).also {
            // A missing key leaves the value the constructor produced instead of overwriting it
            // with null.
            it.isTranslatedShowing = isTranslatedShowing ?: it.isTranslatedShowing
            it.translatedBody = translatedBody ?: it.translatedBody
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: Comment?) {
        // Null at the top level is refused; callers wanting null output must wrap this adapter
        // with nullSafe().
        if (value_ == null) throw java.lang.NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Every field is written, including nulls from the nullable adapters, so output always
        // carries all 19 keys.
        writer.name("commentId"); stringAdapter.toJson(writer, value_.commentId)
        writer.name("body"); stringAdapter.toJson(writer, value_.body)
        writer.name("writtenIn"); stringAdapter.toJson(writer, value_.writtenIn)
        writer.name("author"); nullableMemberAdapter.toJson(writer, value_.author)
        writer.name("root"); nullableRootAdapter.toJson(writer, value_.root)
        writer.name("parent"); nullableParentAdapter.toJson(writer, value_.parent)
        writer.name("createdAt"); longAdapter.toJson(writer, value_.createdAt)
        writer.name("isRestricted"); booleanAdapter.toJson(writer, value_.isRestricted)
        writer.name("sticker"); listOfStickerAdapter.toJson(writer, value_.sticker)
        writer.name("commentCount"); longAdapter.toJson(writer, value_.commentCount)
        writer.name("viewerEmotionId"); nullableStringAdapter.toJson(writer, value_.viewerEmotionId)
        writer.name("viewerAvailableActions"); nullableListOfCommentAvailableActionsAdapter.toJson(writer, value_.viewerAvailableActions)
        writer.name("latestComments"); nullableListOfCommentAdapter.toJson(writer, value_.latestComments)
        writer.name("emotionCount"); longAdapter.toJson(writer, value_.emotionCount)
        writer.name("lastModifierMember"); nullableMemberAdapter.toJson(writer, value_.lastModifierMember)
        writer.name("blindType"); nullableBlindTypeAdapter.toJson(writer, value_.blindType)
        writer.name("hasStarReaction"); booleanAdapter.toJson(writer, value_.hasStarReaction)
        writer.name("isTranslatedShowing"); booleanAdapter.toJson(writer, value_.isTranslatedShowing)
        writer.name("translatedBody"); stringAdapter.toJson(writer, value_.translatedBody)
        writer.endObject()
    }
}
