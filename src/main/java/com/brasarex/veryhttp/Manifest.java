/*
 * Defines a single permission name string as a nested constant.
 */
package com.brasarex.veryhttp;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE="com.brasarex.veryhttp.permission.JPUSH_MESSAGE";
    }
}
