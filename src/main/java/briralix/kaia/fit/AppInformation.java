package briralix.kaia.fit;

/**
 * Holds app-wide values; CoachId is the only field that is not final.
 */
public class AppInformation
{
	public final static String DEVICEID = "";
	public final static String SHARED = "";
	public final static String APPNAME = "KaiaFIT-RenoNV";
	public static int CoachId = 12;
}
