/*
 * Holds one message record with an int id and three strings, filled by storeValue from named
 * values and reset by empty. The feed URL and node name are fixed, so every instance reads the
 * same source.
 */
package briralix.kaia.fit.custom;

import android.content.ContentValues;

import calvera.dbtable.XmlReader.IDatabaseTable;

public class MyMessage implements IDatabaseTable 
{
	public static final String TITLE = "title";
	public static final String MESSAGEID = "pid";
	public static final String HYPERLINK = "hyperlink";
	public static final String DESCRIPTION = "description";
	public static final String feed = "http://feeds.example/studio/droid/last_onDemand.php?id=studio";
	public static final String[] columns = {MESSAGEID, TITLE, HYPERLINK, DESCRIPTION};
	
	private int mMessageId;
	private String mTitle;
	private String mHyperlink;
	private String mDescription;

	public void MessageId(int i){mMessageId = i;}
	public int MessageId(){ return mMessageId; }
	
	public void Title(String t){ mTitle = t; }
	public String Title() { return mTitle; }

	public void Hyperlink(String t){ mHyperlink = t; }
	public String Hyperlink() { return mHyperlink; }

	public void Description(String t){ mDescription = t; }
	public String Description() { return mDescription; }
	
	public MyMessage(){empty();}
	/**
	 * Copies through the accessors, giving a separate object with the same id and the same String
	 * instances.
	 */
	public MyMessage clone()	{
		MyMessage t = new MyMessage();
		t.Title(this.Title());
		t.MessageId(this.MessageId());
		t.Description(this.Description());
		t.Hyperlink(this.Hyperlink());
		return t;
	}
	
	public ContentValues getContentValues()	{return null;}
	
	/**
	 * A record whose pid never arrives keeps MessageId 0.
	 */
	public void empty()	{
		this.MessageId(0);
		this.Title("");
		this.Hyperlink("");
		this.Description("");
	}
	
	public String[] getColumnList()	{
		return MyMessage.columns;
	}
	
	/**
	 * pid is parsed with Integer.parseInt, so a null or non-numeric value throws
	 * NumberFormatException and MessageId keeps its previous value. Other names match
	 * case-insensitively, and unknown ones are ignored.
	 */
	public void storeValue(String field, String value)	{
		if(field.compareToIgnoreCase(MESSAGEID) == 0)
			this.MessageId(Integer.parseInt(value));
		else if(field.compareToIgnoreCase(TITLE) == 0)
			this.Title(value);
		else if(field.compareToIgnoreCase(HYPERLINK) == 0)
			this.Hyperlink(value);
		else if(field.compareToIgnoreCase(DESCRIPTION) == 0)
			this.Description(value);
	}

	public String getFeed()	{
		return MyMessage.feed;
	}

	public String getClosingNode()	{
		return "message";
	}
}
