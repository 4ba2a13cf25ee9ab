/*
 * Holds one tip record read from an XML feed. XmlHandler passes element text to storeValue, which
 * matches the pid, title, hyperlink and description names case-insensitively. At each closing
 * "news" element the handler keeps a clone and empties this instance for the next tip.
 */
package briralix.kaia.fit.custom;

import android.content.ContentValues;

import calvera.dbtable.XmlReader.IDatabaseTable;

public class MyTip implements IDatabaseTable {
	public static final String TITLE = "title";
	public static final String HYPERLINK = "hyperlink";
	public static final String DESCRIPTION = "description";
	public static final String TIPID = "pid";	
	
	public static final String feed = "http://feeds.example/kaia2/tips.php";
	public static final String[] columns = {TIPID,TITLE,HYPERLINK,DESCRIPTION};
	private int mTipId;
	private String mTitle,mHyperlink,mDescription;

	public void TipId(int tipId) {mTipId = tipId;}
	public int TipId() {return mTipId;}
	public void Title(String tipTitle) {mTitle = tipTitle;}
	public String Title() {return mTitle;}
	public void Hyperlink(String tipHyperLink) {mHyperlink = tipHyperLink;}
	public String Hyperlink() {return mHyperlink;}
	public void Description(String tipDescription) {mDescription = tipDescription;}
	public String Description() {return mDescription;}
	
	/**
	 * Starting from empty gives a new tip the id 0 and empty strings rather than nulls.
	 */
	public MyTip() {
		this.empty();
	}
	
	@Override
	public MyTip clone() {
		MyTip t = new MyTip();
		t.Title(this.Title());
		t.TipId(this.TipId());
		t.Description(this.Description());
		t.Hyperlink(this.Hyperlink());
		return t;
	}

	@Override
	public ContentValues getContentValues() {
		return null;
	}

	@Override
	public void empty() {
		this.TipId(0);
		this.Title("");
		this.Hyperlink("");
		this.Description("");		
	}

	@Override
	public String[] getColumnList() {
		return columns;
	}

	@Override
	public void storeValue(String field, String value) {
		if (field.compareToIgnoreCase(TIPID)==0) {
			// The pid text must be a plain integer; anything else makes Integer.parseInt throw
			// NumberFormatException, which propagates out of the handler's parse.
			this.TipId(Integer.parseInt(value));
		}
		else if (field.compareToIgnoreCase(TITLE)==0) {
			this.Title(value);
		}
		else if (field.compareToIgnoreCase(HYPERLINK)==0) {
			this.Hyperlink(value);
		}
		else if (field.compareToIgnoreCase(DESCRIPTION)==0) {
			this.Description(value);
		}

	}

	@Override
	public String getFeed() {
		return feed;
	}

	@Override
	public String getClosingNode() {
		// A tip is finished when an element with this name closes.
		return "news";
	}

}
