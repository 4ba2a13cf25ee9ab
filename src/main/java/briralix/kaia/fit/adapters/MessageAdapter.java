/*
 * Renders message rows showing only each message's title, in the row's tv_tipTitle view, from the
 * layout passed to the constructor.
 */
package briralix.kaia.fit.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import briralix.kaia.fit.R;
import briralix.kaia.fit.custom.MyMessage;

import calvera.dbtable.XmlReader.IDatabaseTable;

import java.util.ArrayList;

public class MessageAdapter extends ArrayAdapter<IDatabaseTable> {

	private Context mCtx;
	private int mLayout;
	ArrayList<IDatabaseTable> mMessages;

	public MessageAdapter(Context context, int textViewResourceId,
			ArrayList<IDatabaseTable> objects) {
		super(context, R.id.tv_address, objects);

		mCtx = context;
		mMessages = objects;
		mLayout = textViewResourceId;
	}

	public int getCount() {
		// A null list gives zero rows.
		return mMessages == null ? 0 : mMessages.size();
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View myView = convertView;

		// A fresh row is inflated only when none is recycled; a null item leaves the reused row
		// showing whatever title it had.
		if (myView == null) {
			LayoutInflater li = (LayoutInflater) (mCtx
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
			myView = li.inflate(mLayout, null);

		}

		// Each item must be a MyMessage or the cast throws.
		MyMessage message = (MyMessage)mMessages.get(position);

		if (message != null) {
			TextView title = (TextView)myView.findViewById(R.id.tv_tipTitle);
			title.setText(message.Title());
		}

		return myView;
	}

}
