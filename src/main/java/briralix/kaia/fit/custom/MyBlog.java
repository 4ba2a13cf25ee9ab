/*
 * Holds one blog post. storeValue takes named values, turning the id into an int and the raw date
 * into display strings through setDate and monthName. getFeed picks between the full feed and a
 * single-post URL from the id, and records which one in mTag for its log line. A record reset by
 * empty has id 0 and so asks for the full feed.
 */
package briralix.kaia.fit.custom;

import android.content.ContentValues;
import android.util.Log;

import calvera.dbtable.XmlReader.IDatabaseTable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

public class MyBlog implements IDatabaseTable 
{
	public static final String TITLE = "title";
	public static final String ID = "id";
	public static final String AUTHOR= "author";
	public static final String CONTENT = "content";
	public static final String DATE = "date";
	public static final String IMAGE = "image";


	public static final String BLOGARTICLE = 
		"http://blog.example/site/feeds/blog_post.php?post_id="; 
	
	public static final String LIVEFEED = 
		"http://blog.example/site/xmlfeed.php";

	public static final String XMLNODE = "post";
	/**
	 * IMAGE is in neither this list nor storeValue, so mImage is set only through Image(String).
	 */
	public static final String[] columnlist = {ID, AUTHOR, DATE, TITLE, CONTENT};
	public int mId;
	private String mAuthor;
	public String mContent;
	public String mDate;
	public String mTitle;
	public String mDay;
	public String mMonth;
	public String mTag;
	private String mImage;

	public void Author(String s){mAuthor = s;}
	public String Author(){return mAuthor;}
	public String Image(){return mImage;}
	public void Image(String s){mImage = s;}
	public MyBlog(){empty();}

	public MyBlog clone() {
		MyBlog b = new MyBlog();
		b.mId = this.mId;
		b.mAuthor = this.mAuthor;
		b.mDate = this.mDate;
		b.mContent = this.mContent;
		b.mTitle = this.mTitle;
		b.mDay = this.mDay;
		b.mMonth = this.mMonth;
		b.mImage = this.mImage;
		return b;
	}
	
	public ContentValues getContentValues()	{return null;}
	
	/**
	 * mImage is left as it was, so on a fresh record it is null until Image(String) is called.
	 */
	public void empty(){
		mId = 0;
		mAuthor = "";
		mContent = "";
		mDate = "";
		mTitle = "";
		mDay = "";
		mMonth = "";
		mTag = "Full Feed";
	}
	
	public String[] getColumnList(){return columnlist;}
	
	/**
	 * Every branch requires a non-null value, so a null leaves the field untouched. Unknown names
	 * are ignored, and a non-numeric id throws NumberFormatException.
	 */
	public void storeValue(String field, String value)	{
		
		if(field.compareToIgnoreCase(TITLE) == 0 && value != null)
		{
			mTitle = value;
		}
		else if(field.compareToIgnoreCase(ID) == 0 && value != null)
			mId = Integer.parseInt(value);
		else if(field.compareToIgnoreCase(AUTHOR) == 0 && value != null)
			Author(value);
		else if(field.compareToIgnoreCase(DATE) == 0 && value != null)
		{
			if(setDate(value) != 1)
				Log.d("Error", "Date could not be saved.");
		}
		else if(field.compareToIgnoreCase(MyBlog.CONTENT) == 0 && value != null)
			mContent = value;
	}
	
	/**
	 * Parses a "yyyy-MM-dd HH:mm:ss" date into mDay, mMonth and mDate.
	 * @return 1 on success, 0 if the date could not be parsed.
	 */
	public int setDate(String d)
	{
		int ret = 0;
		try {
			// Text that does not fit this pattern raises ParseException, which is caught below and
			// leaves mDay, mMonth and mDate as they were.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date date = sdf.parse(d);
			
			GregorianCalendar gc = new GregorianCalendar();
			gc.setTime(date);
			int dy = gc.get(GregorianCalendar.DAY_OF_MONTH);
			mDay = String.valueOf(dy);
			// Calendar months run from 0, so index 2 becomes 'Mar'; with day 5 the result reads
			// 'Mar 5, ' followed by the year.
			int mon = gc.get(GregorianCalendar.MONTH);
			mMonth = monthName(mon);

			mDate = mMonth + " " + mDay + ", " + String.valueOf(gc.get(GregorianCalendar.YEAR));
			ret = 1;
		}
		catch (ParseException e) {
			ret = 0;
			e.printStackTrace();
		}
		return ret;
	}
	/**
	 * Any value outside the twelve month constants yields an empty string.
	 */
	private String monthName(int m)	{
		String s = ""; 
		switch(m)
		{
		case GregorianCalendar.JANUARY:
			s = "Jan";
			break;
		case GregorianCalendar.FEBRUARY:
			s = "Feb";
			break;
		case GregorianCalendar.MARCH:
			s = "Mar";
			break;
		case GregorianCalendar.APRIL:
			s = "Apr";
			break;
		case GregorianCalendar.MAY:
			s = "May";
			break;
		case GregorianCalendar.JUNE:
			s = "Jun";
			break;
		case GregorianCalendar.JULY:
			s = "Jul";
			break;
		case GregorianCalendar.AUGUST:
			s = "Aug";
			break;
		case GregorianCalendar.SEPTEMBER:
			s = "Sep";
			break;
		case GregorianCalendar.OCTOBER:
			s = "Oct";
			break;
		case GregorianCalendar.NOVEMBER:
			s = "Nov";
			break;
		case GregorianCalendar.DECEMBER:
			s = "Dec";
			break;
		}
		return s;
	}
	public String getFeed()	{
		String ret = MyBlog.LIVEFEED;
		// Any positive id switches to the single-post URL, e.g. id 17 gives BLOGARTICLE followed
		// by 17. mTag then stays 'Single Article' until empty() restores 'Full Feed'.
		if(this.mId > 0)
		{
			mTag = "Single Article";
			ret = MyBlog.BLOGARTICLE + mId;
		}
		Log.d("Feed:" + mTag, ret);
		return ret;
	}

	public String getClosingNode() 	{
		return MyBlog.XMLNODE;
	}

}
