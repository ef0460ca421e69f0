package com.naver.vapp.base.util.permission;

import static org.junit.Assert.assertFalse;

import org.junit.Test;

/** Permission result classification: the empty results of an interrupted request dialog are not a grant. */
public class PermissionManagerTest {
    @Test
    public void emptyResultsAreNotAllGranted() {
        assertFalse(PermissionManager.isAllGranted(new int[0]));
    }
}
