// Stand-in: the node's core properties, read from system properties.
package org.fenlario.core;

public class CoreGlobalProperty {
    public static boolean UNIT_TEST_ON = Boolean.getBoolean("unitTestOn");
}
