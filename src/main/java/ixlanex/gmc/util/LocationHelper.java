/*
 * Keeps the user's location and province, backed by a private SharedPreferences file, and offers
 * static helpers that call Google's geocoding web service. getInstance builds one instance from
 * the first context given, loading the saved coordinates or fixed defaults and the saved province
 * id through ProvinceDao. saveLocation and saveProvince write preferences and update the in-memory
 * fields together, while setLatitude and setLongitude change memory only. The network helpers
 * block the calling thread until the whole HTTP response has been read.
 */
package ixlanex.gmc.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import ixlanex.gmc.database.ProvinceDao;
import ixlanex.gmc.dto.DDAUProvinceDTO;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LocationHelper
{
    private static LocationHelper instance = null;
    private static String prefName = "LocationHelper";
    /**
     * provinceName and provinceAsciiName are written by saveProvince but not read in this class;
     * only the id is read back.
     */
    private static String provinceIdKey = "provinceID";
    private static String provinceNameKey = "provinceName";
    private static String provinceAsciiNameKey = "provinceAsciiName";
    private static String latKey = "lat";
    private static String lngKey = "lng";

    private Context context;
    private double latitude;
    private double longitude;
    public DDAUProvinceDTO province;

    private LocationHelper(Context context)
    {
        this.context = context;
        try
        {
            SharedPreferences pref = this.context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
            // Coordinates are stored as floats, so saved values keep only about seven significant
            // digits.
            latitude = pref.getFloat(latKey, 10.7564105f);
            longitude = pref.getFloat(lngKey, 106.6846088f);
        }
        catch (Exception e)
        {
            // Falls back to the same default coordinates, written as doubles.
            latitude = 10.7564105987548828125d;
            longitude = 106.684608459472656250d;

        }

        // Runs after the coordinates are set; province lookup does not depend on them.
        loadProvince();
    }

    public static LatLng parseLatLng(JSONObject json)
    {
        LatLng value = null;
        try
        {
            // A missing key or an empty results array throws JSONException, which is caught, so
            // the method returns null.
            double lat = ((JSONArray) json.get("results")).getJSONObject(0)
                    .getJSONObject("geometry").getJSONObject("location")
                    .getDouble("lat");

            double lng = ((JSONArray) json.get("results")).getJSONObject(0)
                    .getJSONObject("geometry").getJSONObject("location")
                    .getDouble("lng");

            value = new LatLng(lat, lng);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return value;
    }

    public static LocationHelper getInstance(Context context)
    {
        if (instance == null)
        {
            instance = new LocationHelper(context);
        }

        return instance;
    }

    public static DDAUProvinceDTO getDefaultProvince()
    {
        // The new DTO is discarded at once; the result is whatever ProvinceDao.getById(217)
        // returns.
        DDAUProvinceDTO value = new DDAUProvinceDTO();
        value = ProvinceDao.getById(217);
        return value;
    }

    public static JSONObject geocodeAddress(String address)
    {
        HttpUriRequest request = null;
        String itemLocation = address;
        String url = "http://maps.google.com/maps/api/geocode/json?address=";
        String sensor = "&sensor=false";
        String spaceVal = "%20";
        // Only spaces are encoded as %20; every other character goes into the URL unescaped.
        itemLocation = itemLocation.replaceAll(" ", spaceVal);
        url = url + itemLocation + sensor;
        request = new HttpPost(url);
        HttpClient httpclient = new DefaultHttpClient();
        StringBuilder builder = new StringBuilder();
        try
        {
            HttpResponse response = httpclient.execute(request);
            HttpEntity entity = response.getEntity();
            InputStream content = entity.getContent();
            int oneChar;
            // Each byte becomes one char without charset decoding, unlike fetchReverseGeocode,
            // which reads through a UTF-8 reader.
            while ((oneChar = content.read()) != -1)
            {
                builder.append((char) oneChar);
            }
            content.close();
        }
        catch (ClientProtocolException e)
        {

        }
        catch (IOException e)
        {

        }
        finally
        {
            // Runs on success and failure alike, so the client's connections are always released.
            httpclient.getConnectionManager().shutdown();
        }
        JSONObject jsonObject = new JSONObject();
        try
        {
            // If the request failed the builder is empty, so parsing throws and the empty
            // JSONObject created above is returned.
            jsonObject = new JSONObject(builder.toString());
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        return jsonObject;
    }

    public static String reverseGeocode(double lat, double lng)
    {
        String formattedString = null;
        JSONObject response = fetchReverseGeocode(lat, lng);
        Log.i("JSON string =>", response.toString());

        String status;
        try
        {
            status = response.getString("status").toString();
            // Any status other than OK, in any letter case, leaves the result null. A failed fetch
            // returns an empty object, so getString throws and the result is also null.
            if (status.equalsIgnoreCase("OK"))
            {

                JSONArray results = response.getJSONArray("results");
                JSONObject zero = results.getJSONObject(0);
                formattedString = zero.getString("formatted_address");

            }
        }

        catch (JSONException e1)
        {
            Log.e("Testing", "Failed to load JSON");
            e1.printStackTrace();
        }
        return formattedString;
    }

    public static boolean hasSavedProvince(Context context)
    {
        boolean value = false;
        try
        {
            SharedPreferences pref = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
            // -1000 marks "nothing saved", so this is true only once saveProvince has stored an
            // id. It uses the context passed in, not the singleton's.
            value = (pref.getInt(provinceIdKey, -1000) != -1000);
        }
        catch (Exception e)
        {

        }
        return value;
    }

    private static JSONObject fetchReverseGeocode(double lat, double lng)
    {
        HttpUriRequest request = null;
        String url = "http://maps.googleapis.com/maps/api/geocode/json?";
        String latlng = "latlng=";
        String sensor = "&sensor=true";
        // Coordinates are concatenated as Java double strings, so 10.5 and 106.25 give
        // "latlng=10.5,106.25".
        url = url + latlng + lat + "," + lng + sensor;
        request = new HttpGet(url);
        HttpClient httpclient = new DefaultHttpClient();
        StringBuilder builder = new StringBuilder();
        try
        {
            HttpResponse response = httpclient.execute(request);
            HttpEntity entity = response.getEntity();
            InputStream content = entity.getContent();
            InputStreamReader reader = new InputStreamReader(content, "UTF-8");
            int oneChar;
            while ((oneChar = reader.read()) != -1)
            {
                builder.append((char) oneChar);
            }
            reader.close();
        }
        catch (ClientProtocolException e)
        {

        }
        catch (IOException e)
        {

        }
        finally
        {
            httpclient.getConnectionManager().shutdown();
        }
        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject = new JSONObject(builder.toString());
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return jsonObject;
    }

    private void loadProvince()
    {
        try
        {
            SharedPreferences pref = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);

            // With no saved id, 217 is used. If ProvinceDao throws, the catch makes the same
            // lookup again through getDefaultProvince, and a second failure propagates.
            int zoneId = pref.getInt(provinceIdKey, 217);
            province = ProvinceDao.getById(zoneId);

        }
        catch (Exception e)
        {
            province = getDefaultProvince();
        }
    }

    public final String getProvinceName()
    {
        return getProvince().getName();
    }

    public final int getProvinceId()
    {
        return getProvince().getID();
    }

    public final DDAUProvinceDTO getProvince()
    {
        // Loads again whenever province is null, so later calls can still pick up a value.
        if (province == null)
            loadProvince();

        return province;
    }

    /** Address of the stored coordinate; see reverseGeocode. */
    public final String getCurrentAddress()
    {
        // Makes a network request on every call; nothing is cached.
        return reverseGeocode(latitude, longitude);
    }

    public final double getLatitude()
    {
        return latitude;
    }

    public final void setLatitude(double latitude)
    {
        // Changes only the in-memory value; after the process restarts, the saved preference is
        // read again.
        this.latitude = latitude;
    }

    public final double getLongitude()
    {
        return longitude;

    }

    public final void setLongitude(double longtuide)
    {
        this.longitude = longtuide;
    }

    public final void saveLocation(double lat, double lng)
    {
        try
        {
            SharedPreferences pref = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();

            editor.putFloat(latKey, (float) lat);
            editor.putFloat(lngKey, (float) lng);
            // commit writes synchronously. The fields are updated only after it, so an exception
            // before then leaves both the fields and the preferences unchanged.
            editor.commit();

            this.latitude = lat;
            this.longitude = lng;
        }
        catch (Exception e)
        {

        }
    }

    public final void saveProvince(DDAUProvinceDTO zone)
    {
        try
        {
            SharedPreferences pref = context.getSharedPreferences(prefName,Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();

            // A null zone throws here; the exception is swallowed and nothing is saved.
            editor.putInt(provinceIdKey, zone.getID());
            editor.putString(provinceNameKey, zone.getName());
            editor.putString(provinceAsciiNameKey, zone.getAsciiName());
            editor.commit();

            this.province = zone;
        }
        catch (Exception e)
        {

        }
    }
}
