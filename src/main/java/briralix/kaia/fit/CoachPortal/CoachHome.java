/*
 * Coach home screen: shows its layout, and its OpenQuestions handler, bound to a view, opens the
 * screen that lists the questions.
 */
package briralix.kaia.fit.CoachPortal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import briralix.kaia.fit.R;

public class CoachHome extends Activity
{

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.coach_homescreen);
	}
	
	public void OpenQuestions(View view)
	{
		
		 Intent i = new Intent(this, QuestionsAndAnswers.class);
		 
		 startActivity(i);
	}
	
}
