/*
 * Exercises the screens that need no feed, or only its failure: the More menu, the info and
 * program screens, TipDetails and LocationDetail built straight from extras, and each feed screen
 * with the server stopped. Most taps are checked by the intent they start, read from the
 * activity's shadow. nextPage() requires a view intent and returns its data.
 */
package briralix.kaia.fit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.FeedServer;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	private static Activity home() {
		return Robolectric.buildActivity(KaiaFitActivity.class).setup().get();
	}

	private static String nextPage(Activity activity) {
		Intent page = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		return page.getDataString();
	}

	@Test
	public void moreMenuOpensEachItemAndItsBottomButtonsOpenSectionsAtHome() throws Exception {
		Activity home = home();
		Activity more = Ui.tapAndFollow(home, "More");
		// Each menu label paired with the simple class name it must start in package
		// briralix.kaia.fit.
		String[][] screens = { { "Contact Us", "ContactUs" }, { "Franchise Information", "FranchiseInformation" },
				{ "Programs", "Programs" }, { "About Us", "AboutUs" }, { "Messages", "Messages" } };
		for (String[] screen : screens) {
			Ui.tap(more, screen[0]);
			assertEquals("briralix.kaia.fit." + screen[1], shadowOf(more).getNextStartedActivity().getComponent().getClassName());
		}
		// External links must open as view intents on exactly these addresses.
		String[][] pages = { { "YouTube", "http://www.youtube.com/user/examplefit" },
				{ "Twitter", "https://twitter.com/#!/examplefit" }, { "Online", "http://www.examplefit.example/site/" },
				{ "Swag", "http://www.examplefit.example/site/swag/" } };
		for (String[] page : pages) {
			Ui.tap(more, page[0]);
			assertEquals(page[1], nextPage(more));
		}

		// Coaches in More finishes More with a result code instead of starting Coaches; the test
		// hands that code to home itself, and home must then start Coaches.
		Ui.tap(more, "Coaches");
		assertTrue(more.isFinishing());
		shadowOf(home).receiveResult(more.getIntent(), shadowOf(more).getResultCode(), null);
		assertEquals(Coaches.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void infoScreensShowTheirTextsAndCall() throws Exception {
		Activity more = Ui.tapAndFollow(home(), "More");

		String contact = Ui.text(Ui.tapAndFollow(more, "Contact Us"));
		assertTrue(contact, contact.contains("800-555-0100") && contact.contains("www.examplefit.example/site/"));

		String about = Ui.text(Ui.tapAndFollow(more, "About Us"));
		// About Us text comes from HTML: its line breaks must become blank lines, and no <br tag
		// may remain; Franchise Information likewise must show no <H2> tags.
		assertTrue(about.contains("Think of Kaia F.I.T. as a team sport.") && about.contains("\n\nA big reason"));
		assertFalse(about.contains("<br"));

		Activity franchise = Ui.tapAndFollow(more, "Franchise Information");
		assertTrue(Ui.text(franchise).contains("Kaia Franchise Opportunities"));
		assertFalse(Ui.text(franchise).contains("<H2>"));
		// Call starts a view intent on a tel: address made of digits only.
		Ui.tap(franchise, "Call");
		assertEquals("tel:8005550100", nextPage(franchise));

		Activity programs = Ui.tapAndFollow(more, "Programs");
		// Each program title must open a screen whose first two lines are that title and the
		// matching ProgramDetails text.
		String[][] details = { { "What is a BRIK?", ProgramDetails.mBrik }, { "What is a CORE session?", ProgramDetails.mCore },
				{ "What is your running program?", ProgramDetails.mRunning }, { "What is I Kan Tri?", ProgramDetails.mTri },
				{ "What is TRX?", ProgramDetails.mTrx } };
		for (String[] program : details) {
			String shown = Ui.text(Ui.tapAndFollow(programs, program[0]));
			assertTrue(shown, shown.startsWith(program[0] + "\n" + program[1] + "\n"));
		}

		// TipDetails shows the title and description extras it is given, with no feed involved.
		Intent tip = new Intent(RuntimeEnvironment.getApplication(), TipDetails.class)
				.putExtra("title", "Drink water").putExtra("description", "Eight glasses a day.");
		String shown = Ui.text(Robolectric.buildActivity(TipDetails.class, tip).setup().get());
		assertTrue(shown, shown.startsWith("Drink water\nEight glasses a day.\n"));
	}

	/**
	 * Builds LocationDetail from extras; distance is put only when given, so the case without that
	 * extra can be tested too.
	 */
	private static LocationDetail detail(String email, String phone, String address2, String distance) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocationDetail.class)
				.putExtra("address1", "12 Main St").putExtra("address2", address2).putExtra("city", "Reno")
				.putExtra("state", "NV").putExtra("zip", "89501").putExtra("email", email).putExtra("phone", phone)
				.putExtra("website", "http://reno.example/").putExtra("franchise_name", "Kaia Reno");
		if (distance != null)
			intent.putExtra("distance", distance);
		return Robolectric.buildActivity(LocationDetail.class, intent).setup().get();
	}

	@Test
	public void locationDetailChecksEmailAndPhoneAndOpensMapAndWebsite() {
		// The short email and phone fail the screen's checks, so each tap only toasts and no
		// activity starts; the empty address2 and the missing distance hide their views.
		LocationDetail bad = detail("a@b.c", "555-01", "", null);
		Ui.tap(bad, "Email");
		assertEquals("There is not a valid e-mail for this location.", ShadowToast.getTextOfLatestToast());
		Ui.tap(bad, "Call");
		assertEquals("There is not a valid phone number for this location.", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, bad.findViewById(R.id.tv_address2).getVisibility());
		assertEquals(View.GONE, bad.findViewById(R.id.tv_distance).getVisibility());
		assertEquals(null, shadowOf(bad).getNextStartedActivity());

		LocationDetail good = detail("reno@kaiafit.example", "775-555-0199", "Suite 4", "1.25 miles");
		// With every field valid, the distance comes first and all address lines show.
		assertTrue(Ui.text(good).startsWith("1.25 miles\n12 Main St\nSuite 4\nReno\nNV\n89501\n"));
		Ui.tap(good, "Email");
		// Email starts a chooser that wraps the send intent, and that intent's EXTRA_EMAIL array
		// holds the address.
		Intent chooser = shadowOf(good).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("reno@kaiafit.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		Ui.tap(good, "Call");
		assertEquals("tel:775-555-0199", nextPage(good));
		Ui.tap(good, "Map");
		// The map link has an empty start address and a destination made from address1, city,
		// state and zip joined by commas; address2 is left out.
		assertEquals("http://maps.google.com/maps?saddr=&daddr=12 Main St,Reno,NV,89501", nextPage(good));
		Ui.tap(good, "Website");
		assertEquals("http://reno.example/", nextPage(good));
	}

	@Test
	public void feedScreensShowTheirFailureWhenNoFeedAnswers() throws Exception {
		// Stopping the server before home is built sends every feed screen down its failure path;
		// each screen must show its own message, and the blog also shows a toast.
		FeedServer.stop();
		Activity home = home();
		String blog = Ui.text(Ui.tapAndFollow(home, "Blog"));
		assertEquals("Blog Failed to Load", ShadowToast.getTextOfLatestToast());
		assertTrue(blog, blog.contains("The blog could not be loaded."));
		assertTrue(Ui.text(Ui.tapAndFollow(home, "Coaches")).contains("No Coach Found"));
		assertTrue(Ui.text(Ui.tapAndFollow(home, "Events")).contains("No events could be loaded."));
		assertTrue(Ui.text(Ui.tapAndFollow(home, "Locations")).contains("No locations could be loaded."));
		assertTrue(Ui.text(Ui.tapAndFollow(home, "Tips")).contains("No tips available."));
		Activity more = Ui.tapAndFollow(home, "More");
		assertTrue(Ui.text(Ui.tapAndFollow(more, "Messages")).contains("No messages available."));
	}
}
