/*
 * Holds one location record of twelve strings. It can be filled from named values through
 * storeValue, built from nine values by the second constructor, or sent between Android components
 * as a Parcelable. writeToParcel and CREATOR move the same twelve fields in the same order, so the
 * copy matches field for field. The list URL and node name are fixed for every instance.
 */
package briralix.kaia.fit.custom;

import android.content.ContentValues;
import android.os.Parcel;
import android.os.Parcelable;

import calvera.dbtable.XmlReader.IDatabaseTable;

public class MyLocation implements IDatabaseTable, Parcelable 
{
	private String mAddress1;
	private String mAddress2;
	private String mCity;
	private String mEmail;
	private String mName;
	private String mOwner;
	private String mPhone;
	private String mState;
	private String mZip;
	private String mWebsite;
	private String mLatitude;
	private String mLongitude;

	public static final String LATITUDE = "latitude";
	/**
	 * DISTANCE is not in columns and storeValue has no branch for it, so such a value is never
	 * stored.
	 */
	public static final String DISTANCE = "distance";
	public static final String LONGITUDE = "longitude";
	public static final String NAME = "franchise_name";
	public static final String ADDRESS1 = "address1";
	public static final String ADDRESS2 = "address2";
	public static final String CITY = "city";
	public static final String STATE = "state";
	public static final String ZIP = "zip";
	public static final String PHONE = "phone";
	public static final String EMAIL = "email";
	public static final String OWNER = "owner";
	public static final String WEBSITE = "website";
	public static final String feed = 
		"http://www.feeds.example" +
		"/feeds/GetLocations.php?id=ExampleApp";
	
	/**
	 * Unlike the other column constants this array is an instance field, so each record holds its
	 * own array and returns it from getColumnList.
	 */
	private String[] columns = {NAME, ADDRESS1, ADDRESS2, CITY, STATE, ZIP, PHONE, EMAIL, OWNER, LONGITUDE, LATITUDE, WEBSITE};
	
	public MyLocation(){
		this.empty();
	}
	
	/**
	 * This constructor does not call empty, so website, latitude and longitude remain null until
	 * set.
	 */
	public MyLocation(
			String name, 
			String add1, 
			String add2,
			String city,
			String state,
			String zip,
			String phone,
			String email,
			String owner)
	{
		this.Name(name);
		this.Address1(add1);
		this.Address2(add2);
		this.City(city);
		this.State(state);
		this.Zip(zip);
		this.Phone(phone);
		this.Email(email);
		this.Owner(owner);
	}
	
	public String Name() { return mName; }
	/**
	 * This is its exact name in the Database
	 * @param s The name of the location.
	 */
	public void Name(String s) { mName = s; }

	public String Address1() { return mAddress1; }
	public void Address1(String s) { mAddress1 = s; }
	
	public String Address2() { return mAddress2; }
	public void Address2(String s) { mAddress2 = s; }
	
	public String City() { return mCity; }
	public void City(String s) { mCity = s; }
	
	public String State() { return mState; }
	public void State(String s) { mState = s; }
	
	public String Zip() { return mZip; }
	public void Zip(String s) { mZip = s; }
	
	public String Owner() { return mOwner; }
	public void Owner(String s) { mOwner = s; }
	
	public String Email() { return mEmail; }
	public void Email(String s) { mEmail = s; }
	
	public String Phone() { return mPhone; }
	public void Phone(String s) { mPhone = s; }
	
	public String Website() {return mWebsite;}
	public void Website(String w) { mWebsite = w;}
	
	public String Longitude() {return mLongitude;}
	public void Longitude(String w) { mLongitude = w;}
	
	public String Latitude() {return mLatitude;}
	public void Latitude(String w) { mLatitude = w;}

	/**
	 * Copies the raw fields directly.
	 */
	public MyLocation clone()	{
		// Starts from an emptied record, then overwrites all twelve fields, so nothing from
		// empty() survives.
		MyLocation ml = new MyLocation();
		ml.mAddress1 = this.mAddress1;
		ml.mAddress2 = this.mAddress2;
		ml.mCity = this.mCity;
		ml.mEmail = this.mEmail;
		ml.mName = this.mName;
		ml.mOwner = this.mOwner;
		ml.mPhone = this.mPhone;
		ml.mState = this.mState;
		ml.mZip = this.mZip;
		ml.mWebsite = this.mWebsite;
		ml.mLatitude = this.mLatitude;
		ml.mLongitude = this.mLongitude;
		return ml;
	}
	
	public ContentValues getContentValues()	{return null;}
	
	public void empty()	{
		mAddress1 = "";
		mAddress2 = "";
		mCity = "";
		mEmail = "";
		mName = "";
		mOwner = "";
		mPhone = "";
		mState = "";
		mZip = "";
		mWebsite = "";
		mLongitude = "";
		mLatitude = "";
	}
	
	public String[] getColumnList()	{	return columns;	}
	
	/**
	 * Names are matched without regard to case. NAME is the column franchise_name, and unknown
	 * names, including distance, are ignored. Values are stored as given, null included.
	 */
	public void storeValue(String field, String value)	{
		if(field.compareToIgnoreCase(ADDRESS1) == 0)
			Address1(value);
		else if(field.compareToIgnoreCase(ADDRESS2) == 0)
			Address2(value);
		else if(field.compareToIgnoreCase(CITY) == 0)
			City(value);
		else if(field.compareToIgnoreCase(STATE) == 0)
			State(value);
		else if(field.compareToIgnoreCase(ZIP) == 0)
			Zip(value);
		else if(field.compareToIgnoreCase(PHONE) == 0)
			Phone(value);
		else if(field.compareToIgnoreCase(OWNER) == 0)
			Owner(value);
		else if(field.compareToIgnoreCase(EMAIL) == 0)
			Email(value);
		else if(field.compareToIgnoreCase(NAME) == 0)
			Name(value);
		else if(field.compareToIgnoreCase(LONGITUDE) == 0)
			Longitude(value);
		else if(field.compareToIgnoreCase(LATITUDE) == 0)
			Latitude(value);
		else if(field.compareToIgnoreCase(WEBSITE) == 0)
			Website(value);
	}

	/**
	 * The URL carries a fixed id, so every instance asks for the same list.
	 */
	public String getFeed() {	return MyLocation.feed;	}
	public String getClosingNode() 
	{ return "data"; }

	/**
	 * 0 means the parcel holds no file descriptors.
	 */
	@Override
	public int describeContents() 
	{ return 0; }

	/**
	 * The twelve writes must stay in the order createFromParcel reads them, since a Parcel keeps
	 * no field names; swapping two lines would swap those fields in the copy.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) 
	{
		dest.writeString(mAddress1);
		dest.writeString(mAddress2);
		dest.writeString(mCity);
		dest.writeString(mEmail);
		dest.writeString(mName);
		dest.writeString(mOwner);
		dest.writeString(mPhone);
		dest.writeString(mState);
		dest.writeString(mZip);		
		dest.writeString(mWebsite);
		dest.writeString(mLatitude);
		dest.writeString(mLongitude);
	}

	/**
	 * Android rebuilds Parcelable objects through this public static field named CREATOR.
	 */
	public static final Parcelable.Creator<MyLocation> CREATOR = new Parcelable.Creator<MyLocation>() {
		public MyLocation createFromParcel(Parcel in) {
			// The no-argument constructor fills empty strings first, then each readString
			// overwrites them in write order, address1 through longitude.
			MyLocation ml = new MyLocation();
			ml.mAddress1 = in.readString();
			ml.mAddress2 = in.readString();
			ml.mCity = in.readString();
			ml.mEmail = in.readString();
			ml.mName = in.readString();
			ml.mOwner = in.readString();
			ml.mPhone = in.readString();
			ml.mState = in.readString();
			ml.mZip = in.readString();
			ml.mWebsite = in.readString();
			ml.mLatitude = in.readString();
			ml.mLongitude = in.readString();
			return ml;
		}

		// Returns an array of nulls of the requested size for the framework to fill.
		public MyLocation[] newArray(int size) {
			return new MyLocation[size];
		}
	};
}
