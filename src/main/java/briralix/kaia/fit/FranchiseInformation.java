/*
 * Shows fixed HTML text about franchising, with handlers that dial a phone number and close the
 * screen.
 */
package briralix.kaia.fit;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import briralix.generic.functions.MyPhone;

public class FranchiseInformation extends Activity
{
	/**
	 * Both constants must be declared above content, because a static initialiser cannot name a
	 * field declared later in the class.
	 */
	private final static String BREAK = "<br/><br/>";
	private final static String SINGLEBREAK = "<br/>";
	/**
	 * HTML rendered through Html.fromHtml. BREAK adds a blank line, while SINGLEBREAK follows the
	 * heading.
	 */
	private final static String content = "<H2>Kaia Franchise Opportunities</H2>"+SINGLEBREAK+
			"Kaia F.I.T. is a personalized, group training program that caters to women of all fitness levels. Whether you are interested in venturing into a new business in exercise health or you have been exploring ways to enhance an existing business, Kaia F.I.T. can help you get started."+BREAK+
			"At Kaia F.I.T we are prepared to take you through the entire set-up process, provide you with trainer certifications and supply all your workout programs each month. If you own an existing business, you are perfectly aligned to quickly build Kaia F.I.T. classes and add substantial income to your company. If planning to launch a new Kaia F.I.T. program, you will be offering the most progressive, results oriented workouts to your community." +
			"Kaia F.I.T. classes are designed both for indoor and outdoor sessions. You will find yourself at local parks, tracks and trails, offering unique, motivating workouts each day. Your customers will love your program's innovative structure. Kaia F.I.T. is truly a leader in the fitness industry."+BREAK+
			"<H2>Licensee and Management Training Courses:</H2> This one day training course will teach you how to manage your growing Kaia F.I.T. business from the back office. The course will include trainer's payroll, class sign-up systems, accounting systems, marketing and basic office set up.";
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.franchise_info);
		
		TextView tv_content = (TextView)findViewById(R.id.tv_content);
		// fromHtml renders the H2 tags as bold heading blocks and the br tags as line breaks.
		tv_content.setText(Html.fromHtml(content));
	}
	
	public void Call866(View view)
	{
		// The number carries the tel: scheme, and MyPhone.call receives the whole string including
		// that prefix.
		String number = "tel:8005550100";
		// The current activity is passed as the context from which the call is started.
		MyPhone.call(this, number);
	}
	
	/**
	 * The public void (View) signature matches what a layout onClick attribute requires; finish
	 * returns to the activity below.
	 */
	public void Back(View view)
	{
		finish();
	}
}
