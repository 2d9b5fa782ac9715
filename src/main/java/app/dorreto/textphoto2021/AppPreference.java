/*
 * Keeps the app's billing and pro-state flags and product id lists in a private SharedPreferences
 * file. It is reached through a lazily built singleton. Scalar values go through the typed setters
 * and getters. Lists are stored as JSON text via saveObject and parsed back with a TypeToken. Each
 * write uses apply, so it returns before the value reaches disk.
 */
package app.dorreto.textphoto2021;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.ArrayList;

public class AppPreference {


    /**
     * Created on the first getInstance call and reused afterwards.
     */
    public static AppPreference sInstance;
    private SharedPreferences sharedPreferences;
    public Context mContext;
    public Gson gson;

    public static final String KEY_DIALOG_REMOVE_ADS = "KEY_DIALOG_REMOVE_ADS";
    public final String KEY_PRO = "KEY_PRO";
    public final String KEY_IS_BILLING = "KEY_IS_BILLING";
    public final String KEY_LIST_PRODUCT_ID = "KEY_LIST_PRODUCT_ID";
    public final String KEY_PRODUCT_SUBS = "KEY_PRODUCT_SUBS";
    public final String KEY_BASE64 = "KEY_BASE64";
    public final String KEY_PRICE="KEY_PRICE";
    public static AppPreference getInstance(Context context) {
        if (sInstance == null) {
            // Holds the application context, so the singleton does not keep an activity alive;
            // contexts passed to later calls are ignored.
            sInstance = new AppPreference(context.getApplicationContext());
        }
        return sInstance;
    }

    private AppPreference(Context context) {
        this.mContext = context;
        // Final, transient and static fields are skipped and null fields are written out as JSON
        // null.
        gson = new GsonBuilder().excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC).serializeNulls().create();
        // packageName + "_preferences" is the file name PreferenceManager uses for default
        // preferences, so both read the same store.
        sharedPreferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public void setString(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }

    public void setBoolean(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {

        return sharedPreferences.getBoolean(key, defValue);
    }

    public void setInt(String key, int value) {
        sharedPreferences.edit().putInt(key, value).apply();
    }

    public void setKeyRemoveAds(String key,int count) {

        sharedPreferences.edit().putInt(key, count).apply();
    }

    public int getKeyRemoveAds(String key,int def) {

        return sharedPreferences.getInt(key, def);
    }

    /**
     * Missing keys read as 0 here and as an empty string in getString.
     */
    public int getInt(String key) {
        return sharedPreferences.getInt(key, 0);
    }

    public String getString(String key) {
        return sharedPreferences.getString(key, "");
    }

    public void pushStatePro(boolean value) {
        setBoolean(KEY_PRO, value);
    }

    public void pushBase64Key(String value) {
        setString(KEY_BASE64, value);
    }

    public Boolean getStatePro() {
        // Defaults to true when the flag has never been stored; getStateBilling does the same.
        return getBoolean(KEY_PRO, true);
    }

    public Boolean getStateBilling() {
        return getBoolean(KEY_IS_BILLING, true);
    }

    public void pushStateBilling(boolean value) {
        setBoolean(KEY_IS_BILLING, value);
    }

    public void saveListProductId(ArrayList<String> listProductId) {
        saveObject(listProductId, KEY_LIST_PRODUCT_ID);
    }

    public void saveListProductSubs(ArrayList<String> listProductSubs) {
        saveObject(listProductSubs, KEY_PRODUCT_SUBS);
    }

    /**
     * Parses the JSON array written by saveListProductId using a default Gson instance instead of
     * the configured field.
     */
    public ArrayList<String> getListProductId() {
        Gson gson = new Gson();
        ArrayList<String> productList = new ArrayList<String>();
        Type type = new TypeToken<ArrayList<String>>() {
        }.getType();
        productList = gson.fromJson(getString(KEY_LIST_PRODUCT_ID), type);
        return productList;

    }

    public ArrayList<String> getListProductSubs() {
        Gson gson = new Gson();
        ArrayList<String> productList = new ArrayList<String>();
        Type type = new TypeToken<ArrayList<String>>() {
        }.getType();
        productList = gson.fromJson(getString(KEY_PRODUCT_SUBS), type);
        return productList;

    }

    public String getBase64Key() {
        return getString(KEY_BASE64);
    }

    /**
     * Stores any object as its JSON text under key; read it back with a matching TypeToken, as the
     * list getters do.
     */
    public void saveObject(Object object, String key) {
        setString(key, gson != null ? gson.toJson(object) : "");
    }
}
