/*
 * Plays the tutorial video from a URL string resource in a VideoView with a MediaController, and
 * restores the playback position after recreation. onPause stores the current position in
 * savedPosition, and onSaveInstanceState writes that value into the bundle. onCreate reads the
 * value back and seeks to it before starting playback, so a value saved at 42000 ms resumes there.
 * The close icon triggers the normal back handling.
 */
package jaja.co.uk.presentation.screens.discover

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.MediaController
import app.document.ui.CommonActivity
import jaja.asda.co.uk.R
import app.databinding.ActivityVideoTutorialBinding

class VideoTutorialActivity : CommonActivity() {

    private val binding: ActivityVideoTutorialBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityVideoTutorialBinding.bind(
            layoutInflater.inflate(
                R.layout.activity_video_tutorial,
                null,
                false
            )
        )
    }

    /**
     * Playback position taken in onPause and written to the instance state, so the video
     * continues from it when the activity is recreated.
     */
    private var savedPosition = INITIAL_POSITION

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val uri = Uri.parse(getString(R.string.discover_tutorial_url))
        binding.videoView.setVideoURI(uri)

        // Anchoring the controller to the video view places the playback controls over it.
        val controller = MediaController(this)
        binding.videoView.setMediaController(controller)
        controller.setAnchorView(binding.videoView)

        // Restore the last position.
        val position = savedInstanceState?.getInt(KEY_CURRENT_POSITION, INITIAL_POSITION) ?: INITIAL_POSITION

        // On a first launch there is no bundle, so the seek goes to INITIAL_POSITION, 0 ms, and
        // playback starts at once.
        binding.videoView.seekTo(position)
        binding.videoView.start()
    }

    override fun onPause() {
        super.onPause()

        // Position in milliseconds, read while the view still holds it, for onSaveInstanceState to
        // store.
        savedPosition = binding.videoView.currentPosition
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putInt(KEY_CURRENT_POSITION, savedPosition)
    }

    override fun initData() = with(binding) {
        ivClose.setOnClickListener { onBackPressed() }
    }

    override fun createLayoutView(): View = binding.root

    companion object {
        private const val KEY_CURRENT_POSITION = "current_position"
        private const val INITIAL_POSITION = 0
    }
}
