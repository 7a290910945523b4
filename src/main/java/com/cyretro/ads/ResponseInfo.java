/*
 * An empty class with no fields or methods of its own.
 */
package com.cyretro.ads;

public class ResponseInfo {
}
