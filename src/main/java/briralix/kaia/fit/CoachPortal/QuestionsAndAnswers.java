/*
 * Lists every question for the coach. onCreate starts KaiaQuestions, which loads them through
 * XmlHandler off the UI thread into mQuestions; back on the UI thread a non-zero count puts them
 * into a QuestionAdapter, whose rows open QuestionThread.
 */
package briralix.kaia.fit.CoachPortal;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ListView;

import briralix.kaia.fit.R;
import briralix.kaia.fit.adapters.QuestionAdapter;
import briralix.kaia.fit.custom.MyQuestion;

import calvera.dbtable.XmlReader.IDatabaseTable;
import calvera.dbtable.XmlReader.XmlHandler;

import java.util.ArrayList;

public class QuestionsAndAnswers extends Activity {

	private Context mCtx;
	ListView mList;
	ArrayList<IDatabaseTable> mQuestions;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.questions);

		mCtx = this;
		mList = (ListView) findViewById(R.id.lv_questions);

		KaiaQuestions kq = new KaiaQuestions();
		kq.execute(new Void[0]);

	}
	
	/**
	 * Zero or a null list leaves the list without an adapter, so the screen shows no rows.
	 */
	private void displayQuestions(int count){
		if (count > 0){
			ListQuestions();
		}
	}
	
	public void ListQuestions(){
		QuestionAdapter qa = new QuestionAdapter(mCtx, R.layout.template_question, mQuestions);
		mList.setAdapter(qa);
	}

	class KaiaQuestions extends AsyncTask<Void, Void, Integer> {

		protected Integer doInBackground(Void... notUsed) {

			MyQuestion question = new MyQuestion();

			XmlHandler xh = new XmlHandler(mCtx, question);
			xh.getData();

			mQuestions = xh.mObjectList;
			// A null result from XmlHandler counts as zero questions.
			return mQuestions == null ? 0 : mQuestions.size();
		}

		protected void onPostExecute(Integer i) {

			
			displayQuestions(i);

		}
	}

}
