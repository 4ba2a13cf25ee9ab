/*
 * Fetches coach data in the background and shows one coach's name, location and biography, with
 * navigation buttons that finish with a result code. CoachLister stores the parsed list in
 * KaiaCoaches and passes its size to onPostExecute. That size picks displayCoaches or
 * displayError, and both reveal the scroll view and hide the progress bar.
 */
package briralix.kaia.fit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import briralix.kaia.fit.CoachPortal.CoachLogin;
import briralix.kaia.fit.custom.MyCoach;

import calvera.dbtable.XmlReader.IDatabaseTable;
import calvera.dbtable.XmlReader.XmlHandler;

import java.util.ArrayList;

public class Coaches extends Activity
{
	ArrayList<IDatabaseTable> KaiaCoaches;
	TextView mTvName, mTvLocation, mTvContent;
	ProgressBar mPbProgress;
	private Context mCtx;
	ScrollView mSvContent;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.coaches);
		
		mTvName = (TextView) findViewById(R.id.tv_coachName);
		mTvLocation = (TextView) findViewById(R.id.tv_location);
		mTvContent = (TextView) findViewById(R.id.tv_content);
		mPbProgress = (ProgressBar) findViewById(R.id.pb_progress);
		mSvContent = (ScrollView) findViewById(R.id.sv_coach);
		
		mCtx = this;
		
		CoachLister cl = new CoachLister();
		cl.execute();
	}
	
	/**
	 * Opens the coach login screen with startActivity, so no result comes back here.
	 */
	public void CoachLogin(View view)
	{
		Intent i = new Intent(this, CoachLogin.class);
		startActivity(i);
	}
	
	public void displayCoaches()
	{
		// Only the first entry is shown; this runs only when the count is above zero, so index 0
		// exists.
		MyCoach coach = (MyCoach) KaiaCoaches.get(0);
		
		Log.d("Display", coach.Name());
		mTvContent.setText(coach.Biography());
		// A location shorter than two characters, such as "" or "-", hides the location view
		// instead of showing it.
		if(coach.Location().length() < 2)
		{
			mTvLocation.setVisibility(View.GONE);
		}
		else
		{
			mTvLocation.setText(coach.Location());
		}
		mTvName.setText(coach.Name());
		
		mSvContent.setVisibility(View.VISIBLE);
		mPbProgress.setVisibility(View.GONE);
	}
	
	public void displayError()
	{
		// The labels are cleared so that no layout placeholder text shows next to the message.
		mTvContent.setText("No Coach Found");
		mTvLocation.setText("");
		mTvName.setText("");
		
		mSvContent.setVisibility(View.VISIBLE);
		mPbProgress.setVisibility(View.GONE);
	}
	
	class CoachLister extends AsyncTask<Void, Void, Integer>
	{
		@Override
		protected Integer doInBackground(Void... voids)
		{
			MyCoach coach = new MyCoach();
			XmlHandler xh = new XmlHandler(mCtx, coach);
			xh.WriteLog();
			xh.getData();
			// The list is assigned on the background thread and read by displayCoaches after
			// onPostExecute on the main thread.
			KaiaCoaches = xh.mObjectList;
			
			// A null list counts as 0, which routes to displayError.
			return KaiaCoaches == null ? 0 : KaiaCoaches.size();
		}
		
		@Override
		protected void onPostExecute(Integer count)
		{
			if(count > 0)
			{
				displayCoaches();	
			}
			else
			{
				displayError();
			}
		}
	}

    /**
     * Each button returns RESULT_OK for home, or the section constant of KaiaFitActivity that the
     * home screen opens next.
     */
    public void Home(View view)
    {
    	// Activity.RESULT_OK is -1, which is distinct from the section constants passed by the
    	// other buttons.
    	setResult(Activity.RESULT_OK);
    	finish();
    }
    
    public void Blog(View view)
    {
    	setResult(KaiaFitActivity.BLOG);
    	finish();
    }
    
    public void Tips(View view)
    {
    	setResult(KaiaFitActivity.TIPS);
    	finish();
    }
    
    public void More(View view)
    {
    	setResult(KaiaFitActivity.MORE);
    	finish();
    }
}
