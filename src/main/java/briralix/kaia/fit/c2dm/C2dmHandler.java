/*
 * Receives C2DM broadcasts and handles them in two ways. A registration result either shows an
 * error or unregister toast, or saves the new registration ID through C2dmInfo and posts it to the
 * server through RegisterWithServer. A pushed message carries a `notifyid`; a positive ID starts a
 * background `datafetch` download of the notification text. The reply is split into title, message
 * and group, and a status-bar notification is shown when the group is empty, "EVERYONE", or one
 * the user joined in C2dmInfo. The static `mCtx` is set on every `onReceive` and read later by
 * `NotifyUser` and `datafetch.onPostExecute`, after the receiver has returned. `register` is the
 * static entry point that asks the platform for a registration ID.
 */
package briralix.kaia.fit.c2dm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import briralix.kaia.fit.KaiaFitActivity;
import briralix.kaia.fit.R;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class C2dmHandler extends BroadcastReceiver {

	private static final String TAG = "C2dmHandler Package";
	/**
	 * Static, so it outlives this receiver instance: it always holds the context of the most
	 * recent broadcast, and the background task uses it once the download finishes.
	 */
	private static Context mCtx;
	
	
	@Override 
	public void onReceive(Context context, Intent intent) { 
		mCtx = context;
		Log.d("onReceive", intent.getAction());
		// Any action other than these two is logged and otherwise ignored.
		if(intent.getAction().equals("com.google.android.c2dm.intent.REGISTRATION")){
			handleRegistration(context, intent);
		}else if(intent.getAction().equals("com.google.android.c2dm.intent.RECEIVE")){
			handleMessage(context, intent);
		}

	}

	private void handleRegistration(Context context, Intent intent) {
		// Read up front but used only in the last branch: the `error` extra is checked first, then
		// `unregistered`, so an intent carrying both an error and an ID is treated as a failure.
		String registration = intent.getStringExtra("registration_id");
		if (intent.getStringExtra("error") != null) {
			//Registration has failed
			String errorMessage = "Registration for notifications failed.";
			Log.d("c2dm", "registration failed");
			String error = intent.getStringExtra("error");

			// Only ACCOUNT_MISSING changes the text shown to the user; the other known codes only
			// log, and an unrecognised code still shows the default failure message.
			if(error.compareToIgnoreCase("SERVICE_NOT_AVAILABLE")==0){
				Log.d("c2dm", "SERVICE_NOT_AVAILABLE");
			}else if(error.compareToIgnoreCase("ACCOUNT_MISSING")==0){
				errorMessage = "Add Google account under Phone->\"Settings\" to receive notifications.";
				Log.d("c2dm", "ACCOUNT_MISSING");
			}else if(error.compareToIgnoreCase("AUTHENTICATION_FAILED")==0){
				Log.d("c2dm", "AUTHENTICATION_FAILED");
			}else if(error.compareToIgnoreCase("TOO_MANY_REGISTRATIONS")==0){
				Log.d("c2dm", "TOO_MANY_REGISTRATIONS");
			}else if(error.compareToIgnoreCase("INVALID_SENDER")==0){
				Log.d("c2dm", "INVALID_SENDER");
			}else if(error.compareToIgnoreCase("PHONE_REGISTRATION_ERROR")==0){
				Log.d("c2dm", "PHONE_REGISTRATION_ERROR");
			}

			Toast msg = Toast.makeText(context, errorMessage, Toast.LENGTH_LONG);
			// Keeps the toast centred while halving its default x and y offsets.
			msg.setGravity(Gravity.CENTER, msg.getXOffset() / 2, msg.getYOffset() / 2);
			msg.show();

		} else if (intent.getStringExtra("unregistered") != null) {
			// unregistration done, new messages from the authorized sender will be rejected
			notifyError(context, "You have been removed from future notifications.", "Unregistered");
			Log.d("c2dm", "unregistered");
		} else if (registration != null) {

			Log.d("c2dm", registration);
			//Save Registration ID in shared preferences

			C2dmInfo.setGoogleRegistrationID(context, registration);


			// The ID is already stored locally at this point, so it stays saved even if the
			// asynchronous server post that follows fails.
			RegisterWithServer ptu = new RegisterWithServer(context);

			ptu.attemptRegister(registration);

		}
	}

	private void notifyError(Context ctx, String msg, String title) {
		Toast.makeText(ctx, title + "\n" + msg, Toast.LENGTH_LONG).show();
	}

	public static void register(Context context) {
		String sender = "app.sender@mail.example";

		Log.d("register", "Process has begun.");
		Intent registrationIntent = new Intent("com.google.android.c2dm.intent.REGISTER");
		// The `app` extra is a broadcast PendingIntent, which the C2DM registration service uses
		// to identify the calling application.
		registrationIntent.putExtra("app", PendingIntent.getBroadcast(context, 0, new Intent(), 0)); // boilerplate
		registrationIntent.putExtra("sender", sender);
		// `startService` returns null when no service matches the REGISTER intent, for example on
		// a device without the C2DM service.
		ComponentName name = context.startService(registrationIntent);
		if (name == null) {
			Log.d("NotificationProjectActivity",  "Service failed to start.");
		} else {
			Log.d("NotificationProjectActivity",  "Service has been started.");
		}
	}


	private void handleMessage(Context context, Intent intent) {

		String notifyId = intent.getStringExtra("notifyid");

		// Only a positive ID triggers a fetch; for example, "12" downloads the feed with `id=12`,
		// while "0" or a negative value does nothing.
		if(Integer.valueOf(notifyId).intValue() >0){

			String messageData = "http://www.apphost.example/feeds/sl_notification.php?id=%s";

			messageData = String.format(messageData, notifyId);

			datafetch df = new datafetch();

			// `doInBackground` does the network read off the UI thread, then `onPostExecute` runs
			// on the UI thread and may post the notification.
			df.execute(messageData);
		}
	}

	private void NotifyUser(String title, String msg){


		// Null parts become empty strings, and a notification is posted only when at least one of
		// title or message has text.
		if(title == null) title = "";
		if(msg == null) msg = "";
		
		if(title.length() >= 1 || msg.length() >= 1){

			String ns = Context.NOTIFICATION_SERVICE;

			int icon = R.drawable.ic_notification;        // icon from resources
			CharSequence tickerText = title;              // ticker-text
			long when = System.currentTimeMillis();         // notification time
			Context appContext = mCtx.getApplicationContext();

			NotificationManager notificationManager = (NotificationManager) mCtx.getSystemService(ns);

			Notification notification = new Notification(icon, tickerText, when);

			String contentTitle = title;      // expanded message title
			String contentMessage = msg;  // expanded message text

			Intent intent = new Intent(appContext, KaiaFitActivity.class);
			// The activity opened by tapping the notification receives `DealID` = 2.
			intent.putExtra("DealID", 2);
			// With request code 0 and no flags, every notification reuses an equivalent
			// PendingIntent.
			PendingIntent startIntent = PendingIntent.getActivity(appContext, 0, intent, 0);

			notification.setLatestEventInfo(appContext, contentTitle, contentMessage, startIntent);

			// make the notification flash 
			notification.ledOnMS = 200;
			notification.ledOffMS = 200;
			notification.ledARGB = Color.BLUE;
			// The LED timing and colour set above take effect only with FLAG_SHOW_LIGHTS set; the
			// LED blinks blue, 200 ms on and 200 ms off.
			notification.flags |= Notification.FLAG_SHOW_LIGHTS;


			// A fixed ID means each new notification replaces the one currently shown rather than
			// adding another.
			int HELLO_ID = 101;

			// pass the notification to the Notification Manager:
			notificationManager.notify(HELLO_ID, notification);
		}
	}

	/**
	 * Downloads the notification text for one or more URLs and hands the combined body to the UI
	 * thread for parsing.
	 */
	private class datafetch extends AsyncTask<String, Integer, String> {


		protected String doInBackground(String... urls) {
			// Bodies of all URLs are appended into this one string; `readLine` drops line breaks,
			// so a multi-line reply is joined without separators.
			String response = "";


			for (String url : urls) {
				Log.d(TAG, "URL: " + url);
				DefaultHttpClient client = new DefaultHttpClient();
				HttpGet httpGet = new HttpGet(url);

				try {

					HttpResponse execute = client.execute(httpGet);

					InputStream content = execute.getEntity().getContent();

					BufferedReader buffer = new BufferedReader(new InputStreamReader(content));
					String s = "";
					while ((s = buffer.readLine()) != null) {
						response += s;
					}
					Log.d(TAG, "Response: " + response);
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					// Runs on success and on failure, so each client's connections are released
					// before the next URL.
					client.getConnectionManager().shutdown();
				}
			}
			return response;
		}

		protected void onPostExecute(String result) {

			if(result != null && result.length() >= 1){
				// Example: "Sale<break>Half price<break>runners" gives title "Sale", message "Half
				// price" and group "runners"; any missing part stays "".
				String[] values = result.split("<break>");
				String titleString = "";
				String messageString = "";
				String groupString = "";

				if(values.length > 0) if(values[0].length() > 0) titleString = values[0];
				if(values.length > 1) if(values[1].length() > 0) messageString = values[1];
				if(values.length > 2) if(values[2].length() > 0) groupString = values[2];

				// A group-less or EVERYONE message is shown to every user; any other group is
				// shown only if C2dmInfo reports the user joined it.
				if(groupString.compareTo("") == 0 || groupString.compareToIgnoreCase("EVERYONE") == 0){
					if(titleString.length() > 0 || messageString.length() > 0) NotifyUser(titleString, messageString);
				}else{
					if(C2dmInfo.getGroup(mCtx,groupString)){
						NotifyUser(titleString, messageString);
					}
				}
			}
		}

	}


}
