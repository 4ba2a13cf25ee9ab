/*
 * Loads blog articles in the background and lists them; tapping a row opens BlogArticle. onCreate
 * starts DownloadBlog, whose doInBackground stores the parsed list in mBlogArticles. Its
 * onPostExecute then binds that list to a BlogAdapter or shows the error view, and the click
 * listener reads the same list by position.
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
import android.widget.Toast;

import briralix.kaia.fit.adapters.BlogAdapter;
import briralix.kaia.fit.custom.MyBlog;

import calvera.dbtable.XmlReader.IDatabaseTable;
import calvera.dbtable.XmlReader.XmlHandler;

import java.util.ArrayList;

public class Blog extends Activity
{
	ListView lvBlogList;
	ArrayList<IDatabaseTable> mBlogArticles;
	private int blogTemplateId; 
	Context mCtx;
	
	public Blog()
	{
		// Row layout that BlogAdapter uses for each article.
		blogTemplateId = R.layout.template_blogfeed;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
    {	
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blog);

        mCtx = this;
        
        lvBlogList = (ListView) findViewById(R.id.lv_blog);
        
        DownloadBlog db = new DownloadBlog();
		db.execute();

		lvBlogList.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
			{	
				// position indexes mBlogArticles directly because showBlogFeed hands that same
				// list to the adapter, so row n is entry n.
				MyBlog b = (MyBlog) mBlogArticles.get(position);
				
				if(b == null)
				{
					Log.d("Error", "Blog("+String.valueOf(position)+") selected equals NULL");
				}
				else
				{
					// The extra keys must match the ones BlogArticle reads; it reads id, author,
					// title and date, but not image.
					Intent i = new Intent(mCtx, BlogArticle.class);
					i.putExtra("author", b.Author());
					i.putExtra("date", b.mDate);
					i.putExtra("title", b.mTitle);
					i.putExtra("id", b.mId);
					i.putExtra("image", b.Image());
					startActivity(i);
				}           
			}             
		});
    }
	
	private class DownloadBlog extends AsyncTask<String, Void, String>
	{		
		/**
		 * Only equality with SUCCESS is checked, so the exact text of these markers does not
		 * matter.
		 */
		public static final String SUCCESS = "ya";
		public static final String FAILED = "na";
		
		@Override
		protected String doInBackground(String... urls)
		{
			MyBlog blog = new MyBlog();
			// getData fills blogFeed.mObjectList, which then replaces the activity's list; an
			// empty result reports FAILED.
			XmlHandler blogFeed = new XmlHandler(mCtx, blog);
			blogFeed.getData();
			mBlogArticles = blogFeed.mObjectList;
			
			return mBlogArticles.isEmpty() ? FAILED : SUCCESS;
		}
		
		@Override
		protected void onPostExecute(String result)
		{
			if(result.compareTo(SUCCESS) == 0)
			{
				showBlogFeed();
			}
			else
			{
				showBlogFail();
			}
			Log.d("Result:", result);
		}
	}

	private void showBlogFail()
	{
		Toast.makeText(mCtx, "Blog Failed to Load", Toast.LENGTH_LONG).show();
		findViewById(R.id.tv_error).setVisibility(View.VISIBLE);
	}


	private void showBlogFeed()
	{
		BlogAdapter ba = new BlogAdapter(mCtx, blogTemplateId, mBlogArticles);
		lvBlogList.setAdapter(ba);
	}
	
	
}
