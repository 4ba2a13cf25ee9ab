package briralix.kaia.fit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	/** Taps the shown button (or other clickable text) with this word, as a user does. */
	static void tap(Activity activity, String word) {
		View view = find(activity.getWindow().getDecorView(), word);
		if (view == null)
			throw new AssertionError("no view shows " + word);
		view.performClick();
	}

	private static View find(View view, String word) {
		if (view.getVisibility() != View.VISIBLE)
			return null;
		if (view instanceof TextView && view.isClickable() && word.contentEquals(((TextView) view).getText()))
			return view;
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), word);
				if (found != null)
					return found;
			}
		return null;
	}

	@Test
	public void homeFlipsTheBannerOpensSectionsAndSendsLikeAndShare() {
		KaiaFitActivity home = Robolectric.buildActivity(KaiaFitActivity.class).setup().get();
		ShadowActivity shadow = shadowOf(home);
		assertEquals(3, ((ViewFlipper) home.findViewById(R.id.vf_images)).getChildCount());

		tap(home, "Blog");
		ShadowActivity.IntentForResult blog = shadow.getNextStartedActivityForResult();
		assertEquals(Blog.class.getName(), blog.intent.getComponent().getClassName());
		assertEquals(KaiaFitActivity.BLOG, blog.requestCode);

		// A section screen's result code makes home open that section.
		shadow.receiveResult(blog.intent, KaiaFitActivity.TIPS, null);
		assertEquals(Tips.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

		tap(home, "Like");
		Intent like = shadow.getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, like.getAction());
		assertEquals("https://www.facebook.com/ExampleFit", like.getDataString());

		tap(home, "Share");
		Intent share = shadow.getNextStartedActivity();
		assertEquals("vnd.android-dir/mms-sms", share.getType());
		assertEquals("Checkout the Example Fit app in Google Play!", share.getStringExtra("sms_body"));
	}
}
