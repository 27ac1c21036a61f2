/*
 * Reads and rewrites the Facility table as DDAUFacilityDTO objects, sharing one static connection
 * field that each method reopens and closes. getAll and getById map rows through readRow and
 * return null on any failure. replaceAll swaps the whole table for a given list inside one
 * transaction. closeDatabase checks isOpen first, so calling it twice, as getAll and replaceAll
 * do, has no further effect.
 */
package ixlanex.gmc.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import ixlanex.gmc.dto.DDAUFacilityDTO;
import ixlanex.gmc.util.AppManager;

public final class FacilityDao
{
	private static SQLiteDatabase database;
	
	public static List<DDAUFacilityDTO> getAll()
	{
		 try
		 {
			 openDatabase();
			 List<DDAUFacilityDTO> findedFacilities = new ArrayList<DDAUFacilityDTO>();
			 Cursor cursor = database.query("Facility", new String[]{"*"}, null, null, null, null, null);
			 cursor.moveToFirst();
			 while(!cursor.isAfterLast())
			 {
				 DDAUFacilityDTO facility = readRow(cursor);
				 findedFacilities.add(facility);
				 cursor.moveToNext();
			 }

			 cursor.close();
			 closeDatabase();
			 return findedFacilities;
			 
		 }
	 	 catch(Exception e)
	 	 {
			 e.printStackTrace();
	 		 return null;
	 	 }
		 finally
		 {
			 // Runs after both the return and the catch; closeDatabase skips a connection that is
			 // already closed.
			 closeDatabase();
		 }
	}
	
	public static DDAUFacilityDTO getById(long id)
	{
		DDAUFacilityDTO facility = null;
		
		try
		{
			openDatabase();
			 
			Cursor cursor = database.query("Facility", new String[]{"*"}, "ID = " + id, null, null, null, null);
			 
			if(cursor.moveToFirst())
				facility = readRow(cursor);
			cursor.close();
		}catch(Exception e)
		{
			facility = null;
		}
		closeDatabase();
		
		return facility;
	}
	
	private static DDAUFacilityDTO readRow(Cursor cursor)
	{
		DDAUFacilityDTO facility = new DDAUFacilityDTO();
		try
		{
			facility.setID(cursor.getInt(cursor.getColumnIndex("ID")));
		}catch(Exception e)
		{

		}
		try
		{
			facility.setName(cursor.getString(cursor.getColumnIndex("Name")));
		}catch(Exception e)
		{
		
		}
		try
		{
			facility.setAsciiName(cursor.getString(cursor.getColumnIndex("AsciiName")));
		}catch(Exception e)
		{
		
		}
		try
		{
			// Stored as an integer flag: only 1 reads as true, and any other value, including 0,
			// reads as false.
			facility.setIsDeleted(cursor.getInt(cursor.getColumnIndex("IsDeleted")) == 1 ? true : false);
		}catch(Exception e)
		{
			
		}
		
		return facility;
	}
	
	public static DDAUFacilityDTO replaceAll(List<DDAUFacilityDTO> facilities)
	{
		DDAUFacilityDTO lastInsertDto = null;
		openDatabase();
		if(database != null)
		{
			SQLiteStatement statement = null;
			try
			{
				DDAUFacilityDTO dto;
				database.beginTransaction();
				// An empty where clause deletes every row. Inside the transaction this delete is
				// undone if any insert below fails.
				database.delete("Facility", "", null);
				statement = database.compileStatement("Insert or Replace into Facility (ID,AsciiName,Name,IsDeleted) values(?,?,?,?)");
	
				for(int i = 0 ; i < facilities.size(); i++)
				{
					 dto = facilities.get(i);
					 // Only the last element is kept as the return value, so an empty list returns
					 // null even though the table was cleared and committed.
					 if(i == facilities.size() - 1)
					 {
						 lastInsertDto = dto;
					 }
					 statement.bindLong(1, dto.getID());
					 // bindString rejects null, so a facility with a null ascii name or name
					 // aborts the whole replace and the old rows are restored.
					 statement.bindString(2, dto.getAsciiName());
					 statement.bindString(3, dto.getName());
					 statement.bindLong(4, dto.getIsDeleted() ? 1 : 0);
					 statement.execute();
				}	
				database.setTransactionSuccessful();
			}
			catch(Exception e)
			{
				e.printStackTrace();
				lastInsertDto = null;
			}
			finally
			{
				if(statement != null)
					statement.close();
				// Ending without setTransactionSuccessful rolls back, so the earlier delete is
				// undone on failure.
				if(database.inTransaction())
					database.endTransaction();
				closeDatabase();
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
