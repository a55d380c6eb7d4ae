/*
 * Plays a looping video from a URI onto a SurfaceView, preparing it asynchronously at
 * construction. start and stop may be called before preparation ends: playRequested records the
 * wish and prepared gates MediaPlayer calls, so the prepared listener starts playback that was
 * requested earlier. stop re-prepares the player so a later start can play again, and ON_DESTROY
 * of the owner releases it.
 */
package com.garsavex.sdk.internal.video

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.view.SurfaceHolder
import android.view.SurfaceView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.garsavex.sdk.internal.Clock
import com.garsavex.sdk.internal.VideoPlayer

class VideoPlayerImpl(
    context: Context,
    uri: Uri,
    private val clock: Clock,
    surfaceView: SurfaceView,
    owner: LifecycleOwner,
    private val listener: PlaybackListener
) : VideoPlayer {

    private val mediaPlayer = MediaPlayer()
    private val observer: LifecycleObserver
    private var playRequested = false
    private var prepared = false

    init {
        // Captured once, so both onPrepared and onError report times derived from the construction
        // instant, not the callback moment.
        val now = clock.now()
        mediaPlayer.isLooping = true
        mediaPlayer.setDataSource(context, uri)
        mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT)
        mediaPlayer.prepareAsync()
        mediaPlayer.setOnPreparedListener {
            prepared = true
            if (playRequested) {
                mediaPlayer.start()
            }
            listener.onPrepared(clock.toClockTime(now))
        }

        mediaPlayer.setOnErrorListener { _, what, extra ->
            listener.onError(clock.toClockTime(now), what, extra)
            // Returning false marks the error unhandled, which makes MediaPlayer call its
            // completion listener; none is set here.
            false
        }

        observer = object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                // Cleared before release so start and stop stop calling into the released player.
                prepared = false
                mediaPlayer.release()
            }
        }
        owner.lifecycle.addObserver(observer)
        val holder = surfaceView.holder
        holder.addCallback(object : SurfaceHolder.Callback2 {
            override fun surfaceRedrawNeeded(holder: SurfaceHolder) {}
            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
                // The surface is reattached whenever it changes as well as when it is created.
                mediaPlayer.setSurface(holder.surface)
            }

            override fun surfaceCreated(holder: SurfaceHolder) {
                mediaPlayer.setSurface(holder.surface)
            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {}
        })
    }

    override fun stop() {
        // A stopped MediaPlayer must be prepared again before start. prepared stays false until
        // that async prepare completes, and because playRequested is cleared below, the prepared
        // listener will not restart playback.
        if (playRequested && prepared) {
            mediaPlayer.stop()
            prepared = false
            mediaPlayer.prepareAsync()
        }
        playRequested = false
    }

    override fun start() {
        // If preparation is still pending, playRequested makes the prepared listener start
        // playback instead.
        if (prepared) {
            mediaPlayer.start()
        }
        playRequested = true
    }

    /**
     * timeMs values come from clock.toClockTime applied to the instant captured at construction.
     */
    interface PlaybackListener {
        fun onPrepared(timeMs: Long)
        fun onError(timeMs: Long, what: Int, extra: Int)
    }
}
