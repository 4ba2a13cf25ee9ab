/*
 * Renders tip rows showing only each tip's title in tv_tipTitle, inflated from the layout id given
 * to the constructor.
 */
package briralix.kaia.fit.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import briralix.kaia.fit.R;
import briralix.kaia.fit.custom.MyTip;

import calvera.dbtable.XmlReader.IDatabaseTable;

import java.util.ArrayList;

public class TipAdapter extends ArrayAdapter<IDatabaseTable> {

	private Context mCtx;
	private int mLayout;
	ArrayList<IDatabaseTable> mTips;

	public TipAdapter(Context context, int textViewResourceId,
			ArrayList<IDatabaseTable> objects) {
		super(context, R.id.tv_address, objects);

		mCtx = context;
		mTips = objects;
		mLayout = textViewResourceId;
	}

	public int getCount() {
		// A null list gives zero rows.
		return mTips == null ? 0 : mTips.size();
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View myView = convertView;

		// Recycled rows skip inflation; a null item returns the row with its previous title still
		// set.
		if (myView == null) {
			LayoutInflater li = (LayoutInflater) (mCtx
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
			myView = li.inflate(mLayout, null);

		}

		// Every item must be a MyTip, or this cast throws ClassCastException.
		MyTip tip = (MyTip)mTips.get(position);

		if (tip != null) {
			TextView title = (TextView)myView.findViewById(R.id.tv_tipTitle);
			title.setText(tip.Title());
		}

		return myView;
	}

}
