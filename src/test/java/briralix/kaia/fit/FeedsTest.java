/*
 * Drives the feed-backed screens as a user would, tapping through Ui from the home activity, with
 * FeedServer started before each test so that the screens load its tables. Lists are checked
 * through rows(), which joins the screen text of each laid-out row with '|'. Some tests change a
 * served table or build a screen with an unknown id to see how the screens react. The last test
 * reads the tips feed with XmlHandler directly and checks the records it builds.
 */
package briralix.kaia.fit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.ListView;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import briralix.kaia.fit.custom.MyTip;
import calvera.dbtable.XmlReader.IDatabaseTable;
import calvera.dbtable.XmlReader.XmlHandler;
import stubs.FeedServer;
import stubs.Host;

@RunWith(RobolectricTestRunner.class)
public class FeedsTest {
	/**
	 * Built fresh for every test, after the server starts, so each test begins from the first
	 * screen.
	 */
	private Activity home;

	@Before
	public void startServerAndApp() throws Exception {
		// The server must run before home is built, so that home and the screens it opens find the
		// served tables.
		FeedServer.start();
		home = Robolectric.buildActivity(KaiaFitActivity.class).setup().get();
	}

	/** Shows the list's rows, as a user scrolls it, and returns them. */
	private static ListView list(Activity activity, int id) {
		// A ListView makes child views only for rows that fit its laid-out height, so it is
		// measured at 480 by 4000 pixels and laid out; without this step getChildCount would be 0
		// and no row could be read or clicked.
		ListView list = (ListView) activity.findViewById(id);
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 4000);
		return list;
	}

	private static String rows(Activity activity, int id) {
		// Each row's text is followed by '|', so two rows whose texts are "A\n" and "B\n" give
		// "A\n|B\n|".
		StringBuilder out = new StringBuilder();
		ListView list = list(activity, id);
		for (int i = 0; i < list.getChildCount(); i++)
			out.append(Host.screenText(list.getChildAt(i))).append('|');
		return out.toString();
	}

	@Test
	public void blogListsPostsAndOpensTheArticleFetchedById() throws Exception {
		// Three posts are listed with title and date; clicking row 1, the second post, must open
		// its article with title, author, date and body, and the é checks that non-ASCII text
		// survives the feed.
		Activity blog = Ui.tapAndFollow(home, "Blog");
		assertEquals("Spring BRIK starts Monday\nMar 5, 2012\n|Five foods for recovery\nApr 18, 2012\n|"
				+ "Meet us at the trail\nMay 2, 2012\n|", rows(blog, R.id.lv_blog));
		ListView list = list(blog, R.id.lv_blog);
		list.performItemClick(list.getChildAt(1), 1, 1);
		String article = Ui.text(Ui.follow(blog));
		assertTrue(article, article.startsWith("Five foods for recovery\nLisa Ortega\nApr 18, 2012\n"
				+ "Eat protein within an hour of class. Greek yogurt, eggs, salmon, beans & nuts all help your muscles mend."
				+ " Our caf\u00e9 stocks them all.\n"));

		// The activity is started directly with an id that the feed has no post for, so the
		// article screen must show its not-found text.
		Activity missing = Robolectric.buildActivity(BlogArticle.class,
				new android.content.Intent(home, BlogArticle.class).putExtra("id", 99)).setup().get();
		// Lets the article's fetch finish before its text is read.
		Host.settle();
		assertTrue(Ui.text(missing).contains("Error: Content could not be found."));
	}

	@Test
	public void coachShowsNameLocationAndBioAndHidesAShortLocation() throws Exception {
		String coach = Ui.text(Ui.tapAndFollow(home, "Coaches"));
		assertTrue(coach, coach.startsWith("Jenna Marsh\nReno, NV\nJenna has coached Kaia F.I.T. women for six years."));

		// Clearing the first coach's location in the served table changes what the next visit
		// loads; the empty location must be hidden (GONE) rather than shown as a blank line.
		FeedServer.table("coach").get(0).put("location", "");
		Activity unplaced = Ui.tapAndFollow(home, "Coaches");
		assertEquals(View.GONE, unplaced.findViewById(R.id.tv_location).getVisibility());
		assertTrue(Ui.text(unplaced).startsWith("Jenna Marsh\nJenna has coached"));
	}

	@Test
	public void eventsShowDateAndTimeRangesAndMapIt() throws Exception {
		Activity events = Ui.tapAndFollow(home, "Events");
		// The first event spans two dates and two times and shows Map It; the second has one date
		// and one time and shows no button.
		assertEquals("Spring BRIK\nMar 12, 2012 - Apr 20, 2012\n5:30 AM - 6:30 AM\nSix weeks of team workouts.\nMap It\n|"
				+ "Saturday Trail Run\nMar 17, 2012\n8:00 AM\nRun, jog or walk with your team.\n|", rows(events, R.id.lv_list));
		// Map It starts a view intent whose maps query is the served place, with spaces written as
		// '+'.
		Ui.tap(events, "Map It");
		assertEquals("http://maps.google.com/?q=Idlewild+Park+Reno", shadowOf(events).getNextStartedActivity().getDataString());
	}

	@Test
	public void locationsListByStateAndCityAndOpenDetailOrTheClosest() throws Exception {
		Activity locations = Ui.tapAndFollow(home, "Locations");
		// Locations are grouped by state and then by city, each with its street line; the whole
		// text of MainBodyContent checks that order.
		assertEquals("CA\nAuburn\n900 Lincoln Way\nTruckee\n10100 Donner Pass Rd\nNV\nReno\n1 E Liberty St\n"
				+ "Sparks\n500 Victorian Ave\n", Host.screenText(locations.findViewById(R.id.MainBodyContent)));

		// Tapping a street line opens its detail screen, with the franchise name passed as an
		// extra.
		Activity reno = Ui.tapAndFollow(locations, "1 E Liberty St");
		assertEquals("Kaia FIT Reno", reno.getIntent().getStringExtra("franchise_name"));
		assertTrue(Ui.text(reno).startsWith("1 E Liberty St\nSuite 200\nReno\nNV\n89501\n"));

		// Find Closest asks for a location; the simulated GPS fix is delivered to the waiting
		// listener, and settle lets the screen work out distances and open the nearest location,
		// here Sparks at 2.82 miles.
		Ui.tap(locations, "Find Closest");
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(39.5349);
		fix.setLongitude(-119.7000);
		LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		shadowOf(manager).simulateLocation(fix);
		Host.settle();
		String closest = Ui.text(Ui.follow(locations));
		assertTrue(closest, closest.startsWith("2.82 miles\n500 Victorian Ave\nSparks\n"));
	}

	@Test
	public void tipsAndMessagesListRowsAndOpenDetails() throws Exception {
		Activity tips = Ui.tapAndFollow(home, "Tips");
		// The third tip has an empty description (see the XmlHandler test), and tapping it must
		// start no screen; row 0 opens its details.
		assertEquals("Drink water\n|Sleep well\n|Stretch after class\n|", rows(tips, R.id.lv_tips));
		ListView list = list(tips, R.id.lv_tips);
		list.performItemClick(list.getChildAt(2), 2, 2);
		assertNull(shadowOf(tips).getNextStartedActivity());
		list.performItemClick(list.getChildAt(0), 0, 0);
		assertTrue(Ui.text(Ui.follow(tips)).startsWith("Drink water\nDrink eight glasses of water a day, more on workout days.\n"));

		// Messages sit under More and reuse the lv_tips list id.
		Activity messages = Ui.tapAndFollow(Ui.tapAndFollow(home, "More"), "Messages");
		assertEquals("Class moved to 6 AM\n|See you Saturday\n|", rows(messages, R.id.lv_tips));
		list = list(messages, R.id.lv_tips);
		list.performItemClick(list.getChildAt(0), 0, 0);
		assertTrue(Ui.text(Ui.follow(messages)).startsWith("Class moved to 6 AM\nTomorrow's class starts at 6 AM at Idlewild Park.\n"));
	}

	@Test
	public void coachPortalListsQuestionsAndPostsAnAnswerThatThenShows() throws Exception {
		// Reaches the coach home through Coaches, Coach Login and Login, with nothing typed into
		// the login screen.
		Activity coachHome = Ui.tapAndFollow(Ui.tapAndFollow(Ui.tapAndFollow(home, "Coaches"), "Coach Login"), "Login");
		Activity questions = Ui.tapAndFollow(coachHome, "Questions");
		// Each question row shows the question, the asker, the time and a button with its answer
		// count; the tests find these buttons by that count.
		assertEquals("How many rest days should I take during BRIK?\nkim@mail.example\n2012-04-02 09:10:00\nView/Edit Answers(2)\n|"
				+ "What should I eat before a morning class?\nrosa@mail.example\n2012-04-09 20:45:00\nView/Edit Answers(1)\n|"
				+ "Which stretches help after hill sprints?\njenna@kaiafit.example\n2012-04-11 07:00:00\nView/Edit Answers(0)\n|",
				rows(questions, R.id.lv_questions));

		// Lays the rows out again before tapping, because Ui.tap only searches visible child views
		// and the row buttons exist only once they are laid out.
		list(questions, R.id.lv_questions);
		Activity thread = Ui.tapAndFollow(questions, "View/Edit Answers(2)");
		// A thread with two answers hides chk_answer and lists each answer with author and time.
		assertEquals(View.GONE, thread.findViewById(R.id.chk_answer).getVisibility());
		assertEquals("Take one full rest day a week and keep Fridays easy.\njenna@kaiafit.example\n2012-04-02 12:00:00\n|"
				+ "I rest on Sundays and it works well.\nrosa@mail.example\n2012-04-03 08:30:00\n|", rows(thread, R.id.lv_answers));

		Activity own = Ui.tapAndFollow(questions, "View/Edit Answers(0)");
		// The question with no answers shows chk_answer, and its progress bar is hidden until
		// something is submitted.
		assertEquals(View.VISIBLE, own.findViewById(R.id.chk_answer).getVisibility());
		assertEquals(View.GONE, own.findViewById(R.id.pb_progress).getVisibility());
		assertTrue(Ui.text(own).startsWith("Which stretches help after hill sprints?\n"));
		((android.widget.EditText) own.findViewById(R.id.et_suggestion)).setText("Oui, au caf\u00e9 \u00e0 6 h.");
		Ui.tap(own, "Submit");
		Host.settle();
		assertTrue(rows(own, R.id.lv_answers).startsWith("Oui, au caf\u00e9 \u00e0 6 h.\njenna@kaiafit.example\n"));
	}

	@Test
	public void xmlHandlerMakesOneRecordPerClosingNodeWithoutTheWhitespaceBetweenTags() throws Exception {
		// Parses the tips feed into MyTip records, one for each closing record tag, so the count
		// matches the served table and an empty description stays "" instead of picking up the
		// whitespace between tags.
		XmlHandler handler = new XmlHandler(RuntimeEnvironment.getApplication(), new MyTip());
		handler.getData();
		List<IDatabaseTable> tips = handler.mObjectList;
		assertEquals(FeedServer.table("tips").size(), tips.size());
		assertEquals("Sleep well", ((MyTip) tips.get(1)).Title());
		assertEquals(4, ((MyTip) tips.get(1)).TipId());
		assertEquals("", ((MyTip) tips.get(2)).Description());
	}
}
