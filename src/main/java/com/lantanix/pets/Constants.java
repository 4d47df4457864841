/*
 * Holds JSON key names, each equal to a key the Community JSON constructor reads; CHAPTERURL maps
 * to the key spelled chatperurl.
 */
package com.lantanix.pets;

public class Constants {

    public static final String     TITLE     = "title";
    public static final String     AUTHOR   = "author";
    public static final String     DATE   = "date";
    public static final String     INTRODUCE   = "introduce";
    public static final String     HEADURL   = "headurl";
    public static final String     PETURL   = "peturl";
    public static final String     CHAPTERURL   = "chatperurl";

    public static final String     TYPE   = "type";

}
