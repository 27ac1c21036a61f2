/*
 * Reads districts from the District_content table, whose columns carry c-prefixed names, into
 * DDAUDistrictDTO objects. Each public method opens a connection into the shared static field,
 * queries, maps rows with readRow and closes the connection again. Calls therefore must not
 * overlap on that field. Failures are swallowed: getAll and getById give null, and getByProvinceId
 * builds on getAll.
 */
package ixlanex.gmc.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import ixlanex.gmc.dto.DDAUDistrictDTO;
import ixlanex.gmc.util.AppManager;

public final class DistrictDao
{
	/**
	 * Set by openDatabase at the start of each call and closed at its end. It stays null when
	 * opening failed, so the next query throws into the caller's catch.
	 */
	private static SQLiteDatabase database;
	
	public static List<DDAUDistrictDTO> getAll()
	{
		List<DDAUDistrictDTO> res = null;
		
		try{
			openDatabase();
			res = new ArrayList<DDAUDistrictDTO>();
			
			Cursor cursor = database.query("District_content", new String[]{"*"}, null, null, null, null, null);
			
			// On an empty table the cursor is past the last row at once, so nothing is added and
			// an empty list is returned, not null.
			for(cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext())
			{
				DDAUDistrictDTO district = readRow(cursor);
				
				res.add(district);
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
	 * Filters the full table in memory. No match, or a failed read, gives an empty list.
	 */
	public static List<DDAUDistrictDTO> getByProvinceId(int provinceId)
	{
		List<DDAUDistrictDTO> tempRes = null, res = null;
		tempRes = getAll();
		res = new ArrayList<DDAUDistrictDTO>();
		if(tempRes == null)
			return res;
		for(DDAUDistrictDTO district : tempRes)
		{
			if(district.getProvinceID() == provinceId)
				res.add(district);
		}
		return res;
	}
	
	public static DDAUDistrictDTO getById(long id)
	{
		DDAUDistrictDTO res = null;
		try{
			openDatabase();
			
			// id is a long, so the concatenated clause holds only a number.
			Cursor cursor = database.query("District_content", new String[]{"*"}, "c0ID = " + id, null, null, null, null);
			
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
	 * Each column is read in its own try, so an absent column or unreadable value leaves only that
	 * field unset and the row is still returned.
	 */
	private static DDAUDistrictDTO readRow(Cursor cursor)
	{
		
			DDAUDistrictDTO district = new DDAUDistrictDTO();
			try
			{
				district.setID(cursor.getInt(cursor.getColumnIndex("c0ID")));
			}catch(Exception e)
			{
				
			}
			try
			{
				district.setAsciiName(cursor.getString(cursor.getColumnIndex("c3AsciiName")));
			}catch(Exception e)
			{
				
			}
			try
			{
				district.setName(cursor.getString(cursor.getColumnIndex("c1Name")));
			}catch(Exception e)
			{
				
			}
			try
			{
				district.setProvinceID(cursor.getInt(cursor.getColumnIndex("c2ProvinceID")));
			}catch(Exception e)
			{
					
			}
		
		return district;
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
			if(database != null)
				database.close();
		}
		catch (IllegalStateException e)
		{
			e.printStackTrace();
		}
	}
	
}
