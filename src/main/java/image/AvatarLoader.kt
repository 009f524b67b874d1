package image

import com.facebook.drawee.view.SimpleDraweeView
import com.obvovik.base.model.User

/** Loads a user's avatar as a circle, optionally with a border and the user's head frame. */
object AvatarLoader {
    /**
     * Shows [user]'s avatar at [size] dp; [borderWidth] dp in colour resource [borderColor] when
     * both are set; [showDecoration] draws the head frame on avatar views.
     */
    @JvmStatic
    @JvmOverloads
    fun load(
        view: SimpleDraweeView?,
        user: User?,
        size: Int,
        borderWidth: Int = 0,
        borderColor: Int = 0,
        showDecoration: Boolean = true
    ) {
        ImageLoader.loadAvatar(view, user, size, true, borderWidth, borderColor, showDecoration)
    }
}
