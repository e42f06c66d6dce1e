// Stand-in: the node's list of packages it must not load.
package org.fenlario.core.componentloader;

import java.util.HashSet;
import java.util.Set;

public class BannedModule {
    public static Set<String> bannedModules = new HashSet<>();
}
