/*
 * Holds the app's own C2D_MESSAGE permission name for push messaging.
 */
package briralix.kaia.fit;

public final class Manifest {
	public static final class permission {
		public static final String C2D_MESSAGE = "briralix.kaia.fit.permission.C2D_MESSAGE";
	}
}
