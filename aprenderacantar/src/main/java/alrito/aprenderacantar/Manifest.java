/*
 * Exposes the package-scoped C2D_MESSAGE permission name as a compile-time constant.
 */
package alrito.aprenderacantar;

public  final class Manifest {
    public  static final class permission {
        public static final String C2D_MESSAGE="alrito.aprenderacantar.permission.C2D_MESSAGE";
    }
}
