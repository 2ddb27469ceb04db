/*
 * Holds the service base address and endpoint path constants as static strings.
 */
package com.bralerix.cark.tools;

public class Routes {

    /**
     * Absolute root address; the constants below are relative paths without leading slashes.
     */
    public static final String BASE_URL = "https://service-host.example";

    public static final String REGISTER = "users/register";
    public static final String LOGIN = "users/login";
    public static final String SEND_OTP = "users/send-otp";
    public static final String CHANGE_PASSWORD = "users/change-password";
    public static final String ADD_POINT = "users/add-point";
    public static final String ADD_TL = "users/add-tl";
    public static final String POINT = "users/point";
    public static final String REQUEST_DRAW = "users/request-draw";
    public static final String HAS_REQUEST = "users/has-request";
    public static final String LIST_REQUEST = "users/list-request";
    /**
     * Unlike the other paths, this one sits outside the users segment.
     */
    public static final String APP_VERSION = "appv9/version";

    /**
     * A plain integer constant rather than a route string.
     */
    public static final int ADMIN = 3;

}
