/*
 * Holds one promotion record from an XML feed, with a closing element name that defaults to "data"
 * but can be changed before parsing. XmlHandler fills it through storeValue, clones it when that
 * element closes, then empties it. getContentValues turns the title, description and end date into
 * a row keyed by the column names.
 */
package briralix.kaia.fit.custom;

import android.content.ContentValues;

import calvera.dbtable.XmlReader.IDatabaseTable;

public class Promotion implements IDatabaseTable {
	private final String LIVEFEED  = "http://www.feeds.example/feeds/sl_promotions.php?id=KaiaFIT-RenoNV";
	/**
	 * getClosingNode reads this, so set it through ClosingNode(String) before the handler starts
	 * parsing.
	 */
	private String mClosingNode;
	private String mTitle,mDescription,mEndDate;
	private Integer mId;
	
	public final static String DATABASE_TABLE = "promotions";
	public final static String DATABASE_CREATE_TABLE = "";
	
	public static final String ID = "_id";
	public static final String TITLE = "title";
	public static final String DESCRIPTION = "description";
	public static final String ENDDATE = "enddate";
	
	public static final String[] ColumnList = {ID,TITLE,DESCRIPTION,ENDDATE};
	
	public Promotion() {
		mClosingNode = "data";
	}	

	public void Description(final String desc) {mDescription = desc;}
	public String Description() {return mDescription;}
	public String ClosingNode() {return mClosingNode;}
	public void ClosingNode(final String node) {mClosingNode = node;}

	@Override
	public String toString() {
		// XmlHandler logs this string as each record ends, if its logging is on.
		return mTitle.toUpperCase();
	}
	
	@Override
	public ContentValues getContentValues() {
		final ContentValues promo = new ContentValues();
		promo.put(TITLE, mTitle);
		promo.put(DESCRIPTION, mDescription);
		promo.put(ENDDATE, mEndDate);
		return promo;
	}

	@Override
	public void empty() {
		mTitle = "";
		mDescription = "";
		mEndDate = "";
	}

	@Override
	public String[] getColumnList() {
		return ColumnList;
	}

	@Override
	public void storeValue(final String field, final String value) {
		// Only the exact lower-case name "id" matches here, and the handler passes that name on
		// even though the column list says "_id".
		if (field.compareTo("id")==0) {
			mId = Integer.parseInt(value);
		}
		else if (field == TITLE) {
			mTitle = value;
		}
		else if (field == DESCRIPTION) {
			mDescription = value;
		}	
		else if (field == ENDDATE) {
			mEndDate = value;
		}			
	}

	@Override
	public String getFeed() {
		return LIVEFEED;
	}

	@Override
	public Promotion clone() {
		final Promotion n = new Promotion();
		n.mEndDate = this.mEndDate;
		n.mDescription = this.mDescription;
		n.mTitle = this.mTitle;
		return n;
	}

	@Override
	public String getClosingNode() {
		return this.ClosingNode();
	}

}
