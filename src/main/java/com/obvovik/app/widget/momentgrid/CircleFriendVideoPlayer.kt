package com.obvovik.app.widget.momentgrid

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.obvovik.app.widget.player.FeedVideoPlayer
import com.obvovik.amo.R
import playerconfig.PlayerConfig

class CircleFriendVideoPlayer : ConstraintLayout {

    /**
     * Both constructors build the player and give it a fixed id, so lookups by
     * R.id.video_player work whichever constructor inflated the view.
     */
    constructor(context: Context) : super(context) {
        player = FeedVideoPlayer(context).apply {
            id = R.id.video_player
        }
        addView(player)
        PlayerConfig()
    }

    /**
     * The player is released on every detach, and only the constructors create it.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        player.release()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(
        context,
        attributeSet
    ) {
        player = FeedVideoPlayer(context).apply {
            id = R.id.video_player
        }
        addView(player)
        PlayerConfig()
    }

    lateinit var player: FeedVideoPlayer
}
