/*
 * Installs the app's SQLite database from a bundled asset into the app's database directory.
 * copyDatabaseFromAssets first deletes an existing file whose stored user_version is not 1. If no
 * file then remains, it lets SQLiteOpenHelper create an empty one, overwrites it byte for byte
 * with the asset and stamps version 1 so the next launch keeps it. onCreate and onUpgrade do
 * nothing, so the schema and data come entirely from the asset.
 */
package ixlanex.gmc.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;

public final class DdauDatabaseHelper extends SQLiteOpenHelper {

    private String dbName = "";
    private Context context;

    public DdauDatabaseHelper(Context context) {
        // Version 1 here must agree with the version checked in deleteOutdatedDatabase and stamped
        // after the copy; a mismatch would make every launch delete and re-copy the file.
        super(context, "DDAU.sqlite", null, 1);
        dbName = "DDAU.sqlite";
        this.context = context;
    }

    private boolean databaseExists() {
        return this.context.getDatabasePath(dbName).exists();
    }

    /**
     * Returns whether a file was removed, though copyDatabaseFromAssets ignores the result. An
     * exception from openDatabase is not caught here or by the caller.
     */
    private boolean deleteOutdatedDatabase() {
        boolean deleted = false;
        if (databaseExists()) {
            String myPath = context.getDatabasePath(dbName).getPath();
            SQLiteDatabase checkDB = SQLiteDatabase.openDatabase(myPath, null,
                    SQLiteDatabase.OPEN_READWRITE);

            // Example: a file stamped 2 is deleted and later re-copied, while a file stamped 1 is
            // kept as is.
            int version = checkDB != null ? checkDB.getVersion() : 1;
            if (checkDB != null) {
                checkDB.close();
            }
            if (version != 1) {
                File oldDatabase = context.getDatabasePath(myPath);

                // Make the old file writable so it can be deleted
                try {
                    // The permission change goes through reflection on a hidden platform class;
                    // any failure is ignored and the delete is still attempted.
                    Class<?> fileUtils = Class.forName("android.os.FileUtils");
                    Method setpermissions = fileUtils.getMethod("setPermissions", String.class, int.class, int.class, int.class);
                    setpermissions.invoke(null, oldDatabase.getAbsolutePath(), 0777, -1, -1);
                } catch (Exception e) {
                }
                deleted = oldDatabase.delete();
            }
        }
        return deleted;
    }



    public void copyDatabaseFromAssets() {
        // Must run before the existence check, so a deleted outdated file leads to a fresh copy.
        deleteOutdatedDatabase();

        if (databaseExists()) {
            Log.i("SQLite", "DB Existed");
        }
        else
        {

            // Opening through the helper creates the databases directory and an empty file at the
            // target path, which the copy below then overwrites.
            this.getReadableDatabase();
            Log.i("SQLite", "DB Created");
            try {
                Log.i("SQLite", "DB is started copy");
                try {
                    File outFile = context.getDatabasePath(dbName);

                    String path = outFile != null ? outFile.getAbsolutePath()
                            : null;
                    // Falls back to the fixed path only when getDatabasePath yields a File whose
                    // path is empty.
                    if (path != null && TextUtils.isEmpty(path))
                        outFile = new File("/data/data/ixlanex.gmc.ddau/databases/DDAU.sqlite");

                    if (outFile.exists()) {
                        Log.i("SQLite", "File existed");
                    } else {
                        Log.i("SQLite", "Can not access file");
                    }

                    // FileOutputStream truncates the empty database created above before the asset
                    // bytes are written.
                    OutputStream dbOutputStream = new FileOutputStream(
                            outFile.getAbsolutePath());

                    int size = 1024;
                    byte[] buffer = new byte[size];
                    int length = 0;
                    InputStream dbInputStream;
                    dbInputStream = context.getAssets().open(dbName);
                    // Copies in 1024-byte chunks until read returns -1; for a 2500-byte asset the
                    // writes are 1024, 1024 and 452 bytes.
                    while ((length = dbInputStream.read(buffer)) > 0) {
                        dbOutputStream.write(buffer, 0, length);
                        Log.i("SQLite",
                                "writing file with size buffer:"
                                        + String.valueOf(length));
                    }

                    dbInputStream.close();
                    dbOutputStream.flush();
                    dbOutputStream.close();
                    // Reopens the copied file to set user_version to 1; otherwise an asset
                    // carrying another version would be deleted and copied again on every launch.
                    SQLiteDatabase database = SQLiteDatabase.openDatabase(outFile.getAbsolutePath(), null, SQLiteDatabase.OPEN_READWRITE);
                    if (database != null) {
                        database.setVersion(1);
                        database.close();
                    }

                } catch (Exception e) {
                    // Copy failures are only logged, so the method returns normally and the caller
                    // cannot tell the copy failed.
                    Log.i("SQLite", "Error Copying: " + e.getMessage());
                }
                Log.i("SQLite", "DB is finished copy");

                // Releases the connection opened by getReadableDatabase above.
                this.close();
            } catch (Exception ex) {
                // Only exceptions from the logging and close steps reach here, since the copy has
                // its own catch.
                throw new Error("Error copying database");
            }
        }
    }

    public void onCreate(SQLiteDatabase db) {

    }

    public void onUpgrade(SQLiteDatabase db, int oldVer, int newVer) {
    }

}
