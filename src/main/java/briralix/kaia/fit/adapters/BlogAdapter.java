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
	ArrayList<IDatabaseTable> mLocations;

	public BlogAdapter(Context context, int textViewResourceId,
			ArrayList<IDatabaseTable> objects) {
		super(context, R.id.tv_address, objects);

		mCtx = context;
		mLocations = objects;
		mLayout = textViewResourceId;
	}

	public int getCount() {
		return mLocations == null ? 0 : mLocations.size();
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View myView = convertView;

		if (myView == null) {
			LayoutInflater li = (LayoutInflater) (mCtx
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
			myView = li.inflate(mLayout, null);

		}

		MyBlog local = (MyBlog)mLocations.get(position);

		if (local != null) {
			TextView title = (TextView)myView.findViewById(R.id.tv_title);
			TextView date = (TextView)myView.findViewById(R.id.tv_date);
			title.setText(local.mTitle);
			date.setText(local.mDate);
		}

		return myView;
	}

}
