/*
 * Turns the loaded answers into rows for QuestionThread's list, filling each row with the answer's
 * email, post date and text.
 */
package briralix.kaia.fit.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import briralix.kaia.fit.R;
import briralix.kaia.fit.custom.MyAnswer;

import calvera.dbtable.XmlReader.IDatabaseTable;

import java.util.ArrayList;

public class AnswerAdapter extends ArrayAdapter<IDatabaseTable> {

	private Context mCtx;
	private int mLayout;
	ArrayList<IDatabaseTable> mAnswers;

	public AnswerAdapter(Context context, int textViewResourceId,
			ArrayList<IDatabaseTable> objects) {
		super(context, R.id.tv_address, objects);

		mCtx = context;
		mAnswers = objects;
		mLayout = textViewResourceId;
	}

	/**
	 * Counts from the list given to the constructor; a null list gives zero rows.
	 */
	public int getCount() {
		return mAnswers == null ? 0 : mAnswers.size();
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View myView = convertView;

		// Inflates the template only when no recycled row is passed; a recycled row keeps its old
		// text until the fields below overwrite it.
		if (myView == null) {
			LayoutInflater li = (LayoutInflater) (mCtx
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
			myView = li.inflate(mLayout, null);

		}

		// Every item must be a MyAnswer, or this cast throws; a null item leaves the row as it
		// was.
		final MyAnswer answer = (MyAnswer)mAnswers.get(position);

		if (answer != null) {

			TextView description = (TextView)myView.findViewById(R.id.tv_answer);
			TextView email = (TextView)myView.findViewById(R.id.tv_email);
			TextView postDate = (TextView)myView.findViewById(R.id.tv_postDate);
			
			email.setText(answer.Email());
			postDate.setText(answer.PostDate());
			description.setText(answer.Description());

			
		}

		return myView;
	}

}
