/*
 * Shows the title and text of one fitness program, chosen by an integer code that arrives as the
 * PROGRAM extra of the starting intent. onCreate inflates the layout and looks up the two text
 * views. It then maps the code through a switch to one pair of title and content constants.
 * Senders and this class agree only through the BRIK to TRX values, so a new program needs a new
 * code, a new pair of strings and a new case. Back closes the screen.
 */
package briralix.kaia.fit;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class ProgramDetails extends Activity 
{
	/**
	 * Extra key under which the program code travels; every sender must put its code under this
	 * same key.
	 */
	public static final String PROGRAM = "program";
	/**
	 * The program codes that Programs puts under PROGRAM.
	 */
	public static final int BRIK  = 0;
	public static final int CORE = 1;
	public static final int RUNNING = 2;
	public static final int TRI = 3;
	public static final int TRX = 4;
	
	//What is a BRIK?
	public static final String mBrik = 
	"Our BRIK sessions (also known as boot camps) are 6 weeks/ and typically 5 days a week. These sessions offer QUICK and GREAT results from weight & body fat loss to strength and confidence. We call them BRIKs because each one builds upon the other. Endurance athletes train in BRIK in order to increase endurance, strength, and flexibility. We gradually add on to skills that were learned and perfected the previous BRIK. During BRIKs we do physical assessments, offer a nutritional plan with 3 levels to meet everyone's needs, a shopping guide, form teams, and have a blast! We offer 3 Kaia cross-training workouts, Kaia Flow on Fridays, and a Saturday run/jog/walk at a local trail. Classes may vary depending on your location.";
	public static final String mBrikTitle = "What is a BRIK?";
	
	//What is a CORE session?
	public static final String mCore = 
	"The CORE sessions are 5 weeks/4 days a week that increases cardiovascular endurance and muscular strength. Classes include 2 Kaia cross-training workouts, Kaia Flow on Fridays, and a Saturday run/jog/walk at a local trail. Also a Kaia Nutritional Guide to help you with making healthy food choices and weight loss.";
	public static final String mCoreTitle = "What is a CORE session?";
	
	//What is your running program
	public static final String mRunning =
	"I Kan Run is a 6-10 week program that meets 2-3 days a week. The program works on developing running skills that can increase speed, endurance, and overall fitness.";
	public static final String mRunningTitle = "What is your running program?";
	
	//What is I Kan Tri?
	public static final String mTri =
	"I Kan Tri is our triathlon training program which typically runs for 10 weeks, meeting 3 days a week & includes biking, swimming, & running, plus a couple " +
	"Kaia Cross-training classes. Mock-triathlons are held several times to familiarize yourself with the route and water. We finish the program with a local sprint or " +
	"Olympic distance triathlon like\u2026 Tahoe Iron Girl-it is a BLAST and worth all the hard work to say \"I did it!\"";
	public static final String mTriTitle = "What is I Kan Tri?";
	
	//What is TRX?
	public static final String mTrx = 
	"TRX is suspension training that uses your body weight for resistance. " +
	"Suspension bands are hung from the ceiling, allowing a 360 degree rotation to target all muscle groups and challenge stability and balance.";
	public static final String mTrxTitle = "What is TRX?";
	
	/**
	 * Assigned in onCreate after setContentView, since findViewById can only find views once the
	 * layout is set.
	 */
	private TextView mTitle;
	private TextView mContent;
	
	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		setContentView( R.layout.program_details );
		
		mTitle = (TextView) findViewById( R.id.tv_title );
		mContent = (TextView) findViewById( R.id.tv_content );
		
		// Without extras nothing is set, and both views keep whatever text the layout gives them.
		Bundle b = getIntent().getExtras();
		if( b!=null )
		{
			// Bundle.getInt returns 0 when the key is absent, so a bundle with other extras but no
			// PROGRAM shows the BRIK text, because BRIK is 0.
			int program = b.getInt( PROGRAM );
			
			// A code outside 0 to 4, such as 7, matches no case and leaves both views unchanged.
			switch( program ) {
				case BRIK:
					mTitle.setText( mBrikTitle );
					mContent.setText( mBrik );
					break;
				case CORE:
					mTitle.setText( mCoreTitle );
					mContent.setText( mCore );
					break;
				case RUNNING:
					mTitle.setText( mRunningTitle );
					mContent.setText( mRunning );
					break;
				case TRI:
					mTitle.setText( mTriTitle );
					mContent.setText( mTri );
					break;
				case TRX:
					mTitle.setText( mTrxTitle );
					mContent.setText( mTrx );
					break;
			}	
		}	
	}
	
   /**
    * Finishing removes this screen, so the activity beneath it on the back stack shows again.
    */
   public void Back( View view )
   {
   	finish();
   }

}
