/*
 * Parses an XML feed or a raw resource into a list of records with SAX, using one record object as
 * both template and working copy. getData sets up the accepted element names and parses
 * synchronously. startElement remembers the element name, and characters passes the text of
 * accepted elements to storeValue. When the record's closing element ends, endElement adds a clone
 * to mObjectList and empties the working copy. Callers read mObjectList after getData returns.
 */
package calvera.dbtable.XmlReader;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class XmlHandler extends DefaultHandler {
	private String  mCurrentNodeName,mOldName,mValue,TAG="XmlReader";
	private URL mUrl;
	/**
	 * This list is never cleared, so calling getData twice appends a second set of records.
	 */
	public ArrayList<IDatabaseTable> mObjectList;
	private IDatabaseTable mObject;
	private HashMap<String,String> mCurrentNode;
	private String[] mColumns;
	private boolean mWriteLogCat;
	private int mLocalResource = 0;
	private Context mCtx;
	
	/**
	 * If the feed string is not a valid URL the exception is only printed, and mObject,
	 * mObjectList and the later fields stay null.
	 */
	public XmlHandler(Context ctx,IDatabaseTable dt) {
		try {
			mColumns = dt.getColumnList();
			if (dt.getFeed().length()>0) {
				mUrl = new URL(dt.getFeed());
			}
			else {
				mUrl = new URL("http://www.localresource.com");
			}
			mObject = dt;
			mOldName = "";
			mObjectList = new ArrayList<IDatabaseTable>();
			mCtx = ctx;
			mWriteLogCat = false;
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
	}
	
	public void WriteLog() {
		mWriteLogCat = true;
	}
	
	/**
	 * Must be called before getData; any positive id makes parseFeed read that raw resource
	 * instead of the URL.
	 */
	public void setLocalResource(int resourceId) {
		mLocalResource = resourceId;
	}
	
	public void getData() {
		// Only the map's keys are used, as the set of element names whose text characters accepts.
		mCurrentNode = new HashMap<String,String>();
		
		for (int i=0;i<mColumns.length;i++) {
			mCurrentNode.put(mColumns[i],"");
		}
		
		if (mWriteLogCat) {
			Log.d(TAG,mUrl.toString());
		}
		parseFeed(mUrl);
	}
	
	/**
	 * @see DefaultHandler#startElement(String, String, String, Attributes)
	 */
	@Override
	public void startElement (String uri, String name, String qName, Attributes atts) {							
		mCurrentNodeName = name;
	}
	
	@Override
	public void endElement(String uri,String name,String qName) throws SAXException {
		// Text after a closing tag belongs to no field, and the next element starts a new value.
		mCurrentNodeName = mOldName = "";
		if (name.equals(mObject.getClosingNode())) {
			if (mWriteLogCat) {
				Log.d(TAG,"ENDED: " + mObject.toString());
			}
			mObjectList.add((IDatabaseTable)mObject.clone());
			mObject.empty();
		}				
	}
	
	/**
	 * @see DefaultHandler#characters(char[], int, int)
	 */
	@Override
	public void characters (char ch[], int start, int length) {
		String chars = new String(ch).substring(start, start + length);
				
		// The parser may hand one element's text over in several pieces. While mCurrentNodeName is
		// still the name last stored, each piece is added to the value stored before it.
		if (mCurrentNode.containsKey(mCurrentNodeName) || mCurrentNodeName.compareToIgnoreCase("id")==0) {					
			// For example, title text "Hello World" split as "Hello " and "World": the first piece
			// stores "Hello ", then the second finds the same name and stores "Hello World" over
			// it.
			mValue = mCurrentNodeName.equals(mOldName) ? mValue + chars : chars;
			mOldName = mCurrentNodeName;
			if (chars.length() > 0) {				
				if (mWriteLogCat) {
					Log.d(TAG,"Node Value: " + chars);
				}
				mObject.storeValue(mCurrentNodeName,mValue);			
			}
			else {
				if (mWriteLogCat) {
					Log.d(TAG, "Node " + mCurrentNodeName + " is empty.");
				}
			}
		}		
	}	
	
	/**
	 * processes xml data sent from website 
	 */
    private void parseFeed(URL url) {
		// create SAX parser objects
		try {
			SAXParserFactory spf = SAXParserFactory.newInstance();
			spf.setNamespaceAware(true);
			SAXParser sp = spf.newSAXParser();
			XMLReader xr = sp.getXMLReader();
			xr.setContentHandler(this);
			// refuse external entities where the parser supports it
			try {
				xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
				xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (SAXException e) {
				// parser doesn't know these features
			}
			if (mWriteLogCat) {
				Log.d("Target URL",url.toString());
			}
			// The ISO-8859-1 encoding applies only to this URL source, not to the raw resource
			// stream.
			InputSource is = new InputSource(url.toString());
			is.setEncoding("ISO-8859-1");
			// parse the xml
			if (mLocalResource > 0) {
				InputStream in = mCtx.getResources().openRawResource(mLocalResource);
				try {
					xr.parse(new InputSource(in));
				} finally {
					in.close();
				}
			}
			else {
				xr.parse(is);
			}

		} catch(IOException e) {
			// Errors are logged and swallowed, so mObjectList keeps whatever records closed before
			// the failure; runtime exceptions such as a NumberFormatException from storeValue are
			// not caught here and reach the caller of getData.
			Log.e(TAG,e.toString());
		} catch (SAXException e) {
			Log.e(TAG,e.toString());
		} catch (ParserConfigurationException e) {
			Log.e(TAG,e.toString());
		}
	}
}
