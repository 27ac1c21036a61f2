/*
 * Reads provinces from the Province_content table, with its c-prefixed column names, into
 * DDAUProvinceDTO objects. It opens and closes the shared static connection around each call and
 * returns null when a call fails.
 */
package ixlanex.gmc.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import ixlanex.gmc.dto.DDAUProvinceDTO;
import ixlanex.gmc.util.AppManager;

public final class ProvinceDao
{
	private static SQLiteDatabase database;
	
	
	public static List<DDAUProvinceDTO> getAll()
	{
		List<DDAUProvinceDTO> res = null;
		
		try{
			openDatabase();
			res = new ArrayList<DDAUProvinceDTO>();
			
			Cursor cursor = database.query("Province_content", new String[]{"*"}, null, null, null, null, null);
			
			for(cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext())
			{
				DDAUProvinceDTO province = readRow(cursor);
				
				res.add(province);
			}
			cursor.close();
		}catch(Exception e)
		{
			res = null;
		}
		
		closeDatabase();
		return res;
	}
	
	public static DDAUProvinceDTO getById(long id)
	{
		DDAUProvinceDTO res = null;
		try{
			openDatabase();
			
			Cursor cursor = database.query("Province_content", new String[]{"*"}, "c0ID = " + id, null, null, null, null);
			
			// With no matching row the cursor stays before the first row. Every read in readRow
			// then throws and is swallowed, and a DTO with no field set is returned rather than
			// null.
			cursor.moveToFirst();
			res = readRow(cursor);
			cursor.close();
		}catch(Exception e)
		{
			res = null;
		}
		
		closeDatabase();
		return res;
	}
	
	private static DDAUProvinceDTO readRow(Cursor cursor)
	{
		
			DDAUProvinceDTO province = new DDAUProvinceDTO();
			try
			{
				// Each read sits in its own try, so an absent column leaves only that field unset.
				province.setID(cursor.getInt(cursor.getColumnIndex("c0ID")));
			}catch(Exception e)
			{
				
			}
			try
			{
				province.setAsciiName(cursor.getString(cursor.getColumnIndex("c2AsciiName")));
			}catch(Exception e)
			{
				
			}
			try
			{
				province.setName(cursor.getString(cursor.getColumnIndex("c1Name")));
			}catch(Exception e)
			{
				
			}
		
		return province;
	}

	private static void openDatabase() {
		// Cleared first so a failed open leaves null rather than the previous call's closed
		// connection.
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
			if (database != null)
				database.close();
		}
		catch (IllegalStateException e)
		{
			e.printStackTrace();
		}
	}
	
}
