/*
 * Holds the package's C2D_MESSAGE permission name as a constant string.
 */
package com.sysario.scangirlscloth;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.sysario.scangirlscloth.permission.C2D_MESSAGE";
    }
}
