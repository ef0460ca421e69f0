package com.naver.vapp.ui.post.reply

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import android.widget.Toast.LENGTH_SHORT
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.vapp.base.widget.vfan.MessageWriteView
import com.naver.vapp.model.store.sticker.ObjectType
import com.peldatia.vfan.entity.MicroChannel
import com.peldatia.vfan.entity.MyInfo
import com.peldatia.vfan.entity.board.Comment
import com.peldatia.vfan.entity.board.CommentParam
import com.peldatia.vfan.entity.board.Sticker
import com.peldatia.vfan.entity.board.WordsCheckParam
import com.peldatia.vfan.feature.board.CommentActionHelper
import com.peldatia.vfan.feature.board.detail.PostViewFragment
import com.peldatia.vfan.feature.board.detail.PostViewType
import com.peldatia.vfan.feature.board.detail.entity.CommentLoaderViewItem
import com.peldatia.vfan.helper.ProgressDialogHelper
import com.peldatia.vfan.helper.ToastHelper
import com.naver.support.zenrorex.ZenroRex
import com.naver.support.zenrorex.UkeCondition
import com.naver.support.util.DimensionUtils
import com.naver.vapp.R
import com.naver.vapp.base.navigation.Navigator
import com.naver.vapp.databinding.FragmentReplyBinding
import com.naver.vapp.setting.VSettings
import com.naver.vapp.shared.api.managers.ApiManager
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.extension.ChannelCode
import com.naver.vapp.utils.NetworkUtil
import tv.vlive.feature.post.data.ChannelRepository
import tv.vlive.feature.post.data.CommentRepository
import tv.vlive.feature.post.data.PostRepository
import tv.vlive.feature.post.viewmodels.CommentViewModel
import tv.vlive.ui.error.UIExceptionExecutor
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tv.vlive.ui.presenter.CommentPresenter
import tv.vlive.ui.presenter.uke.ReplyPresenter
import tv.vlive.ui.viewmodel.CommentLoaderViewItemViewModel

@AndroidEntryPoint
class ReplyFragment : Hilt_ReplyFragment() {
  @Inject
  lateinit var navigator: Navigator

  private lateinit var binding: FragmentReplyBinding
  private var myInfo: MyInfo? = null
  private var channel: MicroChannel? = null
  private var fromBoardType = 0
  private var channelSeq = 0
  private lateinit var commentId: String
  private var postId: String? = null
  private var isPlusChannel = false
  private var refreshing = false
  private val zenroRex: ZenroRex by lazy {
    // Built lazily so isPlusChannel is already read from the arguments when the presenters are
    // made.
    ZenroRex.Builder()
      .addPresenter(CommentPresenter(isPlusChannel))
      .addPresenter(ReplyPresenter(isPlusChannel))
      .addViewModelClass(object : UkeCondition {
        override fun matches(rawItem: Any?, viewType: Int, position: Int): Boolean {
          val item = rawItem as? CommentLoaderViewItem ?: return false
          return item.postDetailViewType == PostViewType.COMMENT_LOADER
        }
      }, R.layout.view_post_loader, CommentLoaderViewItemViewModel::class.java).build()
  }
  private val viewModel: CommentViewModel by viewModels {
    object : ViewModelProvider.Factory {
      @Suppress("UNCHECKED_CAST")
      override fun <T : ViewModel> create(aClass: Class<T>): T {
        return CommentViewModel(CommentRepository(), PostRepository(), ChannelRepository()) as T
      }
    }
  }
  private val replyViewModel: ReplyViewModel by viewModels()
  private val messageWriteView: MessageWriteView by lazy { binding.messageWriteView }
  private val exceptionExecutor: UIExceptionExecutor by lazy {
    UIExceptionExecutor(childFragmentManager, binding.exceptionLayout)
  }
  private val commentActionListener = object : CommentActionHelper.OnCommentActionListener() {
    override fun onDeleteResult(comment: Comment?, successful: Boolean) {
      // The delete result can come back after the activity has started finishing; it is dropped in
      // that case.
      if (activity == null || activity!!.isFinishing) return
      super.onDeleteResult(comment, successful)
      if (!successful) return
      // Deleting the origin post leaves no thread to show, so the whole screen closes instead of
      // removing one row.
      if (comment?.originType.equals("post")) {
        activity?.finish()
      } else {
        zenroRex.remove(comment)
        // Item 0 is read as the origin comment; its reply count is taken down by one after a reply
        // is deleted. If item 0 is not a Comment, nothing changes.
        val commentCount = (zenroRex[0] as? Comment)?.commentCount ?: 0
        (zenroRex[0] as? Comment)?.commentCount = commentCount - 1
        replyViewModel.setReplyCount(commentCount - 1L)
        zenroRex.notifyItemChanged(0)
      }
    }
  }
  private val messageSendExecutor = object : MessageWriteView.MessageSendExecutor {
    override fun execute() {
      val message = messageWriteView.message
      val sticker = messageWriteView.vSticker
      // Sending does nothing until my info is loaded.
      val myInfo = myInfo ?: return
      val restricted = myInfo.restricted
      // A restricted writer gets a toast and no reply is sent; a non-null result means the toast
      // was shown.
      if (restricted != null && ToastHelper.showIfRestricted(restricted.writeContent, 0) != null) {
        return
      }
      viewModel.checkWordsAndCreateReplyAndReloadComments(
        myInfo.role,
        myInfo.channelSeq,
        WordsCheckParam(message.toString()), commentId,
        CommentParam(
          message.toString(),
          sticker?.let { Sticker(com.naver.vapp.sticker.model.Sticker.create(it.stickerId, it.packSeq, it.packCode).apply { animated = it.animation }) },
          myInfo.channelSeq
        )
      )
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = FragmentReplyBinding.inflate(inflater, container, false)
    binding.viewModel = replyViewModel
    binding.lifecycleOwner = viewLifecycleOwner
    readArguments()
    initAdapter()
    observeViewModel()
    initRecyclerView()
    initToolbar()
    initPullToRefresh()
    initMessageWriteView()
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Back is offered to the overlay and the message view first; otherwise the screen closes.
    addBackPressedCallback { if (!handleBackPress()) popBackStackOnce() }
    if (activity?.isFinishing != true) loadComments(false)
  }

  private fun initAdapter() {
    binding.replyList.run {
      adapter = zenroRex
      disposeOnDestroy(
        zenroRex.ofType(PostViewFragment.UkeEvent::class.java)
          .subscribe { event -> handleEvent(event) }
      )
    }
  }

  private fun initMessageWriteView() {
    messageWriteView.run {
      bindViewModel(globalViewModel, viewLifecycleOwner)
      setStickerPreviewHolder(binding.stickerPreviewHolder)
      setDummyKeyboardView(binding.dummyKeyboard)
      setMessageSendExecutor(messageSendExecutor)
      isEnabled = true
      setHint(getString(R.string.vfan_message_reply_hint))
      setReplyMode(true)
      setOnClickListener {
        scrollToBottomDelayed(scrollDelayMillis)
      }
      if (this@ReplyFragment.channelSeq != -1) setObjectTarget(ObjectType.CHANNEL, this@ReplyFragment.channelSeq.toLong())
    }
  }

  private fun observeViewModel() {
    viewModel.run {
      replyOrigin.observe(viewLifecycleOwner) {
        // On pull-to-refresh the old rows are cleared only once the new origin comment arrives,
        // and the refresh spinner is stopped and the gesture is allowed again.
        if (refreshing) {
          zenroRex.clear()
          refreshing = false
          binding.pullToRefresh.isEnabled = true
          binding.pullToRefresh.setRefreshing(false)
        }
        zenroRex.add(it)
        replyViewModel.setReplyCount(it.commentCount.toLong())
      }
      commentList.observe(viewLifecycleOwner, {
        val comment = it.second
        when (it.first) {
          CommentViewModel.Scroll.UPDATE, CommentViewModel.Scroll.REFRESH -> {
            zenroRex.addAll(comment)
          }
          CommentViewModel.Scroll.PREV -> {
            // Older replies are put in before the first reply row, so they land above the loaded
            // replies and under the origin comment. If there is no reply row yet, the page is
            // dropped.
            val index = findReplyIndex()
            if (index != RecyclerView.NO_POSITION) {
              zenroRex.addAll(index, comment)
            }
          }
          else -> {
          }
        }
      })
      hasPrevious.observe(viewLifecycleOwner) {
        if (it) {
          // Only one loader row is kept; a second hasPrevious=true does not add another.
          if (zenroRex.indexOfType(CommentLoaderViewItem::class.java) == RecyclerView.NO_POSITION) {
            zenroRex.add(CommentLoaderViewItem(CommentLoaderViewItem.Status.DONE).apply {
              isHidden = true
              isLoadingMore = true
            })
          }
        } else {
          zenroRex.removeAllOfType(CommentLoaderViewItem::class.java)
        }
      }
      likedComment.observe(viewLifecycleOwner) { comment ->
        val index = zenroRex.indexOf(comment)
        if (index != RecyclerView.NO_POSITION) {
          zenroRex.notifyItemChanged(index)
        }
      }
      commentUpdated.observe(viewLifecycleOwner) {
        messageWriteView.resetInput()
        messageWriteView.closeOpenPanels()
        scrollToBottomDelayed(0)
        if (!it) {
          Toast.makeText(context, R.string.error_temporary, LENGTH_SHORT).show()
        }
      }
      channelAndMyInfo.observe(viewLifecycleOwner) {
        channel = it.first
        myInfo = it.second
        // Comments are requested only after both channel and my info are known; this is the second
        // step of loadComments.
        loadComments(false)
      }
      error.observe(viewLifecycleOwner) { throwable ->
        when (throwable) {
          is CommentViewModel.CommentException.CreateCommentException, is CommentViewModel.CommentException.CreateEmotionException, is CommentViewModel.CommentException.DeleteEmotionException -> {
            Toast.makeText(context, R.string.error_temporary, LENGTH_SHORT).show()
          }
          is CommentViewModel.CommentException.NotAllowedWordUsedException -> {
            Toast.makeText(context, throwable.originalCause.message, LENGTH_SHORT).show()
          }
          else -> {
            // A failed refresh also clears the list and re-enables pull-to-refresh, so the error
            // screen below can show on an empty list.
            if (refreshing) {
              zenroRex.clear()
              refreshing = false
              binding.pullToRefresh.isEnabled = true
              binding.pullToRefresh.setRefreshing(false)
            }
            // With nothing on screen the error gets a full error view; with content already shown
            // a toast is enough.
            if (zenroRex.isEmpty()) {
              exceptionExecutor.handle(throwable)
            } else {
              if (!NetworkUtil.isNetworkAvailable()) {
                Toast.makeText(context, R.string.error_network, LENGTH_SHORT).show()
              } else {
                Toast.makeText(context, R.string.error_temporary, LENGTH_SHORT).show()
              }
            }
          }
        }
      }
      loading.observe(viewLifecycleOwner) {
        if (it) {
          ProgressDialogHelper.show(activity)
        } else if (ProgressDialogHelper.isShowing()) {
          ProgressDialogHelper.dismiss()
        }
      }
      translatedComment.observe(viewLifecycleOwner) { comment ->
        val index = zenroRex.indexOf(comment)
        if (index != RecyclerView.NO_POSITION) {
          zenroRex.notifyItemChanged(index)
        }
      }
    }
  }

  private fun readArguments() {
    try {
      ReplyFragmentArgs.fromBundle(requireArguments()).run {
        // A missing comment id, or a missing channel code without a post (a push gives the post
        // only), closes the activity; the channel seq is decoded from the channel code as
        // CommentListFragment does, and the board type stays primary.
        this@ReplyFragment.commentId = commentId
        this@ReplyFragment.postId = postId
        replyViewModel.initialize(this)
        channelSeq = ChannelCode.toChannelSeq(channelCode ?: "") ?: -1
        if (channelSeq == -1 && postId == null) {
          throw IllegalArgumentException()
        }
      }
    } catch (e: IllegalArgumentException) {
      // Closing the activity does not stop onCreateView. If comment_id was never set, later reads
      // of commentId will throw.
      activity?.finish()
    }
  }

  private fun initPullToRefresh() {
    binding.pullToRefresh.run {
      setOnRefreshListener {
        // The flag makes the next replyOrigin or error clear the list, so refreshed data does not
        // pile up on the old rows.
        refreshing = true
        isEnabled = false
        zenroRex.clear()
        viewModel.clear()
        loadComments(true)
      }
    }
  }

  private fun initRecyclerView() {
    binding.replyList.run {
      adapter = zenroRex
      layoutManager = LinearLayoutManager(context)
      itemAnimator = null
      setHasFixedSize(true)
      addItemDecoration(object : RecyclerView.ItemDecoration() {
        private val dividerHeight = DimensionUtils.dpToPx(context, 1f)
        private val replyIndent = DimensionUtils.dpToPx(context, 55f)
        private val dividerColor = ContextCompat.getColor(context, R.color.black_opa05)
        override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
          // This calls the base onDraw from inside onDrawOver; the dividers themselves are drawn
          // over the children by the loop below.
          super.onDraw(c, parent, state)
          parent.run {
            val childCount = getChildCount()
            for (i in 0 until childCount) {
              val child = getChildAt(i)
              val top = child.top
              val width = width
              val bottom = child.top + dividerHeight
              val paint = Paint()
              paint.color = dividerColor
              val holder = getChildViewHolder(child)
              val position = holder.adapterPosition
              // A child still being laid out or removed has no adapter position; this returns out
              // of the whole drawing pass, so rows below it get no divider in this frame.
              if (position == RecyclerView.NO_POSITION) {
                return
              }
              val rawItem = zenroRex[position]
              if (rawItem is CommentLoaderViewItem) {
                c.drawRect(createRect(0, top, width, bottom), paint)
              } else {
                // Divider rule: compares each row with the item before it. A celeb reply gets a
                // full-width line unless the loader row sits above it; any other row gets a
                // full-width line after a comment, comment-celeb or celeb-reply row, and a line
                // indented by 55dp after a plain reply row.
                if (position != 0) {
                  val nextRawItem = zenroRex[position - 1]
                  if ((rawItem as? Comment)?.postDetailViewType == PostViewType.REPLY_CELEB) {
                    if (nextRawItem !is CommentLoaderViewItem) {
                      c.drawRect(createRect(0, top, width, bottom), paint)
                    }
                  } else {
                    when ((nextRawItem as? Comment)?.postDetailViewType) {
                      PostViewType.REPLY_CELEB, PostViewType.COMMENT, PostViewType.COMMENT_CELEB -> {
                        c.drawRect(createRect(0, top, width, bottom), paint)
                      }
                      PostViewType.REPLY -> {
                        c.drawRect(createRect(replyIndent, top, width, bottom), paint)
                      }
                      else -> {
                      }
                    }
                  }
                }
              }
            }
          }
        }

        private fun createRect(left: Int, top: Int, right: Int, bottom: Int): Rect {
          return Rect(left, top, right, bottom)
        }
      })
    }
  }

  private fun initToolbar() {
    binding.run {
      appBarTitle.text = context?.getString(R.string.vfan_reply_title)
      imgBack.setOnClickListener {
        activity?.run {
          if (!isFinishing) {
            finish()
          }
        }
      }
    }
  }

  private fun handleBackPress(): Boolean {
    activity?.run {
      if (isFinishing) return false
      // An overlay in front_overlay is closed first; after that, the message view gets to handle
      // back, for example closing the sticker or keyboard panel.
      supportFragmentManager.findFragmentById(R.id.front_overlay)?.run {
        supportFragmentManager.beginTransaction()
          .setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
          .remove(this)
          .commitAllowingStateLoss()
        return true
      }
      if (binding.messageWriteView.handleBackPressed()) return true
      binding.messageWriteView.closeOpenPanels()
    }
    return false
  }

  override fun onPageShown() {
    super.onPageShown()
    // Selecting the tab again drops the cached thread and loads it again.
    zenroRex.clear()
    viewModel.clear()
    loadComments(false)
  }

  private fun findReplyIndex(): Int {
    for (i in 0 until zenroRex.size) {
      val item = zenroRex[i]
      if (item is Comment && (item.postDetailViewType == PostViewType.REPLY ||
          item.postDetailViewType == PostViewType.REPLY_CELEB
          )
      ) {
        return i
      }
    }
    return RecyclerView.NO_POSITION
  }

  @SuppressLint("SwitchIntDef")
  private fun handleEvent(event: PostViewFragment.UkeEvent) {
    when (event.type) {
      // Event codes are paired: 8/15 translate, 10/16 like, 12/14 open the action menu (the menu
      // flag is false for 12, true for 14), 17 (the loader row) and 18 (its label) load older
      // replies.
      8, 15 -> {
        (event.data as? Comment)?.let { comment ->
          viewModel.translateComment(
            comment, "body.translate(\"%s\")"
              .format(VSettings.getLanguageCode())
          )
        }
      }
      10, 16 -> {
        (event.data as? Comment)?.let { comment ->
          viewModel.toggleLike(comment)
        }
      }
      14 -> {
        messageWriteView.closeOpenPanels()
        CommentActionHelper.showActionMenu(
          context, channel, myInfo, event.data as? Comment,
          commentActionListener, true, fromBoardType
        )
      }
      12 -> {
        messageWriteView.closeOpenPanels()
        CommentActionHelper.showActionMenu(
          context, channel, myInfo, event.data as? Comment,
          commentActionListener, false, fromBoardType
        )
      }
      17, 18 -> {
        viewModel.loadPreviousComments(commentId)
      }
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Only a result from request 310 with result code 30 swaps in the edited comment; only the
    // first row with a matching id is replaced.
    if (requestCode == 310 && data != null && resultCode == 30) {
      if (data.hasExtra("comment_obj")) {
        val cm = data.getParcelableExtra<Comment>("comment_obj")
        run {
          var i = 0
          val size = zenroRex.size
          while (i < size) {
            val item = zenroRex[i]
            if (item is Comment) {
              if (item.commentId == cm!!.commentId) {
                zenroRex.set(i, cm)
                break
              }
            }
            i++
          }
        }
      }
    }
  }

  private fun scrollToBottomDelayed(delay: Long) {
    val count = zenroRex.itemCount
    // An empty list has no last position; count - 1 would be -1.
    if (count == 0) {
      return
    }
    // The jump happens right away, and after the delay it is done again with offset 0 so the last
    // row's top is lined up once layout or the keyboard has settled.
    binding.replyList.scrollToPosition(count - 1)
    binding.replyList.postDelayed({
      (binding.replyList.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(count - 1, 0)
    }, delay)
  }

  private fun loadComments(isRefresh: Boolean) {
    // Two steps: without channel or my info the view model first fetches them, and
    // channelAndMyInfo then calls back here to load comments.
    if (channelSeq == -1) {
      // Opened with the post only: the channel is the post's, then the input gets its target.
      disposeOnDestroy(ApiManager.from(requireContext()).fanshipApi.getPost(postId!!, "channelCode")
        .subscribeOn(RxSchedulers.computationScheduler).observeOn(RxSchedulers.mainScheduler)
        .subscribe({ post ->
          channelSeq = ChannelCode.toChannelSeq(post.channelCode) ?: -1
          // A post whose channel code does not decode closes the activity, as readArguments does.
          if (channelSeq == -1) {
            activity?.finish()
            return@subscribe
          }
          messageWriteView.setObjectTarget(ObjectType.CHANNEL, channelSeq.toLong())
          loadComments(isRefresh)
        }, { exceptionExecutor.handle(it) }))
    } else if (channel == null || myInfo == null) {
      viewModel.loadChannelAndMyInfo(channelSeq, channel, myInfo)
    } else {
      viewModel.requestCommentAndReplies(commentId, isRefresh)
    }
  }

  companion object {
    private const val scrollDelayMillis = 200L
    fun newInstance(args: Bundle): ReplyFragment {
      val fragment = ReplyFragment()
      fragment.arguments = args
      return fragment
    }
  }
}
