/*
 * Contract a record type meets so XmlHandler can fill it from XML: column names, feed, closing
 * element, field storing, clearing and cloning.
 */
package calvera.dbtable.XmlReader;

import android.content.ContentValues;

public interface IDatabaseTable {
	public final String ID="";
	public final String DATABASE_TABLE="";
	
	public int mId=0;
	public final String LIVEFEED = "";
	public ContentValues getContentValues();
	public void empty();
	public String[] getColumnList();
	public void storeValue(String field,String value);
	public String getFeed();
	public String getClosingNode();
	public Object clone();
	
}
