/*
 * Caches subcategories in the SubCategory table through static methods. Each call opens a writable
 * database from AppManager's helper into the shared field and closes it before returning. Reads
 * turn rows into DTOs one column at a time. replaceAll clears the table and inserts the given list
 * inside one transaction.
 */
package ixlanex.gmc.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import ixlanex.gmc.dto.DDAUSubCategoryDTO;
import ixlanex.gmc.util.AppManager;

public final class SubCategoryCache {

	private static SQLiteDatabase database;

	/**
	 * Returns every row in cursor order and an empty list for an empty table. It returns null if
	 * opening or querying fails, since a null database throws and is caught.
	 */
	public static List<DDAUSubCategoryDTO> getAll() {
		try {
			openDatabase();
			final List<DDAUSubCategoryDTO> results = new ArrayList<DDAUSubCategoryDTO>();
			final Cursor cursor = database.query("SubCategory", new String[] { "*" }, null, null,
					null, null, null);

			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				results.add(fromCursor(cursor));
				cursor.moveToNext();
			}
			cursor.close();
			return results;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeDatabase();
		}
		// Reached only after an exception.
		return null;
	}

	/**
	 * Matches the ID column by value. With no matching row, null comes back.
	 */
	public static DDAUSubCategoryDTO getById(final long userId) {
		try {
			openDatabase();
			final Cursor cursor = database.query("SubCategory", new String[] { "*" },
					"ID = " + userId, null, null, null, null);
			// Only the first matching row is used.
			final DDAUSubCategoryDTO tmp = cursor.moveToFirst() ? fromCursor(cursor) : null;
			cursor.close();
			return tmp;
		} catch (Exception e) {
			return null;
		} finally {
			closeDatabase();
		}
	}

	/**
	 * Each column is read in its own try. A missing column (index -1) makes its getter throw,
	 * which leaves only that field at the DTO default while the rest still fill.
	 */
	private static DDAUSubCategoryDTO fromCursor(final Cursor cursor) {
		final DDAUSubCategoryDTO obj = new DDAUSubCategoryDTO();
		try {
			obj.setID(cursor.getInt(cursor.getColumnIndex("ID")));
		} catch (Exception e) {
		}
		try {
			obj.setAsciiName(cursor.getString(cursor.getColumnIndex("AsciiName")));
		} catch (Exception e) {
		}
		try {
			obj.setDescription(cursor.getString(cursor.getColumnIndex("Description")));
		} catch (Exception e) {
		}
		try {
			// Only a stored 1 reads as true; 0 or any other value gives false.
			obj.setIsDeleted(cursor.getInt(cursor.getColumnIndex("IsDeleted")) == 1);
		} catch (Exception e) {
		}
		try {
			obj.setMyImageLink(cursor.getString(cursor.getColumnIndex("MyImageLink")));
		} catch (Exception e) {
		}
		try {
			obj.setMyImageLinkThumb(cursor.getString(cursor.getColumnIndex("MyImageLinkThumb")));
		} catch (Exception e) {
		}
		try {
			obj.setName(cursor.getString(cursor.getColumnIndex("Name")));
		} catch (Exception e) {
		}
		try {
			obj.setPopular(cursor.getInt(cursor.getColumnIndex("Popular")));
		} catch (Exception e) {
		}
		try {
			obj.setCategoryID(cursor.getInt(cursor.getColumnIndex("CategoryID")));
		} catch (Exception e) {
		}
		try {
			obj.setParentID(cursor.getInt(cursor.getColumnIndex("ParentID")));
		} catch (Exception e) {
		}
		return obj;
	}

	/**
	 * Replaces the whole table with users inside one transaction. Returns the last element
	 * written, or null for an empty list, a failed write or when no database could be opened.
	 */
	public static DDAUSubCategoryDTO replaceAll(final List<DDAUSubCategoryDTO> users) {
		DDAUSubCategoryDTO re = null;

		openDatabase();
		// openDatabase swallows IllegalStateException and leaves the field null.
		if (database == null) {
			return null;
		}
		try {
			database.beginTransaction();

			// An empty where-clause deletes every row. Because this runs inside the transaction, a
			// later failed insert rolls the delete back and the old rows stay.
			database.delete("SubCategory", "", null);

			// Compile the query and get the statement
			final SQLiteStatement statement = database.compileStatement("Insert or Replace into SubCategory (ID,AsciiName,Description,IsDeleted,MyImageLink,MyImageLinkThumb,Name,Popular,CategoryID,ParentID) values(?,?,?,?,?,?,?,?,?,?)");
			// For example, a list of 3 sets re to the third element. An empty list skips the loop,
			// so the table is emptied and re stays null.
			for (int i = 0; i < users.size(); i++) {
				final DDAUSubCategoryDTO user = users.get(i);
				if (i == users.size() - 1) {
					re = user;
				}
				statement.bindLong(1, user.getID());
				// Android's bindString throws on null, so one null string field fails the whole
				// write, rolls it back and returns null.
				statement.bindString(2, user.getAsciiName());
				statement.bindString(3, user.getDescription());
				// true is stored as 1 and false as 0, matching the == 1 test in fromCursor.
				statement.bindLong(4, user.getIsDeleted() ? (long) 1 : (long) 0);
				statement.bindString(5, user.getMyImageLink());
				statement.bindString(6, user.getMyImageLinkThumb());
				statement.bindString(7, user.getName());
				statement.bindLong(8, user.getPopular());
				statement.bindLong(9, user.getCategoryID());
				statement.bindLong(10, user.getParentID());
				statement.execute();
			}
			// Release
			statement.close();
			// Without this mark, endTransaction rolls back every change.
			database.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
			re = null;
		} finally {
			if (database.inTransaction()) {
				database.endTransaction();
			}
			closeDatabase();
		}
		// The isOpen check in closeDatabase makes this repeat close do nothing.
		closeDatabase();

		return re;
	}

	private static void openDatabase() {
		// Cleared first so a failed open leaves null rather than an earlier, closed handle.
		database = null;
		try {
			database = AppManager.getDatabaseHelper().getWritableDatabase();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
	}

	private static void closeDatabase() {
		try {
			// A null or already closed database is skipped.
			if (database != null && database.isOpen())
				database.close();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
	}

}
