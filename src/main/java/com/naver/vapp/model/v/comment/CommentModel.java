package com.naver.vapp.model.v.comment;

import android.database.Cursor;
import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.naver.support.util.StringUtils;
import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.model.common.JsonModel;
import com.naver.vapp.setting.VSettings;
import com.naver.vapp.sticker.model.Sticker;
import com.naver.vapp.utils.LogManager;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

import tv.vlive.application.LocaleManager;
import tv.vlive.util.gson.Exclude;

/**
 * Equality, hashing and ordering all use commentNo only, so two unsent comments that both have
 * commentNo 0 are equal.
 */
public class CommentModel extends JsonModel implements Comparable<CommentModel> {
    private static final String JSON_ADMIN = "manager";
    private static final String JSON_COMMENT_NO = "commentNo";
    private static final String JSON_COMMENT_TYPE = "commentType";
    private static final String JSON_CONTENTS = "contents";
    private static final String JSON_EXTENSION = "extension";
    private static final String JSON_LANG = "lang";
    private static final String JSON_MINE = "mine";
    private static final String JSON_MODIFIED_TIME_GMT = "modTimeGmt";
    private static final String JSON_STICKER = "sticker";
    private static final String JSON_TRANSLATION = "translation";
    private static final String JSON_USER_NAME = "userName";
    private static final String JSON_USER_PROFILE_IMAGE = "userProfileImage";
    private static final String TAG = CommentModel.class.getSimpleName();
    public boolean admin;
    public long commentNo;
    public CommentBaseApiResponseModel.CommentCode errorCode;
    public CommentExtension extension;
    public boolean ignorePaging;
    public boolean isSending;
    public boolean isSentFailed;
    public String lang;
    public boolean mine;
    public String modTimeGmt;
    @JsonIgnore
    @Exclude
    private OnStateChangedListener onStateChangedListener;
    public CommentType commentType;
    private String contents;
    private Sticker sticker;
    private boolean translating;
    public TranslationContent translation;
    private String userName;
    public String userProfileImage;
    public int writeUserSeq;

    public interface OnStateChangedListener {
        void onStateChanged(CommentModel commentModel);
    }

    /**
     * Inner class, not static, so it needs an enclosing CommentModel instance. Defaults of -1 and
     * -2 mark fields the server did not send.
     */
    public class CommentExtension {
        public static final String KEY_CHANNEL_PLUS = "chps";
        public static final String KEY_CHANNEL_SEQ = "cno";
        public static final String KEY_LEVEL = "lv";
        public static final String KEY_NO = "no";
        private boolean channelPlus = false;
        public int channelSeq = -1;
        private int level = -1;
        public int userNo = -2;

        public CommentExtension() {
        }

        /**
         * The extension comes URL-encoded JSON inside a string. Decode and syntax errors propagate
         * to the caller, but a bad field type is logged, and the fields read before it are kept.
         */
        public CommentExtension(String encodedString) throws UnsupportedEncodingException, JSONException {
            String structured = URLDecoder.decode(encodedString, "UTF-8");
            JSONObject jsonObject = new JSONObject(structured);
            try {
                if (jsonObject.has("no")) {
                    this.userNo = jsonObject.getInt("no");
                }
                if (jsonObject.has(KEY_CHANNEL_SEQ)) {
                    this.channelSeq = jsonObject.getInt(KEY_CHANNEL_SEQ);
                }
                if (jsonObject.has(KEY_LEVEL)) {
                    this.level = jsonObject.getInt(KEY_LEVEL);
                }
                if (jsonObject.has(KEY_CHANNEL_PLUS)) {
                    this.channelPlus = jsonObject.getBoolean(KEY_CHANNEL_PLUS);
                }
            } catch (JSONException e) {
                LogManager.info(CommentModel.TAG, "CommentExtension error", e);
            }
        }

        public JSONObject toJSONObject() {
            JSONObject object = new JSONObject();
            try {
                object.put("no", this.userNo);
                object.put(KEY_CHANNEL_SEQ, this.channelSeq);
                object.put(KEY_LEVEL, this.level);
                object.put(KEY_CHANNEL_PLUS, this.channelPlus);
                return object;
            } catch (JSONException e) {
                return null;
            }
        }
    }

    public static class TranslationContent {
        private static final String JSON_CONTENTS = "contents";
        private static final String JSON_LANG = "lang";
        public String contents;
        public String lang;

        private TranslationContent() {
        }

        /**
         * Reads until END_OBJECT. An IOException returns the partly filled object instead of
         * throwing.
         */
        public static TranslationContent parse(JsonParser parser) {
            if (parser == null) {
                return null;
            }
            TranslationContent content = null;
            try {
                content = new TranslationContent();
                while (true) {
                    JsonToken token = parser.nextToken();
                    if (token == JsonToken.END_OBJECT) {
                        return content;
                    }
                    String name = parser.getCurrentName();
                    if (!TextUtils.isEmpty(name)) {
                        if (JSON_LANG.equals(name)) {
                            if (token == JsonToken.VALUE_STRING) {
                                content.lang = parser.getText();
                            }
                        } else if (JSON_CONTENTS.equals(name) && token == JsonToken.VALUE_STRING) {
                            content.contents = CommentModel.decodeXSSFilter(parser.getText());
                        }
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return content;
        }

        public JSONObject toJSONObject() {
            JSONObject object = new JSONObject();
            try {
                object.put(JSON_LANG, this.lang);
                object.put(JSON_CONTENTS, this.contents);
                return object;
            } catch (JSONException e) {
                return null;
            }
        }
    }

    public CommentModel() {
    }

    public CommentModel(JsonParser parser) throws IOException {
        loadJson(parser);
    }

    /**
     * The type is derived from what is present: text and sticker give stk_txt, a sticker alone
     * gives stk, and anything else, including neither, gives txt.
     */
    public CommentModel(String contents, Sticker sticker, int writeUserSeq) {
        if (!TextUtils.isEmpty(contents) && sticker != null) {
            this.commentType = CommentType.stk_txt;
        } else if (TextUtils.isEmpty(contents) && sticker != null) {
            this.commentType = CommentType.stk;
        } else {
            this.commentType = CommentType.txt;
        }
        this.contents = contents;
        this.sticker = sticker;
        this.userName = LoginManager.getDisplayId();
        this.userProfileImage = LoginManager.getProfileImage();
        this.modTimeGmt = CommentUtil.getCurrentTime();
        this.mine = true;
        this.lang = LocaleManager.getLanguageCodeForComment();
        // A fresh extension keeps the -1 defaults, so the local copy shows no level or channel
        // until they are set.
        this.extension = new CommentExtension();
        this.extension.userNo = writeUserSeq;
    }

    public int getChannelSeq() {
        if (this.extension != null) {
            return this.extension.channelSeq;
        }
        return -1;
    }

    public String getLevelString() {
        if (getLevel() > 0) {
            return "LV." + getLevel();
        }
        return null;
    }

    public boolean isCeleb(int channelSeq) {
        // A channelSeq of 0 or below never matches, so an unset extension (-1) is not treated as a
        // celeb unless admin is set.
        return this.admin || (getChannelSeq() > 0 && getChannelSeq() == channelSeq);
    }

    public int getLevel() {
        if (this.extension != null) {
            return this.extension.level;
        }
        return -1;
    }

    public boolean isChannelPlusComment() {
        if (this.extension != null) {
            return this.extension.channelPlus;
        }
        return false;
    }

    public void setLevel(int level) {
        if (this.extension != null) {
            this.extension.level = level;
        }
    }

    public void setChannelSeq(int channelSeq) {
        if (this.extension != null) {
            this.extension.channelSeq = channelSeq;
        }
    }

    public void setChannelPlusComment(boolean channelPlus) {
        if (this.extension != null) {
            this.extension.channelPlus = channelPlus;
        }
    }

    public void setTranslating(boolean translating) {
        this.translating = translating;
        notifyChanged();
    }

    public boolean isTranslating() {
        return this.translating;
    }

    public String getCommentStickerId() {
        if (this.sticker != null) {
            return this.sticker.getId();
        }
        return "";
    }

    public CommentType getCommentType() {
        return this.commentType;
    }

    public Sticker getSticker() {
        return this.sticker;
    }

    public String getRawContents() {
        return this.contents;
    }

    /**
     * An unknown or missing type shows an update prompt rather than the content.
     */
    public String getContents() {
        if (needUpdate()) {
            return VApplication.getContext().getString(R.string.comment_update);
        }
        if (hasTextComment()) {
            return this.contents;
        }
        return null;
    }

    public boolean isTranslated() {
        return this.translation != null;
    }

    /**
     * Falls back to the original text when no translation exists. After applyTranslatedImpossible
     * this returns null.
     */
    public String getTranslatedText() {
        return this.translation == null ? this.contents : this.translation.contents;
    }

    public boolean hasTextComment() {
        return CommentType.txt.equals(getCommentType()) || CommentType.stk_txt.equals(getCommentType());
    }

    public String getUserName() {
        if (TextUtils.isEmpty(this.userName)) {
            return "noname";
        }
        return this.userName;
    }

    public boolean isTranslateAvailable() {
        return isTranslateAvailable(false);
    }

    /**
     * With isAllowSameTranslation, a comment already in the target language counts as
     * translatable.
     */
    public boolean isTranslateAvailable(boolean isAllowSameTranslation) {
        if (!hasTextComment()) {
            return false;
        }
        if (!VSettings.isSubtitleEnabled()) {
            return false;
        }
        if (TextUtils.isEmpty(this.lang)) {
            return false;
        }
        String targetLang = VSettings.getLanguageCode();
        if (isAllowSameTranslation && this.lang.equals(targetLang)) {
            return true;
        }
        return LocaleManager.isTranslatable(this.lang, targetLang);
    }

    public void applyTranslatedModel(TranslationModel model) {
        if (model != null) {
            if (this.translation == null) {
                this.translation = new TranslationContent();
            }
            this.translation.lang = model.targetLanguage;
            this.translation.contents = decodeXSSFilter(model.resultData);
            this.translating = false;
            notifyChanged();
        }
    }

    /**
     * Records a failed translation as a translation with null contents, so isTranslated becomes
     * true and a retry is not offered through that check.
     */
    public void applyTranslatedImpossible() {
        if (this.translation == null) {
            this.translation = new TranslationContent();
        }
        this.translation.lang = VSettings.getLanguageCode();
        this.translation.contents = null;
        this.translating = false;
        notifyChanged();
    }

    public boolean needUpdate() {
        return this.commentType == null || CommentType.unknown.equals(this.commentType);
    }

    @Override
    public int hashCode() {
        // Truncates the long to int; this stays consistent with equals because equal commentNo
        // values give equal hashes.
        return (int) this.commentNo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof CommentModel) {
            return this.commentNo == ((CommentModel) o).commentNo;
        } else {
            return false;
        }
    }

    /**
     * Rebuilds a model from the stored JSON column. Rows with no commentNo above 0, or with
     * unreadable JSON, yield null.
     */
    public static CommentModel createFromCursor(Cursor cursor) {
        if (cursor == null) {
            return null;
        }
        int index = cursor.getColumnIndex("comment_raw");
        if (index >= 0) {
            String commentJson = cursor.getString(index);
            if (!TextUtils.isEmpty(commentJson)) {
                try {
                    // A fresh parser starts before the object, so loadJson's first nextToken
                    // consumes START_OBJECT rather than a field.
                    JsonParser parser = new JsonFactory().createParser(commentJson);
                    CommentModel model = new CommentModel();
                    model.loadJson(parser);
                    if (model.commentNo > 0) {
                        return model;
                    }
                } catch (IOException e) {
                    LogManager.debug(TAG, "createFromCursor error" + e.getMessage(), e);
                }
            }
        }
        return null;
    }

    @Override
    public void loadJson(JsonParser parser) throws IOException {
        if (parser != null) {
            while (parser.nextToken() != JsonToken.END_OBJECT) {
                String name = parser.getCurrentName();
                if (!TextUtils.isEmpty(name)) {
                    JsonToken token = parser.nextToken();
                    if (JSON_COMMENT_NO.equals(name)) {
                        if (token == JsonToken.VALUE_NUMBER_INT) {
                            this.commentNo = parser.getLongValue();
                            continue;
                        }
                    } else if (JSON_COMMENT_TYPE.equals(name)) {
                        if (token == JsonToken.VALUE_STRING) {
                            this.commentType = CommentType.safeParse(parser.getText());
                            continue;
                        }
                    } else if (JSON_STICKER.equals(name)) {
                        if (token == JsonToken.START_OBJECT) {
                            this.sticker = Sticker.fromJson(parser);
                            continue;
                        }
                    } else if (JSON_CONTENTS.equals(name)) {
                        if (token == JsonToken.VALUE_STRING) {
                            this.contents = decodeXSSFilter(parser.getText());
                            continue;
                        }
                    } else if (JSON_USER_NAME.equals(name)) {
                        if (token == JsonToken.VALUE_STRING) {
                            this.userName = parser.getText();
                            continue;
                        }
                    } else if (JSON_USER_PROFILE_IMAGE.equals(name)) {
                        if (token == JsonToken.VALUE_STRING) {
                            this.userProfileImage = parser.getText();
                            continue;
                        }
                    } else if (JSON_MODIFIED_TIME_GMT.equals(name)) {
                        if (token == JsonToken.VALUE_STRING) {
                            this.modTimeGmt = parser.getText();
                            continue;
                        }
                    } else if (JSON_EXTENSION.equals(name)) {
                        if (token == JsonToken.VALUE_STRING) {
                            String extensionRaw = parser.getText();
                            if (!TextUtils.isEmpty(extensionRaw)) {
                                try {
                                    this.extension = new CommentExtension(extensionRaw);
                                    // mine is recomputed against the current login whenever an
                                    // extension is parsed; a bad extension leaves mine and
                                    // writeUserSeq unchanged.
                                    this.mine = this.extension.userNo == LoginManager.getUserSeq();
                                    this.writeUserSeq = this.extension.userNo;
                                } catch (JSONException e) {
                                } catch (UnsupportedEncodingException e2) {
                                }
                            }
                            continue;
                        }
                    } else if (JSON_ADMIN.equals(name)) {
                        if (token == JsonToken.VALUE_TRUE || token == JsonToken.VALUE_FALSE) {
                            this.admin = parser.getBooleanValue();
                            continue;
                        }
                    } else if (JSON_TRANSLATION.equals(name)) {
                        if (token == JsonToken.START_OBJECT) {
                            this.translation = TranslationContent.parse(parser);
                            continue;
                        }
                    } else if (JSON_LANG.equals(name) && token == JsonToken.VALUE_STRING) {
                        this.lang = parser.getText();
                        continue;
                    }
                    // Unknown fields and known fields with an unexpected token type are skipped
                    JsonModel.ignoreUnknownField(parser, token);
                }
            }
        }
    }

    /**
     * Undoes entity escaping. &amp; is replaced last so "&amp;lt;" becomes "&lt;" and not "<". An
     * empty input yields null.
     */
    private static String decodeXSSFilter(String contents) {
        if (TextUtils.isEmpty(contents)) {
            return null;
        }
        return contents.replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&");
    }

    @JsonIgnore
    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.onStateChangedListener = listener;
    }

    @JsonIgnore
    public void notifyChanged() {
        if (this.onStateChangedListener != null) {
            this.onStateChangedListener.onStateChanged(this);
        }
    }

    public JSONObject toJSONObject() {
        JSONObject object = new JSONObject();
        try {
            object.put(JSON_COMMENT_NO, this.commentNo);
            if (this.commentType != null) {
                object.put(JSON_COMMENT_TYPE, this.commentType.getCommentApiType());
            }
            if (this.sticker != null) {
                object.put(JSON_STICKER, this.sticker.toJson());
            }
            object.put(JSON_CONTENTS, this.contents);
            object.put(JSON_USER_NAME, this.userName);
            object.put(JSON_USER_PROFILE_IMAGE, this.userProfileImage);
            object.put(JSON_MODIFIED_TIME_GMT, this.modTimeGmt);
            if (this.extension != null) {
                // The extension is written back as a plain JSON string, not URL-encoded, which the
                // constructor still accepts because decoding plain JSON leaves it unchanged unless
                // it holds '%' or '+'.
                object.put(JSON_EXTENSION, this.extension.toJSONObject().toString());
            }
            object.put(JSON_ADMIN, this.admin);
            object.put(JSON_LANG, this.lang);
            if (this.translation != null) {
                object.put(JSON_TRANSLATION, this.translation.toJSONObject());
            }
            return object;
        } catch (JSONException e) {
            return null;
        }
    }

    @JsonIgnore
    public String toString(boolean isSimple) {
        if (!isSimple) {
            return toString();
        }
        StringBuilder result = new StringBuilder();
        result.append("#").append(this.commentNo).append(":").append(StringUtils.truncateWith(this.userName, 5, "+")).append(" ").append(this.contents);
        return result.toString();
    }

    @Override
    public String toString() {
        // The builder starts with ", " and not "{ ", so the output is unbalanced against the
        // closing " }".
        StringBuilder temp = new StringBuilder(", ");
        temp.append(JSON_COMMENT_NO).append(": ").append(this.commentNo).append(", ");
        temp.append(JSON_COMMENT_TYPE).append(": ").append(this.commentType).append(", ");
        temp.append(JSON_STICKER).append(": ").append(this.sticker).append(", ");
        temp.append(JSON_CONTENTS).append(": ").append(this.contents).append(", ");
        temp.append(JSON_USER_NAME).append(": ").append(this.userName).append(", ");
        temp.append(JSON_USER_PROFILE_IMAGE).append(": ").append(this.userProfileImage).append(", ");
        temp.append(JSON_MODIFIED_TIME_GMT).append(": ").append(this.modTimeGmt).append(", ");
        temp.append(JSON_MINE).append(": ").append(this.mine).append(" }");
        return temp.toString();
    }

    @Override
    public int compareTo(CommentModel another) {
        // null sorts before any comment; otherwise comments are ordered by ascending commentNo.
        if (another == null) {
            return 1;
        }
        return Long.compare(this.commentNo, another.commentNo);
    }
}
