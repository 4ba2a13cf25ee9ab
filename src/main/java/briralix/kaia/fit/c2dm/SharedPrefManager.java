/*
 * Gives string get/put access to the private preference file `briralix_gcm`, returning "" for
 * missing keys. It also registers the device with a remote endpoint by sending the installation
 * ID, the app name and a caller-supplied ID as query parameters in a background GET. Any reply
 * that is neither empty nor a fixed error string is saved locally under `SERVER_ID` and confirmed
 * with a toast. `mCtx` is shared: the background task's `onPostExecute` uses it for both toasts
 * and storage.
 */
package briralix.kaia.fit.c2dm;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import briralix.generic.functions.InstallationId;
import briralix.kaia.fit.AppInformation;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class SharedPrefManager {


	private String sharedFilename = "briralix_gcm";
	public static final String SERVER_ID = "serverid";
	private static String TAG = "SharedPrefManager";
	private Context mCtx;

	public SharedPrefManager(Context ctx){
		mCtx = ctx;
	}

	public String getStoredString(String key){
		// Returns "" when the key is absent, so callers cannot tell a missing value from a stored
		// empty one.
		return mCtx.getSharedPreferences(sharedFilename, Activity.MODE_PRIVATE).getString(key, "");
	}

	public boolean storeValue(String key, String value){
		SharedPreferences settings = mCtx.getSharedPreferences(sharedFilename, Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		
		editor.putString(key, value);
		// `commit` writes synchronously and reports whether the write succeeded.
		return editor.commit();
	}
	
	public void RegisterDeviceWithBriralix(Context ctx, String id){
		// Replaces the stored context so the later toasts and `storeValue` call use the caller's
		// context.
		mCtx = ctx;
		// Parameters reach `doInBackground` in this order: installation ID, app name, then the
		// supplied ID.
		new RegisterWithBriralix(ctx).execute(InstallationId.id(ctx), AppInformation.APPNAME, id);
	}
	
	class RegisterWithBriralix extends AsyncTask<String, Void, String> {
		Context registerCtx;
		public RegisterWithBriralix(Context ctx){
			registerCtx = ctx;
		}
		  protected String doInBackground(String... id) {
			  String response ="";
			  DefaultHttpClient client = new DefaultHttpClient();

			  String webAddress = "http://apphost.example/Kaia/register_device.php?did=%s&an=%s&gid=%s";
			  // The three values fill `did`, `an` and `gid` in order, inserted as given.
			  webAddress = String.format(webAddress, id[0], id[1], id[2]);
			  HttpGet httpGet = new HttpGet(webAddress);
			  try {

				  HttpResponse execute = client.execute(httpGet);

				  InputStream content = execute.getEntity().getContent();

				  BufferedReader buffer = new BufferedReader(new InputStreamReader(content));
				  String s = "";
				  while ((s = buffer.readLine()) != null) {
					  // Lines are joined without separators; after an exception the partial text
					  // or "" is returned.
					  response += s;
				  }


			  } catch (ClientProtocolException e) {
				  e.printStackTrace();
				  Log.d("ClientProtocolException", "error: " + e.getMessage());
			  } catch (IOException e) {
				  e.printStackTrace();
				  Log.d("IOException", "error: " + e.getMessage());
			  } finally {
				  client.getConnectionManager().shutdown();
			  }

			  return response;

		  }


		  protected void onPostExecute(String result){
			  // An empty reply or one equal, ignoring case, to this fixed string is treated as a
			  // server-side failure; any other body is taken as the server's ID for this device.
			  if(result.length() < 1 || result.compareToIgnoreCase("aslfdslfjsdlkfjf8797fa87dfas976a8fdg6a895a5sd78df6asd07g56a9df589568a7d6fa07d0fa8f") == 0){
				  //Error on server
				  Toast.makeText(mCtx, "ERROR: The device was not registered on the server.", Toast.LENGTH_LONG).show();
			  }else{
				  //Save ID locally
				  if(storeValue(SharedPrefManager.SERVER_ID, result) == true){
				  Toast.makeText(mCtx,"Your device is synced for notifications.", Toast.LENGTH_LONG).show();
				  }
			  }
		  }
	}
}
