/*
 * Keeps the Purpose table as DDAUPurposeDTO objects: getAll and getById read rows through readRow,
 * and replaceAll swaps the whole table for a list in one transaction. All three share the static
 * connection field, open it at the start and close it before returning. They report failure only
 * by returning null.
 */
package ixlanex.gmc.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import ixlanex.gmc.dto.DDAUPurposeDTO;
import ixlanex.gmc.util.AppManager;

public final class PurposeDao
{
	private static SQLiteDatabase database;
	
	
	public static List<DDAUPurposeDTO> getAll()
	{
		List<DDAUPurposeDTO> res = null;
		
		try{
			openDatabase();
			res = new ArrayList<DDAUPurposeDTO>();
			
			Cursor cursor = database.query("Purpose", new String[]{"*"}, null, null, null, null, null);
			
			// An empty table skips the loop, giving an empty list.
			for(cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext())
			{
				DDAUPurposeDTO Purpose = readRow(cursor);
				
				res.add(Purpose);
			}
			cursor.close();
		}catch(Exception e)
		{
			res = null;
		}
		
		closeDatabase();
		return res;
	}
	
	public static DDAUPurposeDTO getById(long id)
	{
		DDAUPurposeDTO res = null;
		try{
			openDatabase();
			
			Cursor cursor = database.query("Purpose", new String[]{"*"}, "ID = " + id, null, null, null, null);
			
			if(cursor.moveToFirst())
				res = readRow(cursor);
			cursor.close();
		}catch(Exception e)
		{
			res = null;
		}
		
		closeDatabase();
		return res;
	}
	
	private static DDAUPurposeDTO readRow(Cursor cursor)
	{
		
			DDAUPurposeDTO Purpose = new DDAUPurposeDTO();
			try
			{
				Purpose.setID(cursor.getInt(cursor.getColumnIndex("ID")));
			}catch(Exception e)
			{
				
			}
			try
			{
				Purpose.setName(cursor.getString(cursor.getColumnIndex("Name")));
			}catch(Exception e)
			{
				
			}
			try
			{
				Purpose.setAsciiName(cursor.getString(cursor.getColumnIndex("AsciiName")));
			}catch(Exception e)
			{
				
			}
			try
			{
				// IsDeleted holds 1 for true; other values read as false.
				Purpose.setIsDeleted(cursor.getInt(cursor.getColumnIndex("IsDeleted")) == 1 ? true : false);
			}catch(Exception e)
			{
				
			}
			try
			{
				Purpose.setPopular(cursor.getInt(cursor.getColumnIndex("Popular")));
			}catch(Exception e)
			{
				
			}
		
		return Purpose;
	}
	
	public static DDAUPurposeDTO replaceAll(List<DDAUPurposeDTO> Purposes)
	{
		DDAUPurposeDTO lastInsertDto = null;
		openDatabase();
		if(database != null)
		{
			try
			{
				DDAUPurposeDTO dto;
				database.beginTransaction();
				// An empty where clause deletes every row, and a rollback undoes this if any
				// insert fails.
				database.delete("Purpose", "", null);
				SQLiteStatement statement = database.compileStatement("Insert or Replace into Purpose (ID,AsciiName,Name,IsDeleted,Popular) values(?,?,?,?,?)");
	
				for(int i = 0 ; i < Purposes.size(); i++)
				{
					 dto = Purposes.get(i);
					 // Remembers the last element to return. With an empty list the table is still
					 // cleared and committed, and null comes back.
					 if(i == Purposes.size() - 1)
					 {
						 lastInsertDto = dto;
					 }
					 statement.bindLong(1, dto.getID());
					 // A null ascii name or name makes bindString throw, aborting the replace.
					 statement.bindString(2, dto.getAsciiName());
					 statement.bindString(3, dto.getName());
					 statement.bindLong(4, dto.getIsDeleted()? 1 : 0);
					 statement.bindLong(5, dto.getPopular());
					 statement.execute();
				}	
				statement.close();
				database.setTransactionSuccessful();
				database.endTransaction();
			}
			catch(Exception e)
			{
				lastInsertDto = null;
				// Rolls back the delete and any partial inserts, since setTransactionSuccessful
				// was not reached.
				if(database.inTransaction())
					database.endTransaction();
			}
			
		}
		closeDatabase();
		 
		return lastInsertDto;
	}

	private static void openDatabase() {
		// Reset so a failed open leaves null, not the last call's closed connection. The null
		// makes queries throw and makes replaceAll skip its work.
		database = null;
		try
		{
			ixlanex.gmc.util.DdauDatabaseHelper db = AppManager.getDatabaseHelper();
			database = db.getWritableDatabase();
		}
		
		catch (IllegalStateException e)
		{
			e.printStackTrace();
		}
	}

	private static void closeDatabase() {
		try
		{
			// The isOpen check guards against closing twice.
			if(database != null && database.isOpen())
				database.close();
		}
		catch (IllegalStateException e)
		{
			e.printStackTrace();
		}
	}
	
}
