/*
 * Holds the name of this package's custom C2D_MESSAGE permission as a constant.
 */
package cz.jalmevel.strakonice_mapy;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "cz.jalmevel.strakonice_mapy.permission.C2D_MESSAGE";
    }
}
