/*
 * Loads tips on a background task, shows them in a list and opens TipDetails for a tapped tip.
 * onCreate starts GetTips, which replaces mTipList with the list read by XmlHandler. onPostExecute
 * then binds that list through TipAdapter, or, when it is empty, binds a one-item list holding a
 * placeholder tip. The click listener reads mTipList by position at click time, so it sees
 * whichever list was assigned last. The footer methods finish with a result code for the caller.
 */
package briralix.kaia.fit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;

import briralix.kaia.fit.adapters.TipAdapter;
import briralix.kaia.fit.custom.MyTip;

import calvera.dbtable.XmlReader.IDatabaseTable;
import calvera.dbtable.XmlReader.XmlHandler;

import java.util.ArrayList;

public class Tips extends Activity 
{
	ArrayList<IDatabaseTable> mTipList = new ArrayList<IDatabaseTable>();
	/**
	 * Kept so the anonymous listener and the adapter code can use this activity as their context.
	 */
	private Context mCtx;
	ListView mListView;
	ProgressBar mProgress;

	@Override
	public void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		setContentView( R.layout.tips );
		mCtx = this;
		
		mListView = (ListView) findViewById( R.id.lv_tips );
		mProgress = (ProgressBar) findViewById( R.id.pb_progress );
		
		GetTips gt = new GetTips();
		gt.execute( new String[]{} );
		
		AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick( AdapterView<?> parent, View itemView, int position, long id )
			{
				MyTip mt = (MyTip) mTipList.get( position );

				// A tip with an empty description opens nothing; the details screen starts only
				// when there is text to show.
				if( mt.Description().length()>0 )
				{
					Intent i = new Intent( mCtx, TipDetails.class );
					i.putExtra( "title", mt.Title() );
					i.putExtra( "description", mt.Description() );
					startActivity( i );
				}
			}			
		};
		mListView.setOnItemClickListener( listener );
	}
	
	private void showTips()
	{
		TipAdapter ta = new TipAdapter( mCtx, R.layout.template_tip, mTipList );
		mListView.setAdapter( ta );
		
		mProgress.setVisibility( View.GONE );
		mListView.setVisibility( View.VISIBLE );
	}
	
	private void tipsFailed()
	{
		MyTip mt = new MyTip();
		mt.Title( "No tips available." );
		// A fresh list replaces the empty one, so the adapter and the click listener both see the
		// single placeholder at position 0.
		mTipList = new ArrayList<IDatabaseTable>();
		mTipList.add( mt );
		
		TipAdapter ta = new TipAdapter( mCtx, R.layout.template_tip, mTipList );
		mListView.setAdapter( ta );
		
		mProgress.setVisibility( View.GONE );
		mListView.setVisibility( View.VISIBLE );	
	}
	
	private class GetTips extends AsyncTask<String,Void,String>
	{	
		public static final String SUCCESS = "ya";
		public static final String FAILED = "na";
		
		@Override
		protected String doInBackground( String... vars )
		{	
			MyTip tip = new MyTip();
			XmlHandler xh = new XmlHandler( mCtx, tip );
			xh.getData();
			// This runs off the UI thread, so only the list is stored here; the views are changed
			// in onPostExecute, which AsyncTask runs on the UI thread.
			mTipList = xh.mObjectList;		
	  		
			return mTipList.isEmpty()?FAILED:SUCCESS;
		}

		@Override
		protected void onPostExecute( String result )
		{
			if( result.compareTo( SUCCESS )==0 )
				showTips();
			else
				tipsFailed();
		    Log.d( "Result:", result ); 	
		}   
	}
	
	/**
	 * 
	 * @param View view
	 * @return void
	 * @purpose Footer Navigation
	 */
   public void Home( View view )
   {
   	// The other buttons return the section constant of KaiaFitActivity that the caller opens next.
   	setResult( Activity.RESULT_OK );
		finish();
   }   
   /**
    * setResult comes before finish so that the code is already set when the activity closes.
    */
   public void Blog( View view )
   {
     	setResult( KaiaFitActivity.BLOG );
   	finish();
   }   
   public void Coaches( View view )
   {
     	setResult( KaiaFitActivity.COACHES );
   	finish();
   }   
   public void More( View view )
   {
     	setResult( KaiaFitActivity.MORE );
   	finish();
   }
}
