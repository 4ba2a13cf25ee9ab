package briralix.kaia.fit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;

import stubs.Host;

/** What a user does in the tests: taps a shown word and lands on the screen it opens. */
final class Ui {
	private Ui() {
	}

	static void tap(Activity activity, String word) {
		View view = find(activity.getWindow().getDecorView(), word);
		if (view == null)
			throw new AssertionError("no view shows " + word + " in\n" + Host.screenText(activity.getWindow().getDecorView()));
		view.performClick();
	}

	/** Opens the screen that the last tap started, as Android would, and lets its work finish. */
	static Activity follow(Activity from) throws Exception {
		Intent next = shadowOf(from).getNextStartedActivity();
		Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(type, next).setup().get();
		Host.settle();
		return activity;
	}

	static Activity tapAndFollow(Activity from, String word) throws Exception {
		tap(from, word);
		return follow(from);
	}

	static String text(Activity activity) {
		return Host.screenText(activity.getWindow().getDecorView());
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
}
