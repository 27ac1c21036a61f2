/*
 * Wraps one JSON post and exposes its fields through getters that catch JSONException, so a
 * missing or mistyped field gives "" or 0 instead of an error. Nested values are reached by
 * chained lookups, such as likes.summary.total_count. getAttachments copies fields from the first
 * entry of attachments.data into a new Attachments object. getTime turns created_time into epoch
 * milliseconds and hands them to FormatUtils.timeAgo.
 */
package ixlanex.gmc.bus.dto;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import ixlanex.gmc.util.FormatUtils;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("UnusedDeclaration")
public class NewfeedFacebookDTO implements Serializable {

    /**
     * Every getter reads only from this object. It must be non-null, because a
     * NullPointerException is not caught by the JSONException handlers.
     */
    private JSONObject json;

    /**
     * Holds data[0] from the latest getAttachments call. No other method reads it.
     */
    private JSONObject attachments;

    public NewfeedFacebookDTO(JSONObject jsonObject) {
        this.json = jsonObject;
    }

    public String getCaption() {
        String caption = "";
        try{
            caption = this.json.getString("caption");
        }catch (JSONException e){
        }
        return caption;
    }

    public String getFull_picture(){
        String full_picture = "";
        try {
            full_picture = this.json.getString("full_picture");
        }catch (JSONException e){
        }
        return full_picture;
    }

    public String getMessage(){
        String message = "";
        try {
            message = this.json.getString("message");
        }catch (JSONException e){
        }
        return message;
    }

    public String getScr(){
        String src = "";
        try {
            src = this.json.getString("source");
        }catch (JSONException e){
        }
        return src;
    }


    /**
     * The cached attachment object is cleared on each call, so every call parses. Each field reads the first
     * entry of attachments.data on its own, so one missing field leaves only that field empty.
     */
    public Attachments getAttachments(){
        Attachments attachments = new Attachments();
        this.attachments = null;
        if(this.attachments == null) {
            try {
                // If attachments or data is absent, or data is empty, getJSONObject(0) throws. The
                // stack trace is printed and url stays "". Each block below behaves the same way
                // for its own field.
                this.attachments = this.json.getJSONObject("attachments").getJSONArray("data").getJSONObject(0);
                attachments.url = this.attachments.getString("url");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                this.attachments = this.json.getJSONObject("attachments").getJSONArray("data").getJSONObject(0);
                attachments.title = this.attachments.getString("title");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                this.attachments = this.json.getJSONObject("attachments").getJSONArray("data").getJSONObject(0);
                attachments.description = this.attachments.getString("description");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                this.attachments = this.json.getJSONObject("attachments").getJSONArray("data").getJSONObject(0);
                attachments.type = this.attachments.getString("type");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return attachments;
    }

    public String getFromName(){
        String fromname = "";
        try {
            fromname = this.json.getJSONObject("from").getString("name");
        }catch (JSONException e){
        }
        return fromname;
    }

    public String getFromId(){
        String fromid = "";
        try {
            fromid = this.json.getJSONObject("from").getString("id");
        }catch (JSONException e){
        }
        return fromid;
    }

    public int getLike(){
        int likes = 0;
        try {
            // Any missing link in likes, summary or total_count leaves the count at 0.
            likes = this.json.getJSONObject("likes").getJSONObject("summary").getInt("total_count");
        } catch (JSONException e) {
        }
        return likes;
    }

    public int getComment(){
        int comments = 0;
        try {
            comments = this.json.getJSONObject("comments").getJSONObject("summary").getInt("total_count");
        }catch (JSONException e){
        }
        return comments;
    }

    public int getShare(){
        int shares = 0;
        try {
            // Unlike likes and comments, shares has no summary level: the count sits directly
            // under shares.count.
            shares = this.json.getJSONObject("shares").getInt("count");
        }catch (JSONException e){
        }
        return shares;
    }

    public String getLink(){
        String link = "";
        try {
            link = this.json.getString("link");
        }catch (JSONException e){
        }

        return link;
    }

    public String getTime(){
        String str = "";

        try {
            str = this.json.getString("created_time");
        }
        catch (JSONException e){
        }

        // The pattern has no zone field. DateFormat.parse(String) stops after the seconds, so a
        // suffix such as "+0000" is ignored, and setTimeZone makes the time read as UTC.
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

        inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Stays 0 when created_time is missing (str is "", which fails to parse) or unparseable,
        // so timeAgo then receives "(0)".
        long tled = 0;
        try {
            Date temp = inputFormat.parse(str);
            // Calendar.getInstance uses the local zone, but getTimeInMillis returns the same
            // instant as temp, so the local zone never shifts the value.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(temp);
            tled = calendar.getTimeInMillis();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Example: "2016-05-01T10:20:30" gives 1462098030000 ms, so timeAgo is passed
        // "(1462098030000)".
        return FormatUtils.timeAgo("(" + tled + ")");
    }

    /**
     * Every field starts as "", so a value that could not be read comes back empty rather than
     * null. It is an inner class, so each instance is tied to the enclosing NewfeedFacebookDTO.
     */
    @SuppressWarnings("UnusedDeclaration")
    public class Attachments {
        public String url, title, description, type;

        public Attachments() {
            url = "";
            title = "";
            description = "";
            type = "";
        }
    }
}
