/*
 * Stores the signed-in user's values as single keys in one private SharedPreferences file, with a
 * setter that writes each one and a getter that reads it back. Every write goes through apply(),
 * so the in-memory value changes at once and the disk write happens later. Getters never return
 * null for a missing key: strings fall back to "", ints to 0 and booleans to false. That is also
 * what every getter returns after clearSession.
 */
package utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in user's session, kept in SharedPreferences: the bearer token and the profile,
 * company and app settings that boot returns.
 */
public class SessionManager {

    /**
     * Every SessionManager opened on any Context shares this one file, so a value written through
     * one instance is read by all the others.
     */
    private static final String PREFS_NAME = "muvhr_session";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_USER_NAME = "user_name";
    private static final String KEY_PHONE = "phone";
    private static final String KEY_PROFILE_PICTURE = "profile_picture";
    private static final String KEY_IN_TIME = "in_time";
    private static final String KEY_OUT_TIME = "out_time";
    private static final String KEY_DESIGNATION = "designation";
    private static final String KEY_EMPLOYEE_TYPE = "employee_type";
    private static final String KEY_COMPANY_NAME = "company_name";
    private static final String KEY_COMPANY_LOGO = "company_logo";
    private static final String KEY_HELPLINE = "helpline";
    private static final String KEY_ONLINE = "online";
    private static final String KEY_TRACK_ID = "track_id";
    private static final String KEY_MAX_BRAND_INPUT_COUNT = "max_brand_input_count";
    private static final String KEY_UPDATE_FEATURE = "update_feature";
    private static final String KEY_MANAGER_NAME = "manager_name";
    private static final String KEY_MANAGER_PHONE = "manager_phone";

    private final SharedPreferences prefs;

    public SessionManager(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A null value removes the key, so its getter then returns "".
     */
    private void put(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    /**
     * Missing keys come back as "", never null, so callers can call isEmpty() on any result.
     */
    private String get(String key) {
        return prefs.getString(key, "");
    }

    public void saveToken(String token) {
        put(KEY_TOKEN, token);
    }

    /** The bearer token, or "" when nobody is signed in. */
    public String getToken() {
        return get(KEY_TOKEN);
    }

    public void setUserName(String name) {
        put(KEY_USER_NAME, name);
    }

    public String getUserName() {
        return get(KEY_USER_NAME);
    }

    public void setPhone(String phone) {
        put(KEY_PHONE, phone);
    }

    public String getPhoneNumber() {
        return get(KEY_PHONE);
    }

    public void setProfilePicture(String url) {
        put(KEY_PROFILE_PICTURE, url);
    }

    public String getProfilePhotoUrl() {
        return get(KEY_PROFILE_PICTURE);
    }

    public void setInTime(String inTime) {
        put(KEY_IN_TIME, inTime);
    }

    public String getInTime() {
        return get(KEY_IN_TIME);
    }

    public void setOutTime(String outTime) {
        put(KEY_OUT_TIME, outTime);
    }

    public String getOutTime() {
        return get(KEY_OUT_TIME);
    }

    public void setDesignation(String designation) {
        put(KEY_DESIGNATION, designation);
    }

    public String getDesignation() {
        return get(KEY_DESIGNATION);
    }

    /** 1 MPO, 2 AM, 3 RSM. */
    public void setEmployeeType(int employeeType) {
        // Stored as an int under its own key, and only getUserType reads it back.
        prefs.edit().putInt(KEY_EMPLOYEE_TYPE, employeeType).apply();
    }

    /**
     * Reads the value setEmployeeType stored; 0 means none was stored or the session was cleared.
     */
    public int getUserType() {
        return prefs.getInt(KEY_EMPLOYEE_TYPE, 0);
    }

    public void setCompanyName(String name) {
        put(KEY_COMPANY_NAME, name);
    }

    public String getCompanyName() {
        return get(KEY_COMPANY_NAME);
    }

    public void setCompanyLogo(String logo) {
        put(KEY_COMPANY_LOGO, logo);
    }

    public String getCompanyLogo() {
        return get(KEY_COMPANY_LOGO);
    }

    public void setHelpline(String helpline) {
        put(KEY_HELPLINE, helpline);
    }

    public String getCompanyHelpLine() {
        return get(KEY_HELPLINE);
    }

    public void setOnline(boolean online) {
        // False until set, so a new or cleared session starts with this flag off.
        prefs.edit().putBoolean(KEY_ONLINE, online).apply();
    }

    public boolean isOnline() {
        return prefs.getBoolean(KEY_ONLINE, false);
    }

    public void setTrackId(int trackId) {
        prefs.edit().putInt(KEY_TRACK_ID, trackId).apply();
    }

    public int getTrackId() {
        return prefs.getInt(KEY_TRACK_ID, 0);
    }

    /**
     * getTargetBrandCount reads back the count stored here, and it is 0 until set.
     */
    public void setMaxBrandInputCount(int count) {
        prefs.edit().putInt(KEY_MAX_BRAND_INPUT_COUNT, count).apply();
    }

    public int getTargetBrandCount() {
        return prefs.getInt(KEY_MAX_BRAND_INPUT_COUNT, 0);
    }

    /**
     * canEditAddress returns this flag; AddressTest turns it off to hide the edit action on an
     * address's details.
     */
    public void setUpdateFeature(boolean updateFeature) {
        prefs.edit().putBoolean(KEY_UPDATE_FEATURE, updateFeature).apply();
    }

    public boolean canEditAddress() {
        return prefs.getBoolean(KEY_UPDATE_FEATURE, false);
    }

    public void setManager(String name, String phone) {
        // Name and phone always change together here, because there is no setter for only one of
        // them.
        put(KEY_MANAGER_NAME, name);
        put(KEY_MANAGER_PHONE, phone);
    }

    public String getManagerName() {
        return get(KEY_MANAGER_NAME);
    }

    /** "" while boot has given no manager (an RSM has none). */
    public String getManagerPhone() {
        return get(KEY_MANAGER_PHONE);
    }

    /** Nothing in the app stores the user's location. */
    public String getUserLocation() {
        return "";
    }

    /** Forgets the token and every stored profile value. */
    public void clearSession() {
        // clear() removes every key in this file, including any not named above, and apply() makes
        // the getters return their defaults at once.
        prefs.edit().clear().apply();
    }
}
