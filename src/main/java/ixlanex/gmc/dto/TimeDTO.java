/*
 * Holds a time span split into parts (Days, Hours, Minutes, Seconds, Milliseconds), alongside
 * Ticks and fractional totals. Every field is set and read independently, and nothing derives one
 * field from another. Keeping Ticks, the parts and the totals consistent is up to whoever fills
 * the object.
 */
package ixlanex.gmc.dto;

import java.io.Serializable;

public class TimeDTO implements Serializable{
    private long Ticks;
    private int Days;
    private int Milliseconds;
    private int Minutes;
    private int Seconds;
    private float TotalDays;
    private float TotalHours;
    private float TotalMilliseconds;
    private float TotalMinutes;
    private float TotalSeconds;
    private int Hours;

    public TimeDTO() {
    }

    public int getDays() {
        return Days;
    }

    public int getHours() {
        return Hours;
    }

    public int getMilliseconds() {
        return Milliseconds;
    }

    public int getMinutes() {
        return Minutes;
    }

    public int getSeconds() {
        return Seconds;
    }

    public long getTicks() {
        return Ticks;
    }

    public float getTotalDays() {
        return TotalDays;
    }

    public float getTotalHours() {
        return TotalHours;
    }

    public float getTotalMilliseconds() {
        return TotalMilliseconds;
    }

    public float getTotalMinutes() {
        return TotalMinutes;
    }

    public float getTotalSeconds() {
        return TotalSeconds;
    }

    public void setDays(int days) {
        Days = days;
    }

    public void setHours(int hours) {
        Hours = hours;
    }

    public void setMilliseconds(int milliseconds) {
        Milliseconds = milliseconds;
    }

    public void setMinutes(int minutes) {
        Minutes = minutes;
    }

    public void setSeconds(int seconds) {
        Seconds = seconds;
    }

    public void setTicks(long ticks) {
        Ticks = ticks;
    }

    public void setTotalDays(float totalDays) {
        TotalDays = totalDays;
    }

    /**
     * The TotalHours, TotalMinutes, TotalSeconds and TotalMilliseconds setters take an int and
     * widen it to float, so a fractional value cannot be passed through them. Values above
     * 16,777,216 may round: 16,777,217 is stored as 16,777,216. Only setTotalDays accepts a float.
     */
    public void setTotalHours(int totalHours) {
        TotalHours = totalHours;
    }

    public void setTotalMilliseconds(int totalMilliseconds) {
        TotalMilliseconds = totalMilliseconds;
    }

    public void setTotalMinutes(int totalMinutes) {
        TotalMinutes = totalMinutes;
    }

    public void setTotalSeconds(int totalSeconds) {
        TotalSeconds = totalSeconds;
    }
}
