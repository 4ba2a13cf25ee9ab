/*
 * Menu screen that opens the info activities or hands fixed URLs to whichever app handles
 * ACTION_VIEW. Its navigation buttons finish with a hub section code, or RESULT_OK for home, so
 * KaiaFitActivity decides what to show next.
 */
package briralix.kaia.fit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

public class More extends Activity {
	private Context mCtx;
	private String YOUTUBE 	= "http://www.youtube.com/user/examplefit";
	private String ONLINE 	= "http://www.examplefit.example/site/";
	private String SWAG 	= "http://www.examplefit.example/site/swag/";
	private String TWITTER	= "https://twitter.com/#!/examplefit";
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more);
		mCtx = this;
	}
	
	/**
	 * The info screens are started without a request code, so their results never reach the hub
	 * and they return here.
	 */
	public void ContactUs(View view){
		Intent i = new Intent(this, ContactUs.class);
		startActivity(i);		
	}
	
	public void FranchiseInformation(View view){
		Intent i = new Intent(this, FranchiseInformation.class);
		startActivity(i);		
	}
	
	public void YouTube(View view){
		LoadPage(YOUTUBE);
	}
	
	public void Twitter(View view){
		LoadPage(TWITTER);
	}
	
	public void Online(View view){
		LoadPage(ONLINE);
	}	

	public void Swag(View view){
		LoadPage(SWAG);
	}	

	public void Programs(View view){
		Intent i = new Intent(this, Programs.class);
		startActivity(i);
	}

	public void AboutUs(View view){
		Intent i = new Intent(mCtx, AboutUs.class);
		startActivity(i);
	}
	
	public void Messages(View view){
		Intent i = new Intent(mCtx, Messages.class);
		startActivity(i);
	}
	
	/**
	 * Every external link goes through this method, which opens the URL in whichever app handles
	 * the VIEW intent, usually a browser.
	 */
	private void LoadPage(String url)
	{
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));		
		startActivity(intent);		
	}
	
	/**
	 * RESULT_OK matches no section code, so the hub shows its main view.
	 */
	public void Home(View view)
	{
		this.setResult(Activity.RESULT_OK);
		finish();
	}	
	public void Blog(View view)
	{
		this.setResult(KaiaFitActivity.BLOG);
		finish();
	}
	public void Coaches(View view)
	{
		this.setResult(KaiaFitActivity.COACHES);
		finish();		
	}
	public void Tips(View view)
	{
		this.setResult(KaiaFitActivity.TIPS);
		finish();	
	}	
}
