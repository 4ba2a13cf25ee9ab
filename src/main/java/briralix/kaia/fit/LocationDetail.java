/*
 * Shows one location's details from the extras that Locations sends, hiding address lines that are
 * blank. The buttons then use the stored strings to send mail, open the dialer, show a map route
 * or open the website. All fields are read only when extras are present.
 */
package briralix.kaia.fit;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class LocationDetail extends Activity {
	private TextView mTvAdd1, mTvAdd2, mTvCity, mTvState, mTvZip, mTvDistance;
	private String mAddress1, mAddress2, mEmail, mPhone, mCity, mState, mZip, mWebsite, mName, mDistance;
	private Context mCtx;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.locations_detail);

		Bundle b = this.getIntent().getExtras();
		if(b != null)
		{			
			mCtx = this;
			mTvAdd1 		= (TextView)findViewById(R.id.tv_address1);
			mTvAdd2 		= (TextView)findViewById(R.id.tv_address2);
			mTvCity 		= (TextView)findViewById(R.id.tv_city);
			mTvState 		= (TextView)findViewById(R.id.tv_state);
			mTvZip 			= (TextView)findViewById(R.id.tv_zip);
			mTvDistance 	= (TextView)findViewById(R.id.tv_distance);
			mAddress1 		= b.getString("address1");
			
			// A whitespace-only address line is hidden, but mAddress1 keeps its raw value, and Map
			// still uses that value.
			if(mAddress1 == null || mAddress1.trim().length() < 1)
				mTvAdd1.setVisibility(View.GONE);
			else
				mTvAdd1.setText(b.getString("address1"));
			
			String add2 = b.getString("address2");
			if(add2 == null || add2.trim().length() < 1)
				mTvAdd2.setVisibility(View.GONE);
			else
				mTvAdd2.setText(b.getString("address2"));
			
			mEmail 			= b.getString("email");
			mPhone 			= b.getString("phone");
			mCity 			= b.getString("city");
			mState 			= b.getString("state");
			mZip 			= b.getString("zip");
			mWebsite 		= b.getString("website");			
			mName 			= b.getString("franchise_name");
			mDistance		= b.getString("distance");
			
			// Only Locations.OpenLocation, the closest-location search, sends "distance". A tap on
			// the list omits it, so this field is hidden in that case.
			if(mDistance == null)
				mTvDistance.setVisibility(View.GONE);
			else
				mTvDistance.setText(mDistance);
			
			mTvCity.setText(mCity);
			mTvZip.setText(mZip);
			mTvState.setText(mState);
		}
	}
	
	public void Email(View view){
		if(mEmail == null || mEmail.length() < 10)
		{
			Toast.makeText(mCtx, "There is not a valid e-mail for this location.", Toast.LENGTH_LONG).show();
		}
		else
		{
			Log.d("Number", mEmail);
			Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
			emailIntent.setType("text/plain");
			emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { mEmail });
			// If no activity can handle the intent, the alert below is shown in place of an
			// uncaught exception.
			try
			{
				startActivity(Intent.createChooser(emailIntent, "Send mail..."));
			}
			catch(Exception e)
			{
	    		new AlertDialog.Builder(this) 
	    		.setMessage("A service to send an e-mail could not be found.")
	    		.setTitle("Calling Error")
	    		.setCancelable(true)
	    		.setNegativeButton(android.R.string.cancel, 
	    				new DialogInterface.OnClickListener() {
							// The cancel button needs no action, because pressing it already
							// dismisses the dialog.
							public void onClick(DialogInterface dialog, int whichButton){
								}
							}
	    				)
	    				.show();				
			}
		}
	}

	public void Call(View view){

		// A number shorter than 10 characters is rejected. For example, "555-1234" (8) shows the
		// toast, and "5551234567" is dialed.
		if(mPhone == null || mPhone.length() < 10)
		{
			Toast.makeText(mCtx, "There is not a valid phone number for this location.", Toast.LENGTH_LONG).show();
		}
		else
		{
			// A "tel:" URI with ACTION_VIEW opens the dialer with the number filled in; the call
			// itself is not placed.
			String numberToDial = "tel:" + mPhone;
			try
			{
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(numberToDial)));
			}		
			catch(Exception e)
			{
	    		new AlertDialog.Builder(this) 
	    		.setMessage("A service to make the call could not be found.")
	    		.setTitle("Calling Error")
	    		.setCancelable(true)
	    		.setNegativeButton(android.R.string.cancel, 
	    				new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton){
								}
							}
	    				)
	    				.show();				
			}
		}
	}

	public void Map(View view){
		// The empty saddr leaves the starting point to the maps app. The destination is the
		// address fields joined by commas, for example "1 Main St,Austin,TX,78701".
		String map = "http://maps.google.com/maps?saddr=&daddr=" + mAddress1 + "," + mCity + "," + mState + "," + mZip;
		Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(map));
		startActivity(intent);
	}
	
	public void Website(View view){
		Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(mWebsite));
		startActivity(intent);
	}
}
