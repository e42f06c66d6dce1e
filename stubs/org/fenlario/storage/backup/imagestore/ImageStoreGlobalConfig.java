// Stand-in: the node's image store settings.
package org.fenlario.storage.backup.imagestore;

import org.fenlario.core.config.GlobalConfig;

public class ImageStoreGlobalConfig {
    public static final GlobalConfig MAX_CAPACITY = new GlobalConfig("imageStore.maxCapacity", 0L);
}
