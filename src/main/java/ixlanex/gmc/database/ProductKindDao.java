/*
 * Reads and replaces rows of the ProductKind table as DDAUProductKindDTO objects through one
 * static connection field that each public method reopens and closes. Reads map each row with
 * readRow and yield null on failure. replaceAll swaps the full table for a list inside one
 * transaction, so a failure part way through leaves the old rows in place.
 */
package ixlanex.gmc.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import ixlanex.gmc.dto.DDAUProductKindDTO;
import ixlanex.gmc.util.AppManager;

public final class ProductKindDao
{
	private static SQLiteDatabase database;
	
	
	public static List<DDAUProductKindDTO> getAll()
	{
		List<DDAUProductKindDTO> res = null;
		
		try{
			openDatabase();
			res = new ArrayList<DDAUProductKindDTO>();
			
			Cursor cursor = database.query("ProductKind", new String[]{"*"}, null, null, null, null, null);
			
			// Stops at once on an empty table, returning an empty list rather than null.
			for(cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext())
			{
				DDAUProductKindDTO productKind = readRow(cursor);
				
				res.add(productKind);
			}
			cursor.close();
		}catch(Exception e)
		{
			res = null;
		}
		
		closeDatabase();
		return res;
	}
	
	/**
	 * Returns null if no row has this id.
	 */
	public static DDAUProductKindDTO getById(long id)
	{
		DDAUProductKindDTO res = null;
		try{
			openDatabase();
			
			// id is a long, so the clause carries only a number.
			Cursor cursor = database.query("ProductKind", new String[]{"*"}, "ID = " + id, null, null, null, null);
			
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
	
	/**
	 * Each field is read in a separate try, so a missing column or bad value only leaves that
	 * field at its default.
	 */
	private static DDAUProductKindDTO readRow(Cursor cursor)
	{
		
			DDAUProductKindDTO productKind = new DDAUProductKindDTO();
			try
			{
				productKind.setID(cursor.getInt(cursor.getColumnIndex("ID")));
			}catch(Exception e)
			{
				
			}
			try
			{
				productKind.setAsciiName(cursor.getString(cursor.getColumnIndex("AsciiName")));
			}catch(Exception e)
			{
				
			}
			try
			{
				// Only a stored 1 counts as deleted.
				productKind.setIsDeleted(cursor.getInt(cursor.getColumnIndex("IsDeleted")) == 1 ? true : false);
			}catch(Exception e)
			{
				
			}
			try
			{
				productKind.setName(cursor.getString(cursor.getColumnIndex("Name")));
			}catch(Exception e)
			{
				
			}
			try
			{
				productKind.setParentID(cursor.getInt(cursor.getColumnIndex("ParentID")));
			}catch(Exception e)
			{
					
			}
			try
			{
				productKind.setPopular(cursor.getInt(cursor.getColumnIndex("Popular")));
			}
			catch(Exception e)
			{
				
			}
		return productKind;
	}
	
	/**
	 * Clears the table and inserts the list in one transaction. Returns the last list element, or
	 * null for an empty list, when no database could be opened or when the replace fails.
	 */
	public static DDAUProductKindDTO replaceAll(List<DDAUProductKindDTO> ProductKinds)
	{
		DDAUProductKindDTO lastInsertDto = null;
		openDatabase();
		if(database != null)
		{
			try
			{
				DDAUProductKindDTO dto;
				database.beginTransaction();
				// An empty where clause removes all rows. This delete is part of the transaction
				// and is rolled back with it.
				database.delete("ProductKind", "", null);
				// Compiled once and reused: each pass rebinds all six parameters before execute,
				// so no value carries over from the previous row.
				SQLiteStatement statement = database.compileStatement("Insert or Replace into ProductKind (ID,AsciiName,Name,ParentID,IsDeleted,Popular) values(?,?,?,?,?,?)");
	
				for(int i = 0 ; i < ProductKinds.size(); i++)
				{
					 dto = ProductKinds.get(i);
					 if(i == ProductKinds.size() - 1)
					 {
						 lastInsertDto = dto;
					 }
					 statement.bindLong(1, dto.getID());
					 // bindString throws on null, so one kind with a null ascii name or name fails
					 // the replace and keeps the old table.
					 statement.bindString(2, dto.getAsciiName());
					 statement.bindString(3, dto.getName());
					 statement.bindLong(4, dto.getParentID());
					 statement.bindLong(5, dto.getIsDeleted() ? 1:0);
					 statement.bindLong(6, dto.getPopular());
					 statement.execute();
				}	
				statement.close();
				database.setTransactionSuccessful();
				// Commits the delete and all inserts together.
				database.endTransaction();
			}
			catch(Exception e)
			{
				lastInsertDto = null;
				// Ending without setTransactionSuccessful rolls back, restoring the rows deleted
				// above. The check avoids ending a transaction that was never begun.
				if(database.inTransaction())
					database.endTransaction();
			}
			
		}
		closeDatabase();
		 
		return lastInsertDto;
	}

	private static void openDatabase() {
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
			if(database != null && database.isOpen())
				database.close();
		}
		catch (IllegalStateException e)
		{
			e.printStackTrace();
		}
	}
	
}
