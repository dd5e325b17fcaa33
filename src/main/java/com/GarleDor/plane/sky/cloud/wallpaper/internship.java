/*
 * Plain public data holder with no behavior: a token, several long counters and bounds, three text
 * fields, and four numbered key-value string slots.
 */
package com.GarleDor.plane.sky.cloud.wallpaper;

public class internship{
    public String token;
    public long interval;
    public long limit;
    public long count;
    public String title;
    public String label;
    public String description;
    public long total;
    public long offset;
    public String slot1Key;
    public String slot2Key;
    public String slot3Key;
    public String slot4Key;
    public String slot1Value;
    public String slot2Value;
    public String slot3Value;
    public String slot4Value;

}
