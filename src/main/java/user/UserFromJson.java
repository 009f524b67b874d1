package user;

import com.obvovik.base.model.User;
import com.srain.cube.request.JsonData;

import app.function2.ThrowingFunction;

/**
 * Maps a user's JSON (an entry of a message's mentionList) to the User, through User.fromJson.
 */
public final class UserFromJson implements ThrowingFunction<JsonData, User> {
    public static final UserFromJson INSTANCE = new UserFromJson();

    private UserFromJson() {
    }

    @Override
    public User apply(JsonData value) {
        return User.fromJson(value);
    }
}
