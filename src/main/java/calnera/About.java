/*
 * Holds the library version string as one public constant.
 */
package calnera;

public class About {
    public static final String VERISON = "1.1.7";
}
