package imageload;

import com.obvovik.base.model.User;

/**
 * What a user card shows for a message sender: the user and the avatar size in dp.
 */
public final class UserCardPopup {
    public final User user;
    public final int avatarSize;

    public UserCardPopup(User user, int avatarSize) {
        this.user = user;
        this.avatarSize = avatarSize;
    }

    public static final class UserCardPopupBuilder {
        private User user;
        private int avatarSize;
        /** Space around the card, in px. */
        public float margin;

        public UserCardPopupBuilder bind(User user, int avatarSize) {
            this.user = user;
            this.avatarSize = avatarSize;
            return this;
        }

        public UserCardPopup build() {
            return new UserCardPopup(user, avatarSize);
        }
    }
}
