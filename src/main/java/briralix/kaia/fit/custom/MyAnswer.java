/*
 * Holds one answer record as plain fields: storeValue fills them one named value at a time, clone
 * copies them, and empty resets them to zero or empty strings. Field names come from the column
 * constants and are matched without regard to case. QuestionId is set only through its setter and
 * serves only to narrow the URL that getFeed builds.
 */
package briralix.kaia.fit.custom;

import android.content.ContentValues;
import android.util.Log;

import calvera.dbtable.XmlReader.IDatabaseTable;

public class MyAnswer implements IDatabaseTable 
{
	public static final String ID = "answer_id";
	public static final String POSTDATE = "postdate";
	public static final String DESCRIPTION = "description";
	public static final String EMAIL = "email";
	public static final String ANSWER = "answered";
	private static final String feed = "http://feeds.example/app2/answers.php?";
	/**
	 * QuestionId has no column here, so parsed data never sets it; it only shapes getFeed.
	 */
	private static final String[] columns = {ID, POSTDATE, DESCRIPTION, EMAIL, ANSWER};

	private int mQuestionId;
	private int mId;
	private String mPostDate;
	private String mDescription;
	private int mAnswer;
	private String mEmail;
	
	public int QuestionId(){return mQuestionId;}
	public void QuestionId(int v){mQuestionId = v;}

	public int Id(){return mId;}
	public void Id(int i){mId = i;}
	
	public String PostDate(){return mPostDate;}
	public void PostDate(String t){mPostDate = t;}
	
	public String Description(){return mDescription;}
	public void Description(String t){mDescription = t;}
	
	public int Answer(){return mAnswer;}
	public void Answer(int t){mAnswer = t;}
	
	public String Email(){return mEmail;}
	public void Email(String t){mEmail = t;}
	
	
	/**
	 * Starts every record from zero ids and empty strings rather than nulls.
	 */
	public MyAnswer(){empty();}
	public MyAnswer clone()	{
		MyAnswer ma = new MyAnswer();
		ma.mAnswer = this.mAnswer;
		ma.mDescription = this.mDescription;
		ma.mEmail = this.mEmail;
		ma.mId = this.mId;
		ma.mPostDate = this.mPostDate;
		ma.mQuestionId = this.mQuestionId;
		return ma;
	}
	
	public ContentValues getContentValues()
	{return null;}
	
	public void empty(){
		mId = 0;
		mAnswer = 0;
		mDescription = "";
		mEmail = "";
		mPostDate = "";
		mQuestionId = 0;
	}
	
	public String[] getColumnList(){
		return columns;
	}
	
	/**
	 * Names outside the five columns are ignored. ANSWER and ID go through Integer.parseInt, so a
	 * non-numeric value throws NumberFormatException and leaves that field unchanged.
	 */
	public void storeValue(String field, String value)	{
		Log.d(field, value);
		if(field.compareToIgnoreCase(ANSWER) == 0)
			mAnswer = Integer.parseInt(value);
		else if(field.compareToIgnoreCase(ID) == 0)
			mId = Integer.parseInt(value);
		else if(field.compareToIgnoreCase(DESCRIPTION) == 0)
			mDescription = value;
		else if(field.compareToIgnoreCase(POSTDATE) == 0)
			mPostDate = value;
		else if(field.compareToIgnoreCase(EMAIL) == 0)
			mEmail = value;
	}

	public String getFeed()	{
		// A question id of 42 gives the base URL followed by qid=42; the base already ends in '?',
		// so no separator is added. Zero means no filter and returns the bare base.
		return QuestionId() != 0 ? MyAnswer.feed + "qid=" +String.valueOf(QuestionId())
				: MyAnswer.feed;
	}

	public String getClosingNode()	{
		return "answer";
	}

}
