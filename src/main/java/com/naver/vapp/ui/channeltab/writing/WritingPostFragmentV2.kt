package com.naver.vapp.ui.channeltab.writing

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.vapp.R
import com.naver.vapp.base.photopicker.LocalPhotoSeletorActivity
import com.naver.vapp.base.photopicker.VideoMultiSelectorActivity
import com.naver.vapp.base.util.Keyboard
import com.naver.vapp.base.util.keyboard.KeyBoardDetectorImpl
import com.naver.vapp.base.util.keyboard.KeyboardDetector
import com.naver.vapp.base.util.keyboard.OnKeyBoardVisibilityChangeListener
import com.naver.vapp.base.util.permission.OnRequestPermissionListener
import com.naver.vapp.base.util.permission.PermissionGroup
import com.naver.vapp.base.util.permission.PermissionManager
import com.naver.vapp.base.widget.alertdialog.VDialogBuilder
import com.naver.vapp.base.widget.bottomsheet.BottomViewItem
import com.naver.vapp.base.widget.bottomsheet.VBottomSheetDialogFragment
import com.naver.vapp.databinding.FragmentPostWritingV2Binding
import com.naver.vapp.model.board.Board
import com.naver.vapp.model.board.BoardType
import com.naver.vapp.model.profile.Member
import com.naver.vapp.model.vfan.post.DragDropItemViewType
import com.naver.vapp.model.vfan.post.Photo
import com.naver.vapp.model.vfan.post.Post
import com.naver.vapp.model.vfan.post.Video
import com.naver.vapp.model.vfan.post.feature.DragDropItem
import com.naver.vapp.model.vfan.post.feature.PostItem
import com.naver.vapp.shared.api.gson.GsonUtil
import com.naver.vapp.shared.extension.setSpannable
import com.naver.vapp.shared.extension.dpToPx
import com.naver.vapp.shared.util.CacheStorageType
import com.naver.vapp.shared.util.NetworkUtil
import com.naver.vapp.shared.util.StringUtils
import com.naver.vapp.shared.util.ToastUtil
import com.naver.vapp.ui.channeltab.writing.board.BoardListItem
import com.naver.vapp.ui.channeltab.writing.textstyle.StyledTextWatcher
import com.naver.vapp.ui.channeltab.writing.board.StarListItem
import com.naver.vapp.ui.channeltab.writing.helper.FileCacheHelper
import com.naver.vapp.ui.channeltab.writing.list.WritingItemBoard
import com.naver.vapp.ui.channeltab.writing.list.WritingItemPhoto
import com.naver.vapp.ui.channeltab.writing.list.WritingItemText
import com.naver.vapp.ui.channeltab.writing.list.WritingItemTitle
import com.naver.vapp.ui.channeltab.writing.list.WritingItemVideo
import com.naver.vapp.ui.channeltab.writing.ordering.WritingPostEditOrderFragment
import com.naver.vapp.ui.channeltab.writing.service.PostingHelper
import com.naver.vapp.ui.channeltab.writing.shareoption.OptionData
import com.naver.vapp.ui.error.NoNetworkException
import com.naver.vapp.ui.error.NoPostException
import com.naver.vapp.ui.post.base.PostBody
import com.naver.vapp.ui.post.util.PostParser
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WritingPostFragmentV2 :
    Hilt_WritingPostFragmentV2(R.layout.fragment_post_writing_v2) {

    private val navArgs by navArgs<WritingPostFragmentV2Args>()
    private val viewModel by viewModels<WritingViewModel>()
    private val commonViewModel: WritingCommonViewModel by activityViewModels()

    enum class AttachmentType(
        @JvmField
        var maxAttachCount: Int
    ) {
        PHOTO(100),
        VIDEO(3);

        fun getMaximumAttachCount(): Int {
            return maxAttachCount
        }
    }

    companion object {
        const val ATTACH_TYPE_NONE = 0
        const val ATTACH_TYPE_PHOTO_STATE = 1
        const val ATTACH_TYPE_VIDEO_STATE = 2

        const val NO_INDEX = -1
        const val MIN_CONTENT_INDEX_COUNT = 3
        const val CONTENT_START_INDEX = 2

        const val ALPHA_OPAQUE = 1f
        const val ALPHA_HALF = 0.5f

        const val MAX_TEXT_LENGTH = 10000
        const val SHORT_DELAY_MS = 200

        const val MAX_PHOTO_COUNT = 100
        const val MAX_VIDEO_COUNT = 3
        const val MAX_TITLE_LENGTH = 10
    }

    private val bottomSheetView: VBottomSheetDialogFragment by lazy {
        VBottomSheetDialogFragment(childFragmentManager)
    }
    private var editingIndex: Int = NO_INDEX

    // Index after which a new attachment is inserted; -1 when no content item is being edited
    private fun getEditingIndex(): Int {
        // Positions 0 and 1 hold the board and title rows, so only an index of at least 2 counts
        // as content; anything lower returns -1 and setPhoto/setVideo then insert at 0, which
        // falls back to appending.
        return if (editingIndex < CONTENT_START_INDEX) NO_INDEX else editingIndex
    }

    private lateinit var binding: FragmentPostWritingV2Binding
    private var attachCountManager: AttachCountManager = AttachCountManager()
    private val adapter: GroupAdapter<GroupieViewHolder> by lazy { createAdapter() }

    private var dummyKeyboard: View? = null
    lateinit var keyBoardDetector: KeyboardDetector

    private var isPostLoaded = false
    private var isBottomSheetShowing = false
    private var isEditingText = false
    private var isScrolling = false
    private var isTouchDown = false

    private var currentTextBody: PostBody? = null

    // 0: photo picker, 1: video picker, -1: nothing pending
    private var pendingAttachType: Int = -1

    private fun launchAttachment(type: AttachmentType) {
        startAttachmentActivity(type, null)
    }

    private fun startAttachmentActivity(type: AttachmentType, item: DragDropItem?) {
        when (type) {
            AttachmentType.VIDEO -> {
                val intent = Intent(context, VideoMultiSelectorActivity::class.java)
                if (viewModel.isUpdateMode().not()) {
                    intent.putExtra("board_id", 0)
                }
                val videoSelectedCount = attachCountManager.getMaxCount(type) - attachCountManager.getCurrentCount(type)
                intent.putExtra("video_attach_selected_count", videoSelectedCount)
                intent.putExtra("is_celeb", viewModel.isCelebMember())
                startActivityForResult(intent, 210)
            }

            AttachmentType.PHOTO -> {}
        }
    }

    private fun setContent(sequence: CharSequence?, focus: Boolean, index: Int, isEmptyBody: Boolean = false) {
        val body = PostBody(sequence, null, focus).apply {
            setShowHintText(isEmptyBody)
            if (isEmptyBody) {
                setHintText(resources.getString(R.string.write_add_body))
            }
        }

        val bodyItem = WritingItemText(
            body,
            textWatcher,
            viewModel,
            { isEditing, writingItemText ->
                if (isEditing) {
                    currentTextBody = writingItemText.body
                    writingItemText.editText?.setSelectionChangeListener(viewModel)
                    // editingIndex is read back by getEditingIndex when media is added, so
                    // attachments land after this text item while it has focus.
                    editingIndex = adapter.getAdapterPosition(writingItemText)
                    setTextEditVisible(true)
                    viewModel.spannable = (
                        writingItemText.editText?.text ?: SpannableStringBuilder(
                            ""
                        )
                    )
                    // The returned length covers every other text item, joined by spaces, so the
                    // edited item can size its limit against MAX_TEXT_LENGTH minus what the rest
                    // already uses.
                    return@WritingItemText buildTextContent(editingIndex).length
                } else {
                    currentTextBody = null
                    writingItemText.editText?.setSelectionChangeListener(null)
                    editingIndex = NO_INDEX
                    setTextEditVisible(false)
                    // Losing focus is the point where empty text items are pruned and neighbours
                    // are merged, so the list stays alternating between text and media.
                    cleanupEmptyTextItems()
                    viewModel.spannable = (SpannableStringBuilder(""))
                }
                0
            }
        )
        // Inserting only happens at position 2 or later, so the board and title rows are never
        // displaced; index 0 or -1 always appends.
        if (index >= CONTENT_START_INDEX && index + 1 <= adapter.groupCount) {
            adapter.add(index, bodyItem)
        } else {
            adapter.add(bodyItem)
        }
        updateSubmitButton(canPost())
    }

    private fun buildTextContent(index: Int): String {
        val builder = StringBuilder()
        adapter.itemCount.let { count ->
            (0 until count).forEach {
                val text = (adapter.getGroupAtAdapterPosition(it) as? WritingItemText)?.body
                if (text != null && it != index) {
                    builder.append(text.convertToBandTag()).append(" ")
                }
            }
        }
        return builder.toString()
    }

    private fun cleanupEmptyTextItems() {
        // Fewer than three groups means no content row is left, so an empty placeholder body is
        // added at position 2 to keep something to type into.
        if (adapter.groupCount < 3) {
            setContent("", false, 2, true)
            return
        }

        // With exactly one content row it is kept even when empty, and it only gets the
        // placeholder back, so the body area never disappears.
        if (adapter.groupCount == 3) {
            (adapter.getGroupAtAdapterPosition(2) as? WritingItemText)?.let {
                if (it.body.getHintText() == null) {
                    it.body.setHintText(resources.getString(R.string.write_add_body))
                    adapter.notifyItemChanged(2)
                }
            }
            return
        }

        val removeTextItems = mutableListOf<Group>()

        for (index in CONTENT_START_INDEX until adapter.groupCount) {
            adapter.getGroupAtAdapterPosition(index).let {
                if (it is WritingItemText) {
                    if (it.body.text == null || it.body.text.toString() == "") {
                        removeTextItems.add(it)
                    }
                }
            }
        }
        if (removeTextItems.isNotEmpty()) {
            // Removal is posted to the RecyclerView because this runs from a focus callback during
            // layout, and changing the adapter synchronously there can throw; an exception during
            // removal is swallowed.
            binding.writingContentList.post {
                try {
                    adapter.removeAll(removeTextItems)
                } catch (e: Exception) {
                }
            }
        } else {
            // Merging only runs when nothing was removed, so one pass either removes empties or
            // merges a single pair, never both.
            mergeAdjacentTextItems()
        }
    }

    private fun mergeAdjacentTextItems() {

        var lastItem: Group? = null

        adapter.groupCount.let {
            for (index in 2 until it) {
                val check = adapter.getGroupAtAdapterPosition(index)
                val previous = lastItem

                // Two text items that end up next to each other, for example after deleting the
                // media between them, are joined with a newline into the earlier one.
                if (check is WritingItemText && previous is WritingItemText) {
                    previous.body.text = StringBuilder()
                        .append(previous.body.text?.toString())
                        .append("\n")
                        .append(check.body.text?.toString())
                        .toString()

                    adapter.remove(check)
                    adapter.notifyItemChanged(index - 1)
                    // Only the first adjacent pair is merged per call; the loop's indices are
                    // stale after remove, so it stops instead of continuing.
                    return
                }

                lastItem = check

            }
        }
    }

    private fun showEditView(item: PostItem?, gp: Group) {
        Keyboard.hideKeyboardFromActivity(requireActivity())
        focusContentBody()

        if (item == null) {
            return
        }

        when (gp) {
            is WritingItemPhoto -> {
                gp.isSelected = true
                adapter.notifyItemChanged(adapter.getAdapterPosition(gp as Item<*>), true)
            }

            is WritingItemVideo -> {
                gp.isSelected = true
                adapter.notifyItemChanged(adapter.getAdapterPosition(gp as Item<*>), true)
            }
            else -> {}
        }

        bottomSheetView.setOnDismissListener {
            clearItemSelection()
        }

        bottomSheetView.setOnItemSelected {
            isBottomSheetShowing = false

            // Any choice other than DELETE opens ordering, but only when more than one content row
            // exists; otherwise the selection is treated as removal.
            if (adapter.groupCount > MIN_CONTENT_INDEX_COUNT && it != BottomContentEditItem.EditFunction.DELETE.ordinal) {
                showOrderingListFragment()
            } else {
                onItemRemoved(item, gp)
            }
        }
        val items =
            mutableListOf(BottomContentEditItem(BottomContentEditItem.EditFunction.DELETE))
        // Ordering is offered only with at least two content rows; it is inserted at 0 so DELETE
        // stays last.
        if (adapter.groupCount > MIN_CONTENT_INDEX_COUNT) {
            items.add(0, BottomContentEditItem(BottomContentEditItem.EditFunction.ORDERING))
        }
        showBottomSheet(items)
    }

    private fun clearItemSelection() {
        isBottomSheetShowing = false
        for (index in 0 until adapter.groupCount) {
            // Positions 0 and 1 are the board and title rows, which never hold an edit selection.
            if (index > 1) {
                val group = adapter.getGroupAtAdapterPosition(index)
                if (group is WritingItemVideo) {
                    if (group.isSelected) {
                        group.isSelected = false
                        adapter.notifyItemChanged(index, false)
                    }
                }
                if (group is WritingItemPhoto) {
                    if (group.isSelected) {
                        group.isSelected = false
                        adapter.notifyItemChanged(index, false)
                    }
                }
            }
        }
    }

    private fun setupKeyboardDetector() {
        keyBoardDetector = KeyBoardDetectorImpl()
        keyBoardDetector.setListener(object : OnKeyBoardVisibilityChangeListener {
            override fun onVisibilityChanged(open: Boolean) {
                if (!open) {
                    // While the real keyboard is closed, the placeholder view takes the last
                    // detected keyboard height so the layout does not jump when tools appear.
                    updateDummyKeyboardHeight()
                } else {
                    hideDummyKeyboard()
                }
            }
        })
        keyBoardDetector.attach(binding.rootLayout)
    }

    private fun updateDummyKeyboardHeight() {
        dummyKeyboard?.let {
            val lp = it.layoutParams
            lp.height = keyBoardDetector.height
            it.layoutParams = lp
        }
    }

    fun showSoftKeyboard(context: Context?, edttext: View?) {
        showSoftKeyboardDelayed(context, edttext, 0)
    }

    fun showSoftKeyboardDelayed(context: Context?, edttext: View?, delay: Long) {
        if (context == null || edttext == null) {
            return
        }

        // An already open keyboard is left alone, which also skips the delayed post entirely.
        if (keyBoardDetector.isOpen()) {
            return
        }

        try {
            Handler(Looper.getMainLooper()).postDelayed({
                // The fragment may be detached by the time the delay expires, so context and
                // activity are checked again inside the callback.
                if (this@WritingPostFragmentV2.context != null && activity != null) {
                    val currentActivity = activity
                    if (currentActivity == null || !currentActivity.isFinishing) {
                        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                            ?.showSoftInput(edttext, InputMethodManager.SHOW_FORCED)
                    }
                }
            }, delay)
        } catch (e: Exception) {
        }
    }

    private fun openShareOptionsScreen() {
        viewModel.applyBoardOptions(requireContext(), viewModel.selectedBoard)
        viewModel.collectGroups(adapter)
        val title =
            "${getString(R.string.vfan_write_title)} ${getString(R.string.settings)}"
        val bundle = bundleOf("option_data" to viewModel.options, "option_title" to title)
        findNavController().navigate(R.id.shareOptionsFragment, bundle)
    }

    private fun showOrderingListFragment() {
        viewModel.collectGroups(adapter)
        val dragList = viewModel.groups.filter {
            it is WritingItemText ||
                it is WritingItemVideo ||
                it is WritingItemPhoto
        }.map {
            it
        }.toMutableList()
        binding.orderingListContainer.visibility = View.VISIBLE
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(
            binding.orderingListContainer.id,
            WritingPostEditOrderFragment().apply {
                setGroups(dragList)
                onCancel = {
                    isTouchDown = false
                    this@WritingPostFragmentV2.adapter.notifyDataSetChanged()
                }
                onComplete = {
                    isTouchDown = false
                    this@WritingPostFragmentV2.adapter.notifyDataSetChanged()
                }
            },
            null
        )
            .addToBackStack(null)
        // addToBackStack is applied twice on the same transaction, so two back-stack entries are
        // recorded for one replace.
        transaction.addToBackStack(null).commitAllowingStateLoss()
    }

    private fun executeError(error: Throwable) {
        // Without a connection the offline toast wins over the specific error type.
        if (!NetworkUtil.getInstance().isNetworkAvailable()) {
            ToastUtil.show(requireContext(), R.string.no_network_connection)
            return
        }
        when (error) {
            is NoPostException -> {
                ToastUtil.show(requireContext(), R.string.vfan_common_error_internal)
                // A missing post cannot be edited, so the screen closes after the toast.
                finishActivity()
            }

            is NoNetworkException -> {
                ToastUtil.show(requireContext(), R.string.no_network_connection)
            }

            else -> {
                VDialogBuilder(requireContext())
                    .setMessageWrapper(error.message)
                    .setPositiveButton(R.string.ok) { _, _ -> }
                    .show()
            }
        }
    }

    /**
     * True when position 2 is media, or is text that is not blank; a board or title alone does not
     * count as content.
     */
    private fun hasWritingContent(): Boolean {
        val itemCount = adapter.groupCount
        if (itemCount >= MIN_CONTENT_INDEX_COUNT) {
            if (adapter.getGroupAtAdapterPosition(2) !is WritingItemText) {
                return true
            }
            if (adapter.getGroupAtAdapterPosition(2) is WritingItemText) {
                val text = (adapter.getGroupAtAdapterPosition(2) as WritingItemText).body.text
                if (text.isNullOrBlank().not()) {
                    return true
                }
            }
        }

        return false
    }

    private fun canPost(): Boolean {
        // Posting needs a board, a non-blank title and, for a star board, a chosen member.
        viewModel.selectedBoard ?: return false
        if (viewModel.draftTitle.isNullOrBlank()) {
            return false
        }

        if ((viewModel.selectedBoard?.boardType == BoardType.STAR) && viewModel.selectedStar == null) {
            return false
        }

        // More than one content row means at least one row is media or text, so posting is allowed
        // without inspecting text.
        if (adapter.groupCount > MIN_CONTENT_INDEX_COUNT) {
            return true
        }

        if (adapter.groupCount == MIN_CONTENT_INDEX_COUNT) {
            val item = adapter.getItem(CONTENT_START_INDEX)
            (item as? WritingItemText)?.let {
                val text = it.body.text
                // A single text row must be non-empty, while a single media row always allows
                // posting.
                return text.isNullOrEmpty().not()
            }
            return true
        }
        return false
    }

    private fun setTextEditVisible(visible: Boolean) {
        binding.textEditIcon.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        binding.textEditIcon.isEnabled = visible

        if (visible.not()) {
            viewModel.editEnabled.value = false
        }
    }

    private fun hideDummyKeyboard() {
        dummyKeyboard?.let {
            val lp = it.layoutParams
            lp.height = 0
            it.layoutParams = lp
        }
    }

    private fun hasFocusedTextItem(): Boolean {
        for (index in 0 until adapter.groupCount) {
            val item = adapter.getGroupAtAdapterPosition(index)
            val writingItemText = item as? WritingItemText
            if ((writingItemText)?.editText?.hasFocus() == true) {
                return true
            }
        }
        return false
    }

    private fun createAdapter(): GroupAdapter<GroupieViewHolder> {
        return GroupAdapter<GroupieViewHolder>()
    }

    private fun setBoardBottomSheet(b: List<BottomViewItem<*>>) {
        if (b.isEmpty()) {
            return
        }
        showBottomSheet(b)

        // Callbacks are set after showItems, which relies on the sheet reading them only when the
        // user acts.
        bottomSheetView.setOnDismissListener {
            isBottomSheetShowing = false
        }
        bottomSheetView.setOnItemSelected { index ->
            isBottomSheetShowing = false
            val item = b[index]
            if (item is BoardListItem) {
                setSelectedBoard(item.board)
                updateSubmitButton(canPost())
            }
        }
    }

    private fun showBottomSheet(b: List<BottomViewItem<*>>) {
        // The flag blocks a second sheet while one is open; every dismiss and selection callback
        // resets it.
        if (isBottomSheetShowing) {
            return
        }
        bottomSheetView.showItems(b)
        isBottomSheetShowing = true
    }

    private fun setStarBottomSheet(b: List<BottomViewItem<*>>) {
        if (b.isEmpty()) {
            return
        }
        showBottomSheet(b)

        bottomSheetView.setOnDismissListener {
            isBottomSheetShowing = false
        }
        bottomSheetView.setOnItemSelected { index ->
            isBottomSheetShowing = false
            val item = b[index]
            if (item is StarListItem) {
                val member = item.star
                viewModel.selectedStar = member
                (adapter.getGroupAtAdapterPosition(0) as? WritingItemBoard)?.apply {
                    star = member
                }
                adapter.notifyItemChanged(0)
                updateSubmitButton(canPost())
            }
        }
    }

    private fun clearUnsentDraft() {
        val draftKey = viewModel.getUnsentPostKey()
        FileCacheHelper.deleteCache(CacheStorageType.UNSENT_TEXT, draftKey)
    }

    private fun buildPost(): Post {
        viewModel.fillPostingObject(adapter)
        return viewModel.buildPost()
    }

    private fun loadWritingDraft() {
        loadDraft()
    }

    private fun loadDraft() {
        processUpdateMode(false)
    }

    private fun restoreUnsentPost(): Boolean {
        val draftKey = viewModel.getUnsentPostKey()
        val restore =
            FileCacheHelper.readCache(CacheStorageType.UNSENT_TEXT, draftKey) ?: return false
        // A draft that cannot be read or parsed is left in place and the method reports false.
        val post = GsonUtil.fromJson(restore, c = Post::class.java) ?: return false

        viewModel.post = post
        processUpdateMode(true)
        // The draft is deleted only after it has been applied, so a failure before this point
        // keeps it for the next attempt.
        clearUnsentDraft()
        return true
    }

    private val textWatcher by lazy {
        StyledTextWatcher(
            viewModel,
            viewModel,
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {

                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    currentTextBody?.text = s

                    // canPost is recomputed only when blankness changes against the current button
                    // state, which avoids doing it on every keystroke.
                    if (binding.submitText.isEnabled && s.isNullOrBlank()) {
                        updateSubmitButton(canPost())
                    } else if (binding.submitText.isEnabled.not() && s.isNullOrBlank().not()) {
                        updateSubmitButton(canPost())
                    }
                    if (s is Editable) {
                        viewModel.spannable = (s)
                    }
                }
            }
        )
    }

    private fun onClickPhoto() {
        if (attachCountManager.canAttach(AttachmentType.PHOTO)) {
            // The pending type lets onPermissionResult relaunch the picker when the permission is
            // granted through the activity-level flow instead of this listener.
            pendingAttachType = 0
            PermissionManager.requestPermissionsIfNeeded(requireActivity(), PermissionGroup.Camera,
                object : OnRequestPermissionListener {
                    override fun onRequestCompleted() {
                        launchPhotoPicker()
                        // Resetting after launch keeps a later permission broadcast from opening
                        // the picker a second time.
                        pendingAttachType = -1
                    }
                })
        } else {
            val maximumAttachCount = getString(R.string.vfan_write_photoalbum_maximum_dialog)
            VDialogBuilder(context)
                .setMessageWrapper(
                    maximumAttachCount.setSpannable(
                        MAX_PHOTO_COUNT.toString(),
                        "#8d54e6"
                    )
                )
                .setPositiveButton(R.string.vfan_common_confirm) { _, _ -> }
                .show()
        }
    }

    private fun launchPhotoPicker() {
        val photoIntent =
            Intent(context, LocalPhotoSeletorActivity::class.java)

        val max = AttachmentType.PHOTO.getMaximumAttachCount()
        if (max > 0) {
            photoIntent.putExtra(
                "photo_attach_max_count",
                max
            )
        }

        // The count of photos already attached is sent only when non-zero, and the picker is left
        // to treat a missing extra as zero.
        if (attachCountManager.getCurrentCount(AttachmentType.PHOTO) > 0) {
            photoIntent.putExtra(
                "photo_attach_selected_count",
                attachCountManager.getCurrentCount(AttachmentType.PHOTO)
            )
        }

        photoIntent.putExtra(
            "photo_attach_selected_gif_count",
            0
        )
        photoIntent.putExtra(
            "board_id",
            1
        )
        photoIntent.putExtra(
            "photo_attach_max_gif_count",
            -1
        )
        photoIntent.putExtra(
            "enable_gif_import",
            true
        )
        photoIntent.putExtra(
            "photo_find_video",
            false
        )
        startActivityForResult(
            photoIntent,
            213
        )
    }

    private fun onAttachmentsReturned() {
        cleanupEmptyTextItems()
    }

    private fun onClickVideo() {
        if (attachCountManager.canAttach(AttachmentType.VIDEO)) {
            pendingAttachType = 1
            PermissionManager.requestPermissionsIfNeeded(
                requireActivity(),
                PermissionGroup.Camera,
                object : OnRequestPermissionListener {
                    override fun onRequestCompleted() {
                        launchAttachment(AttachmentType.VIDEO)
                        pendingAttachType = -1
                    }
                }
            )
        } else {
            val maximumAttachCount =
                attachCountManager.maxAttachmentCount[AttachmentType.VIDEO.toString()]
            val maximum = resources.getString(R.string.maximum_movie_attachment, maximumAttachCount)
            VDialogBuilder(context)
                .setMessageWrapper(
                    maximum.setSpannable(
                        maximumAttachCount.toString(),
                        "#8d54e6"
                    )
                )
                .setPositiveButton(R.string.vfan_common_confirm) { _, _ -> }
                .show()
        }
    }

    private fun onPermissionResult() {
        when (pendingAttachType) {
            0 -> {
                launchPhotoPicker()
                pendingAttachType = -1
            }
            1 -> {
                launchAttachment(AttachmentType.VIDEO)
                pendingAttachType = -1
            }
        }
    }

    private fun onClickPost() {
        if (!viewModel.postEnabled) {
            return
        }
        Keyboard.hideKeyboardFromActivity(requireActivity())
        // Index -1 matches no adapter position, so every text item is included; for example two
        // bodies of 6000 characters give 12002 characters, over the 10000 limit.
        val content = buildTextContent(-1)
        if (StringUtils.isNotEmpty(content)) {
            val textLength = content.length
            if (textLength > MAX_TEXT_LENGTH) {
                VDialogBuilder(requireActivity())
                    .setMessageRes(R.string.write_letter_limit)
                    .setCancelable(false)
                    .setCancelOnTouchOutside(false)
                    .setPositiveButton(R.string.vfan_common_confirm) { _, _ -> }
                    .show()
                return
            }
        }
        // Restricted info blocks posting and shows its message instead of sending.
        viewModel.getRestrictedInfo()?.let {
            VDialogBuilder(requireActivity())
                .setMessageWrapper(it.getWriteContent())
                .setPositiveButton(R.string.vfan_common_confirm) { _, _ -> }
                .show()
            return
        }

        // The adapter order is copied into the post immediately before the request, so reordering
        // and edits are included.
        viewModel.fillPostingObject(adapter)
        viewModel.checkBoardAllowed()
    }

    private fun afterCheckPosting() {
        val value = viewModel.myDataLiveData.value
        if (value != null) {
            val member = value.memberInfo
            // Only official members get the share-options dialog first; posting starts only from
            // its confirm button.
            if (member != null && member.isOfficial()) {
                val context = requireContext()
                // Reaching this point through the check-posting result means a posting object has
                // been built; the non-null assertion relies on that.
                val postingObject = viewModel.postingObject!!
                val isModifyMode = viewModel.isUpdateMode()
                val shareOptionsView = ShareOptionsDialogView(context, null, 0, postingObject, isModifyMode)
                val dialog: Dialog = VDialogBuilder(requireContext()).setCustomView(shareOptionsView).create()
                shareOptionsView.setOnClickListeners(
                    {
                        dialog.dismiss()
                    },
                    {
                        dialog.dismiss()
                        PostingHelper.startPosting(requireContext(), viewModel.postingObject!!)
                        finishActivity()
                    }
                )
                dialog.show()
                return
            }
        }
        PostingHelper.startPosting(requireContext(), viewModel.postingObject!!)
        finishActivity()
    }

    private fun finishActivity() {
        if (activity?.isFinishing == false) {
            activity?.finish()
        }
    }

    private fun saveUnsentDraft() {
        val json = GsonUtil.toJson(buildPost())
        FileCacheHelper.saveCacheAsync(
            CacheStorageType.UNSENT_TEXT,
            viewModel.getUnsentPostKey(),
            json,
            null
        )
    }

    private fun parseWritingContents(member: Member?) {

        attachCountManager.setOfficial(viewModel.isCelebMember())
        // A saved unsent draft is applied before the default rows are built; a successful restore
        // sets isPostLoaded, which skips the defaults below.
        restoreUnsentPost()
        binding.hideFromArtistGroup.visibility =
            if ((viewModel.selectedBoard?.boardType == BoardType.STAR) ||
                viewModel.isOfficialMember()
            ) View.GONE else View.VISIBLE
        binding.settingsIcon.visibility = if (viewModel.isCelebMember()) View.VISIBLE else View.GONE

        // Default rows are built only into an empty list that was not loaded from a post, so a
        // repeated channel-data emission does not duplicate them.
        if (!isPostLoaded && adapter.groupCount < 1) {
            adapter.add(createBoardItem())

            val titleItem = WritingItemTitle(
                member,
                viewModel.postingObject?.title,
                { sequence: CharSequence? ->
                    viewModel.draftTitle = sequence?.toString()
                    if (binding.submitText.isEnabled && sequence.isNullOrBlank()) {
                        updateSubmitButton(canPost())
                    } else if (binding.submitText.isEnabled.not() && sequence.isNullOrBlank()
                            .not() && hasWritingContent()
                    ) {
                        updateSubmitButton(canPost())
                    }
                },
                { focus ->
                    updateEditFlags(focus)
                })
            adapter.add(1, titleItem)
            // Index 0 is below CONTENT_START_INDEX, so the initial empty body is appended after
            // the title.
            setContent("", true, 0, true)
        }
    }

    private fun updateSubmitButton(enable: Boolean) {
        viewModel.postEnabled = enable
        binding.submitText.isEnabled = enable
        binding.submitText.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (enable) R.color.color_8d54e6 else R.color.black_opa30
            )
        )
    }

    private fun initObservers() {
        viewModel.toastEvent.observe(viewLifecycleOwner, Observer {
            showToastMessage(it)
        })
        viewModel.errorEvent.observe(viewLifecycleOwner, Observer {
            executeError(it)
        })
        viewModel.loadingLiveData.observe(viewLifecycleOwner, Observer {
            setLoadingVisible(it)
        })
        viewModel.boardItemsLiveData.observe(viewLifecycleOwner, Observer {
            setBoardBottomSheet(it)
        })
        viewModel.starItems.observe(viewLifecycleOwner, Observer {
            setStarBottomSheet(it)
        })

        viewModel.myDataLiveData.observe(viewLifecycleOwner, Observer {
            parseWritingContents(it.memberInfo)
        })

        viewModel.finishEvent.observe(viewLifecycleOwner, Observer {
            afterCheckPosting()
        })

        viewModel.spannableEvent.observe(viewLifecycleOwner, Observer {
            currentTextBody?.let { body -> body.text = it }
        })

        getBackStackData<Pair<Boolean, OptionData?>>("settings_data", false) {
            receiveOptionData(it)
        }

        globalViewModel.permissionResult.observe(viewLifecycleOwner, Observer {
            onPermissionResult()
        })
    }

    private fun receiveOptionData(pair: Pair<Boolean, OptionData?>) {
        if (pair.first) {
            viewModel.options = pair.second ?: OptionData()
        }
    }

    private fun focusContentBody() {
        binding.rootLayout.requestFocus()
    }

    private fun setLoadingVisible(loading: Boolean) {
        binding.loadingView.visibility = if (loading) View.VISIBLE else View.GONE
    }

    private fun showToastMessage(msg: Int) {
        ToastUtil.show(context, msg)
    }

    private fun setTitleAutoSize(): Unit {
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            binding.hideFromArtistText,
            dpToPx(11),
            dpToPx(14),
            1,
            TypedValue.COMPLEX_UNIT_PX
        )
    }

    private fun processUpdateMode(fromDraft: Boolean) {
        // The flag is set before the null check so that default rows are not built even when there
        // is no post.
        isPostLoaded = true
        val post = viewModel.post ?: return
        val postItems = PostParser.getInstance().parsePostWithMode(post, viewModel.isUpdateMode())

        binding.textEditSwitch.setSelected(post.isHiddenFromStar)

        // The list is rebuilt from scratch: board row, title row, then parsed content in post
        // order.
        adapter.clear()

        viewModel.applyPostOptions(requireContext(), post)

        if (post.isHiddenFromStar) {
            viewModel.secret = true
            binding.textEditSwitch.setSelected(true)
        }

        viewModel.selectedBoard = post.board
        viewModel.selectedStar = post.targetMember
        adapter.add(createBoardItem())

        viewModel.draftTitle = post.title
        val titleItem = WritingItemTitle(post.author, post.title,
            { sequence: CharSequence? ->
                viewModel.draftTitle = sequence?.toString()
                if (binding.submitText.isEnabled && sequence.isNullOrBlank()) {
                    updateSubmitButton(canPost())
                } else if (binding.submitText.isEnabled.not() && sequence.isNullOrBlank()
                        .not() && hasWritingContent()
                ) {
                    updateSubmitButton(canPost())
                }
            },
            { focus ->
                updateEditFlags(focus)
            })
        adapter.add(titleItem)

        postItems.forEach {
            when (it.editViewType) {
                DragDropItemViewType.POST_CONTENT -> {
                    // Index -1 appends, so content keeps the order PostParser returned.
                    setContent((it as PostBody).getText(), false, -1)
                }

                DragDropItemViewType.POST_VIDEO -> {
                    (it as Video).isNew = viewModel.isUpdateMode().not()
                    setVideo(it, false)
                }

                DragDropItemViewType.POST_PHOTO -> {
                    (it as Photo).isNew = viewModel.isUpdateMode().not()
                    setPhoto(it, false)
                }

                else -> {
                }
            }
        }
        // A full refresh follows the bulk adds because the items were added with their own
        // notifications but their bound state may have changed.
        adapter.notifyDataSetChanged()
        updateSubmitButton(canPost())
    }

    private fun addPhotoByPath(path: String, scroll: Boolean): Int {
        val photo = Photo().apply {
            _url = path
        }
        return setPhoto(photo, scroll)
    }

    private fun addVideoByPath(path: String, scroll: Boolean): Int {
        val photo = Video(path, "V")
        return setVideo(photo, scroll)
    }

    private fun setPhoto(item: Photo, scroll: Boolean): Int {
        // With editingIndex 4 the attachment goes to position 5, directly after the text being
        // edited; with NO_INDEX the index is 0, fails the range check and the item is appended at
        // the end.
        val index = getEditingIndex() + 1
        item.photoKey = attachCountManager.nextSequence().toString()
        val photoItem = WritingItemPhoto(
            item,
            false,
            {
                showEditView(item, it)
            },
            {
                requestTextInput(it)
            }
        )
        // An index equal to groupCount is accepted here because add(index, item) at the end is
        // valid, unlike setContent, which requires index + 1 <= groupCount.
        if (index >= CONTENT_START_INDEX && index <= adapter.groupCount) {
            adapter.add(index, photoItem)
        } else {
            adapter.add(photoItem)
        }

        attachCountManager.increment(AttachmentType.PHOTO)
        updateSubmitButton(canPost())
        if (scroll) {
            scrollToPosition(index)
        }
        return index
    }

    private fun setVideo(item: Video, scroll: Boolean): Int {
        val index = getEditingIndex() + 1
        item.videoKey = attachCountManager.nextSequence().toString()
        val videoItem = WritingItemVideo(
            item,
            false,
            {
                showEditView(item, it)
            },
            {
                requestTextInput(it)
            }
        )

        if (index >= CONTENT_START_INDEX && index <= adapter.groupCount) {
            adapter.add(index, videoItem)
        } else {
            adapter.add(videoItem)
        }
        attachCountManager.increment(AttachmentType.VIDEO)
        updateSubmitButton(canPost())
        if (scroll) {
            scrollToPosition(index)
        }
        return index
    }

    // Focuses the text item before the given group, or inserts a new empty text item there
    private fun requestTextInput(group: Group?) {
        if (group == null) {
            setContent("", true, -1)
            return
        }
        var index = adapter.getAdapterPosition(group)
        if (index < CONTENT_START_INDEX) {
            // A group that is not in the list, or is a header row, is treated as the end of the
            // list.
            index = adapter.groupCount
        } else if (index == CONTENT_START_INDEX && adapter.getItem(CONTENT_START_INDEX) is WritingItemText) {
            return
        }
        val checkPosition = index - 1
        // Text directly above the tapped media is focused instead of creating a second text item
        // next to it.
        if (checkPosition >= CONTENT_START_INDEX) {
            val item = adapter.getItem(checkPosition)
            if (item is WritingItemText) {
                item.editText?.requestFocus()
                showSoftKeyboardDelayed(context, item.editText, 0L)
                return
            }
        }
        setContent("", true, index)
        if (index == CONTENT_START_INDEX) {
            binding.writingContentList.scrollToPosition(CONTENT_START_INDEX)
        }
    }

    private fun createBoardItem(): WritingItemBoard {
        val item = WritingItemBoard(
            viewModel.selectedBoard,
            viewModel.selectedStar,
            {
                Keyboard.hideKeyboardFromActivity(requireActivity())
                viewModel.loadBoardGroups()
            },
            {
                Keyboard.hideKeyboardFromActivity(requireActivity())
                viewModel.loadStars()
            },
            {
                updateEditFlags(it)
            }
        )
        return item
    }

    private fun updateEditFlags(flag: Int) {
        // Flag 0 means a field gained edit focus; 1 and 3 clear it; other values leave the state
        // unchanged.
        if (flag == 0) {
            isEditingText = true
        }
        if (flag == 3 || flag == 1) {
            isEditingText = false
        }
    }

    private fun onItemRemoved(item: PostItem?, gp: Group) {
        viewModel.edited = true
        adapter.remove(gp)
        when (item?.editViewType) {
            DragDropItemViewType.POST_PHOTO -> attachCountManager.decrement(AttachmentType.PHOTO)
            DragDropItemViewType.POST_VIDEO -> attachCountManager.decrement(AttachmentType.VIDEO)
            else -> {
            }
        }
        updateSubmitButton(canPost())

        // This uses itemCount, not groupCount, to detect that only the header rows are left, then
        // appends an empty body.
        if (adapter.itemCount < 3) {
            setContent("", false, 0, true)
        }
        cleanupEmptyTextItems()
    }

    private fun setSelectedBoard(c: Board?) {
        val b = viewModel.selectedBoard
        // Only modify mode needs confirmation, and only when the board actually changes and
        // country targeting is present on either the current options or the new board.
        if (viewModel.isUpdateMode() && b?.boardId != c?.boardId) {
            if (viewModel.options.excludedCountries.isNullOrEmpty()) {
                if (viewModel.options.includedCountries.isNullOrEmpty()) {
                    changeBoard(b, c)
                    return
                }
            }
            if (c?.excludedCountries.isNullOrEmpty()) {
                if (c == null) {
                    changeBoard(b, c)
                    return
                }
                if (c.includedCountries.isNullOrEmpty()) {
                    changeBoard(b, c)
                    return
                }
            }

            VDialogBuilder(context)
                .setMessageRes(R.string.write_changeboard)
                .setNegativeButton(R.string.vfan_dialog_cancel) { _, _ -> }
                .setPositiveButton(R.string.vfan_dialog_confirm) { dialog, _ ->
                    changeBoard(b, c, false)
                    dialog.dismiss()
                }.show()
            return
        }
        changeBoard(b, c)
    }

    fun showToolsEdit() {
        binding.toolsEditLayout.visibility = View.VISIBLE
    }

    fun hideToolsEdit() {
        binding.toolsEditLayout.visibility = View.GONE
    }

    private fun scrollToPosition(index: Int) {
        if (index < 0) {
            return
        }
        (binding.writingContentList.layoutManager as? LinearLayoutManager)?.let {
            // Scrolling only happens when the new item is at or past the last position; inserts in
            // the middle leave the scroll where it is.
            if (index >= adapter.groupCount - 1) {
                it.scrollToPositionWithOffset(adapter.itemCount - 1, 0)
            }
        }
    }

    private fun applyBoardSelection(keepFollow: Boolean, board: Board?) {
        viewModel.selectedStar = null
        viewModel.selectedStar = null
        viewModel.applyBoardOptions(requireContext(), board)
        if (adapter.groupCount == 0) {
            adapter.add(createBoardItem())
        } else {
            (adapter.getGroupAtAdapterPosition(0) as? WritingItemBoard)?.also {
                it.board = board
                it.star = null
            }
            adapter.notifyItemChanged(0)
        }
        // The hide-from-artist option is shown only when moving to a board that is not a star
        // board, and never for artists; when hidden, the choice is reset to not hidden.
        val showHideFromArtist = !keepFollow && !viewModel.isOfficialMember()
        binding.hideFromArtistGroup.visibility = if (showHideFromArtist) View.VISIBLE else View.GONE
        if (!showHideFromArtist) {
            viewModel.secret = false
            binding.textEditSwitch.setSelected(false)
        }
    }

    private fun changeBoard(board: Board?, c: Board?, keepFollow: Boolean = true) {
        val fromStar = (board?.boardType == BoardType.STAR)
        val toStar = (c?.boardType == BoardType.STAR)
        // Choosing the same board only refreshes the board row and keeps the target member.
        if (c?.boardId == board?.boardId) {
            if (adapter.groupCount == 0) {
                adapter.add(createBoardItem())
            } else {
                (adapter.getGroupAtAdapterPosition(0) as? WritingItemBoard)?.also {
                    it.board = c
                    it.star = viewModel.selectedStar
                }
                adapter.notifyItemChanged(0)
            }
            return
        }
        if (viewModel.isUpdateMode() && fromStar && board != null && c != board && viewModel.selectedStar != null) {
            if (keepFollow) {
                VDialogBuilder(context)
                    .setMessageRes(R.string.write_changeboard)
                    .setNegativeButton(R.string.vfan_dialog_cancel) { _, _ -> }
                    .setPositiveButton(R.string.vfan_dialog_confirm) { dialog, _ ->
                        applyBoardSelection(toStar, c)
                        dialog.dismiss()
                    }.show()
            } else {
                applyBoardSelection(toStar, c)
            }
        } else {
            applyBoardSelection(toStar, c)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            210 -> {
                if (resultCode == Activity.RESULT_OK) {

                    data?.let {
                        val list =
                            it.getStringArrayListExtra("video_attach_selected_list")
                        if (!list.isNullOrEmpty()) {
                            for (path in list) {
                                // Paths that are blank after trimming control characters and
                                // spaces are skipped.
                                path?.takeIf { p -> p.trim { ch -> ch <= ' ' }.isNotEmpty() }?.let { p ->
                                    addVideoByPath(p, true)
                                }
                            }
                            onAttachmentsReturned()
                        }
                    }
                }
            }

            213 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The photo picker may also return one video, which is added before the
                    // photos.
                    val rawVideo = data.getStringExtra("image_attach_video")
                    val paths = data.getStringArrayExtra("result")

                    rawVideo?.takeIf {
                        it.trim { ch -> ch <= ' ' }.isNotEmpty()
                    }?.let {
                        addVideoByPath(it, true)
                    }
                    if (paths.isNullOrEmpty()) {
                        // An empty photo list returns before onAttachmentsReturned, so a picked
                        // video alone does not trigger the cleanup.
                        return
                    }
                    for (path in paths) {
                        addPhotoByPath(path, true)
                    }
                    onAttachmentsReturned()
                }
            }
        }
    }

    private fun onBackWriting() {
        // Back first closes the sheet, then the ordering overlay, and only then asks about
        // leaving.
        if (bottomSheetView.isVisible) {
            bottomSheetView.dismiss()
            return
        }
        if (binding.orderingListContainer.visibility == View.VISIBLE) {
            binding.orderingListContainer.visibility = View.GONE
            childFragmentManager.popBackStack()
            return
        }

        if (viewModel.isUpdateMode()) {
            VDialogBuilder(requireContext())
                .setMessageRes(R.string.vfan_write_modify_confirm_content)
                .setPositiveButton(
                    R.string.vfan_dialog_yes,
                    DialogInterface.OnClickListener { dialog, which ->
                        dialog.dismiss(); finishActivity()
                    })
                .setNegativeButton(R.string.vfan_dialog_no) { _, _ -> }
                .show()
        } else {
            // New posts with content offer saving a draft; otherwise any stale draft for this key
            // is deleted on exit.
            if (hasWritingContent()) {
                VDialogBuilder(requireContext())
                    .setMessageRes(R.string.temporary_save)
                    .setPositiveButton(
                        R.string.save_post,
                        DialogInterface.OnClickListener { dialog, which ->
                            saveUnsentDraft(); dialog.dismiss();finishActivity()
                        })
                    .setNegativeButton(
                        R.string.delete,
                        { dialog, which -> clearUnsentDraft(); dialog.dismiss();finishActivity() })
                    .show()
            } else {
                clearUnsentDraft()
                finishActivity()
            }
        }
    }

    private fun restoreWritingComponent(items: ArrayList<Group>?) {
        // An empty or null restore list keeps the current rows rather than clearing the screen.
        if (items.isNullOrEmpty()) {
            return
        }
        adapter.clear()
        adapter.addAll(items)
        updateSubmitButton(canPost())
    }

    private fun initStateObservers() {
        viewModel.groupsLiveEvent.observe(viewLifecycleOwner, Observer { items ->
            restoreWritingComponent(items)
        })
    }

    private fun initViews() {
        setupRecyclerView()
        setupKeyboardDetector()
        setClickListeners()
        initObservers()
        initStateObservers()
        setTitleAutoSize()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupRecyclerView() {
        binding.writingContentList.layoutManager = LinearLayoutManager(requireContext())
        binding.writingContentList.adapter = adapter
        binding.writingContentList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, progress: Int) {
                super.onScrollStateChanged(recyclerView, progress)
                isScrolling = progress == RecyclerView.SCROLL_STATE_DRAGGING
            }
        })
        binding.writingContentList.setOnTouchListener { v, event ->
            if (isScrolling) {
                return@setOnTouchListener false
            }
            if (event.action == MotionEvent.ACTION_DOWN) {
                isTouchDown = true
            }

            // A tap on empty list space (down then up, not cancelled) focuses the last text item
            // or appends a new one.
            if (event.action == MotionEvent.ACTION_UP && isTouchDown) {
                if (adapter.groupCount > 0) {
                    if (adapter.getGroupAtAdapterPosition(adapter.groupCount - 1) !is WritingItemText) {
                        requestTextInput(null)
                    } else {
                        (adapter.getGroupAtAdapterPosition(adapter.groupCount - 1) as WritingItemText).editText
                            ?.let { editText ->
                                editText.requestFocus()
                                showSoftKeyboard(context, editText)
                            }
                    }
                }
            }

            if (event.action == MotionEvent.ACTION_CANCEL || event.action == MotionEvent.ACTION_UP) {
                isTouchDown = false
            }

            // Returning false lets the RecyclerView and its children still handle the event.
            return@setOnTouchListener false
        }
        // Clearing here starts each new view with an empty list; the rows are filled later by
        // restore, the channel-data observer or processUpdateMode.
        adapter.clear()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFullScreen(true)
        viewModel.initArguments(requireArguments())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        Keyboard.hideKeyboardFromActivity(requireActivity())
    }

    override fun onStart() {
        setFullScreen(true)
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        Keyboard.hideKeyboardFromActivity(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = getBinding<FragmentPostWritingV2Binding>()
        binding.setViewModel(viewModel)

        isPostLoaded = false

        initViews()

        setStatusBarColor(requireActivity().window, ContextCompat.getColor(requireContext(), R.color.white))

        setBackPressCallback()

        // A restored view state already has its rows from getRestoreComponents, so loading the
        // post again would duplicate them.
        if (restoreSwitchState()) {
            isPostLoaded = true
            return
        }

        if (viewModel.isUpdateMode()) {
            loadWritingDraft()
        }
    }

    private fun restoreSwitchState(): Boolean {
        if (!viewModel.restoreState()) {
            return false
        }
        binding.textEditSwitch.setSelected(viewModel.secret)
        return true
    }

    override fun shouldUseCustomBackPress(): Boolean = true

    private fun setBackPressCallback() {
        this.addBackPressedCallback {
            onBackWriting()
        }
    }

    private fun setClickListeners() {
        binding.albumIcon.setOnClickListener {
            Keyboard.hideKeyboardFromActivity(requireActivity())
            onClickPhoto()
        }
        binding.closeIcon.setOnClickListener {
            Keyboard.hideKeyboardFromActivity(requireActivity())
            onBackWriting()
        }
        binding.cameraIcon.setOnClickListener {
            Keyboard.hideKeyboardFromActivity(requireActivity())
            onClickVideo()
        }
        binding.textEditIcon.setOnClickListener { viewModel.editEnabled.value = true }
        binding.submitText.setOnClickListener {
            Keyboard.hideKeyboardFromActivity(requireActivity())
            onClickPost()
        }
        binding.textEditSwitch.setOnClickListener { v ->
            v.setSelected(!v.isSelected)
            viewModel.secret = v.isSelected
            binding.hideFromArtistText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (viewModel.secret) R.color.black else R.color.black_opa40
                )
            )
        }
        binding.settingsIcon.setOnClickListener {
            Keyboard.hideKeyboardFromActivity(requireActivity())
            openShareOptionsScreen()
        }
    }
}
