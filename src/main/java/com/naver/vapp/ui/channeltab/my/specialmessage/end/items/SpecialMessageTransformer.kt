package com.naver.vapp.ui.channeltab.my.specialmessage.end.items

import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.model.specialmessage.SpecialMessage
import com.naver.vapp.model.specialmessage.SpecialMessageLink
import com.naver.vapp.model.vfan.post.Attachments
import com.naver.vapp.model.vfan.post.Photo
import com.naver.vapp.model.vfan.post.PostViewType
import com.naver.vapp.model.vfan.post.Video
import com.naver.vapp.ui.channeltab.my.specialmessage.end.SpecialMessageViewModel.ClickEvents
import com.naver.vapp.ui.post.base.PostBody
import com.naver.vapp.ui.post.util.PostParser
import com.xwray.groupie.Group

class SpecialMessageTransformer {

    companion object {

        /**
         * Builds the item list in a fixed order: header, body items, footer, then either the hint
         * or the empty closer.
         */
        fun transform(
            specialMessage: SpecialMessage,
            clickEvents: ClickEvents,
            addFooterHint: Boolean
        ): List<Group> {
            return mutableListOf<Group>().apply {
                add(createHeaderItem(specialMessage, clickEvents))

                val postItems = buildPostItems(specialMessage.body, specialMessage.attachments, clickEvents)
                addAll(postItems)

                // A trailing text block without a link button needs no bottom margin
                val lastItem = postItems.lastOrNull()
                val isLastItemText = lastItem is SpecialMessageItemText
                // Only the last body item is checked; earlier text blocks keep their default
                // margin.
                if (isLastItemText && specialMessage.link == null) {
                    (lastItem as SpecialMessageItemText).viewModel.textMarginBottomDp = 0
                }

                // A message with a link gets the button footer, and one without gets the common
                // footer.
                add(createFooterItem(specialMessage.link, isLastItemText, clickEvents))

                if (addFooterHint) {
                    add(SpecialMessageItemFooterHint())
                } else {
                    add(SpecialMessageItemFooterEmpty())
                }
            }
        }

        private fun createHeaderItem(
            specialMessage: SpecialMessage, clickEvents: ClickEvents
        ) = SpecialMessageItemHeader(createHeaderViewModel(specialMessage, clickEvents))

        private fun createHeaderViewModel(
            specialMessage: SpecialMessage,
            clickEvents: ClickEvents
        ): SpecialMessageHeaderViewModel {
            return SpecialMessageHeaderViewModel(
                title = specialMessage.title,
                publishAt = specialMessage.publishAt ?: 0L,
                author = specialMessage.author,
                authorProfileClickEvent = clickEvents.memberEvent
            )
        }

        private fun buildPostItems(
            content: String,
            attachments: Attachments?,
            clickEvents: ClickEvents
        ): List<SimpleBindableItem<*>> {
            // An empty body yields no items, so the footer follows the header directly and no
            // margin is adjusted.
            if (content.isEmpty()) return emptyList()

            val postItems = PostParser.getInstance().parseContent(content, attachments)
            val itemList = mutableListOf<SimpleBindableItem<*>>()

            for (postItem in postItems) {
                var item: SimpleBindableItem<*>? = null
                // Only text, video and photo pieces become items; every other view type is dropped
                // silently.
                when (postItem.postDetailViewType) {
                    PostViewType.TEXT -> {
                        val textItem = SpecialMessageItemText(
                            SpecialMessageTextViewModel(
                                text = (postItem as PostBody).text,
                                hyperlinkClickEvent = clickEvents.channelNameEvent
                            )
                        )
                        item = textItem
                    }

                    PostViewType.VIDEO -> {
                        val video = postItem as Video
                        val videoItem = SpecialMessageItemVideo(
                            SpecialMessageVideoViewModel(
                                video = video,
                                videoClickEvent = clickEvents.videoEvent
                            )
                        )
                        item = videoItem
                    }

                    PostViewType.PHOTO -> {
                        val photo = postItem as Photo
                        val photoItem = SpecialMessageItemPhoto(
                            SpecialMessagePhotoViewModel(
                                photo = photo,
                                photoClickEvent = clickEvents.photoEvent
                            )
                        )
                        item = photoItem
                    }
                    else -> {
                    }
                }
                item?.let { itemList.add(it) }
            }
            return itemList
        }

        private fun createFooterItem(
            link: SpecialMessageLink?,
            isLastItemText: Boolean,
            clickEvents: ClickEvents
        ): SimpleBindableItem<*> {
            // Assigned on both branches below, so it is always initialised before return.
            lateinit var item: SimpleBindableItem<*>
            link?.let {
                item = SpecialMessageItemFooterButton(
                    viewModel = SpecialMessageFooterButtonViewModel(
                        link = it,
                        linkClickEvent = clickEvents.linkEvent
                    )
                )
            } ?: run {
                item = SpecialMessageItemFooterCommon()
            }
            return item
        }
    }
}
