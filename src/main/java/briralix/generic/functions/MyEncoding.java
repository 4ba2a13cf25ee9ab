/*
 * Two independent static helpers turn a string into URL-safe Base64 text or a SHA-1 hex digest,
 * catching and logging failures.
 */
package briralix.generic.functions;

import android.util.Base64;
import android.util.Log;

import java.math.BigInteger;
import java.security.MessageDigest;

public class MyEncoding {

    public static String encodeBase64(String word)
    {
    	String strResult = "";
    	try
    	{
			// URL_SAFE writes - and _ instead of + and /, and NO_WRAP keeps the output on one
			// line.
			strResult = Base64.encodeToString(word.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP);
		
		}catch (Exception e) {
			Log.d("Error", e.getMessage());
		}
    	
		return strResult;
    }
    
	 public static String encodeSha(String input){
			MessageDigest messagedigest;
			String HashPassString = "";
			try {
				messagedigest = MessageDigest.getInstance("SHA-1");
				messagedigest.update(input.getBytes());
				// Signum 1 makes the digest non-negative, but leading zero hex digits are dropped.
				HashPassString = new BigInteger(1, messagedigest.digest()).toString(16);
				
				// Restores the full 40 digits: a digest whose first byte is 0x0a prints 39, so one
				// 0 is prepended.
				while (HashPassString.length() < 40)
					HashPassString = "0" + HashPassString;
				
			} catch (Exception e) {
				Log.v("GENERATE_HASH_FAIL", "GenerateHashFail");
			}
			return HashPassString;
		}
}
