/*
 * Sends the C2DM registration ID and the device's installation ID to the app server as a form POST
 * on a background task. The form fields come from C2dmInfo. A reply body of exactly "0" means
 * success, which sets the "registered with server" flag in C2dmInfo and shows a confirmation
 * toast. `attemptRegister` is the entry point and sends nothing unless both IDs are non-empty.
 */
package briralix.kaia.fit.c2dm;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import briralix.generic.functions.InstallationId;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;

public class RegisterWithServer {

	private String TAG = "PostToUrl";
	private Context mCtx;
	private String sharedPreferencesName = "";
	private String sharedPreferencesKey = "";
	
	public RegisterWithServer(Context ctx){
		mCtx = ctx;
	}
		
	public void attemptRegister(String c2dm){
		
		String appId = InstallationId.id(mCtx);
		// Both IDs must be non-empty, or the user gets a toast and no request is made.
		if(c2dm.length() >0 && appId.length() > 0){
		
			//Mobile has passed all error checks - so POST
			postC2DM p = new postC2DM();
			// Argument order matters: `doInBackground` reads `params[0]` as the C2DM ID and
			// `params[1]` as the installation ID.
			p.execute(c2dm, appId);
			
		}else{
			//some error
			Toast.makeText(mCtx, "Invalid GCM ID", Toast.LENGTH_LONG).show();
		}
	}
	
	/**
	 * Returns the whole reply body decoded with the default charset; a protocol or I/O error is
	 * logged and "" is returned, which callers treat as failure because it is not "0".
	 */
	private String postValues(String remoteURI, List<NameValuePair> nameValuePairs){

		Log.d(TAG, "Preparing Post");
		HttpClient httpclient = new DefaultHttpClient();
		HttpPost httppost = new HttpPost(remoteURI);
		try {
		    
		    httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
		    // Execute HTTP Post Request
		    HttpResponse response = httpclient.execute(httppost);        
		    ByteArrayOutputStream outstream = new ByteArrayOutputStream();
		    response.getEntity().writeTo(outstream);

		    byte[] responseBody = outstream.toByteArray();

		    String s = new String(responseBody);
		    Log.d(TAG, s);
		    return s;
		    
		} catch (ClientProtocolException e) {
			Log.d("POST ERROR", e.toString());
			
		} catch (IOException e) {
			Log.d("POST ERROR", e.toString());
		} finally {
			// Runs before the value of the `return` inside `try` is handed back, so the client is
			// shut down on both success and error.
			httpclient.getConnectionManager().shutdown();
		}
		return "";
	}
	
	private class postC2DM extends AsyncTask<String, Void, String> {

		  // automatically done on worker thread (separate from UI thread)
		  protected String doInBackground(String... params) {
		   
		    String url = C2dmInfo.mRegisterUrl;
			
			String postVal = postValues( url, C2dmInfo.getPostVariables(params[0], params[1]));
			Log.d(TAG, "postVal = " + postVal);
			
			// An exact comparison, so a reply such as "0\n" or " 0" counts as a failure.
			if(postVal.compareTo("0")  == 0){
			
				if(C2dmInfo.registerWithServer(mCtx)){
					Log.d(TAG, "local value saved");
				}
			
			}else{
				Log.d(TAG, "Error: Could not save with server.");
			}
			
			
			return postVal;
		  }

		  // can use UI thread here
		  protected void onPostExecute(String result) {
		    
		   // Runs on the UI thread, so the toast is shown here; the flag write repeats the one in
		   // `doInBackground` and stores the same marker.
		   if(result.compareTo("0")==0){
			   //Response is saved locally - if we are here, it is saved remotely so set to registered in sharedpreference
			   C2dmInfo.registerWithServer(mCtx);
			   Toast.makeText(mCtx, "Registered for Notificaitons", Toast.LENGTH_LONG).show();
		   }
		  }
	}

}
