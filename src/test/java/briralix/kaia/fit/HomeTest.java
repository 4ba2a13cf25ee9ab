/*
 * Checks the home screen in one run: the banner flipper holds three images and flips on its own,
 * section buttons start activities for a result, a returned result code opens another section, and
 * Like and Share start a view intent and an SMS intent.
 */
package briralix.kaia.fit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ViewFlipper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	@Test
	public void homeFlipsTheBannerOpensSectionsAndSendsLikeAndShare() {
		KaiaFitActivity home = Robolectric.buildActivity(KaiaFitActivity.class).setup().get();
		ShadowActivity shadow = shadowOf(home);
		ViewFlipper banner = (ViewFlipper) home.findViewById(R.id.vf_images);
		// The banner has three children and is already flipping once setup finishes.
		assertEquals(3, banner.getChildCount());
		assertTrue(banner.isFlipping());

		Ui.tap(home, "Blog");
		ShadowActivity.IntentForResult blog = shadow.getNextStartedActivityForResult();
		assertEquals(Blog.class.getName(), blog.intent.getComponent().getClassName());
		// Blog is started for a result with the BLOG request code, so home can react when that
		// screen closes.
		assertEquals(KaiaFitActivity.BLOG, blog.requestCode);

		// A section screen's result code makes home open that section.
		shadow.receiveResult(blog.intent, KaiaFitActivity.TIPS, null);
		assertEquals(Tips.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

		Ui.tap(home, "Like");
		Intent like = shadow.getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, like.getAction());
		// Like starts a view intent on a fixed page address.
		assertEquals("https://www.facebook.com/ExampleFit", like.getDataString());

		Ui.tap(home, "Share");
		Intent share = shadow.getNextStartedActivity();
		// Share is matched by its SMS MIME type, and it carries its prefilled text in the sms_body
		// extra.
		assertEquals("vnd.android-dir/mms-sms", share.getType());
		assertEquals("Checkout the Example Fit app in Google Play!", share.getStringExtra("sms_body"));
	}
}
