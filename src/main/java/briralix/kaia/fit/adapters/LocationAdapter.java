/*
 * Renders location rows as one address line in tv_address, written as state, city and first
 * address line.
 */
package briralix.kaia.fit.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import briralix.kaia.fit.R;
import briralix.kaia.fit.custom.MyLocation;

import calvera.dbtable.XmlReader.IDatabaseTable;

import java.util.ArrayList;

public class LocationAdapter extends ArrayAdapter<IDatabaseTable> {

	private Context mCtx;
	private int mLayout;
	private String mCity;
	private String mState;
	ArrayList<IDatabaseTable> mLocations;

	public LocationAdapter(Context context, int textViewResourceId,
			ArrayList<IDatabaseTable> objects) {
		super(context, R.id.tv_address, objects);

		mCtx = context;
		mLocations = objects;
		mLayout = textViewResourceId;
		mCity = "";
		mState = "";
	}

	public int getCount() {
		// A null list gives zero rows.
		return mLocations == null ? 0 : mLocations.size();
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View myView = convertView;

		if (myView == null) {
			LayoutInflater li = (LayoutInflater) (mCtx
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
			myView = li.inflate(mLayout, null);

		}

		MyLocation local = (MyLocation)mLocations.get(position);

		// Rows for a null item or one missing city or state get an empty address line and return
		// early; a recycled row is cleared so it does not show the previous location.
		if (local == null || local.City().length() < 1 || local.State().length() < 1) {
			((TextView) myView.findViewById(R.id.tv_address)).setText("");
			return myView;
		}

		TextView state = (TextView)myView.findViewById(R.id.tv_state);
		TextView city = (TextView)myView.findViewById(R.id.tv_city);
		TextView add = (TextView) myView.findViewById(R.id.tv_address);
		// State S, city C and address A give "S - C, A"; the tv_state and tv_city views looked up
		// above are left unchanged.
		add.setText(local.State() + " - " + local.City() + ", "
				+ local.Address1());

		return myView;
	}

}
