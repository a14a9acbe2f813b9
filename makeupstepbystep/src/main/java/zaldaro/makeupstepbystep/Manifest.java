/*
 * Holds the name of this app's C2D_MESSAGE permission as a constant.
 */
package zaldaro.makeupstepbystep;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "zaldaro.makeupstepbystep.permission.C2D_MESSAGE";
    }
}
