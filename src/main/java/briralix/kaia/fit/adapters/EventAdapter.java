/*
 * Renders event rows: title, description, a date span, a time span and an optional map link that
 * opens the event's map address in a viewer.
 */
package briralix.kaia.fit.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import briralix.kaia.fit.R;
import briralix.kaia.fit.custom.MyEvent;

import calvera.dbtable.XmlReader.IDatabaseTable;

import java.util.ArrayList;

public class EventAdapter extends ArrayAdapter<IDatabaseTable> {

	private Context mCtx;
	private int mLayout;
	ArrayList<IDatabaseTable> mEvents;

	public EventAdapter(Context context, int textViewResourceId,
			ArrayList<IDatabaseTable> objects) {
		super(context, R.id.tv_address, objects);

		mCtx = context;
		mEvents = objects;
		mLayout = textViewResourceId;
	}

	/**
	 * A null list gives zero rows.
	 */
	public int getCount() {
		return mEvents == null ? 0 : mEvents.size();
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View myView = convertView;

		if (myView == null) {
			LayoutInflater li = (LayoutInflater) (mCtx
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
			myView = li.inflate(mLayout, null);

		}

		final MyEvent event = (MyEvent)mEvents.get(position);

		

		if (event != null) {
			

			TextView title = (TextView)myView.findViewById(R.id.tv_title);
			TextView content = (TextView)myView.findViewById(R.id.tv_content);
			TextView date = (TextView)myView.findViewById(R.id.tv_date);
			TextView map = (TextView)myView.findViewById(R.id.tv_map);
			TextView time = (TextView)myView.findViewById(R.id.tv_time);
		
			// The link shows only when Map() is non-empty and not just the bare query prefix,
			// compared ignoring case. The else branch clears both text and listener, since a
			// recycled row could still carry a previous event's link.
			if (event.Map().length() >= 1 && event.Map().compareToIgnoreCase("http://maps.google.com/?q=") != 0){
				map.setClickable(true);
				map.setText("Map It");
				map.setOnClickListener(new View.OnClickListener() {
					public void onClick(View view) {
						String url = event.Map();
						Intent intent = new Intent(Intent.ACTION_VIEW,
								Uri.parse(url));

						mCtx.startActivity(intent);

					}
				});
			}else{
				map.setText("");
				map.setOnClickListener(null);
			}
			
			if (event.Title().length() > 0){
				title.setText(event.Title());
			}else{
				title.setText("");
			}
			
			if (event.Description().length() > 0){
				content.setText(event.Description());
			}else{
				content.setText("");
			}
			
			// Dates join as start and end: start A and end B give "A - B", only start A gives "A",
			// only end B gives " - B". When both are empty, Date() is used alone.
			String duration = "";
			if (event.DateStart().length() >0)
				duration += event.DateStart();
			if (event.DateEnd().length() > 0)
				duration += " - " + event.DateEnd();
			if (duration.length() < 1 && event.Date().length() > 0)
				duration = event.Date();
			date.setText(duration);
			
			String timeLapse = "";
			if (event.From().length() > 0)
				timeLapse = event.From();
			// From 9 and Until 9 give just "9"; From 9 and Until 5 give "9 - 5"; an empty From
			// with Until 5 gives " - 5".
			if (event.Until().length() > 0 && event.From().compareTo(event.Until()) != 0)
				timeLapse += " - " + event.Until();
			
			time.setText(timeLapse);
		}

		return myView;
	}

}
