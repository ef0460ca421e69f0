package com.naver.zentemex.gaudio

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.gaudiolab.solloudness.SolLoudnessProcessor
import com.gaudiolab.solloudness.SolLoudnessProcessorStatisticsEvent
import com.google.android.exoplayer2.audio.AudioProcessor
import com.naver.zentemex.player.AudioNormalizer
import com.naver.zentemex.player.AudioNormalizer.Mode
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.ShortBuffer
import java.util.concurrent.atomic.AtomicBoolean

class SolLoudnessNormalizer(private val context: Context) : AudioNormalizer {

    private val isEnabled = AtomicBoolean(false)
    private var debug: Boolean = false
    private var debugTag: String? = null

    private var metadata: ByteArray? = null
    private var targetLoudness: Float = -16.0f
    private var mode = Mode.DEFAULT

    private var processor: SolLoudnessProcessor? = null
    private var outputBuffer = AudioProcessor.EMPTY_BUFFER
    private var sampleRateHz = NO_VALUE
    private var channelCount = NO_VALUE
    private var encoding = NO_VALUE
    private var inputEnded = false
    private var shouldReconfigure = AtomicBoolean(false)

    private var frameBufferSize = 0
    private var bytesPerSample = 0
    private lateinit var inputShortBuffer: ShortBuffer
    private lateinit var inputNativeShortArray: ShortArray

    private lateinit var processedBuffer: ByteBuffer
    private lateinit var outputProcessedShortArray: ShortArray
    private var stackedBufferSize: Int = 0

    private var processCount = 0
    private var outputCount = 0
    private var processedData = 0L
    private var logTimestamp = 0L

    override var listener: AudioNormalizer.Listener? = null

    private fun debug(level: Int, msg: String) {
        if (debug) {
            Log.println(level, debugTag, msg)
        }
    }

    /**
     * Reads all three values under the same lock as setProperties, so one configure pass never
     * mixes values from two different setup calls.
     */
    @Synchronized
    private fun getProperties(): Triple<ByteArray?, Float, Mode> {
        return Triple(metadata, targetLoudness, mode)
    }

    /**
     * Called from setup, possibly on another thread than the audio path. The values only take
     * effect at the next configure, or at flush when shouldReconfigure is set.
     */
    @Synchronized
    private fun setProperties(metadata: ByteArray?, targetLoudness: Float, mode: Mode) {
        this.metadata = metadata
        this.targetLoudness = targetLoudness
        this.mode = mode
    }

    /**
     * Always returns true, even when normalization ends up NONE. In that case isEnabled stays
     * false and queueInput hands input through unchanged.
     */
    override fun configure(sampleRateHz: Int, channelCount: Int, encoding: Int): Boolean {
        val (metadata, targetLoudness, mode) = getProperties()
        this.sampleRateHz = sampleRateHz
        this.channelCount = channelCount
        this.encoding = encoding
        debug(2, "configure: sampleRateHz=$sampleRateHz, channelCount=$channelCount")
        val actualMode = configure("configure", metadata, targetLoudness, mode, sampleRateHz, channelCount, encoding)
        isEnabled.set(actualMode != Mode.NONE)
        listener?.onModeChanged(actualMode, targetLoudness)
        return true
    }

    override fun setup(
        metadata: ByteArray?,
        targetLoudness: Float,
        mode: Mode,
        extras: Bundle?
    ) {
        // A String value turns logging on and is used as the log tag. A Boolean sets logging on or
        // off under the class name as tag. Any other value, or no extras, turns logging off.
        when (val debug = extras?.get("AudioNormalizer.EXTRA_DEBUG")) {
            is String -> {
                this.debugTag = debug
                this.debug = true
            }

            is Boolean -> {
                this.debugTag = "SolLoudnessNormalizer"
                this.debug = debug
            }

            else -> {
                this.debug = false
            }
        }
        debug(2, "setup: metadata=$metadata, targetLoudness=$targetLoudness, mode=$mode, extras=$extras")
        setProperties(metadata, targetLoudness, mode)
        // Only marks the change. The processor is rebuilt on the next flush, through reconfigure.
        shouldReconfigure.set(true)
    }

    /**
     * Clears shouldReconfigure first, so a setup arriving during this pass sets it again and is
     * picked up by a later flush.
     */
    private fun configure(reason: String, metadata: ByteArray?, targetLoudness: Float, mode: Mode, sampleRateHz: Int = this.sampleRateHz, channelCount: Int = this.channelCount, encoding: Int = this.encoding): Mode {
        shouldReconfigure.set(false)
        if (mode == Mode.NONE) {
            debug(Log.DEBUG, "Normalization mode `NONE`")
            return Mode.NONE
        }
        // only 16-bit PCM is supported
        if (encoding != 2) {
            debug(Log.WARN, "Unsupported encoding=$encoding")
            return Mode.NONE
        }
        if (mode == Mode.DATA && metadata == null) {
            debug(Log.WARN, "Invalid argument! mode=$mode, metadata=$metadata")
            return Mode.NONE
        }
        if (channelCount !in setOf(1, 2, 5, 6)) {
            debug(Log.WARN, "Invalid argument! channelCount=$channelCount")
            return Mode.NONE
        }

        // The first configure creates the processor. Later passes reset and reuse it until release
        // destroys it.
        if (processor == null) {
            try {
                debug(2, "create `SolLoudnessProcessor`... '$reason'")
                processor = SolLoudnessProcessor().apply {
                    addListener(statisticsEventListener)
                    debug(Log.INFO, "version=${get_version()}")
                }
            } catch (e: Exception) {
                debug(6, "Failed to create `SolLoudnessProcessor`")
                return Mode.NONE
            }
        } else {
            debug(2, "reset `SolLoudnessProcessor`... '$reason'")
            processor?.reset()
        }

        // frameBufferSize counts shorts, not bytes. Stereo gives 2 * 512 = 1024 samples for each
        // processor call.
        frameBufferSize = channelCount * FRAME_SIZE
        bytesPerSample = 2
        // Sizes the staging buffers with a guard factor of 10. For stereo that is 1024 * 2 * 2 *
        // 10 = 40960 shorts of input and twice that in bytes of output.
        initBuffer(frameBufferSize * bytesPerSample * channelCount * NUM_BUFFER_FOR_GUARD)

        val actualMode = setupProcessor(mode, metadata, targetLoudness, channelCount, sampleRateHz)
        debug(Log.INFO, "setupProcessor...result=$actualMode")

        // Drops any output and partial frames left from the previous configuration.
        outputBuffer = AudioProcessor.EMPTY_BUFFER
        stackedBufferSize = 0

        return actualMode ?: Mode.NONE
    }

    private fun setupProcessor(setupMode: Mode, metadata: ByteArray?, targetLoudness: Float, channelCount: Int, sampleRateHz: Int): Mode? {
        debug(3, "setupProcessor... $setupMode")
        when (setupMode) {
            Mode.NONE -> return null
            Mode.DATA -> {
                if (metadata == null) return null
            }
            Mode.DEFAULT -> {
                // DEFAULT resolves to DATA when metadata is present and to CLIENT otherwise. The
                // returned mode is therefore never DEFAULT.
                return if (metadata == null) {
                    setupProcessor(Mode.CLIENT, null, targetLoudness, channelCount, sampleRateHz)
                } else {
                    setupProcessor(Mode.DATA, metadata, targetLoudness, channelCount, sampleRateHz)
                }
            }
            else -> {}
        }

        // Only DATA mode passes the metadata and the DATA mix type to the processor.
        val mixType = if (setupMode == Mode.DATA) 2 else 0
        val loudnessSourceType = when (setupMode) {
            Mode.DATA -> 0
            Mode.CLIENT -> 1
            else -> 2
        }
        val minLoudnessThreshold =  -65.0f
        val frameSize = 512

        val processor = processor ?: return null
        debug(2, "processor.setup...")
        val result = processor.setup(channelCount, sampleRateHz, frameSize, targetLoudness, minLoudnessThreshold, loudnessSourceType, mixType, if (setupMode == Mode.DATA) metadata else null)
        debug(2, "processor.setup...result=$result")

        // in DEFAULT mode a failed DATA setup falls back to CLIENT
        return if (ok(result)) setupMode
        else if (setupMode == Mode.DATA && this.mode == Mode.DEFAULT) {
            setupProcessor(Mode.CLIENT, null, targetLoudness, channelCount, sampleRateHz)
        } else null
    }

    override fun reset() {
        debug(2, "reset")
        isEnabled.set(false)
        shouldReconfigure.set(false)
        inputEnded = false
        sampleRateHz = NO_VALUE
        channelCount = NO_VALUE
        encoding = NO_VALUE
        processedBuffer = AudioProcessor.EMPTY_BUFFER
    }

    override fun release() {
        debug(2, "release")
        isEnabled.set(false)
        // Clears the field before destroy, so nothing reaches the processor through this instance
        // after it is destroyed.
        processor?.let {
            processor = null
            it.removeListener(statisticsEventListener)
            debug(2, "destroy `SolLoudnessProcessor`...")
            it.destroy()
        }
    }

    /**
     * Always reports active. Bypass is handled inside queueInput through isEnabled.
     */
    override val isActive: Boolean
        get() = true

    override val outputChannelCount: Int
        get() = channelCount

    override val outputEncoding: Int
        get() = encoding

    override val outputSampleRateHz: Int
        get() = sampleRateHz

    override val isEnded: Boolean
        get() = inputEnded

    override fun queueEndOfStream() {
        inputEnded = true
    }

    override fun getOutput(): ByteBuffer {
        // Each processed buffer is returned once and then replaced with EMPTY_BUFFER, so a second
        // call before new input yields nothing.
        return if (outputBuffer != AudioProcessor.EMPTY_BUFFER) {
            if (debug && isEnabled.get()) {
                // In debug mode this checks that every queueInput is matched by exactly one
                // getOutput.
                outputCount--
                if (outputCount != 0) {
                    debug(Log.WARN, "Illegal state... outputCount=$outputCount")
                }
                processedData += outputBuffer.remaining()
                System.currentTimeMillis().let { now ->
                    if (now - logTimestamp >= 5000) {
                        debug(3, "normalization processed: $processedData bytes")
                        logTimestamp = now
                        processedData = 0
                    }

                }
            }
            outputBuffer.also { outputBuffer = AudioProcessor.EMPTY_BUFFER }
        } else {
            AudioProcessor.EMPTY_BUFFER
        }
    }

    override fun flush() {
        debug(2, "flush isEnabled=${isEnabled.get()}")
        inputEnded = false
        processor?.let {
            // The processor is flushed only while normalization is enabled. A pending
            // reconfiguration still runs whenever a processor exists.
            if (isEnabled.get()) {
                outputBuffer.limit(outputBuffer.position())
                val processorFlushResult = it.flush()
                if (!ok(processorFlushResult)) {
                    debug(Log.WARN, "`SolLoudnessProcessor`.flush error: $processorFlushResult")
                }
            }
            reconfigure()
        }
    }

    override fun queueInput(inputBuffer: ByteBuffer?) {
        // Bypass: the caller's buffer is passed straight on as output, without copying.
        if (!isEnabled.get()) {
            outputBuffer = inputBuffer ?: AudioProcessor.EMPTY_BUFFER
            return
        }
        if (inputBuffer == null) {
            return
        }
        if (processor == null) {
            return
        }
        if (!inputBuffer.hasRemaining()) {
            return
        }

        val inputSize = inputBuffer.remaining()
        // The input is larger than the staging buffer, so it is reallocated to the input size.
        // Samples still waiting from earlier calls are copied over first so they are not lost.
        if (inputShortBuffer.capacity() < inputSize) {
            inputShortBuffer.flip()
            val tmpInputBuffer = ShortBuffer.allocate(inputShortBuffer.limit()).apply {
                put(inputShortBuffer)
                position(0)
            }
            initBuffer(inputSize)
            inputShortBuffer.put(tmpInputBuffer)
            tmpInputBuffer.clear()
        }

        processedBuffer.clear()
        // Reinterprets the bytes as 16-bit samples in the input buffer's byte order.
        inputShortBuffer.put(inputBuffer.asShortBuffer())
        inputShortBuffer.flip()
        // process every complete frame collected so far; the rest stays for the next call
        stackedBufferSize += inputSize / bytesPerSample
        for (i in 0 until (stackedBufferSize / frameBufferSize)) {
            inputShortBuffer.get(inputNativeShortArray, 0, frameBufferSize)
            processor?.process(inputNativeShortArray, outputProcessedShortArray)
            for (index in 0 until frameBufferSize) {
                processedBuffer.putShort(outputProcessedShortArray[index])
            }
            stackedBufferSize -= frameBufferSize
        }
        // Moves unprocessed samples to the front so the next call appends after them.
        inputShortBuffer.compact()
        processedBuffer.flip()
        // Output is replaced even when no full frame was ready. In that case it is an empty,
        // flipped buffer.
        outputCount++

        outputBuffer = processedBuffer
        // Marks the whole input as consumed. The short view read the data without advancing this
        // buffer.
        inputBuffer.position(inputBuffer.position() + inputSize)
    }

    private fun initBuffer(bufferSize: Int, frameBufferSize: Int = this.frameBufferSize, bytesPerSample: Int = this.bytesPerSample) {
        debug(2, "initBuffer: $bufferSize")
        // input sample data
        inputNativeShortArray = ShortArray(frameBufferSize)

        // output sample data
        outputProcessedShortArray = ShortArray(frameBufferSize)

        inputShortBuffer = ShortBuffer.allocate(bufferSize)

        // Starts flipped, so it reads as empty before any input has been processed.
        processedBuffer = ByteBuffer.allocateDirect(bufferSize * bytesPerSample).order(ByteOrder.nativeOrder()).also {
            it.flip()
        }
    }

    private fun reconfigure() {
        debug(2, "reconfigure shouldReconfigure = ${shouldReconfigure.get()}")
        // getAndSet makes sure one setup leads to at most one rebuild, even across repeated
        // flushes.
        if (shouldReconfigure.getAndSet(false)) {
            val (metadata, targetLoudness, mode) = getProperties()
            val actualMode = configure("setup&flush", metadata, targetLoudness, mode)
            isEnabled.set(actualMode != Mode.NONE)
            debug(2, "reconfigure isEnabled = ${isEnabled.get()}")
            listener?.onModeChanged(actualMode, targetLoudness)
        }
    }

    private fun ok(result: Int) = result == 0

    private val statisticsEventListener = object: SolLoudnessProcessorStatisticsEvent {
        override fun onSolLoudnessMeasured(
            targetLh: Float,
            outputIlh: Float,
            adaptiveGain: Float
        ) {
            debug(3, "onSolLoudnessMeasured: targetLoudness=$targetLh, outputIntegratedLoudness=$outputIlh, loudnessDifference=$adaptiveGain")
            listener?.onGainChanged(targetLh, outputIlh, adaptiveGain)
        }

        override fun onSolStatisticsNCPLEnded(adaptiveGain: Float, timePosition: Float) {
            debug(5, "onSolStatisticsNCPLEnded: gain=$adaptiveGain, position:$timePosition")
        }

        override fun onSolStatisticsNCPLStarted(adaptiveGain: Float, timePosition: Float) {
            debug(5, "onSolStatisticsNCPLStarted: gain=$adaptiveGain, position:$timePosition")
        }

        override fun onSolStatisticsPumpingDetected(progress: Float, pumperNess: Float) {
            debug(3, "onSolStatisticsPumpingDetected: position=$progress, pumpingValue=$pumperNess")
            // Progress is scaled by 1000 before being passed on, so 1.5 becomes 1500.
            listener?.onTimeChanged((progress * 1_000).toLong(), pumperNess)
        }

        override fun onSolUnavailableMetadataError() {
            debug(Log.WARN,"onSolUnavailableMetadataError")
        }
    }

    companion object {

        const val NUM_BUFFER_FOR_GUARD = 10

        const val NO_VALUE = -1
        const val FLAG_OBB = 2
        const val FLAG_DSLC = 16
        const val FRAME_SIZE = 512
        const val MIN_LOUDNESS_THRESHOLD = -65f

    }
}
