/*
 * Shows one blog article. The title, author and date come from the launching intent, and the body
 * is fetched in the background by id and rendered as HTML. The image helpers cache bitmaps in
 * app-private files named after the image with dots turned into underscores. loadImage with views
 * tries that file first, and only if the file is missing does it start a thread. The thread
 * downloads the image, posts it to a Handler created on the calling thread, then caches it through
 * saveImage.
 */
package briralix.kaia.fit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import briralix.kaia.fit.custom.MyBlog;

import calvera.dbtable.XmlReader.XmlHandler;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

public class BlogArticle extends Activity
{
	private MyBlog mBlog;
	private TextView mTvTitle, mTvDate, mTvAuthor, mTvContent;
	private ImageView mIvImage;
	private Context mCtx;
	private final String mImageDirectory = "http://appserver.example/app/images/";
	private ProgressBar mProgressBar;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		mCtx = this;
		setContentView(R.layout.blog_article);

		mTvTitle = (TextView) findViewById(R.id.tv_articleTitle);
		mTvDate = (TextView) findViewById(R.id.tv_articleDate);
		mTvAuthor = (TextView) findViewById(R.id.tv_articleAuthor);
		mTvContent = (TextView) findViewById(R.id.tv_articleContent);
		
		Bundle blogInfo = getIntent().getExtras();
		mBlog = new MyBlog();
		
		// Without extras the id falls back to 0 and the labels to empty strings, and the body
		// request is still sent with id 0.
		mBlog.mId = blogInfo != null ? blogInfo.getInt("id") : 0;
		mTvAuthor.setText(blogInfo != null ? blogInfo.getString("author") : "");
		mTvTitle.setText(blogInfo != null ? blogInfo.getString("title") : "");
		mTvDate.setText(blogInfo != null ? blogInfo.getString("date") : "");
		
		DownloadArticle da = new DownloadArticle();
		da.execute(mBlog.mId);
	}
	
	private class DownloadArticle extends AsyncTask<Integer, Void, String>
	{
		@Override
		protected String doInBackground(Integer... ids)
		{
			//This runs asynchronously		
			MyBlog blog = new MyBlog();
			blog.mId = ids[0];
			
			XmlHandler blogFeed = new XmlHandler(mCtx, blog);
			blogFeed.getData();
			
			// Only the first parsed entry is used; an empty list yields "", which onPostExecute
			// turns into the error text.
			return blogFeed.mObjectList.isEmpty() ? "" : ((MyBlog)blogFeed.mObjectList.get(0)).mContent;
		}
		
		@Override
		protected void onPostExecute(String result)
		{
			Log.d("result", result);
			// trim makes whitespace-only content, such as "  ", count as missing.
			if(result.trim().length() > 0)
			{
				mTvContent.setText(Html.fromHtml(result));
			}
			else
			{
				mTvContent.setText("Error: Content could not be found.");
			}
			// The progress bar is hidden on both branches.
			findViewById(R.id.content_progress).setVisibility(View.GONE);
		}
		
	}
	
	private void loadImage(String file)
	{
		// Uses the same naming as the save side, so "photo.jpg" is looked up as "photo_jpg".
		String localFile = file.replace('.', '_');
		Bitmap bmp;
		
		try 
		{
			FileInputStream fis = mCtx.openFileInput(localFile);
			
			bmp = BitmapFactory.decodeStream(new PatchInputStream(fis));
			mIvImage.setImageBitmap(bmp);
			
			fis.close();
			return;
		} 
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (IOException e)
		{
			Log.d("load image", e.getMessage());
		}
		
		//Hide the image if it could not be loaded locally
		mIvImage.setVisibility(View.GONE);
	}

	public void loadImage(final ImageView image,final ProgressBar progress,final String file)
	{
		// mImageDirectory already ends with a slash, so file must be a bare name with no leading
		// slash.
		final String imageurl = mImageDirectory+file;		
		progress.setVisibility(View.VISIBLE);
		image.setVisibility(View.GONE);
		final Handler handler=
				new Handler()
				{
					public void handleMessage(Message message)
					{
						Log.d("arg1", String.valueOf(message.arg1));
						// arg1 == 1 marks a failed download and shows the launcher icon instead.
						// obtainMessage(1, bmp) sets what, not arg1, so a success message arrives
						// with arg1 0 and the bitmap in obj.
						if(message.arg1 == 1)
						{
							
							image.setImageResource(R.drawable.ic_launcher);        
						}
						else
						{
							image.setImageBitmap((Bitmap)message.obj);
						}
						progress.setVisibility(View.GONE);
						image.setVisibility(View.VISIBLE);
					}
				};

				Thread downloadImage = new Thread()
				{
					public void run()
					{
						Log.d("Starting Download", imageurl);
						try 
						{
							InputStream in = new URL(imageurl).openStream();
							Bitmap bmp = BitmapFactory.decodeStream(new PatchInputStream(in));
							in.close();
					
							// An undecodable stream returns here without posting a message or
							// saving, so the progress bar stays visible.
							if(bmp==null)
							{
								return;        
							}
							// The bitmap is shown before it is written to disk, so display does
							// not wait on the file write.
							Message message = handler.obtainMessage(1,bmp);
							handler.sendMessage(message);

							String localFile = file.replace('.', '_');
							saveImage(bmp, localFile);
						}
						catch (MalformedURLException e) 
						{
							// Both failure paths post arg1 = 1, so the handler swaps in the
							// placeholder and hides the progress bar.
							Message message = new Message();
							message.arg1 = 1;
							handler.sendMessage(message);              
							e.printStackTrace();
						}
						catch (IOException e)
						{
							Message message = new Message();
							message.arg1 = 1;
							handler.sendMessage(message);
							e.printStackTrace();
						}

				interrupt();
			}
		};

		try
		{
			// This cache read runs on the calling thread; only FileNotFoundException starts the
			// download thread.
			String localFile = file.replace('.', '_');
			FileInputStream fis = mCtx.openFileInput(localFile);
			Bitmap bmp = BitmapFactory.decodeStream(new PatchInputStream(fis));
					
			image.setImageBitmap(bmp);
			fis.close();

			progress.setVisibility(View.GONE);
			image.setVisibility(View.VISIBLE);
		}
		catch(FileNotFoundException e) 
		{
			downloadImage.start();              
			e.printStackTrace();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	public class PatchInputStream extends FilterInputStream
	{
		public PatchInputStream(InputStream in)
		{
			super(in);
		}

		/**
		 * Calls the wrapped stream's skip until n bytes are skipped or a call skips none, and
		 * returns the total. For example, with n = 100, skips of 60 then 40 return 100, while 60
		 * then 0 return 60.
		 */
		public long skip(long n) throws IOException
		{
			long m = 0L;
			while (m < n)
			{
				long _m = in.skip(n-m);
				if (_m == 0L) break;
				m += _m;
			}
			return m;
		}
	}

	public void saveImage(Bitmap bmp, String fileName)
	{
		try
		{
			// MODE_PRIVATE overwrites any existing file of that name and keeps it private to this
			// app.
			FileOutputStream fos = mCtx.openFileOutput(fileName, Context.MODE_PRIVATE);
			// The image is always stored as JPEG at quality 90, whatever its source format, so the
			// cached copy is lossy.
			bmp.compress(Bitmap.CompressFormat.JPEG, 90, fos);
			fos.close();
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
}
