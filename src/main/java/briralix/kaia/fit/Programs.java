/*
 * Lists the fitness programs and opens ProgramDetails for the one picked. Each picker method
 * builds an explicit intent to ProgramDetails with a code under ProgramDetails.PROGRAM. That
 * activity's switch turns the code into a title and text.
 */
package briralix.kaia.fit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class Programs extends Activity 
{
	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		setContentView( R.layout.programs );
	}
	
	/* Navigation
	Main
	- Back(View view)
	
	*/
	public void Back( View view )
	{
		// Closes the list and returns to the activity that opened it.
		finish();
	}
	/**
	 * The View argument is unused; only the code put under the key decides what ProgramDetails
	 * shows.
	 */
	public void Brik( View view )
	{
		Intent i = new Intent( this, ProgramDetails.class );
		i.putExtra( ProgramDetails.PROGRAM, ProgramDetails.BRIK );
		startActivity( i );
	}
	public void Core( View view )
	{
		Intent i = new Intent( this, ProgramDetails.class );
		i.putExtra( ProgramDetails.PROGRAM, ProgramDetails.CORE );
		startActivity( i );
	}
	public void RunningProgram( View view )
	{
		Intent i = new Intent( this, ProgramDetails.class );
		i.putExtra( ProgramDetails.PROGRAM, ProgramDetails.RUNNING );
		startActivity( i );
	}
	public void KanTri( View view )
	{
		Intent i = new Intent( this, ProgramDetails.class );
		i.putExtra( ProgramDetails.PROGRAM, ProgramDetails.TRI );
		startActivity( i );
	}
	public void Trx( View view )
	{
		Intent i = new Intent( this, ProgramDetails.class );
		i.putExtra( ProgramDetails.PROGRAM, ProgramDetails.TRX );
		startActivity( i );
	}
}
