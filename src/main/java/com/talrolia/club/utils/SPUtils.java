/*
 * Keeps one app-wide SharedPreferences file named DATA behind a lazily created singleton, with
 * key-name constants and typed helpers. Callers must call init once after getInstance, because
 * both preference fields stay null until then and any put or get would throw. Each put commits
 * synchronously and returns the instance, so calls can be chained.
 */
package com.talrolia.club.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences
 */
public class SPUtils {
    /**
     * volatile lets other threads see the instance only once it is fully built, which the
     * double-checked locking below relies on.
     */
    private static volatile SPUtils mInstance;
    private SharedPreferences mPreferences;
    /**
     * One editor shared by all puts; each commit writes whatever edits are pending on it.
     */
    private SharedPreferences.Editor mEditor;
    public static String SESS = "";
    public static String USER_ID = "USER_ID";
    public static String USER_NAME = "USER_NAME";
    public static String USER_TOKEN = "USER_TOKEN";
    public static String URL_INDEX = "URL_INDEX";
    public static String SEARCH_HISTORY = "SEARCH_HISTORY";
    public static String PASSWORD = "PASSWORD";
    public static String SOUND = "SOUND";
    public static String LOGIN_AGREEMENT = "LOGIN_AGREEMENT";
    public static String AGREEMENT = "AGREEMENT";
    public static SPUtils getInstance(){
        if(mInstance==null){
            synchronized (SPUtils.class){
                if(mInstance==null) {
                    mInstance = new SPUtils();
                }
            }
        }
        return mInstance;
    }

    public void init(Context context){
        // Calling init again replaces both fields with those of the new context.
        mPreferences = context.getSharedPreferences("DATA",Context.MODE_PRIVATE);
        mEditor = mPreferences.edit();
    }

    public SPUtils putString(String key,String value){
        mEditor.putString(key, value).commit();
        return this;
    }

    public SPUtils putBoolean(String key,boolean value){
        mEditor.putBoolean(key, value).commit();
        return this;
    }

    public SPUtils putInt(String key,int value){
        mEditor.putInt(key, value).commit();
        return this;
    }

    public SPUtils remove(String key){
        mEditor.remove(key).commit();
        return this;
    }

    public String getString(String key){
        // A missing key yields an empty string, never null.
        return mPreferences.getString(key,"");
    }

    public int getInt(String key,int defValue){
        return mPreferences.getInt(key,defValue);
    }

    public boolean getBoolean(String key,boolean defValue){
        return mPreferences.getBoolean(key,defValue);
    }
}
