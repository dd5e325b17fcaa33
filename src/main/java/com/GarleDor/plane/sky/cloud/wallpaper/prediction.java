/*
 * Pairs a long classify value with an internship object held as its ranges.
 */
package com.GarleDor.plane.sky.cloud.wallpaper;

public class prediction{
    public long classify;
    public internship ranges;
}
