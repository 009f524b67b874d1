package userprovider;

import com.obvovik.base.data.UserInfoDataProvider;

import imconfig.ImConfig;

/**
 * User providers for the IM layer.
 */
public final class UserProviders {
    /** May block: a user missing from memory is read from the database or fetched. */
    public static final ImConfig.UserProvider imUserProvider = uid -> UserInfoDataProvider.instance.loadUser(uid);
}
