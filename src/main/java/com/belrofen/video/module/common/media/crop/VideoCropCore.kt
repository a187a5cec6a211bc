/*
 * Crops a region of a video file and re-encodes it at a chosen output size. crop validates both
 * paths, reads the source size, opens the muxer and encoder on the caller's thread, and queues the
 * decoder setup on the pool. That setup builds a VideoDrawer whose SurfaceTexture receives decoded
 * frames, sets the drawer's scale and translation, and starts the decoder and audio composer once
 * the texture exists. For each frame, the decoder callback waits for onFrameAvailable, has the
 * renderer draw onto the encoder's input surface, and then encodes. Audio stays paused until the
 * muxer starts, and muxer finish releases the decoders and reports the output path.
 */
package com.belrofen.video.module.common.media.crop

import android.graphics.RectF
import android.graphics.SurfaceTexture
import android.media.MediaFormat
import android.view.Surface
import com.belrofen.video.module.common.media.crop.media.BaseDecoder
import com.belrofen.video.module.common.media.crop.media.Frame
import com.belrofen.video.module.common.media.crop.media.IDecoder
import com.belrofen.video.module.common.media.crop.media.decoder.DefDecodeStateListener
import com.belrofen.video.module.common.media.crop.media.decoder.VideoDecoder
import com.belrofen.video.module.common.media.crop.media.encoder.BaseEncoder
import com.belrofen.video.module.common.media.crop.media.encoder.DefEncodeStateListener
import com.belrofen.video.module.common.media.crop.media.encoder.VideoEncoder
import com.belrofen.video.module.common.media.crop.media.extractor.MMExtractor
import com.belrofen.video.module.common.media.crop.media.muxer.AudioComposer
import com.belrofen.video.module.common.media.crop.media.muxer.MMuxer
import com.belrofen.video.module.common.media.crop.opengl.drawer.VideoDrawer
import com.belrofen.video.module.common.media.crop.opengl.egl.CustomerGLRenderer
import com.ws.libs.utils.FileUtils
import com.ws.libs.utils.MediaUtils
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Registers itself as both the muxer state listener and the SurfaceTexture frame listener, so both
 * callbacks land in this class.
 */
class VideoCropCore : MMuxer.IMuxerStateListener, SurfaceTexture.OnFrameAvailableListener {
    //解码器
    private var videoDecoder: IDecoder? = null
    /**
     * Assigned only inside the drawer's surface-texture callback, so readers check isInitialized
     * first.
     */
    private lateinit var audioComposer: AudioComposer

    //编码器
    private lateinit var videoEncoder: VideoEncoder
    
    //渲染器
    private val renderer: CustomerGLRenderer by lazy {
        CustomerGLRenderer()
    }
    
    //封装器
    private lateinit var muxer: MMuxer
    
    //线程池
    private val threadPool: ExecutorService = Executors.newFixedThreadPool(10)

    /**
     * Validated input path, set in initMutex before the queued init task reads it.
     */
    private var path = ""

    //原始视频的宽高
    private var videoWidth = 0
    private var videoHeight = 0
    //输出视频的宽高
    private var outWidth = 0
    private var outHeight = 0

    private lateinit var videoDrawer: VideoDrawer

    /**
     * Cleared only in onMuxerFinish.
     */
    @Volatile
    private var hasStart = false

    @Volatile
    private var frameAvailable = false
    private val frameSyncObject = Object()

    var onCropListener: OnCropListener? = null

    /**
     * 裁剪视频
     * @param path 视频路径
     * @param outPath 输出路径
     * @param cropRect 裁剪区域，取值范围 0 ~ 1
     * @param outWidth 输出宽度
     * @param outHeight 输出高度
     */
    fun crop(path: String, outPath: String, cropRect: RectF, outWidth: Int, outHeight: Int) {
        // A second call while a crop is running is reported as an error instead of being started.
        if (!hasStart) {
            hasStart = true
            try {
                val validatedPath = sanitizeInputPath(path)
                val validatedOutPath = sanitizeOutputPath(outPath)
                initParams(validatedPath, outWidth, outHeight)
                initMutex(validatedPath, validatedOutPath, cropRect)
            } catch (e: Exception) {
                e.printStackTrace()
                onCropListener?.onError(e)
            }
        } else {
            onCropListener?.onError(IllegalStateException("crop task has started"))
        }
    }

    private fun initParams(path: String, outWidth: Int, outHeight: Int) {
        this.outWidth = outWidth
        this.outHeight = outHeight

        // A temporary extractor is used only to read the width and height, and is stopped right
        // away.
        val extractor = MMExtractor(path)
        val videoFormat = extractor.getVideoFormat()
        videoWidth = videoFormat?.getIntegerOrNull(MediaFormat.KEY_WIDTH) ?: 0
        videoHeight = videoFormat?.getIntegerOrNull(MediaFormat.KEY_HEIGHT) ?: 0

        extractor.stop()
    }

    private fun initMutex(path: String, outPath: String, cropRect: RectF) {
        this.path = path
        checkOutPath(outPath)

        // The muxer must exist before the decoder, audio composer and encoder are built, because
        // each of them writes to it.
        muxer = MMuxer(outPath)
        muxer.setStateListener(this)

        // Returns at once after queuing the setup, so the encoder below is built on this thread.
        initDecorder(cropRect)

        initVideoEncoder()
        if (!videoEncoder.isInitSuccess()) {
            releaseCodec()
            onCropListener?.onError(IllegalStateException("Encoder init fail"))
        }
    }

    /**
     * 初始化解码器
     * @param rect 裁剪尺寸
     */
    private fun initDecorder(rect: RectF) {
        // All drawer, renderer and decoder setup runs on a pool thread.
        threadPool.execute {
            val degree: Int = MediaUtils.getVideoRotationSync(path)
            val videoDrawer = VideoDrawer(degree)
            videoDrawer.setVideoSize(videoWidth, videoHeight)
            // The decoder and audio start only here, once a texture exists that decoded frames can
            // be rendered into.
            videoDrawer.getSurfaceTexture { surfaceTexture ->
                surfaceTexture.setOnFrameAvailableListener(this)
                val sf = Surface(surfaceTexture)
                initVideoDecoder(path, sf)
                initAudio()
            }
            renderer.addDrawer(videoDrawer)

            renderer.start()

            this.videoDrawer = videoDrawer
            // Must run after videoDrawer is assigned, because initCorp sets scale and translation
            // on it.
            initCorp(path, rect)
        }
    }

    private fun initVideoDecoder(path: String, sf: Surface) {
        // Stops any decoder left from an earlier run before replacing it.
        videoDecoder?.stop()
        videoDecoder = VideoDecoder(path, null, sf).withoutSync()
        videoDecoder!!.setStateListener(object : DefDecodeStateListener {
            override fun decodeOneFrame(decodeJob: BaseDecoder, frame: Frame) {
                // The order matters: the frame must reach the texture before the renderer draws
                // it, and it must be drawn before the encoder takes it, stamped with the frame's
                // presentation time.
                awaitNewImage()
                renderer.notifySwap(frame.bufferInfo.presentationTimeUs)
                videoEncoder.encodeOneFrame(frame)
            }

            override fun decoderFinish(decodeJob: BaseDecoder) {
                // Signals end of stream to the encoder once decoding finishes.
                videoEncoder.endOfStream()
            }
        })
        videoDecoder!!.goOn()
        threadPool.execute(videoDecoder!!)
    }

    private fun initAudio() {
        audioComposer = AudioComposer(path, muxer) {
            //音频合成错误
            releaseCodec()
            onCropListener?.onError(it)
        }
        // Stays paused until onMuxerStart resumes it.
        audioComposer.pause()
        threadPool.execute(audioComposer)
    }

    private fun initVideoEncoder() {
        videoEncoder = VideoEncoder(muxer, outWidth, outHeight)
        val encodeSurface = videoEncoder.getEncodeSurface()
        if (encodeSurface == null) {
            releaseCodec()
            onCropListener?.onError(IllegalStateException("Encoder surface must not be null"))
            // Returns early so the renderer is never bound to a missing surface.
            return
        }
        // Drawing happens only when notifySwap is called from the decoder callback.
        renderer.setRenderMode(CustomerGLRenderer.RenderMode.RENDER_WHEN_DIRTY)
        renderer.setSurface(encodeSurface, outWidth, outHeight)
        videoEncoder.setStateListener(object : DefEncodeStateListener {
            override fun encoderError(error: Throwable) {
                super.encoderError(error)
                renderer.stop()
                releaseCodec()
                onCropListener?.onError(error)
            }

            override fun encoderFinish(encoder: BaseEncoder) {
                renderer.stop()
            }
        })
        threadPool.execute(videoEncoder)
    }

    /**
     * Maps the 0..1 crop rectangle onto the drawer's scale and translation. Example: a 1920x1080
     * source, 1080x1080 output and crop (0,0,0.5,1) give srcRect (0,0,960,1080). videoRatio 1.78
     * exceeds outRatio 1, so scaleW = 0.5625, dstW = 1080 and dstH = 1080. The translation is
     * endTraX = (960-480)/960 = 0.5 and endTraY = 0, and the scale is scaleX = 1080/960 = 1.125
     * and scaleY = 1.
     */
    private fun initCorp(path: String, ratioRectF: RectF) {
        //原始视频裁剪的区域
        val srcRect =
            RectF(
                videoWidth * ratioRectF.left,
                videoHeight * ratioRectF.top,
                videoWidth * ratioRectF.right,
                videoHeight * ratioRectF.bottom
            )
        //按照宽高比将原始视频缩放至与目标同轴心画面区域
        val videoRatio = videoWidth.toFloat() / videoHeight.toFloat()
        val outRatio = outWidth.toFloat() / outHeight.toFloat()
        val dstRect = RectF()
        val scaleW: Float
        val scaleH: Float
        // Whichever axis is relatively wider is shrunk, so the target area fits inside the source
        // frame with the output aspect ratio.
        when {
            videoRatio > outRatio -> {
                scaleW = outRatio / videoRatio
                scaleH = 1f
            }
            else -> {
                scaleW = 1f
                scaleH = videoRatio / outRatio
            }
        }
        val cenX = videoWidth / 2f
        val cenY = videoHeight / 2f
        // Truncated to whole pixels before halving.
        val dstW = (videoWidth * scaleW).toInt().toFloat()
        val dstH = (videoHeight * scaleH).toInt().toFloat()
        val tagW = dstW / 2f
        val tagH = dstH / 2f
        dstRect.set(
            cenX - tagW,
            cenY - tagH,
            cenX + tagW,
            cenY + tagH
        )

        // 视频裁剪区域中心对齐目标画面的中心
        val srcCenX = srcRect.centerX()
        val srcCenY = srcRect.centerY()
        // The offset is measured in units of the crop size, not in pixels.
        val endTraX = (cenX - srcCenX) / srcRect.width()
        val endTraY = (cenY - srcCenY) / srcRect.height()

        //计算缩放
        val scaleX = dstW / srcRect.width()
        val scaleY = dstH / srcRect.height()

        videoDrawer.setScale(scaleX, scaleY)
        videoDrawer.setTranslate(endTraX, endTraY)
    }

    override fun onMuxerStart() {
        // The audio composer may not be built yet if the muxer starts first.
        if (::audioComposer.isInitialized) {
            audioComposer.resume()
        }
    }

    override fun onMuxerFinish() {
        releaseDecoder()
        onCropListener?.onCropEnd(muxer.outPath)
        // Only after this can crop be called again.
        hasStart = false
    }

    /**
     * 释放解码器
     */
    private fun releaseDecoder() {
        if (::audioComposer.isInitialized) {
            audioComposer.release()
        }
        videoDecoder?.stop()
        videoDecoder = null
    }

    /**
     * 释放编码器
     */
    private fun releaseEncoder() {
        try {
            // Errors are swallowed here so that releaseCodec still goes on to release the muxer.
            videoEncoder.release(muxer)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 释放编解码器
     */
    private fun releaseCodec() {
        try {
            releaseDecoder()
            releaseEncoder()
            // If muxer was never assigned, this access throws, and the catch below absorbs it.
            muxer.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun release() {
        try {
            releaseCodec()
            // shutdown accepts no new tasks, so this instance cannot run crop again. Tasks already
            // running are not interrupted.
            threadPool.shutdown()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onFrameAvailable(surfaceTexture: SurfaceTexture?) {
        // frameAvailable is set here and cleared by awaitNewImage, so the renderer is resumed for
        // every frame.
        synchronized(frameSyncObject) {
            frameAvailable = true
            renderer.goOn()
            // Wakes the decoder thread blocked in awaitNewImage.
            frameSyncObject.notifyAll()
        }
    }

    /**
     * 等待视频帧转换完成
     */
    private fun awaitNewImage() {
        // Holds the renderer and blocks until the next frame has arrived, then consumes it.
        synchronized(frameSyncObject) {
            if (!frameAvailable)
                // Pauses the renderer only when the frame has not yet arrived.
                renderer.hold()
            // The loop re-checks the flag, so a wakeup without a new frame keeps waiting.
            while (!frameAvailable) {
                frameSyncObject.wait()
            }
            frameAvailable = false
        }
    }

    private fun checkOutPath(outPath: String) {
        val file = File(outPath)
        FileUtils.createOrExistsFile(file)
    }

    private fun sanitizeInputPath(path: String): String {
        if (path.isBlank()) {
            throw IllegalArgumentException("Input path is empty")
        }
        if (path.contains('\u0000') || path.contains("..")) {
            throw IllegalArgumentException("Input path is invalid")
        }
        // Blank paths, NUL characters and any "..", even inside a name such as "a..b.mp4", are
        // rejected before canonicalizing. The file must then exist as a regular file.
        val canonicalFile = File(path).canonicalFile
        if (!canonicalFile.exists() || !canonicalFile.isFile) {
            throw IllegalArgumentException("Input file not found")
        }
        return canonicalFile.absolutePath
    }

    private fun sanitizeOutputPath(path: String): String {
        if (path.isBlank()) {
            throw IllegalArgumentException("Output path is empty")
        }
        if (path.contains('\u0000') || path.contains("..")) {
            throw IllegalArgumentException("Output path is invalid")
        }
        val canonicalFile = File(path).canonicalFile
        val parent = canonicalFile.parentFile
            ?: throw IllegalArgumentException("Output path is invalid")
        if (!parent.exists() && !parent.mkdirs()) {
            throw IllegalArgumentException("Output directory create failed")
        }
        return canonicalFile.absolutePath
    }

    /**
     * Callbacks arrive on whichever thread raised them: the caller's thread for errors during
     * setup, and pool or codec threads otherwise.
     */
    interface OnCropListener {
        fun onCropEnd(path: String)

        fun onError(e: Throwable)
    }
}
