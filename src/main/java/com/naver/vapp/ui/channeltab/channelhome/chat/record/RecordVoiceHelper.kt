package com.naver.vapp.ui.channeltab.channelhome.chat.record

import android.app.Activity
import android.media.MediaRecorder
import com.naver.vapp.base.util.permission.PermissionGroup
import com.naver.vapp.base.util.permission.PermissionManager
import com.naver.vapp.shared.util.CacheStorageType
import com.naver.vapp.shared.util.StorageFactory

class RecordVoiceHelper(private val listener: OnRecordListener) : MediaRecorder.OnInfoListener {
    var recorder: MediaRecorder? = null
    private var outputFilePath: String = ""

    interface OnRecordListener {
        fun onRecordStarted()
        fun onRecordStopped(fileName: String)
    }

    fun stopRecording() {
        // stop() can throw when nothing was recorded, so it is caught; release and the callback
        // still run.
        runCatching {
            recorder?.stop()
        }
        recorder?.release()
        recorder = null
        // Called even if recording failed or never started, so the path may be empty or point to
        // an unusable file.
        listener.onRecordStopped(outputFilePath)
    }

    fun startRecording(activity: Activity, maxDuration: Int) {
        PermissionManager.requestPermissionsIfNeeded(activity, PermissionGroup.Record) {
            // The file is named by the current time in milliseconds under the temporary cache
            // directory.
            outputFilePath = StorageFactory.getInstance().getCacheStorageDir(CacheStorageType.TEMP)!!.absolutePath + "/" + System.currentTimeMillis() + ".m4a"

            // The setter order matters: source and format come before encoder and file, and
            // prepare() must run before start().
            recorder = MediaRecorder().apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setAudioChannels(2)
                setAudioSamplingRate(44100)
                setAudioEncodingBitRate(96000)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setOutputFile(outputFilePath)
                setMaxDuration(maxDuration)
                setOnInfoListener(this@RecordVoiceHelper)
                prepare()
                start()
            }
        }
    }

    override fun onInfo(mr: MediaRecorder?, what: Int, extra: Int) {
        // Reaching the maximum duration reports onRecordStarted, not onRecordStopped, and the
        // recorder is not stopped here.
        if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
            listener.onRecordStarted()
        }
    }
}
