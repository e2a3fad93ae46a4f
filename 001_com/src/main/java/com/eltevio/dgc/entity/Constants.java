package com.eltevio.dgc.entity;

/**
 * App-wide constants.
 */
public class Constants {
    /** The inner version name of the build. */
    public static String XQ_INNER_VER = "";
}
