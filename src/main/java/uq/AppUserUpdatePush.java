package uq;

import com.srain.cube.request.JsonData;

/**
 * The user's match preference (sex, verification, age range, place) as sent in "preference".
 */
public final class AppUserUpdatePush {
    public final String sex;
    public final String verify;
    public final int minAge;
    public final int maxAge;
    public final String province;
    public final String city;

    public AppUserUpdatePush(JsonData data) {
        this.sex = data.optString("sex");
        this.verify = data.optString("verify");
        this.minAge = data.optInt("minAge");
        this.maxAge = data.optInt("maxAge");
        this.province = data.optString("province");
        this.city = data.optString("city");
    }
}
