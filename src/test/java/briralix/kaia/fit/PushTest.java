/*
 * Checks both push paths in the app: GCM intents handed to GCMIntentService, and C2DM broadcasts
 * sent to the app. It also checks that the device registers with the feed server on first start.
 * push() and broadcast() imitate how Android delivers each kind, and notifications and toasts are
 * read back through Robolectric shadows. FeedServer runs before each test, and its devices and
 * sldevices tables record what the app posted.
 */
package briralix.kaia.fit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import briralix.generic.functions.InstallationId;
import briralix.kaia.fit.c2dm.C2dmInfo;
import briralix.kaia.fit.c2dm.SharedPrefManager;
import stubs.FeedServer;
import stubs.Host;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
	/**
	 * The GCM service intents and the C2DM broadcasts use the same two action names; the
	 * GCMRegistrar stub declares the same values.
	 */
	private static final String REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";
	private static final String RECEIVE = "com.google.android.c2dm.intent.RECEIVE";
	private Application app;

	@Before
	public void startServer() throws Exception {
		FeedServer.start();
		app = RuntimeEnvironment.getApplication();
	}

	/** The push service hands the app's GCMIntentService an intent, as Android starts it. */
	private void push(Intent intent) throws Exception {
		// Addressed by class name so the intent reaches GCMIntentService directly;
		// runStartedServices then has the service handle it.
		app.startService(intent.setClassName(app, GCMIntentService.class.getName()));
		Host.runStartedServices();
	}

	/** The push service sends the app a C2DM broadcast. */
	private void broadcast(Intent intent) throws Exception {
		app.sendBroadcast(intent);
		Host.settle();
	}

	private Notification shown() {
		List<Notification> all = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
		// Only the first posted notification is checked; null means none was posted.
		return all.isEmpty() ? null : all.get(0);
	}

	private static String said(Notification notification) {
		// Formats a notification as "title: text" from its extras, the form the expected strings
		// use.
		return notification.extras.getCharSequence(Notification.EXTRA_TITLE) + ": "
				+ notification.extras.getCharSequence(Notification.EXTRA_TEXT);
	}

	@Test
	public void firstStartRegistersWithTheAppServerAndTheNextStartDoesNot() throws Exception {
		// On first start the GCMRegistrar stub answers register() with a new id, the started
		// service handles it, and the app posts one devices row with installation id, app name and
		// GCM id; SERVER_ID is then stored as "1".
		Robolectric.buildActivity(KaiaFitActivity.class).setup();
		Host.runStartedServices();
		List<Map<String, String>> devices = FeedServer.table("devices");
		assertEquals(1, devices.size());
		assertEquals(InstallationId.id(app), devices.get(0).get("did"));
		assertEquals(AppInformation.APPNAME, devices.get(0).get("an"));
		assertEquals(com.google.android.gcm.GCMRegistrar.getRegistrationId(app), devices.get(0).get("gid"));
		assertEquals("1", new SharedPrefManager(app).getStoredString(SharedPrefManager.SERVER_ID));

		// A second start with SERVER_ID already set must start no service and post no second row.
		Robolectric.buildActivity(KaiaFitActivity.class).setup();
		Host.runStartedServices();
		assertNull(shadowOf(app).getNextStartedService());
		assertEquals(1, devices.size());

		// With SERVER_ID cleared and the server stopped, the next start tries to register again,
		// and the failure shows as a toast.
		new SharedPrefManager(app).storeValue(SharedPrefManager.SERVER_ID, "");
		FeedServer.stop();
		Robolectric.buildActivity(KaiaFitActivity.class).setup();
		Host.settle();
		assertEquals("ERROR: The device was not registered on the server.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void gcmMessagePostsANotificationWithItsTextOrTheDefaults() throws Exception {
		// The title and message extras become the notification's title and text; an intent with
		// neither falls back to fixed default strings.
		push(new Intent(RECEIVE).putExtra("title", "Class moved").putExtra("message", "6 AM tomorrow"));
		assertEquals("Class moved: 6 AM tomorrow", said(shown()));
		push(new Intent(RECEIVE));
		assertEquals("gcm test: this is a test.  only a test.", said(shown()));
	}

	@Test
	public void gcmUnregisteredTellsTheUser() throws Exception {
		// An unregistered extra reaches onUnregistered, which toasts the service name, the
		// callback name and its argument.
		push(new Intent(REGISTRATION).putExtra("unregistered", "briralix.kaia.fit"));
		assertEquals("GCMIntentService\nonUnregistered arg1:briralix.kaia.fit", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void c2dmRegistrationIsStoredAndPostedAndErrorsTellTheUser() throws Exception {
		// A C2DM registration id is saved in C2dmInfo and posted to sldevices with app, model,
		// token and installation id; the device is then marked as registered and a toast confirms
		// it.
		broadcast(new Intent(REGISTRATION).putExtra("registration_id", "c2dm-7f3a"));
		assertEquals("c2dm-7f3a", C2dmInfo.getGoogleRegistrationID(app));
		Map<String, String> device = FeedServer.table("sldevices").get(0);
		assertEquals("KaiaFit", device.get("app"));
		assertEquals("GCMDROID", device.get("model"));
		assertEquals("c2dm-7f3a", device.get("token"));
		assertEquals(InstallationId.id(app), device.get("deviceid"));
		assertTrue(C2dmInfo.getRegisteredWithServer(app));
		assertEquals("Registered for Notificaitons", ShadowToast.getTextOfLatestToast());

		// Errors and unregistering each end in their own toast; ACCOUNT_MISSING asks the user to
		// add a Google account.
		broadcast(new Intent(REGISTRATION).putExtra("error", "ACCOUNT_MISSING"));
		assertEquals("Add Google account under Phone->\"Settings\" to receive notifications.", ShadowToast.getTextOfLatestToast());
		broadcast(new Intent(REGISTRATION).putExtra("unregistered", "briralix.kaia.fit"));
		assertEquals("Unregistered\nYou have been removed from future notifications.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void c2dmMessageShowsItsNotificationToEveryoneOrAJoinedGroup() throws Exception {
		// Notification 3 shows only once the runners group is joined, while notification 1 shows
		// without any group.
		broadcast(new Intent(RECEIVE).putExtra("notifyid", "3"));
		assertNull(shown());
		broadcast(new Intent(RECEIVE).putExtra("notifyid", "1"));
		assertEquals("Class update: New caf\u00e9 schedule is out.", said(shown()));
		C2dmInfo.registerGroup(app, "runners");
		broadcast(new Intent(RECEIVE).putExtra("notifyid", "3"));
		assertEquals("Runners: Saturday's trail run starts at 8 AM.", said(shown()));
	}
}
