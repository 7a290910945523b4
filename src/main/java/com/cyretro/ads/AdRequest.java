/*
 * Empty request type passed to the ad classes' loadAd calls.
 */
package com.cyretro.ads;

public class AdRequest {
}
