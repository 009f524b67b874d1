package account;

import android.text.TextUtils;

import com.obvovik.base.model.User;

import userdata.UserData;

/** The signed-in account: its uid and user, read from UserData. */
public final class AccountManager {
    public static final AccountManager instance = new AccountManager();

    private AccountManager() {
    }

    /** The signed-in uid; empty when nobody is signed in. */
    public String getUid() {
        String uid = UserData.instance.uid;
        return uid == null ? "" : uid;
    }

    public User getUser() {
        return UserData.instance.user;
    }

    /** True when uid is the signed-in user's; false for an empty uid. */
    public boolean isSelf(String uid) {
        return !TextUtils.isEmpty(uid) && TextUtils.equals(uid, getUid());
    }

    public boolean isCurrentUid(String uid) {
        return isSelf(uid);
    }
}
