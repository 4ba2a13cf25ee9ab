/*
 * Declares the same permission name constant for this package, inside its own nested permission
 * class.
 */
package briralix.generic.functions;

/** Automatically-generated resource identifiers */
public final class Manifest {
    public static final class permission {
        public static final java.lang.String C2D_MESSAGE = "briralix.kaia.fit.permission.C2D_MESSAGE";
    }
}
