/*
 * Creates and upgrades the app's SQLite database on top of OrmLite's open helper by running
 * numbered SQL scripts from the assets folder. onCreate and onUpgrade both hand each schema
 * version to applySqlFile, one script per version. The static block builds the single shared
 * helper that DbCall uses for DAO lookups, so the context from AppResources must exist when the
 * class is first loaded.
 */
package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;

import appengine.AppResources;
import appconfig.AppConfig2;
import camera.Logger2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public final class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    /**
     * Also forms the asset file name, so version 1 reads sql/lanling.db.1.sql.
     */
    private static final String DB_NAME = "lanling.db";
    private static final int DB_VERSION = 1;

    public static final DatabaseHelper instance;

    public DatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * Executes the statements of the asset file sql/lanling.db.&lt;version&gt;.sql one by one.
     */
    public final void applySqlFile(SQLiteDatabase
                                             sQLiteDatabase, int i) {
        IOException e;
        BufferedReader bufferedReader = null;
        try {
            String format = String.format("sql/%s.%d.sql", DB_NAME, Integer.valueOf(i));
            bufferedReader = new BufferedReader(new InputStreamReader(AppResources.getAppContext().getAssets().open(format)));
            StringBuilder sb = new StringBuilder();
            if (AppConfig2.debugFlag) {
                Logger2.debug("DatabaseHelper", "applySqlFile: %s" + format);
            }
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                if (AppConfig2.debugFlag) {
                    Logger2.debug("DatabaseHelper", "Reading line -> " + readLine);
                }
                // A statement ends only where a line ends with ';'. Lines are trimmed and joined
                // with spaces, so 'CREATE TABLE t (' then 'id INTEGER);' runs as 'CREATE TABLE t (
                // id INTEGER); '. Blank lines and lines starting with -- are not buffered, and
                // text after the last ';' is never run.
                if (!TextUtils.isEmpty(readLine) && !readLine.startsWith("--")) {
                    sb.append(readLine.trim()).append(' ');
                }
                if (readLine.endsWith(";")) {
                    if (AppConfig2.debugFlag) {
                        Logger2.debug("DatabaseHelper", "Running statement " + sb);
                    }
                    sQLiteDatabase.execSQL(sb.toString());
                    // Resetting the buffer after each execution makes the next statement start
                    // empty.
                    sb.setLength(0);
                }
            }
            try {
                bufferedReader.close();
            } catch (IOException e2) {
                e = e2;
                Logger2.warnThrowable("DatabaseHelper", "Could not close reader", e);
            }
        } catch (IOException e3) {
            Logger2.errorThrowable("DatabaseHelper", "Could not apply SQL file", e3);
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e4) {
                    e = e4;
                    Logger2.warnThrowable("DatabaseHelper", "Could not close reader", e);
                }
            }
        } catch (Throwable th) {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e5) {
                    e = e5;
                    Logger2.warnThrowable("DatabaseHelper", "Could not close reader", e);
                }
            }
            throw th;
        }
    }

    @Override
    public void onCreate(SQLiteDatabase sQLiteDatabase,
                         ConnectionSource connectionSource) {
        int i = 1;
        int i2 = 1;
        // Runs only the version-1 script, because the bound is the literal 1 and not DB_VERSION.
        while (i <= 1) {
            applySqlFile(sQLiteDatabase, i);
            i += i2;
        }
    }

    /*
    * Applies the SQL file of every version above the old one
    * */
    @Override
    public void onUpgrade(SQLiteDatabase sQLiteDatabase,
                          ConnectionSource connectionSource, int oldVersion,
                          int newVersion) {
        // With oldVersion 1 and newVersion 3 this runs scripts 2 and 3 in order; equal versions
        // run nothing.
        for (int i = oldVersion + 1; i <= newVersion; i++) {
            applySqlFile(sQLiteDatabase, i);
        }
    }

    static {
        instance = new DatabaseHelper(AppResources.getAppContext());
    }

}
