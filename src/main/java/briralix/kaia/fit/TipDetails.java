/*
 * Shows one tip whose title and description arrive as the string extras "title" and "description",
 * which Tips puts there from the tapped item.
 */
package briralix.kaia.fit;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class TipDetails extends Activity 
{
	@Override
	public void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		setContentView( R.layout.tip_details );
		
		TextView title = (TextView) findViewById( R.id.tv_title );
		TextView description = (TextView) findViewById( R.id.tv_content );
		
		Bundle b = getIntent().getExtras();
		if( b!=null )
		{
			String t = b.getString( "title" );
			String d = b.getString( "description" );
			
			// Each string is set only when present, so a missing extra leaves the layout's text in
			// place.
			if( t!=null )
				title.setText( t );
			if( d!=null )
				description.setText( d );
		}
	}
	
   public void Back( View view )
   {
   	finish();
   }
}
