/*
 * Renders question rows for the coach's question list, each with text, asker email, request date
 * and a button that opens QuestionThread for that question.
 */
package briralix.kaia.fit.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import briralix.kaia.fit.CoachPortal.QuestionThread;
import briralix.kaia.fit.R;
import briralix.kaia.fit.custom.MyQuestion;

import calvera.dbtable.XmlReader.IDatabaseTable;

import java.util.ArrayList;

public class QuestionAdapter extends ArrayAdapter<IDatabaseTable> {

	private Context mCtx;
	private int mLayout;
	ArrayList<IDatabaseTable> mQuestions;

	public QuestionAdapter(Context context, int textViewResourceId,
			ArrayList<IDatabaseTable> objects) {
		super(context, R.id.tv_address, objects);

		mCtx = context;
		mQuestions = objects;
		mLayout = textViewResourceId;
	}

	public int getCount() {
		return mQuestions == null ? 0 : mQuestions.size();
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View myView = convertView;

		if (myView == null) {
			LayoutInflater li = (LayoutInflater) (mCtx
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
			myView = li.inflate(mLayout, null);

		}

		final MyQuestion question = (MyQuestion)mQuestions.get(position);

		if (question != null) {

			TextView description = (TextView)myView.findViewById(R.id.tv_description);
			TextView user = (TextView)myView.findViewById(R.id.tv_user);
			TextView date = (TextView)myView.findViewById(R.id.tv_date);
			Button answers = (Button)myView.findViewById(R.id.btn_answers);
			
			description.setText(question.Description());
			user.setText(question.Email());
			date.setText(question.Requested());
			// The button shows the answer count, so 3 answers give "View/Edit Answers(3)".
			answers.setText("View/Edit Answers(" + question.Answers() + ")");
			
			// A new listener is set on each bind, replacing any from a recycled row, so the button
			// always opens the question bound last; question is final so the listener can read it.
			answers.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					Intent i = new Intent(mCtx, QuestionThread.class);
					// These keys must equal QuestionThread's QID, USERID and QUESTION constants;
					// QuestionThread shows its answered checkbox when the user id sent here equals
					// the coach id.
					i.putExtra("qid", question.Id());
					i.putExtra("user_id", question.UserId());
					i.putExtra("question", question.Description());
					
					mCtx.startActivity(i);
				}
			});
		}

		return myView;
	}

}
