package com.naver.vapp.base.widget.bottomsheet

/**
 * Marks rows that belong to a group; rows sharing a groupId form one group.
 */
interface GroupDividedSelect {
    val groupId: Int
}
