/*
 * Receives push-messaging callbacks from the GCM library. onMessage turns a message's title and
 * message extras into a status-bar notification that opens KaiaFitActivity. onRegistered passes
 * the new registration id to SharedPrefManager, and the error and unregister callbacks log.
 * onMessage and onUnregistered store their context in mCtx before calling PostNotification or
 * alertbox, which read it.
 */
package briralix.kaia.fit;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gcm.GCMBaseIntentService;

import briralix.kaia.fit.c2dm.SharedPrefManager;

public class GCMIntentService extends GCMBaseIntentService
{
	private static final String TAG = "GCMIntentService";
	Context mCtx;
	public static final String SERVER_URL = "http://appserver.example/app/register_device.php?did=%s&an=%s&gid=%s";
	@Override
	protected void onError(Context context, String errorId)
	{
		Log.d(TAG, "onError arg1:"+errorId);
		mCtx = context;
	}

	@Override
	protected void onMessage(Context context, Intent data)
	{
		Log.d(TAG, "onMessage arg1:" + data.toString());
		
		// Either extra may be missing; PostNotification replaces a null with placeholder text.
		String title = data.getStringExtra("title");
		String message = data.getStringExtra("message");
		
		mCtx = context;
        PostNotification(title, message);
	}
	
	private void PostNotification(String title, String msg)
	{
    	// After these two substitutions neither string is null, so the length check below only
    	// skips the notification when both are empty.
    	if(title == null)
    	{
    		title = "gcm test" ;
    	}
    	
    	if(msg == null)
    	{
    		msg = "this is a test.  only a test." ;
    	}
    	
        //NOTIFICATION PORTION
        if(title.length() >= 1 || msg.length() >= 1)
        {
        	int notificationIcon = R.drawable.ic_launcher;
        
        	// Create Notification Manager
        	NotificationManager notificationManager=
        			(NotificationManager) mCtx.getSystemService(Context.NOTIFICATION_SERVICE);
 
        	// Create Notification
        	Notification notification=
        			new Notification(notificationIcon, title, System.currentTimeMillis());
 
        	// Define Notification options
        	Intent intent = new Intent(mCtx.getApplicationContext(),KaiaFitActivity.class);
        	// The notification's intent carries the extra DealID with value 2 for KaiaFitActivity
        	// to read.
        	intent.putExtra("DealID", 2);
        	// With request code 0 and no flags, an existing matching PendingIntent is reused as
        	// is, so its extras are not replaced.
        	PendingIntent startIntent = PendingIntent.getActivity(mCtx.getApplicationContext(), 0, intent, 0);
 
   		   // Sets the info shown in the notification, and what intent to use when the notification is clicked.
   		   notification.setLatestEventInfo(mCtx.getApplicationContext(), title, msg, startIntent);
 
        	// Pass the Notification to the NotificationManager
        	notification.ledOnMS = 200;
        	// The LED blinks 200 ms on and 200 ms off; these fields take effect only with
        	// FLAG_SHOW_LIGHTS set.
        	notification.ledOffMS = 200;
        	notification.ledARGB = Color.BLUE;
        	notification.flags |= Notification.FLAG_SHOW_LIGHTS;
    		// The fixed id 101 makes each new message replace the previous notification instead of
    		// adding another.
    		notificationManager.notify(101, notification);
        }
	}

    /**
     * Registers the device id with the server.
     */
	@Override
    protected void onRegistered(Context ctx, String id)
    {
        SharedPrefManager spm = new SharedPrefManager(ctx);
        // The context given to this callback is passed through, because mCtx is not set on this
        // path.
        spm.RegisterDeviceWithBriralix(ctx,id);
    }
    
    @Override
    protected void onUnregistered(Context context, String unregisteredId) {
            Log.d(TAG, "onUnregistered arg1:"+unregisteredId);
            mCtx = context;
            alertbox("GCMIntentService", "onUnregistered arg1:"+unregisteredId);
    }
    

    protected void alertbox(String title , String mymessage) 
    {
        // The title and message appear on separate lines of one long toast.
        Toast.makeText(mCtx, title + "\n" + mymessage, Toast.LENGTH_LONG).show();
    }
    
    /**
     * Android creates service instances through a public no-argument constructor, so this one must
     * stay.
     */
    public GCMIntentService()
    {
        super("");
        Log.d(TAG, "Constructor: no params");
    }
    
    protected GCMIntentService(String senderId)
    {
    	super(senderId);
        Log.d(TAG, "Constructor: "+senderId);
    }
}
