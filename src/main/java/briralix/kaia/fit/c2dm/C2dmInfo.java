/*
 * Static helpers that keep C2DM state in the private preference file `c2dm_values`: the Google
 * registration ID, a flag marking registration with the app server, and per-group subscription
 * flags. Each getter and each successful setter also copies the value into the static `C2DMTOKEN`
 * or `SERVERTOKEN`, so those fields reflect only the last read or committed write.
 * `getPostVariables` builds the form sent by RegisterWithServer: field names are SHA-1 hex
 * digests, and values are URL-safe Base64, except the safeword, which is hashed.
 */
package briralix.kaia.fit.c2dm;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class C2dmInfo {
	
	private static final String MODEL = "model";
	private static final String MODEL_VALUE = "GCMDROID";
	private static final String DEVICEID = "deviceid";

	private static final String APP = "app";
	
	private static final String APPNAME = "KaiaFit";
	
	private static final String TOKEN = "token";
	
	private static final String SAFEWORD = "safeword";
	private static final String SAFEWORD_VALUE = "YOUR_SAFEWORD";
	
	/**
	 * The marker stored under EDITOR_SERVERKEY once the server has accepted the device.
	 */
	private static final String REGISTEREDONLINE = "REGISTERED";

	public static final String mRegisterUrl = "http://www.apphost.example/feeds/insertSLDevice.php";
	
	public static final String EDITOR_NAME = "c2dm_values";
	public static final String EDITOR_SERVERKEY = "c2dm_online";
	public static final String EDITOR_REGKEY = "c2dm_regsistration";
	/**
	 * Cached copies, refreshed only by the get/set/clear methods below; they are null until one of
	 * those runs.
	 */
	static public String C2DMTOKEN;
	static public String SERVERTOKEN;
	
	public static List<NameValuePair> getPostVariables(String c2dmId, String deviceId){
		
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
		
		// Five pairs are added, in this order, each with a hashed name; the initial capacity of 2
		// only sizes the list, which grows as needed.
		nameValuePairs.add(new BasicNameValuePair(encodeSha(APP), encodeBase64(APPNAME)));
		nameValuePairs.add(new BasicNameValuePair(encodeSha(MODEL), encodeBase64(MODEL_VALUE)));
        nameValuePairs.add(new BasicNameValuePair(encodeSha(TOKEN), encodeBase64(c2dmId)));
        nameValuePairs.add(new BasicNameValuePair(encodeSha(DEVICEID), encodeBase64(deviceId)));
        // Unlike the other values, the safeword is sent as a SHA-1 hex digest rather than Base64.
        nameValuePairs.add(new BasicNameValuePair(encodeSha(SAFEWORD), encodeSha(SAFEWORD_VALUE)));
        
        return nameValuePairs;
	}
	
	public static boolean clearServerSetting(Context ctx){
		SharedPreferences settings = ctx.getSharedPreferences(C2dmInfo.EDITOR_NAME, Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		// Writes an empty string instead of removing the key; `getRegisteredWithServer` then
		// returns false.
		editor.putString(EDITOR_SERVERKEY, "");

		if(editor.commit()){
			SERVERTOKEN = "";
			return true;
		}
		return false;
	}
	
	public static boolean getRegisteredWithServer(Context ctx){
		SharedPreferences settings = ctx.getSharedPreferences(C2dmInfo.EDITOR_NAME, Activity.MODE_PRIVATE);

		// Reading also refreshes `SERVERTOKEN` as a side effect; the match is case-sensitive, so
		// only exactly "REGISTERED" counts.
		SERVERTOKEN = settings.getString(EDITOR_SERVERKEY, "");
		if(SERVERTOKEN.compareTo(REGISTEREDONLINE)==0){
			return true;
		}else{
		return false;
		}
	}
	
	/**
	 * Null or "everyone" in any case is accepted without reading preferences. Otherwise the group
	 * name itself is the preference key, and a missing key defaults to "NO", so unknown groups
	 * return false. Any other stored value, such as "YES", returns true.
	 */
	public static boolean getGroup(Context ctx, String Group){
		if(Group == null) return true;
		if(Group.compareToIgnoreCase("everyone") == 0) return true;

		SharedPreferences settings = ctx.getSharedPreferences(C2dmInfo.EDITOR_NAME, Activity.MODE_PRIVATE);
		String value = settings.getString(Group, "NO");
		if(value.compareToIgnoreCase("NO") != 0){
			return true;
		}else{
			return false;
		}
	}
	public static boolean registerGroup(Context ctx, String Group){

		SharedPreferences settings = ctx.getSharedPreferences(C2dmInfo.EDITOR_NAME, Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		// Groups share the `c2dm_values` file with the registration entries and are stored as
		// string flags; the commit result tells whether the write succeeded.
		editor.putString(Group, "YES");

		return editor.commit();
	}
	
	public static boolean unRegisterGroup(Context ctx, String Group){

		SharedPreferences settings = ctx.getSharedPreferences(C2dmInfo.EDITOR_NAME, Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		// Stores "NO" rather than removing the key, which `getGroup` treats the same as never
		// subscribed.
		editor.putString(Group, "NO");

		return editor.commit();
	}
	
	
	public static boolean registerWithServer(Context ctx){
		Log.d("C2dmInfo", "Resgistered with server and saving data locally.");
		boolean flag = false;
		SharedPreferences settings = ctx.getSharedPreferences(C2dmInfo.EDITOR_NAME, Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString(EDITOR_SERVERKEY, REGISTEREDONLINE);

		if(editor.commit()){
			SERVERTOKEN = REGISTEREDONLINE;
			flag = true;
		}
		
		return flag;
		
	}

	public static String getGoogleRegistrationID(Context ctx){
		SharedPreferences settings = ctx.getSharedPreferences(C2dmInfo.EDITOR_NAME, Activity.MODE_PRIVATE);
		// Returns "" when no ID has been saved yet.
		C2DMTOKEN = settings.getString(EDITOR_REGKEY, "");
		return C2DMTOKEN;
	}
	
	public static boolean setGoogleRegistrationID(Context ctx, String regID){
		boolean flag= false;
		SharedPreferences settings = ctx.getSharedPreferences(C2dmInfo.EDITOR_NAME, Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString(EDITOR_REGKEY, regID);

		if(editor.commit()){
			C2DMTOKEN = regID;
			flag = true;
		}
		
		return flag;
	}
	
	private static String encodeBase64(String word){
		String encodedWord = "";
		try {
			// Uses the platform default charset for the bytes; on any exception the warning is
			// logged and "" is returned.
			encodedWord = Base64.encodeToString(word.getBytes(), Base64.URL_SAFE);
			
		} catch (Exception e) {
			Log.d("Error", e.getMessage());
		}
		return encodedWord;
	}
	
	private static String encodeSha(String input)
    {
		String HashPassString = "";
		 try
	     {
			 MessageDigest messagedigest = MessageDigest.getInstance("SHA-1");
			 messagedigest.update(input.getBytes());
			 // The signum 1 makes the digest positive, and hex conversion drops leading zero
			 // digits; prepending one zero restores even length. For example, a digest starting
			 // 0x0a renders as "a…" and becomes "0a…".
			 HashPassString = new BigInteger(1, messagedigest.digest()).toString(16);
			 if (HashPassString.length() % 2 != 0)
					HashPassString = "0" + HashPassString;

			
	     } catch (Exception e)
	     {
	    	 Log.v("GENERATE_HASH_FAIL", "GenerateHashFail");
	     }
		 
		 return HashPassString;
    }
}
