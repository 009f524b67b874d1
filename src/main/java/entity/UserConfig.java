package entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One stored setting of one user: the JSON text v under key k for uid (ORMLite row).
 */
@DatabaseTable(tableName = "user_config")
public class UserConfig {
    @DatabaseField(generatedId = true)
    public int id;

    @DatabaseField(uniqueCombo = true, index = true)
    public String uid;

    @DatabaseField(uniqueCombo = true)
    public String k;

    @DatabaseField
    public String v;

    public UserConfig() {
    }
}
