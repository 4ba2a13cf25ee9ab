/*
 * Main hub screen: it shows a sliding ViewFlipper and opens each section activity with
 * startActivityForResult, using the section constants as request codes. When a section finishes
 * with one of those constants as its result code, onActivityResult opens that section next, so the
 * navigation buttons in the sub-screens move between sections through this activity. Each creation
 * also runs setupGcm, which either requests a push registration id or, once an id exists,
 * registers the device with the server if no "serverid" is stored yet.
 */
package briralix.kaia.fit;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ViewFlipper;

import com.google.android.gcm.GCMRegistrar;

import briralix.animation.packages.BasicAnimations;
import briralix.kaia.fit.c2dm.SharedPrefManager;

public class KaiaFitActivity extends Activity {
	
	/**
	 * The constants serve as request codes here and as result codes in the section screens, which
	 * call setResult with them to ask this activity which section to open next.
	 */
	public static final int 	BLOG 		= 1;
	public static final int 	COACHES		= 2;
	public static final int 	TIPS		= 3;
	public static final int 	MORE		= 4;
	public static final int 	EVENTS 		= 5;
	public static final int 	LOCATIONS 	= 6;
	public static final String SENDER_ID 	= "YOUR_GCM_SENDER_ID";	
	private ViewFlipper mViewFlipper;
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_flipper);
		mViewFlipper	= (ViewFlipper)this.findViewById(R.id.vf_images);
		
		mViewFlipper.setInAnimation(BasicAnimations.inFromRightAnimation());
        mViewFlipper.setOutAnimation(BasicAnimations.outToLeftAnimation());
        setupGcm();
	}	
	

	/**
	 * This is only called if another activity has made my activity wake up.
	 * This is so I can change the view based on the users choice.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {		
		// The request-code check accepts only launches made from this class (1 to 6), while the
		// result code picks the next screen. Activity.RESULT_OK (-1) from a Home button, and the
		// results 5 and 6, match no case, so the hub itself stays shown.
		if(requestCode >= BLOG && requestCode <= LOCATIONS)
		{
			switch(resultCode)
			{
			case BLOG:
				Blog(null);
				break;
			case COACHES:
				Coaches(null);
				break;
			case TIPS:
				Tips(null);
				break;
			case MORE:
				More(null);
				break;
			}						
		}
	}

	/**
	 * Share this app using SMS / MMS.
	 * @param view
	 */
	public void ShareApp(View view)
	{		
		// The MIME type sends this VIEW intent to the messaging app, and "sms_body" prefills the
		// message text.
		Intent sendIntent = new Intent(Intent.ACTION_VIEW);		
        sendIntent.putExtra("sms_body", "Checkout the Example Fit app in Google Play!"); 
        sendIntent.setType("vnd.android-dir/mms-sms");
        startActivity(sendIntent); 
	}
	
	public void Blog(View view)
	{
		Intent i = new Intent(this, Blog.class);
		startActivityForResult(i, BLOG);		
	}
	public void Coaches(View view)
	{
		Intent i = new Intent(this, Coaches.class);
		startActivityForResult(i, COACHES);		
	}
	public void Tips(View view)
	{
		Intent i = new Intent(this, Tips.class);
		startActivityForResult(i, TIPS);			
	}
	public void More(View view)
	{
		Intent i = new Intent(this, More.class);
		startActivityForResult(i, MORE);			
	}

	public void Locations(View view)
	{
		Intent i = new Intent(this, Locations.class);
		startActivityForResult(i, LOCATIONS);	
	}
	
	public void Like(View view)
	{
		String link = "https://www.facebook.com/ExampleFit";
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));		
		startActivity(intent);
	}
	
	public void Events(View view)
	{		
		Intent i = new Intent(this, Events.class);
		startActivityForResult(i, EVENTS);			
	}
	
	public void setupGcm()
	{
		GCMRegistrar.checkDevice(this);
		GCMRegistrar.checkManifest(this);
		String regId = GCMRegistrar.getRegistrationId(this);
		// An empty id means the device has no push registration yet, so registration is requested.
		// The server registration in the else branch then waits until a later call finds an id.
		if(regId.equals(""))
		{
			GCMRegistrar.register(this, SENDER_ID);
		}
		else
		{
			Log.d("GCM ID", regId);
			
			// Check the shared preferences to see if we have registered this device with the server yet.
			SharedPrefManager spm = new SharedPrefManager(this);
			// While no "serverid" is stored, every launch tries again to register the device with
			// the server.
			if(spm.getStoredString("serverid").length() < 1)
				spm.RegisterDeviceWithBriralix(this, regId);
		}
	}
}
