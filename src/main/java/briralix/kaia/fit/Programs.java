package briralix.kaia.fit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Menu of programs. Each handler opens ProgramDetails with the code for that program.
 */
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
		finish();
	}
	public void Brik( View view )
	{
		Intent i = new Intent( this, ProgramDetails.class );
		// The key and the values 0 to 4 repeat ProgramDetails.PROGRAM and its constants. Keep them
		// in step.
		i.putExtra( "program", 0 );
		startActivity( i );
	}
	public void Core( View view )
	{
		Intent i = new Intent( this, ProgramDetails.class );
		i.putExtra( "program", 1 );
		startActivity( i );
	}
	public void RunningProgram( View view )
	{
		Intent i = new Intent( this, ProgramDetails.class );
		i.putExtra( "program", 2 );
		startActivity( i );
	}
	public void KanTri( View view )
	{
		Intent i = new Intent( this, ProgramDetails.class );
		i.putExtra( "program", 3 );
		startActivity( i );
	}
	public void Trx( View view )
	{
		Intent i = new Intent( this, ProgramDetails.class );
		i.putExtra( "program", 4 );
		startActivity( i );
	}
}
