/*
 * Holds a single coach profile of four strings, filled one named value at a time by storeValue and
 * reset to empty strings by empty. The feed URL is fixed, so every instance asks for the same
 * source.
 */
package briralix.kaia.fit.custom;

import android.content.ContentValues;

import calvera.dbtable.XmlReader.IDatabaseTable;

public class MyCoach implements IDatabaseTable 
{
	public static final String NAME = "name";
	public static final String LOCATION = "location";
	public static final String BIOGRAPHY = "bio";
	public static final String IMAGE = "img";
	private static final String[] columns = {NAME, LOCATION, BIOGRAPHY, IMAGE};

	private String mImage;
	private String mName;
	private String mLocation;
	private String mBiography;

	public void Name(String s){mName = s;}
	public String Name(){return mName;}

	public void Location(String s){mLocation = s;}
	public String Location(){return mLocation;}

	public void Biography(String s){mBiography = s;}
	public String Biography(){return mBiography;}

	public void Image(String s){mImage = s;}
	public String Image(){return mImage;}

	public MyCoach(){empty();}
	/**
	 * Copies through the accessors, so the two objects share the same immutable String instances.
	 */
	public MyCoach clone()	{
		MyCoach mc = new MyCoach();
		mc.Name(this.Name());
		mc.Location(this.Location());
		mc.Biography(this.Biography());
		mc.Image(this.Image());
		return mc;
	}
	
	public ContentValues getContentValues()	{return null;}
	
	public void empty()	{
		this.Name("");
		this.Location("");
		this.Biography("");
		this.Image("");
	}
	
	public String[] getColumnList()	{
		return columns;
	}
	
	/**
	 * Matching ignores case and unknown names are ignored. A null value is stored as is, replacing
	 * the empty string set by empty.
	 */
	public void storeValue(String field, String value)	{
		if(field.compareToIgnoreCase(BIOGRAPHY) == 0)
			this.Biography(value);
		else if(field.compareToIgnoreCase(IMAGE) == 0)
			this.Image(value);
		else if(field.compareToIgnoreCase(NAME) == 0)
			this.Name(value);
		else if(field.compareToIgnoreCase(LOCATION) == 0)
			this.Location(value);
	}

	/**
	 * Takes no per-record parameters, unlike the answer and blog feeds.
	 */
	public String getFeed()	{
		return "http://feeds.example/app2/featured_coach.php?" +
		"app=ExampleApp";
	}

	public String getClosingNode()	{
		return "coach";
	}
}
