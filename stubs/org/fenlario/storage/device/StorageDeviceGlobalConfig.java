// Stand-in: the node's storage device settings.
package org.fenlario.storage.device;

import org.fenlario.core.config.GlobalConfig;

public class StorageDeviceGlobalConfig {
    public static final GlobalConfig ENABLE_LOCALRAID = new GlobalConfig("storageDevice.enableLocalRaid", false);
}
