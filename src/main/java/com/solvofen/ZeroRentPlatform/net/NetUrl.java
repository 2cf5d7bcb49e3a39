/*
 * Holds the base URL of the app's web API as a constant ending in a slash.
 */
package com.solvofen.ZeroRentPlatform.net;

public class NetUrl {

    public static final String COMURL = "https://api.rentapp.example/api-web/";

}
