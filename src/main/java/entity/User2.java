package entity;

import com.srain.cube.request.JsonData;

/**
 * One row of the per-user database's `user` table: the fields of a User that are stored locally.
 */
public class User2 {
    public String uid;
    public String avatar;
    public String name;
    public String sex;

    public User2() {
    }

    public User2(JsonData data) {
        this.uid = data.optString("id");
        this.avatar = data.optString("avatar");
        this.name = data.optString("name");
        this.sex = data.optString("sex");
    }
}
