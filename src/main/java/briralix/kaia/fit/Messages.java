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

import briralix.kaia.fit.adapters.MessageAdapter;
import briralix.kaia.fit.custom.MyMessage;

import calvera.dbtable.XmlReader.IDatabaseTable;
import calvera.dbtable.XmlReader.XmlHandler;

import java.util.ArrayList;

/**
 * Loads messages in the background into a list. Selecting an entry that has a description opens
 * TipDetails.
 */
public class Messages extends Activity {
	ArrayList<IDatabaseTable> 	mMessageList = new ArrayList<IDatabaseTable>();
	ListView 					mListView;
	ProgressBar 				mProgress;
	private Context 			mCtx;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.messages);	
		mCtx 		= this;
		mListView 	= (ListView)findViewById(R.id.lv_tips);
		mProgress 	= (ProgressBar)findViewById(R.id.pb_progress);
		GetMessages gm 	= new GetMessages();
		gm.execute();

		// When the list item is selected, I open the tips detail activity
		AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View itemView,
					int position, long id) {
				// position indexes mMessageList, which must be the same list the adapter was built
				// from. Both showMessages and messagesFailed use it.
				MyMessage mt = ((MyMessage)mMessageList.get(position));
				// Entries with no description do nothing when tapped. This includes the
				// placeholder from messagesFailed, which sets only a title.
				if(mt.Description().length() > 0)
				{
					Intent i = new Intent(mCtx, TipDetails.class);
					i.putExtra("title", mt.Title());
					i.putExtra("description", mt.Description());
					startActivity(i);
				}
			}			
		};
		mListView.setOnItemClickListener(listener);
	}

	public void Back(View view){
		this.finish();
	}

	/**
	 * I create and populate the list using the adapter.
	 */
	private void showMessages()
	{
		MessageAdapter ma = new MessageAdapter(mCtx, R.layout.template_tip, mMessageList);
		mListView.setAdapter(ma);
		mProgress.setVisibility(View.GONE);
		mListView.setVisibility(View.VISIBLE);		
	}

	/**
	 * I show a message to the user that the messages couldn't be loaded.
	 */
	private void messagesFailed()
	{
		MyMessage mt = new MyMessage();
		mt.Title("No messages available.");
		// The list is replaced by a single-entry list, so exactly one placeholder row is shown.
		mMessageList = new ArrayList<IDatabaseTable>();
		mMessageList.add(mt);
		MessageAdapter ma = new MessageAdapter(mCtx, R.layout.template_tip, mMessageList);
		mListView.setAdapter(ma);
		mProgress.setVisibility(View.GONE);
		mListView.setVisibility(View.VISIBLE);				
	}	

	public void Home(View view)
	{
		this.setResult(Activity.RESULT_OK);
		finish();		
	}

	public void Blog(View view)
	{
		this.setResult(KaiaFitActivity.BLOG);
		finish();	
	}

	public void Coaches(View view)
	{
		this.setResult(KaiaFitActivity.COACHES);
		finish();		
	}	

	public void More(View view)
	{
		this.setResult(KaiaFitActivity.MORE);
		finish();			
	}	

	/**
	 * Async task to load the messages.
	 */
	private class GetMessages extends AsyncTask<String, Void, String> {
		/**
		 * The values matter only in the comparison in onPostExecute.
		 */
		public static final String SUCCESS = "ya";
		public static final String FAILED = "na";
		@Override
		protected String doInBackground(String...params) {
			MyMessage message = new MyMessage();
			XmlHandler xh = new XmlHandler(mCtx, message);
			xh.getData();
			mMessageList = xh.mObjectList;				
			// An empty result is reported as a failure and shows the placeholder instead of an
			// empty list.
			return (mMessageList.isEmpty()) ? FAILED : SUCCESS;
		}

		@Override
		protected void onPostExecute(String sReturn) {
			if(sReturn.compareTo(SUCCESS) == 0)
				showMessages();
			else
				messagesFailed();
			Log.d("Result:", sReturn);
		}	
	}
}
