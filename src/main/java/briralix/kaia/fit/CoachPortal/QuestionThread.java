/*
 * Shows one question with its answers and lets the coach post another. onCreate takes the question
 * id, asker id and text from the launching intent and starts KaiaAnswers, which loads the answers
 * through XmlHandler off the UI thread into mAnswers before displayAnswers fills the list.
 * SubmitAnswer posts the typed text for the same question, and the answers load again once that
 * post ends.
 */
package briralix.kaia.fit.CoachPortal;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import briralix.kaia.fit.AppInformation;
import briralix.kaia.fit.R;
import briralix.kaia.fit.adapters.AnswerAdapter;
import briralix.kaia.fit.custom.MyAnswer;

import calvera.dbtable.XmlReader.IDatabaseTable;
import calvera.dbtable.XmlReader.XmlHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public class QuestionThread extends Activity {

	private Context mCtx;
	/**
	 * Extra keys; QuestionAdapter puts the same literal strings, so both must change together.
	 */
	public static final String USERID = "user_id";
	public static final String QID = "qid";
	public static final String QUESTION = "question";
	ProgressBar mProgress;
	ListView mList;
	TextView mTvQuestion;
	CheckBox mCkAnswered;
	ArrayList<IDatabaseTable> mAnswers;
	private int mUserId;
	private int mQid;
	private String mQuestion;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.questions_thread);

		mCtx = this;
		mTvQuestion = (TextView)findViewById(R.id.tv_question);
		mCkAnswered = (CheckBox)findViewById(R.id.chk_answer);
		mProgress = (ProgressBar) findViewById(R.id.pb_progress);
		mList = (ListView) findViewById(R.id.lv_answers);

		// With no extras no fields are set and no answers are loaded.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			mUserId = bundle.getInt(USERID);
			mQid = bundle.getInt(QID);
			mQuestion = bundle.getString(QUESTION);
			
			// The answered checkbox is shown only when the asker's id equals the coach id.
			if (mUserId == AppInformation.CoachId) {
				mCkAnswered.setVisibility(View.VISIBLE);
			}			
			
			mTvQuestion.setText(mQuestion);

			KaiaAnswers ka = new KaiaAnswers();
			ka.execute(new Void[0]);

		}
	}
	
	public void SubmitAnswer(View view)
	{
		
		EditText et = (EditText)findViewById(R.id.et_suggestion);
		String sug = et.getText().toString();
		int userid = AppInformation.CoachId;
		
		new SubmitSuggestion(sug, userid, mQid).execute();
		
	}
	
	/**
	 * With zero answers no adapter is set, so the list is not made visible; the progress bar is
	 * hidden either way.
	 */
	private void displayAnswers(int count){
		if (count > 0){
			ListAnswers();
		}		
		mProgress.setVisibility(View.GONE);
	}
	
	public void ListAnswers(){
		AnswerAdapter aa = new AnswerAdapter(mCtx, R.layout.template_answer, mAnswers);
		mList.setAdapter(aa);
		mProgress.setVisibility(View.GONE);
		mList.setVisibility(View.VISIBLE);
	}

	class KaiaAnswers extends AsyncTask<Void, Void, Integer> {

		
		/**
		 * Runs off the UI thread; a null list counts as zero, and onPostExecute passes the count
		 * on the UI thread.
		 */
		protected Integer doInBackground(Void... notUsed) {

			MyAnswer answer = new MyAnswer();
			answer.QuestionId(mQid);

			XmlHandler xh = new XmlHandler(mCtx, answer);
			xh.WriteLog();
			xh.getData();

			mAnswers = xh.mObjectList;
			return mAnswers == null ? 0 : mAnswers.size();
		}

		protected void onPostExecute(Integer i) {

			displayAnswers(i);

		}
	}
	
	class SubmitSuggestion extends AsyncTask<Void, Void, Integer>
	{
		int mUserId;
		int mQuestionId;
		String mDesc;
		
		public SubmitSuggestion(String suggestion, int userid, int questionid)
		{
			mDesc = suggestion;
			mUserId = userid;
			mQuestionId = questionid;
		}

		@Override
		protected Integer doInBackground(Void... params) {
			MyAnswer answer = new MyAnswer();
			answer.QuestionId(mQuestionId);
			// The question id is set on the MyAnswer only before getFeed builds the target; the
			// form itself carries just the user id and the text.
			List<NameValuePair> form = new ArrayList<NameValuePair>();
			form.add(new BasicNameValuePair(USERID, String.valueOf(mUserId)));
			form.add(new BasicNameValuePair(MyAnswer.DESCRIPTION, mDesc));
			DefaultHttpClient client = new DefaultHttpClient();
			try {
				HttpPost post = new HttpPost(answer.getFeed());
				post.setEntity(new UrlEncodedFormEntity(form));
				HttpResponse response = client.execute(post);
				// Returns the HTTP status code; an IOException is logged and 0 is returned
				// instead. The finally block shuts the client's connections on both paths.
				return response.getStatusLine().getStatusCode();
			} catch (IOException e) {
				Log.d("POST ERROR", e.toString());
			} finally {
				client.getConnectionManager().shutdown();
			}
			return 0;
		}

		/**
		 * The reload runs whatever the status, including 0 after a failed post.
		 */
		@Override
		protected void onPostExecute(Integer status) {
			// Loads the answers again, so the one just posted shows.
			new KaiaAnswers().execute();
		}
		
	}

}
