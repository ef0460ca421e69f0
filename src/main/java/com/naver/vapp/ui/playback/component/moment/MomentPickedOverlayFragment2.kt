package com.naver.vapp.ui.playback.component.moment

import android.app.Dialog
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.ScaleAnimation
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.util.Pair
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import androidx.navigation.navGraphViewModels
import androidx.transition.TransitionManager
import com.jakewharton.rxbinding2.view.RxView
import com.naver.vapp.R
import com.naver.vapp.base.util.permission.PermissionGroup
import com.naver.vapp.base.util.permission.PermissionManager
import com.naver.vapp.base.util.permission.PermissionResult
import com.naver.vapp.base.widget.alertdialog.VDialogBuilder
import com.naver.vapp.base.widget.alertdialog.VDialogHelper
import com.naver.vapp.databinding.FragmentMomentPickedOverlayBinding
import com.naver.vapp.shared.V
import com.naver.vapp.shared.extension.dpToPxInt
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.util.AnimationUtils
import com.naver.vapp.shared.util.EventObserver
import com.naver.vapp.ui.common.ImageChooserUtil2
import com.naver.vapp.ui.home.HomeActivity
import com.naver.vapp.ui.moment.MomentFragment
import com.naver.vapp.ui.moment.MomentTutorialFragment
import com.naver.vapp.ui.moment.viewmodel.MomentPickedViewModel
import com.naver.vapp.ui.playback.PlaybackLayoutType
import com.naver.vapp.ui.playback.PlaybackViewModel
import com.naver.vapp.ui.playback.component.MomentPreviewOverlayFragment
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit

@AndroidEntryPoint
class MomentPickedOverlayFragment2 :
    Hilt_MomentPickedOverlayFragment2(R.layout.a3) {

    lateinit var binding: FragmentMomentPickedOverlayBinding
    private val disposables = CompositeDisposable()
    private val playbackViewModel by navGraphViewModels<PlaybackViewModel>(R.id.ZC)
    private val pickedViewModel by viewModels<MomentPickedViewModel>()
    private var dialog: Dialog? = null
    private var capturedFrame: Bitmap? = null
    private var pickCancelled = false

    private fun disableTouchPassThrough() {
        binding.noTouchView.disableTouchEventPassToParent = true
    }

    private fun enableTouchPassThrough() {
        binding.noTouchView.disableTouchEventPassToParent = false
    }

    private fun goToPreview2() {
        LogManager.debug("TEST2", "goToPreview()")
        // Falls back to a toast and clears the previewing flag when no frame was captured, so the
        // UI does not stay waiting for a preview that never arrives.
        capturedFrame?.let { goToPreviewWithBitmap2(it) }
            ?: run {
                Toast.makeText(requireContext(), R.string.Qu, Toast.LENGTH_SHORT).show()
                LogManager.warn(TAG, "goToPreview capturedFrame is null")
                pickedViewModel.setPreviewing(false)
            }
    }

    private fun goToPreviewWithBitmap2(bitmap: Bitmap) {
        // The frame is written to a file off the main thread and the resulting path is handed to
        // the view model; on any failure the toast is shown and the pick UI is reset.
        val disposable = Observable.just(bitmap)
            .flatMap {  saveMomentThumbnail2(bitmap = it) }
            .map { file -> if (file != null) Uri.parse(file.path) else null }
            .doOnNext { animateViewVisibility(binding.stopPickLayout, false) }
            .subscribe(
                { uri -> pickedViewModel.passToPreview(uri!!) },
                { e ->
                    Toast.makeText(requireContext(), R.string.Qu, Toast.LENGTH_SHORT).show()
                    LogManager.e(TAG, "goToPreview error:" + e.message, e)
                    resetUi()
                }
            )
        disposables += disposable
    }

    private fun handlePermissionResult2(permissionResult: PermissionResult) {
        // Permission results are shared through the global view model, so results for any request
        // other than the album group are ignored here.
        if (permissionResult.requestCode != PermissionGroup.Album.requestCode) {
            return
        }
        if (!PermissionManager.isAllGranted(permissionResult.grantResults)) {
            // 권한이 부여되지 않은 경우
            val deniedPerms =
                PermissionManager.getPermanentlyDeniedPermissions(requireActivity(), PermissionGroup.Album)
            // Only permanently denied permissions get the explanation dialog; either way the pick
            // ends and the tutorial is removed, on confirm and on dismiss alike.
            if (deniedPerms.size > 0) {
                VDialogHelper.showPermissionDeniedDialog(requireActivity(), deniedPerms, object : VDialogHelper.OnDialogDeniedListener {
                    override fun onConfirm() {
                        removeTutorialFragment()
                    }

                    override fun onDismiss() {
                        removeTutorialFragment()
                    }
                })
            } else {
                removeTutorialFragment()
            }
            return
        }

        Toast.makeText(context, R.string.Vu, Toast.LENGTH_SHORT).show()
        // Waits one second after the grant toast before starting, and the choice reads the moment
        // tutorial preference at that moment: if it is not set, the tutorial is shown instead of
        // resuming playback.
        val disposable = Observable.timer(1, TimeUnit.SECONDS, RxSchedulers.computationScheduler)
            .subscribe {
                if (!V.Preference.momentTutorial.get(context)) {
                    pickedViewModel.showTutorialIfNeeded(requireContext())
                } else {
                    pickedViewModel.resumePlayback()
                }
            }
        disposables += disposable
    }

    private fun removeTutorialFragment() {
        pickedViewModel.setPicking(false)
        activity?.run {
            // Inside activity?.run, childFragmentManager still resolves to this fragment's
            // manager, because an activity has no such member; the block only runs while the
            // fragment is attached.
            val fm = childFragmentManager
            // Committing after state is saved would throw, so removal is skipped in that case and
            // the tutorial fragment stays attached.
            if (!fm.isStateSaved) {
                val fragmentTransaction = fm.beginTransaction()
                val fragment = fm.findFragmentByTag("LAUNCH_TUTORIAL_MOMENT")
                if (fragment != null) {
                    fragmentTransaction.remove(fragment)
                    fragmentTransaction.commit()
                }
            }
        }
    }


    private fun initObservers() {
        pickedViewModel.pickFinishedEvent.observe(viewLifecycleOwner, EventObserver {
            animateViewVisibility(binding.loadingView, true)
        })
        pickedViewModel.capturedFrameEvent.observe(viewLifecycleOwner, EventObserver { bitmap ->
            capturedFrame = bitmap
        })
        pickedViewModel.messageEvent.observe(viewLifecycleOwner, EventObserver {
            Toast.makeText(requireContext(), R.string.Pu, Toast.LENGTH_SHORT).show()
        })
        pickedViewModel.startEvent.observe(viewLifecycleOwner, EventObserver {
            animateViewVisibility(binding.pick, false, 100L)
            animateViewVisibility(binding.pickText, false, 100L)
            animateViewVisibility(binding.pickProgress, false, 100L)
            animateViewVisibility(binding.stopPickLayout, true, 500L)
        })

        pickedViewModel.previewingEvent.observe(viewLifecycleOwner, EventObserver { isVisible ->
            toggleMomentPreview(isVisible)
        })
        pickedViewModel.previewUriEvent.observe(viewLifecycleOwner, EventObserver { uri ->
            showPreview(uri)
        })

        // distinctUntilChanged skips repeated equal values, so the progress bar and stop controls
        // update only when the picked time actually changes.
        val pickedTimeLiveData = pickedViewModel.pickedTime.distinctUntilChanged()
        pickedTimeLiveData.observe(viewLifecycleOwner, Observer {
            binding.progress.progress = it * 1000
            RxView.enabled(binding.stopButton).accept(it >= 5)
            RxView.enabled(binding.stopText).accept(it >= 5)
        })
        pickedViewModel.tutorialEvent.observe(viewLifecycleOwner, EventObserver {
            showTutorial()
        })
        playbackViewModel.momentPickDismissEvents.observe(viewLifecycleOwner, EventObserver {
            showPickCancelDialog()
        })
        playbackViewModel.momentUploadDone.observe(viewLifecycleOwner, EventObserver {  event ->
            pickedViewModel.onMomentUploadDone(event)
            (requireActivity() as HomeActivity).navigator.openMoment(MomentFragment.MomentMode.UPLOAD, event.momentSeq, event.channelSeq)
        })
        playbackViewModel.liveOverlayViewVisible.observe(viewLifecycleOwner, EventObserver {
            LogManager.debug("jamie++", "liveOverlayViewVisible: $it")
            adjustControlsLayout(it)
        })
        pickedViewModel.pickStarted.observe(viewLifecycleOwner) {
            disableTouchPassThrough()
        }
        globalViewModel.permissionResult.observe(viewLifecycleOwner) {
            handlePermissionResult2(it)
        }
    }

    private fun resetUi() {
        animateViewVisibility(binding.momentRecordUiLayer, true)
        // While a preview is showing, the pick controls keep their faded state; otherwise they are
        // forced visible and opaque so the entry animation starts from a known state.
        if (!pickedViewModel.isPreviewing()) {
            binding.pick.visibility = View.VISIBLE
            binding.pick.alpha = 1f
            binding.pickText.visibility = View.VISIBLE
            binding.pickText.alpha = 1f
            binding.pickProgress.visibility = View.VISIBLE
            binding.pickProgress.alpha = 1f
        }
        animateViewVisibility(binding.stopPickLayout, false)
        pickedViewModel.reset()
        pickedViewModel.recordTime.set(0)
        animateViewVisibility(binding.loadingView, false, 0L)
        playPickAnimation()
        // The close listener is set again on each reset, so the cancel dialog is always reachable
        // after a pick ends.
        binding.closeButton.setOnClickListener {
            showPickCancelDialog()
        }
        // Touch pass-through is enabled again here and disabled once a pick starts, so playback
        // controls underneath take touches only while no pick is running.
        enableTouchPassThrough()
    }

    private fun adjustControlsLayout(visible: Boolean) {
        // Bottom margins depend on orientation and on whether the playback overlay is visible; for
        // example, in portrait with the overlay shown the pick text sits 112dp above the bottom,
        // 57dp when hidden.
        val pickTextMarginBottom = if (pickedViewModel.getLayoutType() == PlaybackLayoutType.LANDSCAPE) {
            if (visible) dpToPxInt(57) else dpToPxInt(27)
        } else {
            if (visible) dpToPxInt(112) else dpToPxInt(57)
        }
        val pickMarginBottom = if (pickedViewModel.getLayoutType() == PlaybackLayoutType.LANDSCAPE) {
            if (visible) dpToPxInt(50) else dpToPxInt(20)
        } else {
            if (visible) dpToPxInt(105) else dpToPxInt(50)
        }
        val pickProgressBarMarginBottom = if (pickedViewModel.getLayoutType() == PlaybackLayoutType.LANDSCAPE) {
            if (visible) dpToPxInt(43) else dpToPxInt(13)
        } else {
            if (visible) dpToPxInt(68) else dpToPxInt(13)
        }

        with(ConstraintSet()) {
            clone(binding.momentRecordUiLayer)
            clear(R.id.HG, ConstraintSet.BOTTOM)
            connect(R.id.HG, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, pickTextMarginBottom)
            clear(R.id.IG, ConstraintSet.BOTTOM)
            connect(R.id.IG, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, pickMarginBottom)
            clear(R.id.hS, ConstraintSet.BOTTOM)
            connect(R.id.hS, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, pickProgressBarMarginBottom)

            // The transition animates only when the overlay hides; when it appears the controls
            // jump to their new place at once.
            if (!visible) {
                TransitionManager.beginDelayedTransition(binding.momentRecordUiLayer)
            }
            applyTo(binding.momentRecordUiLayer)
        }
    }

    private fun toggleMomentPreview(isVisible: Boolean) {
        if (isVisible) {
            animateViewVisibility(binding.momentRecordUiLayer, false, DEFAULT_DURATION_MS.toLong())
            goToPreview2()
        } else {
            childFragmentManager.findFragmentByTag("PARAM_MOMENT_PREVIEW")?.let {
                childFragmentManager.beginTransaction()
                    .remove(it)
                    .setCustomAnimations(R.anim.J, R.anim.K)
                    .commit()
            }
            pickedViewModel.resumePlayback()
            // After a confirmed cancel the pick UI is not rebuilt, since the pick is being closed.
            if (!pickCancelled) {
                resetUi()
            }
        }
    }

    private fun showPreview(uri: Uri) {
        animateViewVisibility(binding.loadingView, false, 300L)
        LogManager.debug("TEST2", "onShowPreview(): " + uri)

        childFragmentManager.beginTransaction()
            .replace(
                R.id.OJ,
                MomentPreviewOverlayFragment.newInstance(
                    MomentPreviewOverlayFragment.createArgumentsWithUri(
                        pickedViewModel.pickStartPosition,
                        pickedViewModel.pickEndPosition,
                        uri
                    )
                ),
                "PARAM_MOMENT_PREVIEW"
            )
            .commit()
    }

    private fun showTutorial() {
        val fragmentTransaction = childFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.HZ, MomentTutorialFragment.newInstance(), "LAUNCH_TUTORIAL_MOMENT")
        fragmentTransaction.commit()
    }

    /**
     * With sc3 offset by only 100ms it overlaps sc2 instead of following it; all three scales and
     * the fade run in one shared set on the three pick views.
     */
    private fun playPickAnimation() {
        // expand from 0.9 to 1.0
        val sc1 = ScaleAnimation(0.9f, 1f, 0.9f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
            interpolator = DecelerateInterpolator()
            duration = 200
        }
        // expand from 1.0 to 1.1
        val sc2 = ScaleAnimation(1f, 1.1f, 1f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
            startOffset = 200
            interpolator = DecelerateInterpolator()
            duration = 100
        }
        // shrink from 1.1 to 1.0
        val sc3 = ScaleAnimation(1.1f, 1f, 1.1f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
            startOffset = 100
            interpolator = AccelerateInterpolator()
            duration = 100
        }
        // fade in from 0.4 to 1
        val a1 = AlphaAnimation(0.4f, 1.0f).apply {
            interpolator = AccelerateInterpolator()
            duration = 400
        }

        val set = AnimationSet(true).apply {
            addAnimation(sc1)
            addAnimation(sc2)
            addAnimation(sc3)
            addAnimation(a1)
        }
        binding.pick.startAnimation(set)
        binding.pickText.startAnimation(set)
        binding.pickProgress.startAnimation(set)
    }

    private fun saveMomentThumbnail2(bitmap: Bitmap): Observable<File> {
        val imageFile = ImageChooserUtil2.createImageFile()

        return if (imageFile != null) {
            Observable.just(Pair.create(bitmap, imageFile))
                .flatMap {
                    val stream = FileOutputStream(it.second)
                    // PNG is lossless, so the quality value of 100 has no effect on the output.
                    it.first?.compress(Bitmap.CompressFormat.PNG, 100, stream)
                    stream.close()
                    Observable.just(it.second!!)
                }
                .subscribeOn(RxSchedulers.computationScheduler)
                .observeOn(RxSchedulers.ui())
        } else {
            // When no image file can be created, the stream fails at once, which lands in the
            // error branch of the preview chain.
            Observable.error(FileNotFoundException())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = getBinding()
        binding.viewModel = pickedViewModel
        LogManager.debug("TEST2", "playbackViewModel(): $playbackViewModel")
        resetUi()
        initObservers()
        pickedViewModel.reset()
        PermissionManager.requestPermissionsIfNeeded(requireActivity(), PermissionGroup.Album) { }
    }

    private fun showPickCancelDialog() {
        // The context check keeps a dismiss event from showing a dialog after the fragment has
        // been detached.
        context?.let {
            VDialogBuilder(requireContext())
                .setTitleRes(R.string.zu)
                .setMessageWrapperRes(R.string.yu)
                .setDarkUI(true)
                .setPositiveButton(R.string.GA) { dialog, _ ->
                    pickedViewModel.resumePlayback()
                    // The flag must be set before the pick is cancelled and closed, so that the
                    // preview-hidden callback these may trigger skips the reset.
                    pickCancelled = true
                    pickedViewModel.resetPickState()
                    removeTutorialFragment()
                    pickedViewModel.deletePreviewFile()
                    pickedViewModel.onPickCompleted()
                    dialog.dismiss()
                }
                .setNegativeButton(R.string.K6) { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
        }
    }

    fun animateViewVisibility(
        view: View,
        show: Boolean,
        durationMs: Long = DEFAULT_DURATION_MS.toLong()
    ) {
        if (show) {
            AnimationUtils.fadeIn(view, durationMs)
        } else {
            AnimationUtils.fadeOut(view, durationMs)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear() disposes the current subscriptions but keeps the composite usable, so
        // disposables added for a recreated view still run.
        disposables.clear()
        LogManager.debug(TAG, "onDestroyView() called")
    }

    override fun onResume() {
        super.onResume()
        // Only resumes playback and resets the UI when coming back while a preview was showing.
        if (!pickedViewModel.isPreviewing()) return
        pickedViewModel.resumePlayback()
        resetUi()
    }

    override fun onStop() {
        super.onStop()
        pickedViewModel.pausePreview()
        // The dialog field is never assigned in this class, so this dismiss only acts if it is set
        // elsewhere.
        dialog?.dismiss()
    }

    companion object {
        const val DEFAULT_DURATION_MS: Long = 250L

        const val TAG = "MomentPickedOverlayFragment"
    }
}
