/*
 * Loads the location list in a background task, then builds a scrolling list with state and city
 * headings, where each address opens LocationDetail. The find-closest button only becomes visible
 * after the list is built. It uses GetMyLocation to get a position, and FindClosest then opens the
 * nearest entry with its distance in miles. mLocations is the shared data: the task fills it, and
 * both the list builder and the distance search read it. The navigation buttons finish with the
 * hub's section codes so that it opens the chosen section.
 */
package briralix.kaia.fit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import briralix.generic.functions.GetMyLocation;
import briralix.kaia.fit.custom.MyLocation;

import calvera.dbtable.XmlReader.IDatabaseTable;
import calvera.dbtable.XmlReader.XmlHandler;

import java.util.ArrayList;

public class Locations extends Activity {
	/**
	 * Assigned in doInBackground; read on the UI thread only after onPostExecute has run.
	 */
	public ArrayList<IDatabaseTable> mLocations;
	private ScrollView 		mMainBody;
	private LinearLayout 	mMainBodyContent;
	private ListView 		LocationList;
	private ProgressBar 	mProgress;	
	protected Context 		mCtx;
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.locations);
		mCtx 			= this;
		LocationList 	= (ListView)findViewById(R.id.lv_location);
		mProgress 		= (ProgressBar)findViewById(R.id.pb_progress);
		mMainBody		= (ScrollView)findViewById(R.id.MainBody);
		mMainBodyContent = (LinearLayout)findViewById(R.id.MainBodyContent);
		LoadLocations();
	}
	
	/**
	 * Load the locations in the background.
	 */
	private void LoadLocations(){
		KaiaLocations kl = new KaiaLocations();
		kl.execute();
	}

	private void ListLocations() {		
		String currentState = null;
		String currentCity = null;
		Button btnClosest = (Button)findViewById(R.id.btn_FindClosest);
		btnClosest.setVisibility(View.VISIBLE);
		mProgress.setVisibility(View.GONE);
		mMainBody.setVisibility(View.VISIBLE);
		
		// A heading is added only when the state or city differs from the previous entry, ignoring
		// case, and a new state starts its first city anew. The list must therefore arrive sorted by
		// state, then city, or headings repeat.
		for(int i = 0;i < mLocations.size();i++)
		{
			// The cast holds because XmlHandler was built with a MyLocation template in
			// KaiaLocations.
			final MyLocation local = ((MyLocation)mLocations.get(i));			
			
			// Null entries are skipped, but i still advances, so they still count toward the
			// alternating row colors.
			if(local != null)
			{
				if(currentState == null || local.State().compareToIgnoreCase(currentState) != 0)
				{
					currentState = local.State();
					// Clearing the city forces a city heading under each new state, even if the
					// city name matches the one before.
					currentCity = null;
					TextView state = new TextView(mCtx);
					state.setPadding(5, 10, 5, 0);
					state.setTextSize(24);
					state.setTypeface(null,Typeface.BOLD);
					state.setTextColor(this.getResources().getColor(R.color.DeepPink));
					state.setText(currentState);
					
					// The divider is a pink bar 10 pixels high, made by filling a TextView with no
					// text.
					TextView divider = new TextView(mCtx);
					divider.setPadding(0,0,0,5);
					divider.setTextColor(this.getResources().getColor(R.color.DeepPink));
					divider.setBackgroundColor(this.getResources().getColor(R.color.DeepPink));
					divider.setHeight(10);
					mMainBodyContent.addView(state);
					mMainBodyContent.addView(divider);					
				}
				if(currentCity == null || local.City().compareToIgnoreCase(currentCity) != 0)
				{
					currentCity = local.City();
					TextView city = new TextView(mCtx);
					city.setPadding(15,3,3, 3);
					city.setTextSize(22);
					city.setTypeface(null,Typeface.BOLD);
					city.setTextColor(this.getResources().getColor(R.color.DeepPink));
					city.setText(currentCity);
					mMainBodyContent.addView(city);					
				}	
				
				TextView address = new TextView(mCtx);
				address.setClickable(true);
				address.setPadding(25, 3, 3, 3);
				address.setTextSize(18);	
				address.setTypeface(null,Typeface.BOLD);
				address.setText(local.Address1());
				address.setTextColor(this.getResources().getColor(R.color.DodgerBlue));
				// Stripes follow the list index, not the position within a city, so entries 0, 2
				// and 4 are gray.
				if(i % 2 == 0)
					address.setBackgroundColor(this.getResources().getColor(R.color.LightGray));
				
				// When the address is selected, I open the location detail activity

				android.view.View.OnClickListener listener = new android.view.View.OnClickListener(){
					// No "distance" extra is sent from here, so LocationDetail hides its distance
					// line.
					public void onClick(View view) {
						Intent tm = new Intent(mCtx, LocationDetail.class);
						tm.putExtra("city", local.City());
						tm.putExtra("state", local.State());
						tm.putExtra("zip", local.Zip());
						tm.putExtra("address1", local.Address1());
						tm.putExtra("address2", local.Address2());
						tm.putExtra("email", local.Email());
						tm.putExtra("phone", local.Phone());
						tm.putExtra("franchise_name", local.Name());
						tm.putExtra("website", local.Website());
						tm.putExtra("longitude", local.Longitude());
						tm.putExtra("latitude", local.Latitude());
						startActivity(tm);
					};

				};				

				address.setOnClickListener(listener);				
				mMainBodyContent.addView(address);
			}
		}
	}

	private void displayLocations(int iCount)
	{		
		// A count of zero covers a null list and an empty one. The error text is shown, and the
		// find-closest button stays hidden.
		if(iCount > 0)
			
			ListLocations();
		else	// Couldn't load locations.
		{
			TextView tv_error = (TextView)findViewById(R.id.tv_error);
			tv_error.setVisibility(View.VISIBLE);
			mProgress.setVisibility(View.GONE);
		}
	}

	public void FindClosest(Location location){
		String dist = "";

		// The starting value is far beyond any distance on Earth, so the first entry always
		// becomes the first candidate.
		float distance = 99999999;
		MyLocation closestLocation = new MyLocation();

		for(int i = 0;i < mLocations.size();i++)
		{			
			MyLocation ml = ((MyLocation)mLocations.get(i));				
			Location l = new Location("");
			// Coordinates must be numeric strings; Double.parseDouble throws otherwise, and the
			// search stops there.
			l.setLongitude(Double.parseDouble(ml.Longitude()));

			l.setLatitude(Double.parseDouble(ml.Latitude()));			
			// distanceTo returns meters, and 1609.344 meters make one mile. For example, 8046.72 m
			// becomes 5.0 miles.
			float thisDistance = (float) (l.distanceTo(location) / 1609.344);

			Log.d("Distance", ml.Name() + " (" + String.valueOf(thisDistance) + "mi)");

			// The strict comparison keeps the earliest entry when two are equally distant.
			if(thisDistance < distance)
			{			
				distance = thisDistance;
				closestLocation = ml.clone();
				// The distance is rounded to two decimals: 3.14159 becomes round(314.159) = 314,
				// then 3.14, giving "3.14 miles".
				dist = String.valueOf(Math.round(thisDistance*100.0)/100.0) + " miles";

			}
		}

		Log.d("SHORTEST DISTANCE", closestLocation.Name());	
		OpenLocation(closestLocation, dist);
	}

	/**
	 * I send the closest location found to the detail page.
	 * @param local
	 * @param dist 
	 */
	private void OpenLocation(MyLocation local, String dist){
		Intent tm = new Intent(mCtx, LocationDetail.class);
		tm.putExtra("city", local.City());
		tm.putExtra("state", local.State());
		tm.putExtra("zip", local.Zip());
		tm.putExtra("address1", local.Address1());
		tm.putExtra("address2", local.Address2());
		tm.putExtra("email", local.Email());
		tm.putExtra("phone", local.Phone());
		tm.putExtra("franchise_name", local.Name());
		tm.putExtra("website", local.Website());
		tm.putExtra("longitude", local.Longitude());
		tm.putExtra("latitude", local.Latitude());
		tm.putExtra("distance", dist);
		startActivity(tm);
	}

	/**
	 * The search runs only when GetMyLocation reports a position through this callback.
	 */
	public void FindMyLocaiton(View view){
		GetMyLocation.LocationResult locationResult = new GetMyLocation.LocationResult(){
			@Override
			public void gotLocation(Location location){
				//Got the location!
				FindClosest(location);
			}
		};
		
		GetMyLocation myLocation = new GetMyLocation();
		myLocation.getLocation(mCtx, locationResult);
	}
	
	public void Home(View view)
	{
		// Activity.RESULT_OK (-1) matches no case in KaiaFitActivity.onActivityResult, so the
		// hub's own screen shows.
		this.setResult(Activity.RESULT_OK);
		finish();
	}	
	public void Blog(View view)
	{
		// The hub receives this code as resultCode and opens the Blog section.
		this.setResult(KaiaFitActivity.BLOG);
		finish();
	}
	public void Coaches(View view)
	{
		this.setResult(KaiaFitActivity.COACHES);
		finish();		
	}
	public void Tips(View view)
	{
		this.setResult(KaiaFitActivity.TIPS);
		finish();	
	}
	public void More(View view)
	{
		this.setResult(KaiaFitActivity.MORE);
		finish();		
	}
	
	class KaiaLocations extends AsyncTask<Void, Void, Integer>{

		@Override
		protected Integer doInBackground(Void... voids) {
			MyLocation ml = new MyLocation();
			XmlHandler xh = new XmlHandler(mCtx, ml);
			xh.getData();
			mLocations = xh.mObjectList;
			// A null list is reported as zero so that displayLocations shows the error.
			return (mLocations == null) ? 0 : mLocations.size();
		}
		@Override
		protected void onPostExecute(Integer i) {
			// This runs on the UI thread, where views may be changed.
			displayLocations(i);
		}
	}
}
