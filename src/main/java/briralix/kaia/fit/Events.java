/*
 * Fetches events in the background and lists them, with navigation buttons that finish with a
 * result code. KaiaEvents stores the parsed list in EventList and passes its size to
 * displayEvents. displayEvents hides the progress bar, then shows either the list bound to an
 * EventAdapter or the error view.
 */
package briralix.kaia.fit;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import briralix.kaia.fit.adapters.EventAdapter;
import briralix.kaia.fit.custom.MyEvent;

import calvera.dbtable.XmlReader.IDatabaseTable;
import calvera.dbtable.XmlReader.XmlHandler;

import java.util.ArrayList;

public class Events extends Activity
{
	public ArrayList<IDatabaseTable> EventList;
	public WebView mWebView;
	public final String EVENT_URL = "https://clients.mindbodyonline.com/ASP/home.asp?studioid=18249";
	public Context mCtx;
	public ListView mList;
	
    public void onCreate(Bundle savedInstanceState)
    {	
        super.onCreate(savedInstanceState);
        setContentView(R.layout.events);
        
        mList = (ListView) findViewById(R.id.lv_list);
        mCtx = this;
        
        KaiaEvents e = new KaiaEvents();
        e.execute();
    }
    
    class KaiaEvents extends AsyncTask<Void, Void, Integer>
    {
    	@Override
    	protected Integer doInBackground(Void... voids)
    	{
    		MyEvent event = new MyEvent();
			XmlHandler xh = new XmlHandler(mCtx, event);
			
			xh.getData();
			
			// Assigned on the background thread; displayEvents reads it only after onPostExecute
			// runs on the main thread.
			EventList = xh.mObjectList;
			
			// A null list counts as 0, so the error view is shown instead of the list.
			return EventList == null ? 0 : EventList.size();
    	}
    	
    	@Override
    	protected void onPostExecute(Integer count)
    	{
    		displayEvents(count);
    	}
    }
    
    private void displayEvents(int count)
    {   
    	// The bar is hidden before the branch, so it disappears on success and failure alike.
    	findViewById(R.id.pb_progress).setVisibility(View.GONE);
    	
    	if(count > 0)
		{
			// Each event row uses template_event, and the adapter receives EventList itself, so
			// row n is entry n.
			EventAdapter ea = new EventAdapter(this, R.layout.template_event, EventList);
			mList.setAdapter(ea);
			// The list only becomes visible once it has an adapter, so an empty list is never
			// shown.
			mList.setVisibility(View.VISIBLE);
		}
		else
		{
			findViewById(R.id.tv_error).setVisibility(View.VISIBLE);
		}
    }
    
    /**
     * Each button returns RESULT_OK for home, or the section constant of KaiaFitActivity that the
     * home screen opens next.
     */
    public void Home(View view)
    {
    	setResult(Activity.RESULT_OK);
    	finish();
    }
    
    public void Blog(View view)
    {
    	setResult(KaiaFitActivity.BLOG);
    	finish();
    }
    
    /**
     * Unlike the coaches screen, this screen also offers the coaches section as a destination.
     */
    public void Coaches(View view)
    {
    	setResult(KaiaFitActivity.COACHES);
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
