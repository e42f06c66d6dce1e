// Stand-in: the node's UI properties, read from system properties.
package org.fenlario.mevoco;

public class MevocoGlobalProperty {
    public static String UI_MODE = System.getProperty("uiMode");
}
