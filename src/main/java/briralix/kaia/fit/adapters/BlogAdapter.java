/*
 * Fills the rows of a ListView with blog posts. getView reuses convertView when the list hands one
 * back, or else inflates the row layout given to the constructor, then sets the post's title and
 * date. The items are read from the list passed in, and getCount treats a null list as empty.
 */
package briralix.kaia.fit.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import briralix.kaia.fit.R;
import briralix.kaia.fit.custom.MyBlog;

import calvera.dbtable.XmlReader.IDatabaseTable;

import java.util.ArrayList;

public class BlogAdapter extends ArrayAdapter<IDatabaseTable> {

	private Context mCtx;
	private int mLayout;
	ArrayList<IDatabaseTable> mBlogs;

	public BlogAdapter(Context context, int textViewResourceId,
			ArrayList<IDatabaseTable> objects) {
		super(context, R.id.tv_address, objects);

		mCtx = context;
		mBlogs = objects;
		// The constructor's second argument is kept as the row layout that getView inflates for
		// each new row.
		mLayout = textViewResourceId;
	}

	public int getCount() {
		return mBlogs == null ? 0 : mBlogs.size();
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View myView = convertView;

		// Inflates only when the ListView has no recycled row to reuse, so scrolling does not
		// build a new view for every item.
		if (myView == null) {
			LayoutInflater li = (LayoutInflater) (mCtx
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
			myView = li.inflate(mLayout, null);

		}

		// Every item must be a MyBlog or this cast throws; a null item leaves the reused row with
		// whatever text it showed before.
		MyBlog blog = (MyBlog)mBlogs.get(position);

		if (blog != null) {
			TextView title = (TextView)myView.findViewById(R.id.tv_title);
			TextView date = (TextView)myView.findViewById(R.id.tv_date);
			title.setText(blog.mTitle);
			date.setText(blog.mDate);
		}

		return myView;
	}

}
