package briralix.generic.functions;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class MyPhone {

	/**
	 * Opens the dialer. The number comes with its "tel:" prefix.
	 */
	public static void call(Context ctx, String number)
	{
		ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(number)));
	}
}
