// Stand-in: the node's HA settings.
package org.fenlario.ha;

import org.fenlario.core.config.GlobalConfig;

public class HaGlobalConfig {
    public static final GlobalConfig SELF_FENCER_STRATEGY = new GlobalConfig("ha.selfFencerStrategy", "Permissive");
}
