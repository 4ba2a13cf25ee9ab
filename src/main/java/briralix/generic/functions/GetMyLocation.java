package briralix.generic.functions;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

/**
 * Asks the enabled GPS and network providers for a fix and hands the first one to the caller's
 * LocationResult, once.
 */
public class GetMyLocation {
	private LocationManager mManager;
	private LocationResult mResult;

	public static abstract class LocationResult {
		public abstract void gotLocation(Location location);
	}

	private final LocationListener mListener = new LocationListener() {
		public void onLocationChanged(Location location)
		{
			// Stops listening first, so a later fix from the other provider is not handed on.
			mManager.removeUpdates(this);
			if (mResult != null)
			{
				LocationResult result = mResult;
				mResult = null;
				result.gotLocation(location);
			}
		}
	};

	public void getLocation(Context ctx, LocationResult result)
	{
		mResult = result;
		mManager = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
		for (String provider : new String[] { LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER })
		{
			if (mManager.isProviderEnabled(provider))
				mManager.requestLocationUpdates(provider, 0, 0, mListener);
		}
	}
}
