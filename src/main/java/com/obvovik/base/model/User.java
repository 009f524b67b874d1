/*
 * Holds one user's profile as strings keyed by uid and converts it between JSON, the cached User2
 * entity and bus updates. Identity is the uid alone: equals and hashCode ignore every other field,
 * while isSameContent compares the profile fields themselves. fromJson checks
 * UserInfoDataProvider's cached copy first and writes back only when content differs, also
 * refreshing UserData for the current user. An empty or null uid marks a nobody, and the shared
 * NOBODY instance stands in wherever no user can be built.
 */
package com.obvovik.base.model;

import android.text.TextUtils;

import appengine.AppResources;

import com.srain.cube.request.JsonData;
import com.obvovik.base.R;
import com.obvovik.base.data.UserInfoDataProvider;
import com.obvovik.base.event.UserAvatarUpdateEvent;

import entity.User2;

import camera.Logger2;

import java.io.Serializable;
import java.util.Objects;

import keys.CacheKey;

import dbtask.CacheManager;

import userdata.UserData;

public class User implements Serializable {

    public static final String SEX_MAN = "MAN";
    public static final String SEX_WOMAN = "WOMAN";
    public static final String SEX_UNKNOWN = "UNKNOWN";

    /**
     * One shared instance returned by several factories; the static block fills its fields, so
     * isNobody is true and isMale and isFemale are false.
     */
    public static final User NOBODY = new User();

    private String membershipLabel;
    private String nicknameColor;

    private String mName;
    private String mAvatar;
    private String mUid;
    private String mSex;
    private String mAge;
    private String mBirthday;
    private String mDecorateKey;
    private String mFamilyBadgeIcon;
    private String mImChatSendBg;
    private String mImChatReceiveBg;

    /**
     * Set only by fromUserEntity, marking a user rebuilt from the cached entity.
     */
    private boolean fromDb = false;

    static {
        NOBODY.mUid = "";
        NOBODY.mName = "";
        NOBODY.mAvatar = "";
        NOBODY.mSex = SEX_UNKNOWN;
    }

    /**
     * Only a null uid yields NOBODY; an empty uid still builds a new User, which isNobody then
     * reports as nobody. Age, birthday, membership label and nickname color stay null.
     */
    public static User create(String uid,
                              String avatarId,
                              String decorateKey,
                              String sex,
                              String name,
                              String familyBadgeKey,
                              String mImChatSendBg,
                              String mImChatReceiveBg) {
        if (uid == null) {
            return NOBODY;
        }

        User user = new User();
        user.mUid = uid;
        user.mAvatar = avatarId;
        user.mDecorateKey = decorateKey;
        user.mSex = sex;
        user.mName = name;
        user.mFamilyBadgeIcon = familyBadgeKey;
        user.mImChatSendBg = mImChatSendBg;
        user.mImChatReceiveBg = mImChatReceiveBg;
        return user;
    }

    /**
     * Builds straight from JSON without reading or updating any cache, unlike fromJson.
     */
    public static User createByJson(JsonData data) {
        String uid = data.optString("id");
        return new User(uid, data);
    }

    /**
     * Example: if cached user u1 has identical content, that same cached object is returned and
     * nothing is written. If the name changed, the new User replaces it in the provider, UserData
     * also gets its JSON when u1 is the current user, and the new object is returned. A JSON id
     * that leaves the uid empty or null gives NOBODY.
     */
    public static User fromJson(JsonData jsonData) {
        String uid = jsonData.optString("id");
        User user = UserInfoDataProvider.instance.getCachedUser(uid);
        // Built before the comparison so isSameContent can test every profile field, not just the
        // uid.
        User user2 = new User(uid, jsonData);
        if (!user.isNobody() && user.isSameContent(user2)) {
            Logger2.verbosef("lib-dao", "fromJson exist: %s", user);
            return user;
        }

        if (!user2.isNobody()) {
            UserInfoDataProvider.instance.updateUser(user2);
            if (user2.isSelf()) {
                UserData.instance.updateUser(user2.toJson());
            }
            Logger2.verbosef("lib-dao", "fromJson update: %s", user2);
            return user2;
        } else {
            return NOBODY;
        }
    }

    /**
     * Copies only uid, avatar, sex and name, the fields toEntity stores; the decorative fields,
     * age and birthday remain null.
     */
    public static User fromUserEntity(User2 userEntity) {
        if (userEntity == null) {
            return NOBODY;
        }

        User user = new User();

        user.mUid = userEntity.uid;
        user.mAvatar = userEntity.avatar;
        user.mSex = userEntity.sex;
        user.mName = userEntity.name;

        user.fromDb = true;

        return user;
    }

    /**
     * An empty uid, a missing entity and any Throwable from the cache or the cast all end in
     * NOBODY, the last after logging, so callers never receive null.
     */
    public static User loadFromDb(String uid) {
        if (TextUtils.isEmpty(uid)) {
            return NOBODY;
        }
        try {
            return fromUserEntity((User2) CacheManager.get(new CacheKey(uid, 1)));
        } catch (Throwable throwable) {
            Logger2.errorThrowable("lib-dao", "user loadFromDb fail: %s", throwable);
            return NOBODY;
        }
    }

    public User() {
    }

    /**
     * Missing decorative keys default to the literal string 'null', which the has* checks treat as
     * absent. Birthday is stored only when it is non-empty and not 'null'; otherwise it stays
     * null.
     */
    public User(String uid, JsonData data) {
        this.mUid = uid;
        this.mName = data.optString("name");
        this.mAvatar = data.optString("avatar");
        this.mSex = data.optString("sex");
        this.mDecorateKey = data.optString("headFrame", "null");
        this.mFamilyBadgeIcon = data.optString("familyBadgeIcon", "null");
        this.mImChatSendBg = data.optString("imChatSendBg", "null");
        this.mImChatReceiveBg = data.optString("imChatReceiveBg", "null");
        this.mAge = data.optString("age");
        if (!data.optString("birthday").isEmpty() && !data.optString("birthday").equals("null")) {
            this.mBirthday = data.optString("birthday");
        }
        this.membershipLabel = data.optString("membershipLabel");
        this.nicknameColor = data.optString("nicknameColor");
    }

    /**
     * Matches any User or subclass with the same uid. TextUtils.equals makes two null uids equal.
     * Every other field is ignored, so use isSameContent to detect edits.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        Class<?> aClass = o.getClass();
        if (!User.class.isAssignableFrom(aClass)) {
            return false;
        }

        User other = (User) o;
        if (other == this) {
            return true;
        }
        if (!TextUtils.equals(other.mUid, mUid)) {
            return false;
        }
        return true;
    }

    public String getAge() {
        return mAge;
    }

    public String getAvatar() {
        return mAvatar;
    }

    public String getBirthday() {
        return mBirthday;
    }

    public String getDecorateKey() {
        return mDecorateKey;
    }

    public String getFamilyBadgeIcon() {
        return mFamilyBadgeIcon;
    }

    public String getMembershipLabel() {
        return membershipLabel;
    }

    public String getName() {
        return mName;
    }

    public String getNicknameColor() {
        return nicknameColor;
    }

    public String getRemark() {
        return mName;
    }

    public String getSex() {
        return mSex;
    }

    public String getSexDesc() {
        return getSexDesc(mSex);
    }

    public String getUid() {
        return mUid;
    }

    public String getmImChatReceiveBg() {
        return mImChatReceiveBg;
    }

    public String getmImChatSendBg() {
        return mImChatSendBg;
    }

    /**
     * Both the string 'null' and an empty value mean no decoration; the literal can come from the
     * JSON constructor's default.
     */
    public boolean hasDecorate() {
        return !TextUtils.isEmpty(mDecorateKey) && !mDecorateKey.equals("null");
    }

    public boolean hasFamilyBadgeIcon() {
        return !TextUtils.isEmpty(mFamilyBadgeIcon) && !mFamilyBadgeIcon.equals("null");
    }

    public boolean hasImChatReceiveBg() {
        return !TextUtils.isEmpty(mImChatReceiveBg) && !"null".equals(mImChatReceiveBg);
    }

    public boolean hasImChatSendBg() {
        return !TextUtils.isEmpty(mImChatSendBg) && !"null".equals(mImChatSendBg);
    }

    /**
     * Hashes only the uid to stay consistent with equals: an empty or null uid gives 3, otherwise
     * 3*53 plus the uid hash, so uid 'a' (hash 97) gives 159+97=256.
     */
    @Override
    public int hashCode() {
        int result = 3;
        if (!TextUtils.isEmpty(mUid)) {
            result = 53;
            result = 3 * result + mUid.hashCode();
        }
        return result;
    }

    /**
     * Requires a non-null mSex; NOBODY has UNKNOWN, so it answers false here and in isMale.
     */
    public boolean isFemale() {
        return mSex.equals(SEX_WOMAN);
    }

    public boolean isMale() {
        return mSex.equals(SEX_MAN);
    }

    /**
     * Null and empty uid both count, so users built by create with an empty uid are nobodies too.
     */
    public boolean isNobody() {
        return TextUtils.isEmpty(mUid);
    }

    /**
     * Null-tolerant, field-by-field comparison covering everything tryToUpdateFrom copies;
     * membershipLabel and nicknameColor are not compared.
     */
    public boolean isSameContent(User other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (!TextUtils.equals(this.mUid, other.mUid)) {
            return false;
        }
        if (!TextUtils.equals(this.mAvatar, other.mAvatar)) {
            return false;
        }
        if (!TextUtils.equals(this.mSex, other.mSex)) {
            return false;
        }
        if (!TextUtils.equals(this.mAge, other.mAge)) {
            return false;
        }
        if (!TextUtils.equals(this.mBirthday, other.mBirthday)) {
            return false;
        }
        if (!TextUtils.equals(this.mDecorateKey, other.mDecorateKey)) {
            return false;
        }
        if (!TextUtils.equals(this.mFamilyBadgeIcon, other.mFamilyBadgeIcon)) {
            return false;
        }
        if (!TextUtils.equals(this.mImChatSendBg, other.mImChatSendBg)) {
            return false;
        }
        if (!TextUtils.equals(this.mImChatReceiveBg, other.mImChatReceiveBg)) {
            return false;
        }
        return TextUtils.equals(this.mName, other.mName);
    }

    /**
     * Delegates to UserData, so the answer depends on UserData's current user at call time.
     */
    public boolean isSelf() {
        return UserData.instance.isCurrentUser(mUid);
    }

    public void setAvatar(String mAvatar) {
        this.mAvatar = mAvatar;
    }

    public void setDecorateIcon(String decorateKey) {
        this.mDecorateKey = decorateKey;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    /**
     * Stores only uid, sex, avatar and name, so a cache round trip through fromUserEntity drops
     * all other fields.
     */
    public User2 toEntity() {
        //noinspection UnnecessaryLocalVariable
        User2 userEntity = new User2();
        userEntity.uid = mUid;
        userEntity.sex = mSex;
        userEntity.avatar = mAvatar;
        userEntity.name = mName;
        return userEntity;
    }

    /**
     * Omits age, membershipLabel and nicknameColor; fromJson feeds this into UserData for the
     * current user.
     */
    public JsonData toJson() {
        JsonData jsonData = JsonData.newMap();
        jsonData.put("id", mUid);
        jsonData.put("name", mName);
        jsonData.put("sex", mSex);
        jsonData.put("avatar", mAvatar);
        jsonData.put("headFrame", mDecorateKey);
        jsonData.put("familyBadgeIcon", mFamilyBadgeIcon);
        jsonData.put("imChatSendBg", mImChatSendBg);
        jsonData.put("imChatReceiveBg", mImChatReceiveBg);
        jsonData.put("birthday", mBirthday);
        return jsonData;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("User{");
        sb.append("mUid='").append(mUid).append('\'');
        sb.append(", mAvatar='").append(mAvatar).append('\'');
        sb.append(", mSex=").append(mSex);
        sb.append(", mName='").append(mName);
        sb.append(", mDecorateKey='").append(mDecorateKey).append('\'');
        sb.append(", mFamilyBadgeIcon='").append(mFamilyBadgeIcon).append('\'');
        sb.append(", mImChatSendBg='").append(mImChatSendBg).append('\'');
        sb.append(", mImChatReceiveBg='").append(mImChatReceiveBg).append('\'');
        sb.append('}');
        return sb.toString();
    }

    /**
     * Returns false without changes for null or a different uid; otherwise copies each differing
     * field and reports whether any changed. Example: same uid with only the avatar different
     * gives true and one UserAvatarUpdateEvent. membershipLabel and nicknameColor are left
     * untouched.
     */
    public boolean tryToUpdateFrom(User user) {
        if (user == null) {
            return false;
        }

        if (!TextUtils.equals(user.getUid(), mUid)) {
            return false;
        }

        boolean changed = false;

        if (!TextUtils.equals(user.mSex, this.mSex)) {
            this.mSex = user.mSex;
            changed = true;
        }

        if (!TextUtils.equals(user.getName(), this.mName)) {
            this.mName = user.getName();
            changed = true;
        }
        // 更新年龄
        if (!TextUtils.equals(user.getAge(), this.mAge)) {
            this.mAge = user.getAge();
            changed = true;
        }
        // 更新生日
        if (!TextUtils.equals(user.getBirthday(), this.mBirthday)) {
            this.mBirthday = user.getBirthday();
            changed = true;
        }
        if (!TextUtils.equals(user.getAvatar(), this.mAvatar)) {
            this.mAvatar = user.getAvatar();
            changed = true;

            // Posted after mAvatar is assigned, so the event's user already has the new avatar;
            // the decoration, badge and chat backgrounds below may not be copied yet when the bus
            // delivers it.
            new UserAvatarUpdateEvent(this).post();
        }

        if (!TextUtils.equals(user.getDecorateKey(), this.mDecorateKey)) {
            this.mDecorateKey = user.getDecorateKey();
            changed = true;
        }

        if (!TextUtils.equals(user.getFamilyBadgeIcon(), this.mFamilyBadgeIcon)) {
            this.mFamilyBadgeIcon = user.getFamilyBadgeIcon();
            changed = true;
        }

        if (!TextUtils.equals(user.getmImChatSendBg(), this.mImChatSendBg)) {
            this.mImChatSendBg = user.getmImChatSendBg();
            changed = true;
        }

        if (!TextUtils.equals(user.getmImChatReceiveBg(), this.mImChatReceiveBg)) {
            this.mImChatReceiveBg = user.getmImChatReceiveBg();
            changed = true;
        }

        return changed;
    }

    /**
     * A null sex throws NullPointerException before the switch. MAN and WOMAN map to localized
     * strings, and UNKNOWN or anything else gives an empty string.
     */
    public static String getSexDesc(String sex) {
        switch (Objects.requireNonNull(sex)) {
            case SEX_MAN:
                return AppResources.getString(R.string.men);
            case SEX_WOMAN:
                return AppResources.getString(R.string.women);
            default:
                return "";
        }
    }
}
