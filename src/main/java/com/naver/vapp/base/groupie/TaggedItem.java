package com.naver.vapp.base.groupie;

/**
 * Groupie.Item에서 사용되는 자체 태그 필드.
 * (A Java getter, so that items override getTag() and Kotlin callers read it as .tag.)
 */
public interface TaggedItem {
    /**
     * Must be unique among items compared by getItemTag, since it stands in for the class name.
     */
    String getTag();
}
