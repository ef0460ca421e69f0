package com.peldatia.vfan.feature.board;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peldatia.vfan.entity.board.Photo;
import com.peldatia.vfan.entity.board.Post;
import com.peldatia.vfan.entity.board.PostBody;
import com.peldatia.vfan.entity.board.PostUnknownTypeItem;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PostParser {

    /**
     * Group 1 is the attachment type and group 4 is the id. The id part may be empty, and then
     * group 4 is null.
     */
    private static final String attachmentRegex = "<v:attachment type=\"([\\w0-9]+)\"( )*(|id=\"(.+?)\")( )*/>";
    private static final Pattern attachmentPattern = Pattern.compile(attachmentRegex);
    /**
     * Matches one or more attachment tags in a row, so a run of adjacent tags is handled as a
     * single match.
     */
    private static final Pattern repeatedAttachmentPattern = Pattern.compile("(" + attachmentRegex + ")+");
    private static PostParser sInstance;

    @NonNull
    public static PostParser getInstance() {
        if (sInstance == null) {
            sInstance = new PostParser();
        }
        return sInstance;
    }

    private void clearPhotoList(Post post) {
        if (post.getPhotoList() != null) {
            post.getPhotoList().clear();
        }
    }

    @NonNull
    String stripAttachmentTags(@Nullable String text) {
        if (text == null || text.length() == 0) {
            return "";
        }
        // A run of adjacent tags becomes one newline. The trim then drops newlines left by tags at
        // the start or end.
        return repeatedAttachmentPattern.matcher(text).replaceAll("\n").trim();
    }

    public @NonNull String toPlainText(@Nullable List<PostItem> list) {
        if (list==null || list.isEmpty()) {
            return "";
        }

        PostItem lastItem = null;
        StringBuilder sb = new StringBuilder();
        for (PostItem item : list) {
            // A newline follows each body item, whatever comes next. Any newline left at the end
            // is removed by the trim below.
            if (lastItem instanceof PostBody)
            {
                sb.append("\n");
            }

            if (item instanceof  PostBody)
            {
                sb.append(((PostBody)item).getText());
            }

            lastItem = item;
        }
        return sb.toString().trim();
    }

    public @NonNull List<PostItem> parseItems(@Nullable Post post) {
        return parseItems(post, false);
    }

    public @NonNull List<PostItem> parseItems(@Nullable Post post,boolean isTranslate) {
        List<PostItem> itemList = new ArrayList<>();
        if (post == null) {
            return itemList;
        }
        String origin;
        if(isTranslate&&post.getPostTranslateInfo()!=null){
            origin = post.getPostTranslateInfo().getOriginalBody();
        }else{
            origin = post.getBody();
        }

        if (TextUtils.isEmpty(origin)) {
            return itemList;
        }
        // createItem appends photos to this list. Clearing it first keeps a second parse of the
        // same post from adding duplicates.
        clearPhotoList(post);

        PostItem item;
        int start = 0;
        Matcher matcher = attachmentPattern.matcher(origin);
        while (matcher.find()) {
            // This is the text between the previous tag and this one. Empty stretches, such as
            // those between adjacent tags, add no item.
            CharSequence body = origin.subSequence(start, matcher.start());
            if (body.length() > 0) {
                itemList.add(new PostBody(body.toString()));
            }

            String type = matcher.group(1);
            String id = matcher.group(4);
            item = createItem(post, PostItemType.fromName(type), id);
            if (item != null) {
                itemList.add(item);
            }
            start = matcher.end();
        }

        CharSequence body = origin.subSequence(start, origin.length());
        if (body.length() > 0) {
            itemList.add(new PostBody(body.toString()));
        }
        return itemList;
    }

    private static PostItem createItem(Post post, PostItemType type, String id) {
        if (PostItemType.UNKNOWN == type) {
            return new PostUnknownTypeItem();
        }

        PostItem item = null;
        switch (type) {
            case PHOTO:
                // A photo is listed only when its id is in the map. A video id that is not in the
                // map gives null, which the caller skips.
                if (post.getPhotoMap().containsKey(id)) {
                    item = post.getPhotoMap().get(id);
                    post.getPhotoList().add((Photo)item);
                }
                break;
            case VIDEO:
                item = post.getVideoMap().get(id);
                break;
        }
        return item;
    }
}
