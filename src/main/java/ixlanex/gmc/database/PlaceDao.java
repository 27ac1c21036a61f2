/*
 * Maps the Place table to PlaceDTO objects: getAll reads every row, and insert writes one place
 * and reads it back. Both open the shared static connection, work through readRow and close it,
 * returning null on failure. Dates take two forms: the table holds a bare number, while PlaceDTO
 * carries it wrapped as "/Date(n)/". readRow adds the wrapper and insert strips it with
 * unwrapDate.
 */
package ixlanex.gmc.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import ixlanex.gmc.dto.PlaceDTO;
import ixlanex.gmc.util.AppManager;

public final class PlaceDao
{
	/**
	 * Holds the connection only between openDatabase and closeDatabase of one call.
	 */
	private static SQLiteDatabase database;
	
	
	public static List<PlaceDTO> getAll()
	{
		List<PlaceDTO> res = null;
		
		try{
			openDatabase();
			res = new ArrayList<PlaceDTO>();
			
			Cursor cursor = database.query("Place", new String[]{"*"}, null, null, null, null, null);
			
			for(cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext())
			{
				PlaceDTO place = readRow(cursor);
				
				res.add(place);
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
	 * Every column has its own try, so a missing column or unreadable value leaves just that field
	 * at the DTO's default and the rest of the row is still filled.
	 */
	private static PlaceDTO readRow(Cursor cursor)
	{
		
			PlaceDTO place = new PlaceDTO();
			try
			{
				place.setID(cursor.getInt(cursor.getColumnIndex("ID")));
			}catch(Exception e)
			{
				
			}
			try
			{
				place.setAvgRating(cursor.getFloat(cursor.getColumnIndex("AvgRating")));
			}catch(Exception e)
			{
				
			}
			try
			{
				place.setMinPrice(cursor.getFloat(cursor.getColumnIndex("MinPrice")));
			}
			catch(Exception e)
			{
				
			}
			try
			{
				place.setMaxPrice(cursor.getFloat(cursor.getColumnIndex("MaxPrice")));
			}catch(Exception e)
			{
				
			}
			try
			{
				place.setName(cursor.getString(cursor.getColumnIndex("Name")));
			}catch(Exception e)
			{
				
			}
			try
			{
				place.setDescription(cursor.getString(cursor.getColumnIndex("Description")));
			}catch(Exception e)
			{
				
			}
			try
			{
				place.setStatus(cursor.getInt(cursor.getColumnIndex("Status")));
			}catch(Exception e)
			{
				
			}
			try
			{
				place.setWebsite(cursor.getString(cursor.getColumnIndex("Website")));
			}catch(Exception e)
			{
				
			}
			try
			{
				place.setPhoneNumber(cursor.getString(cursor.getColumnIndex("PhoneNumber")));
			}catch(Exception e)
			{
				
			}
			try
			{
				place.setAsciiName(cursor.getString(cursor.getColumnIndex("AsciiName")));
			}catch(Exception e)
			{
				
			}
			try
			{
				place.setPlacePhoto(cursor.getString(cursor.getColumnIndex("DefaultPhoto")));
			}catch(Exception e)
			{
				
			}
			try
			{
				place.setCheckinTotal(cursor.getInt(cursor.getColumnIndex("CheckinTotal")));
			}catch(Exception e)
			{
				
			}
			try
			{
				place.setReviewTotal(cursor.getInt(cursor.getColumnIndex("ReviewTotal")));
			}catch(Exception e)
			{
				
			}
			try
			{
				place.setTipTotal(cursor.getInt(cursor.getColumnIndex("TipTotal")));
			}catch(Exception e)
			{
				
			}
			try
			{
				place.setReportTotal(cursor.getInt(cursor.getColumnIndex("ReportTotal")));
			}catch(Exception e)
			{
				
			}
			try
			{
				place.setPriority(cursor.getInt(cursor.getColumnIndex("Priority")));
			}catch(Exception e)
			{
				
			}
			try
			{
				// Flags count as true only when the stored value is 1. insert writes booleans,
				// which SQLite binds as 1 or 0.
				place.setIsHot(cursor.getInt(cursor.getColumnIndex("IsHot")) == 1);
			}catch(Exception e)
			{
				
			}
			try
			{
				place.setIsDeleted(cursor.getInt(cursor.getColumnIndex("IsDeleted")) == 1 ? true : false);
			}catch(Exception e)
			{
				
			}
			try
			{
				place.setViewTotal(cursor.getInt(cursor.getColumnIndex("ViewTotal")));
			}catch(Exception e)
			{
				
			}
			try
			{
				// Rebuilds the wrapped form: a stored 123 becomes "/Date(123)/".
				place.setCreateDate("/Date(" +cursor.getLong(cursor.getColumnIndex("CreateDate")) + ")/");
			}catch(Exception e)
			{
				
			}
			try
			{
				place.setFullAddress(cursor.getString(cursor.getColumnIndex("FullAddress")));
			}catch(Exception e)
			{
				
			}
			
			try
			{
				place.setFoodKind(cursor.getString(cursor.getColumnIndex("FoodKind")));
			}catch(Exception e)
			{
				
			}
			return place;
		
	}
	
	public static PlaceDTO insert(PlaceDTO placeInput)
	{
		PlaceDTO entity = null;
		try
		{
			openDatabase();
			ContentValues values = new ContentValues();
			values.put("ID", placeInput.getID());
			values.put("AsciiName", placeInput.getAsciiName());
			// Ratings and prices are narrowed to float, the type readRow reads them back with.
			values.put("AvgRating", (float) placeInput.getAvgRating());
			values.put("CheckinTotal",  placeInput.getCheckinTotal());
			// Example: "/Date(123)/" is stored as "123". A null or unwrapped date is put as it is.
			values.put("CreateDate", unwrapDate(placeInput.getCreateDate()));
			values.put("DefaultPhoto", placeInput.getPlacePhoto());
			values.put("Description", placeInput.getDescription());
			values.put("FullAddress", placeInput.getFullAddress());
			values.put("IsDeleted", placeInput.getIsDeleted());
			values.put("IsHot", placeInput.getIsHot());
			values.put("MaxPrice", (float) placeInput.getMaxPrice());
			values.put("MinPrice", (float) placeInput.getMinPrice());
			values.put("Name", placeInput.getName());
			values.put("PhoneNumber", placeInput.getPhoneNumber());
			values.put("Priority", placeInput.getPriority());
			values.put("ReportTotal", placeInput.getReportTotal());
			values.put("ReviewTotal", placeInput.getReviewTotal());
			values.put("Status", placeInput.getStatus());
			values.put("TipTotal", placeInput.getTipTotal());
			values.put("ViewTotal", placeInput.getViewTotal());
			values.put("Website", placeInput.getWebsite());
			values.put("FoodKind", placeInput.getFoodKind());
			// insert returns the new rowid, or -1 when the row could not be written.
			long id = database.insert("Place", null, values);
			
			 //Cursor return row inserted
			Cursor cursor = database.query("Place", new String[]{"*"}, "ID = " + id, null, null, null, null);
				 
			// Reads the row back through readRow so the caller gets the stored values. A failed
			// insert's -1 matches no row unless one has ID -1, so null is returned.
			if (cursor.moveToFirst())
				entity = readRow(cursor);
		    cursor.close();	 	 
		}catch(Exception ex)
		{			
			entity = null;
		}
		
		closeDatabase();
		return entity;
	}

	/**
	 * If the helper throws IllegalStateException the field stays null, and the caller's first
	 * query then throws into its catch.
	 */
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

	/**
	 * Strips the six-character "/Date(" prefix and the two-character ")/" suffix. Anything not in
	 * that exact shape, including null, is returned unchanged.
	 */
	private static String unwrapDate(String date) {
		if (date != null && date.startsWith("/Date(") && date.endsWith(")/"))
			return date.substring(6, date.length() - 2);
		return date;
	}

	/**
	 * Called after the try in both public methods, so the connection is closed on success and on
	 * failure alike.
	 */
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
