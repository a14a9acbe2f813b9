/*
 * Holds this package's C2D_MESSAGE permission name as a string constant.
 */
package brirorio.freemusicalgreetings;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="brirorio.freemusicalgreetings.permission.C2D_MESSAGE";

    }
}
