package gift;

import com.obvovik.base.model.User;

/** A row of the gift dialog's receiver list: a user who can be given the gift, and whether picked. */
public final class ReceiverItem {
    public final User user;
    public boolean selected;

    public ReceiverItem(User user) {
        this.user = user;
    }
}
