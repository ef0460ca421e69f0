package com.naver.vapp.ui.post.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.model.vfan.PostUnknownTypeItem;
import com.naver.vapp.model.vfan.post.Attachments;
import com.naver.vapp.model.vfan.post.Post;
import com.naver.vapp.model.vfan.post.feature.PostItem;
import com.naver.vapp.ui.post.base.PostBody;
import com.naver.vapp.ui.post.common.model.PostItemType;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PostParser {
    /**
     * Matches one self-closing attachment tag; group 1 is the type name and group 4 the optional
     * id, which is null when the tag has no id attribute.
     */
    private static final String attachmentRegex = "<v:attachment type=\"([\\w0-9]+)\"( )*(|id=\"(.+?)\")( )*/>";
    /**
     * Matches a run of adjacent tags so stripAttachments collapses the whole run into a single
     * newline instead of one per tag.
     */
    private static final String repeatedAttachmentRegex = "(".concat(attachmentRegex).concat(")+");

    private static final Pattern attachmentPattern = Pattern.compile(attachmentRegex);
    private static final Pattern repeatedAttachmentPattern = Pattern.compile(repeatedAttachmentRegex);

    /**
     * Lazy singleton without synchronization; two threads racing here may each build an instance,
     * which is harmless because the parser keeps no per-instance state.
     */
    private static PostParser instance;

    @NonNull
    public static PostParser getInstance() {
        if (instance == null) {
            instance = new PostParser();
        }

        return instance;
    }

    /**
     * Splits the body into PostBody text pieces and resolved attachments in source order. Empty
     * text between adjacent tags is dropped, so "a<tag/><tag/>b" yields body a, two attachments,
     * then body b.
     */
    private List<PostItem> splitContent(String target, Attachments attachments) {
        final List<PostItem> list = new ArrayList<>();

        int prev = 0;

        final Matcher matcher = attachmentPattern.matcher(target);
        while (matcher.find()) {
            final CharSequence bodySequence = target.subSequence(prev, matcher.start());

            // 본문
            if (bodySequence.length() > 0) {
                final PostBody postBody = new PostBody(bodySequence.toString());
                list.add(postBody);
            }

            // attachments
            final String clsName = matcher.group(1);
            final String targetId = matcher.group(4);
            // The whole matched tag is passed so an unknown type can keep its raw markup.
            final PostItem attachItem = resolveAttachment(attachments, PostItemType.parse(clsName), targetId, matcher.group(0));

            // attachment
            if (attachItem != null) {
                list.add(attachItem);
            }

            // Advancing prev past the tag keeps the markup out of the next body piece.
            prev = matcher.end();
        }

        // 마지막 남은 본문
        final CharSequence lastBodySequence = target.subSequence(prev, target.length());
        if (lastBodySequence.length() > 0) {
            final PostBody postBody = new PostBody(lastBodySequence.toString());
            list.add(postBody);
        }

        return list;
    }

    /**
     * UNKNOWN types are always kept, even when attachments is null; known types return null when
     * attachments or the id entry is absent. Types other than PHOTO and VIDEO also resolve to
     * null.
     */
    private static PostItem resolveAttachment(Attachments attachments, PostItemType viewType, String targetId, String originBody) {
        if (PostItemType.UNKNOWN == viewType) {
            PostUnknownTypeItem item = new PostUnknownTypeItem();
            item.originBody = originBody;
            return item;
        }

        if (attachments == null) {
            return null;
        }

        PostItem attachment = null;
        switch (viewType) {
            case PHOTO:
                if (attachments.getPhoto() != null && attachments.getPhoto().containsKey(targetId)) {
                    attachment = attachments.getPhoto().get(targetId);
                }
                break;
            case VIDEO:
                if (attachments.getVideo() != null && attachments.getVideo().containsKey(targetId)) {
                    attachment = attachments.getVideo().get(targetId);
                }
                break;
        }

        return attachment;
    }

    @NonNull
    public String stripAttachments(@Nullable String target) {
        if (target == null || target.length() == 0) {
            return "";
        }

        final Matcher matcher = repeatedAttachmentPattern.matcher(target);
        // Trimming removes the newline left when a post starts or ends with attachments.
        return matcher.replaceAll("\n").trim();
	}

    @NonNull
    public String toPlainText(@Nullable List<PostItem> items) {
        if (items == null || items.isEmpty()) {
            return "";
        }

        StringBuilder builder = new StringBuilder();

        PostItem prevItem = null;
        for (PostItem item : items) {
            // 아이템이 분리되어 있어도 어차피 텍스트는 붙어서 나간다.
            // 적당한 개행 처리를 해주자.
            if (prevItem instanceof PostBody) {
                builder.append("\n");
            }

            if (item instanceof PostBody) {
                builder.append(((PostBody)item).getText());
            }

            prevItem = item;
        }

        return builder.toString().trim();
    }

    @NonNull
    public List<PostItem> parsePost(Post post) {
        return parsePostWithMode(post, false);
    }

    @NonNull
    public List<PostItem> parsePostWithMode(Post post, boolean updateMode) {
        if (post == null) {
            return new ArrayList<>();
        }

        // 현재 번역을 보고 있는지 여부에 따라서 번역된 본문을 사용할지 여부를 판단합니다.
        String body = post.isTranslatedShowing() ? post.getTranslatedBody() : post.getBody();

        if (TextUtils.isEmpty(body)) {
            return new ArrayList<>();
        }

        return splitContent(body, post.getAttachments());
    }

    public List<PostItem> parseContent(String target, Attachments attachment) {
        if (TextUtils.isEmpty(target)) {
            return new ArrayList<>();
        }

        return splitContent(target, attachment);
    }
}
