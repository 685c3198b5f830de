/*
 * Constants for the @Mod annotation; they must be compile-time constants because annotation values
 * require them.
 */
package com.zenmevan.survivalfriendlyfilltool.reference;

public class Reference {

    public static final String MOD_ID = "survivalfriendlyfilltool";
    public static final String MOD_NAME = "Survival-Friendly Fill Tool";
    public static final String MOD_VERSION = "1.2";
    public static final String MC_VERSION = "1.7.10";

}
