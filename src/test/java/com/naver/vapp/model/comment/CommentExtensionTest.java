/*
 * Decodes a URL-encoded extension JSON whose attachment string has no id, expecting no and bdg to
 * be read and att to be null, not the whole parse to fail.
 */
package com.naver.vapp.model.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.net.URLEncoder;

import org.junit.Test;

public class CommentExtensionTest {
    @Test
    public void attachmentWithoutIdLeavesAttNullAndKeepsTheRest() throws Exception {
        String json = "{\"no\":3,\"bdg\":\"fan\",\"t\":1,\"att\":\"{\\\"t\\\":\\\"photo\\\"}\"}";
        CommentExtension ext = CommentExtension.Companion.fromString(URLEncoder.encode(json, "UTF-8"));
        assertEquals(3, ext.getNo());
        assertEquals("fan", ext.getBdg());
        assertNull(ext.getAtt());
    }
}
