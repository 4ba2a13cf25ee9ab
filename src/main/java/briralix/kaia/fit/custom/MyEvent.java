/*
 * Holds one calendar event as nine strings, filled through storeValue and exposed through
 * same-named getter and setter pairs. storeValue turns a null value into an empty string before
 * dispatching, so fields set that way are never null, matching the empty strings that empty and
 * the constructor put in place. The feed URL and node name are fixed.
 */
package briralix.kaia.fit.custom;

import android.content.ContentValues;
import android.util.Log;

import calvera.dbtable.XmlReader.IDatabaseTable;

public class MyEvent implements IDatabaseTable 
{
	private String mDate;
	private String mFrom;
	private String mDateStart;
	private String mUntil;
	private String mDateEnd;
	private String mWhere;
	private String mTitle;
	private String mDescription;
	private String mMap;
	
	public String Title(){return mTitle;}
	public void Title(String t){mTitle = t;}
	
	public String Date(){return mDate;}
	public void Date(String t){mDate = t;}
	
	public String From(){return mFrom;}
	public void From(String s){mFrom = s;}
	
	public String DateStart(){return mDateStart;}
	public void DateStart(String ds){mDateStart = ds;}

	public String Until(){return mUntil;}
	public void Until(String ds){mUntil = ds;}

	public String DateEnd(){return mDateEnd;}
	public void DateEnd(String ds){mDateEnd = ds;}

	public String Where(){return mWhere;}
	/**
	 * Logs each place as it is set; values arriving through storeValue are never null here.
	 */
	public void Where(String ds){mWhere = ds; Log.d("WHERE", ds);}

	public String Description(){return mDescription;}
	public void Description(String ds){mDescription = ds;}
	
	public String Map(){return mMap;}
	public void Map(String ds){mMap = ds;}

	public static final String TITLE = "TITLE";
	public static final String DATE = "DATE";
	public static final String FROM = "FROM";
	public static final String DATESTART = "DATESTART";
	public static final String UNTIL = "UNTIL";
	public static final String DATEEND = "DATEEND";
	public static final String WHERE = "WHERE";
	public static final String MAP = "MAP";
	public static final String DESCRIPTION = "DESCRIPTION";
	
	/**
	 * The names are upper case, but storeValue compares without regard to case, so 'title' and
	 * 'Title' match TITLE as well.
	 */
	public static final String[] columns = {TITLE, DATE, FROM, DATESTART, UNTIL, DATEEND, WHERE, DESCRIPTION, MAP};
	
	public MyEvent(){
		empty();
	}
	
	/**
	 * Copies each of the nine fields directly, bypassing the logging in Where.
	 */
	public MyEvent clone()	{
		MyEvent me = new MyEvent();
		me.mTitle = this.mTitle;
		me.mDateEnd = this.mDateEnd;
		me.mDateStart = this.mDateStart;
		me.mDescription = this.mDescription;
		me.mDate = this.mDate;
		me.mFrom = this.mFrom;
		me.mUntil = this.mUntil;
		me.mWhere = this.mWhere;
		me.mMap = this.mMap;
		return me;
	}
	
	public ContentValues getContentValues()	{return null;}
	
	public void empty()	{
		mTitle = "";
		mDate = "";
		mDateEnd = "";
		mDateStart = "";
		mDescription = "";
		mFrom = "";
		mUntil = "";
		mWhere = "";
		mMap = "";
	}
	
	public String[] getColumnList(){return MyEvent.columns;}

	public void storeValue(String field, String value) {
		// Replaces null first so every setter below, including the logging Where, receives a
		// string.
		if(value == null) value = "";
		// Each test compares the whole name, so DATE cannot match DATESTART or DATEEND and the
		// branch order has no effect. Names outside the nine columns are ignored.
		if(field.compareToIgnoreCase(TITLE) == 0)
			Title(value);
		else if(field.compareToIgnoreCase(DATEEND) == 0)
			DateEnd(value);
		else if(field.compareToIgnoreCase(DATESTART) == 0)
			DateStart(value);
		else if(field.compareToIgnoreCase(DESCRIPTION) == 0)
			Description(value);
		else if(field.compareToIgnoreCase(FROM) == 0)
			From(value);
		else if(field.compareToIgnoreCase(UNTIL) == 0)
			Until(value);
		else if(field.compareToIgnoreCase(WHERE) == 0)
			Where(value);
		else if(field.compareToIgnoreCase(DATE) == 0)
			Date(value);
		else if(field.compareToIgnoreCase(MAP) == 0)
			Map(value);
	}

	public String getFeed() {
		return "http://www.feeds.example/feeds/GoogleCalEvents.php";
	}

	public String getClosingNode() {
		return "ENTRY";
	}
}
