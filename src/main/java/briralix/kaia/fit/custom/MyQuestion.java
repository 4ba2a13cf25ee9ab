/*
 * Holds one question record read from an XML feed. XmlHandler passes element text to storeValue,
 * which matches field names case-insensitively against the column constants and parses the id,
 * user and answered fields as integers. At each closing "question" element the handler stores a
 * clone and calls empty, so the same instance collects the next record.
 */
package briralix.kaia.fit.custom;

import android.content.ContentValues;

import calvera.dbtable.XmlReader.IDatabaseTable;

public class MyQuestion implements IDatabaseTable {
	public final static String REQUESTTIME = "request_time";
	public final static String DESCRIPTION = "description";
	public final static String ANSWERS = "answers";	
	public final static String EMAIL = "email";
	public final static String ID = "id";
	public final static String USERID = "user_id";
	public final static String ANSWERED = "answered";
	
	private final static String feed = "http://feeds.example/kaia2/questions.php";
	/**
	 * XmlHandler turns these names into its set of accepted element names, so text from any other
	 * element never reaches storeValue, except an element named id.
	 */
	private final static String[] columns = {ID,REQUESTTIME,DESCRIPTION,EMAIL,ANSWERS,USERID,ANSWERED};
	
	private int mId;
	private String mRequested;
	private int mUserId;
	private String mDescription;
	private String mEmail;
	private String mAnswers;
	private int mAnswered;	
	
	public int Id() {return mId;}
	public void Id(int v) {mId = v;}
	
	public String Requested(){return mRequested;}
	public void Requested(String v) {mRequested = v;}
	
	public String Description() {return mDescription;}
	public void Description(String v) {mDescription = v;}

	public String Email() {return mEmail;}
	public void Email(String v) {mEmail = v;}
	
	public String Answers() {return mAnswers;}
	public void Answers(String v) {mAnswers = v;}
	
	public int UserId()        {return mUserId;}
	public void UserId(int v)  {mUserId = v;}
	
	public int Answered()        {return mAnswered;}
	public void Answered(int v)  {mAnswered = v;}

	@Override
	public MyQuestion clone() {
		// Strings are shared with the copy, which is enough since they are immutable.
		MyQuestion mq = new MyQuestion();
		mq.mAnswers = this.mAnswers;
		mq.mDescription = this.mDescription;
		mq.mEmail = this.mEmail;
		mq.mId = this.mId;
		mq.mRequested = this.mRequested;
		mq.mUserId = this.mUserId;
		mq.mAnswered = this.mAnswered;
		return mq;
	}

	@Override
	public ContentValues getContentValues() {
		return null;
	}

	@Override
	public void empty() {
		// No constructor calls this, so a new instance holds null strings until empty or
		// storeValue runs.
		mId = 0;
		mRequested = "";
		mDescription = "";
		mAnswers = "";
		mEmail = "";
		mUserId= 0;
		mAnswered = 0;
	}

	@Override
	public String[] getColumnList() {
		return columns;
	}

	@Override
	public void storeValue(String field, String value) {
		// Integer.parseInt rejects whitespace or non-digits with a NumberFormatException, so "12"
		// becomes 12 but " 12" throws; names that match no column are ignored.
		if (ID.compareToIgnoreCase(field)==0) {
			mId = Integer.parseInt(value);
		}
		else if (field.compareToIgnoreCase(ANSWERS)==0) {
			mAnswers = value;
		}		
		else if (field.compareToIgnoreCase(DESCRIPTION)==0) {
			mDescription = value;
		}
		else if (field.compareToIgnoreCase(EMAIL)==0) {
			mEmail = value;
		}
		else if (field.compareToIgnoreCase(REQUESTTIME)==0) {
			mRequested = value;
		}
		else if (field.compareToIgnoreCase(USERID)==0) {
			mUserId= Integer.parseInt(value);
		}
		else if (field.compareToIgnoreCase(ANSWERED)==0) {
			mAnswered= Integer.parseInt(value);
		}
	}

	@Override
	public String getFeed() {
		return feed;
	}

	@Override
	public String getClosingNode() {
		return "question";
	}
}
