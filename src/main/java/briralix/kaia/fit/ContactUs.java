/*
 * Shows the contactus layout; Back is a public handler that takes the clicked View and finishes
 * the activity, so the previous screen comes back.
 */
package briralix.kaia.fit;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public class ContactUs extends Activity
{
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contactus);
    }

    public void Back(View view)
    {
    	finish();
    }
}
