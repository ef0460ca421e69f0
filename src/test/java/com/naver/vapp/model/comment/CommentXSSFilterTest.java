package com.naver.vapp.model.comment;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Comment text arrives entity-escaped from the comment server; lists and chat show it decoded. */
public class CommentXSSFilterTest {
    @Test
    public void decodesEscapesOnceAndAmpersandLast() {
        assertEquals("<b> & </b>", CommentXSSFilterKt.decodeXSSFilter("&lt;b&gt; &amp; &lt;/b&gt;"));
        assertEquals("&lt;", CommentXSSFilterKt.decodeXSSFilter("&amp;lt;"));
        assertEquals("", CommentXSSFilterKt.decodeXSSFilter((String) null));
    }
}
