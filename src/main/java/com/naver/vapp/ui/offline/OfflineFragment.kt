package com.naver.vapp.ui.offline

import app.analytics.tracking.GaTracker
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.support.presenteradapter.BindingPresenter
import com.naver.support.presenteradapter.PresenterAdapter
import com.naver.vapp.R
import com.naver.vapp.base.downloader.VDownloadManager
import com.naver.vapp.base.downloader.model.DownloadItemModel
import com.naver.vapp.base.playback.PlayerManager
import com.naver.vapp.base.playback.utils.PlaybackUtils
import com.naver.vapp.base.widget.alertdialog.VDialogHelper
import com.naver.vapp.databinding.FragmentOfflineBinding
import com.naver.vapp.shared.api.managers.HmacManager
import com.naver.vapp.shared.manager.LoginManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Lists the downloaded videos kept for offline use, with one header row at the top and either the
 * downloads or an empty-state row below it.
 */
@AndroidEntryPoint
class OfflineFragment : Hilt_OfflineFragment(R.layout.y3) {
    private lateinit var binding: FragmentOfflineBinding
    private lateinit var adapter: PresenterAdapter
    private val downloadManager = VDownloadManager.getOfflineInstance()

    @Inject
    lateinit var playerManager: PlayerManager

    override fun onStart() {
        super.onStart()
        GaTracker.logScreenEvent("Offline_mode")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setStatusBarColor(requireActivity().window, Color.WHITE)

        // The binding must be in place before the list is built, since setupRecyclerView reads
        // binding.recyclerView.
        binding = getBinding() as FragmentOfflineBinding
        setupRecyclerView()
        loadItems()
    }

    private fun setAdapter() {
        adapter = PresenterAdapter()
        adapter.addPresenter(object : BindingPresenter(String::class.java, R.layout.ah) {
            override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, item: Any) {
                super.onBindViewHolder(viewHolder, item)

                // Only when the device info is "cn", ignoring case, does the header get a
                // different icon and show its extra description view.
                if ("cn".equals(PlaybackUtils.getDeviceInfo(), ignoreCase = true)) {
                    val headerIcon: ImageView = viewHolder.itemView.findViewById(R.id.Wp)
                    headerIcon.setImageResource(R.drawable.GI)
                    val headerDesc: View = viewHolder.itemView.findViewById(R.id.AY)
                    headerDesc.isVisible = true
                }
            }
        })
        // Passing this fragment to the row presenter lets a row call back into it, for example
        // playOfflineItem.
        adapter.addPresenter(BindingPresenter(DownloadItemModel::class.java, R.layout.bh, this))
        adapter.addPresenter(FillParentBindingPresenter(EmptyViewModel::class.java, R.layout.sf))
    }

    private fun setupRecyclerView() {
        setAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
    }

    private fun loadItems() {
        val downloadItemModelList = downloadManager.downloadItems
        // Clearing first means a repeat call rebuilds the list from scratch instead of appending a
        // second header and a second copy of the downloads.
        if (adapter.itemCount > 0) {
            adapter.removeAllFromIndex(0)
        }

        // The header always comes first, so the list is never empty and index 0 is always the
        // header row.
        adapter.addObject("Header")
        // A null or empty download list gives exactly one empty-state row after the header.
        if (downloadItemModelList == null || downloadItemModelList.isEmpty()) {
            adapter.addObject(EmptyViewModel(R.string.If, R.string.Af))
        } else {
            adapter.addAll(downloadItemModelList)
        }
    }

    fun playOfflineItem(downloadItemModel: DownloadItemModel) {
        // The stored uid must equal the one recomputed from the video and the saved user sequence;
        // a mismatch deletes the file, shows a message and skips playback.
        if (!downloadItemModel.uid.contentEquals(
                HmacManager.INSTANCE.getUid(
                    downloadItemModel.video,
                    LoginManager.getSavedUserSeq(requireContext())
                )
            )
        ) {
            // A download that does not belong to the signed-in user is deleted
            VDownloadManager.getInstance().deleteDownloadedVideo(
                downloadItemModel.videoSeq,
                "UID not matched"
            )
            VDialogHelper.showMessageResAndMaybeFinish(requireActivity(), R.string.WX, false)
            return
        }
        playerManager.startOfflinePlayback(requireActivity(), downloadItemModel.videoSeq)
    }
}
