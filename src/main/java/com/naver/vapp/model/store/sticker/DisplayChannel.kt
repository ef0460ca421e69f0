package com.naver.vapp.model.store.sticker

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DisplayChannel(var channelSeq: Int,
                          var channelName: String?,
                          var profileImg: String?) {

    // Hash of the numeric part plus a weighted hash of the string fields
    override fun hashCode(): Int {
        // Equal channels give equal hashes, since equals compares the same three fields. Example:
        // seq 1 with both strings null gives 32 + 961*47 = 45199.
        return arrayOf(channelSeq).asList().hashCode() + listOf(channelName, profileImg).hashCode() * 47
    }
}
