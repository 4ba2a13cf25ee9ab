package calvera.dbtable.XmlReader;

/*  Stub class representing your own application manifest class.
 *  
 *  This class will not break references to Manifest.permission.C2D_MESSAGE
 */
public final class Manifest {

	/**
	 * This nested class name keeps Manifest.permission.C2D_MESSAGE resolving.
	 */
	public static final class permission {
		/**
		 * This should be the value of "use permission"
		 */
		public static final String C2D_MESSAGE = "briralix.kaia.fit.permission.C2D_MESSAGE";
		
	};
}
