package briralix.animation.packages;

/** Automatically-generated resource identifiers. */
public final class R {
	
    /** Attribute resources Resource identifiers for the attributes available to your custom views. */
    public static final class attr {
    }
    /** Primitive values Color values available to your application. */
    public static final class color {
        public static final int DodgerBlue = 0x7f050001;
        public static final int WhiteFade  = 0x7f050002;
        /** Gray color value. */
        public static final int Gray       = 0x7f050003;
        public static final int DeepPink   = 0x7f050004;
        public static final int Chartreuse = 0x7f050005;
        
        public static final int Gold       = 0x7f050006;
        
        /** Light gray color value. */
        public static final int LightGray  = 0x7f050007;
        
        /** Basic content color value. */
        public static final int BasicContent = 0x7f050008;
        
        /** Transparent color value. */
        public static final int transparent    = 0x7f050000;
    }
    
    /** Drawables resources  Drawable resources for the application. */
    public static final class drawable {        
        public static final int b2 			  = 0x7f020000;       
        public static final int beach_lunge   	  = 0x7f020001;
        public static final int bg1 			  = 0x7f020002;      
        public static final int bg2 			  = 0x7f020003;         
        public static final int icon_call         = 0x7f020007;
        public static final int icon_email        = 0x7f020008;
        public static final int icon_internet     = 0x7f020009;
        public static final int icon_map          = 0x7f02000a;
        public static final int ic_notification	  = 0x7f020006;
        public static final int ic_launcher  	  = 0x7f020005;
        public static final int hoops			  = 0x7f020004;
        public static final int rock_yogo		  = 0x7f02000b;
    }
    /** Layout resources Layout resources for your application. */
    public static final class layout {
        /** ViewFlipper Resource ID for a ViewFlipper component. */
        public static final int main_flipper = 0x7f030011;
        /** ImageOne Resource ID for the first image in a ViewFlipper. */
        public static final int image_one    = 0x7f03000b;
        /** ImageTwo Resource ID for the second image in a ViewFlipper. */
        public static final int image_two    = 0x7f03000d;
        /** ImageThree Resource ID for the third image in a ViewFlipper. */
        public static final int image_three  = 0x7f03000c;
        /** Main main with navbar */
        public static final int main  =  0x7f030010;
        
        /** Blog main */
        public static final int blog  =  0x7f030002;
        
        /** Blog main for blog details */
        public static final int blog_article  =  0x7f030003;
        
        /** Locations main */
        public static final int locations  =  0x7f03000e;
        
        /** Location Details main */
        public static final int locations_detail  =  0x7f03000f;
        
        /** Questions & Answers  main */
        public static final int questions  =  0x7f030016;
        
        /** Contact Us main */
        public static final int contactus  =  0x7f030007;
        
        /** Franchise Info main */
        public static final int franchise_info  =  0x7f03000a;
        
     
        /** About Us main */
        public static final int about_us  =  0x7f030000;
        
        /** Programs main */
        public static final int programs  =  0x7f030015;
        
        /** Program Details main */
        public static final int program_details  =  0x7f030014;
        
        /** Email Interface main */
        public static final int email_interface  =  0x7f030008;
        
        /** Coaches main */
        public static final int coaches  =  0x7f030006;
        
        /** Events main */
        public static final int events  =  0x7f030009;
        /** Messages main */
        public static final int messages  =  0x7f030012;
        
        /** Questions thread main */
        public static final int questions_thread  =  0x7f030017;
        
        /** Question Details */
        public static final int template_question  =  0x7f03001d;
        
        /** Coach home screen */
        public static final int coach_homescreen  =  0x7f030004;
        
        /** Event Details */
        public static final int template_event  =  0x7f03001a;
        
        /** Franchise Details */
        public static final int template_franchise  =  0x7f03001b;
        
        /** Location Details */
        public static final int template_location  =  0x7f03001c;
        
        /** Coach login */
        public static final int coach_login  =  0x7f030005;
        
        /** Tips main */
        public static final int tips  =  0x7f030020;
        
        /** Tip Details */
        public static final int template_tip  =  0x7f03001e;
        
        /** Answer Details */
        public static final int template_answer  =  0x7f030018;
        
        /** Blog feed Details */
        public static final int template_blogfeed  =  0x7f030019;
        
        /** Tip Details main */
        public static final int tip_details  =  0x7f03001f;
        
        /** More main */
        public static final int more  =  0x7f030013;
        
        /** Details */
        public static final int aboutus  =  0x7f030001;
    }


    /** String resources String resources for your application. */
    public static final class string {
        /** Simple "Hello" string. */
        public static final int hello  = 0x7f040000;
        /** Default application name. */
        public static final int app_name = 0x7f040001;
    }
    
    
    /** ID Resource IDs. */
    public static final class id {
        public static final int home  = 0x7f06003f;
        
        /** Main scroll view for detail content */
        public static final int scrollView1   		   = 0x7f060000;
        
        /** Top label for all tabs */
        public static final int tv_Title  			   = 0x7f060002;
        
        /** Devider view for detail pages */
        public static final int devider   			   = 0x7f060003;
        
        public static final int tv_content   		   = 0x7f060001;
        
        public static final int MainBody   			   = 0x7f060004;
        
        public static final int MainBodyContent	       = 0x7f060005;
        
        
        /** Buttons */
        public static final int button1   =  0x7f060017;
        public static final int button2   =  0x7f060018;
        public static final int button3   =  0x7f060019;
        public static final int button4   =  0x7f06001a;
        public static final int button5   =  0x7f060006;
        public static final int button6   =  0x7f06000b;
        public static final int button7   =  0x7f06000c;
        public static final int button8   =  0x7f06000d;
        public static final int button9   =  0x7f06000e;
        
        public static final int textView1   =  0x7f06001c;
        public static final int textView2   =  0x7f06001f;
        public static final int textView3   =  0x7f060029;
        public static final int textView4   =  0x7f060042;
        public static final int textView5   =  0x7f060043;
        public static final int textView6   =  0x7f060045;
        public static final int textView7   =  0x7f060046;
        public static final int textView8   =  0x7f060007;
        public static final int textView9   =  0x7f060008;
        
        public static final int linearLayout1   =  0x7f06000f;
        public static final int linearLayout2   =  0x7f060010;
        public static final int linearLayout3   =  0x7f060014;
        public static final int tableRow1   	=  0x7f06001b;
        public static final int tableRow2   	=  0x7f06001e;
        
        /** Textviews for several purposes */
        public static final int tv_username = 0x7f06001d;
        public static final int tv_error 	= 0x7f060009;
        public static final int tv_password = 0x7f060020;
        public static final int tv_articleAuthor = 0x7f060012;
        public static final int tv_articleDate = 0x7f060013;
        public static final int tv_articleContent = 0x7f060015;
        public static final int tv_articleTitle = 0x7f060011;
        
        /** Progress */
        public static final int content_progress = 0x7f060016;
        public static final int pb_progress = 0x7f060021;
        
        public static final int sv_coach = 0x7f060022;
        public static final int CoachInfo = 0x7f060023;
        public static final int CoachHeader = 0x7f060024;
        public static final int NameAndLocation = 0x7f060025;
        public static final int tv_coachName = 0x7f060026;
        public static final int tv_location = 0x7f060027;
        public static final int tv_ContactUs = 0x7f060028;
        public static final int tv_subject = 0x7f06002a;
        public static final int tv_body = 0x7f06002b;
        public static final int btn_cancel = 0x7f06002d;
        public static final int btn_send = 0x7f06002c;
        public static final int lv_list = 0x7f06002e;
        public static final int Button01 = 0x7f06002f;
        public static final int imageView1 = 0x7f060030;
        public static final int btn_FindClosest = 0x7f060031;
        public static final int lv_location = 0x7f060032;
        
        /** Location Resources */
        public static final int tv_franchise =0x7f060033;
        public static final int tv_address1=0x7f060035;
        public static final int tv_address2 =0x7f060036;
        public static final int tv_city=0x7f060037;
        public static final int tv_state=0x7f060038;
        public static final int tv_zip =0x7f060039;
        public static final int btn_map = 0x7f06003a;
        public static final int btn_call =0x7f06003c;
        public static final int btn_website =0x7f06003b;
        public static final int btn_email= 0x7f06003d;
        public static final int btn_locations=0x7f06003e;
        public static final int tv_distance=0x7f060034;
        public static final int vf_images 		   = 0x7f060040;
        public static final int lv_blog = 0x7f06000a;
        public static final int lv_tips = 0x7f060041;
       
        public static final int tv_KaiaSwag =0x7f060044;
        public static final int TextView01 = 0x7f060047;
        public static final int tv_title = 0x7f060048;
        public static final int lv_questions = 0x7f060049;
        
        /** Add a Question Resources */
        public static final int et_suggestion = 0x7f06004b;
        public static final int btn_submit = 0x7f06004c;
        public static final int chk_answer = 0x7f06004d;
        public static final int tv_question = 0x7f06004a;
        
        public static final int lv_answers = 0x7f06004e;
        public static final int tv_answer = 0x7f06004f;
        public static final int tv_postDate = 0x7f060051;
        public static final int tv_email = 0x7f060050;
        
        /** Event Resources */
        public static final int tv_date = 0x7f060052;
        public static final int devide	= 0x7f060053;
        public static final int tv_map = 0x7f060054;
        public static final int tv_time = 0x7f060055;
        
        public static final int AddressContainer = 0x7f060056;
        public static final int tv_address = 0x7f060057;
        public static final int tv_description = 0x7f060058;
        public static final int tv_user = 0x7f060059;
        
        public static final int btn_answers = 0x7f06005a;
        
        /** Tip title */
        public static final int tv_tipTitle=0x7f06005b;
    }
}
