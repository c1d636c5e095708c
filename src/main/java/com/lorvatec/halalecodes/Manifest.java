/*
 * Nests the C2D_MESSAGE permission name as a string constant for reuse.
 */
package com.lorvatec.halalecodes;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.lorvatec.halalecodes.permission.C2D_MESSAGE";
    }
}
