/*
 * Outside mini UI mode, or when image-store quota is off, start() changes nothing. Otherwise it
 * sets the image store's maximum capacity to 800 gigabytes, converted to bytes. Both start() and
 * stop() always return true.
 */
package org.fenlario.mini;

import org.fenlario.header.Component;
import org.fenlario.mevoco.DeployMode;
import org.fenlario.mevoco.MevocoGlobalProperty;
import org.fenlario.storage.backup.imagestore.ImageStoreBackupStorageGlobalProperty;
import org.fenlario.storage.backup.imagestore.ImageStoreGlobalConfig;
import org.fenlario.utils.data.SizeUnit;

public class ImageStoreQuotaExtension implements Component {
    @Override
    public boolean start() {
        if (DeployMode.mini.toString().equals(MevocoGlobalProperty.UI_MODE)
                && ImageStoreBackupStorageGlobalProperty.ENABLE_QUOTA) {
            ImageStoreGlobalConfig.MAX_CAPACITY.updateValue(SizeUnit.GIGABYTE.toByte(800L));
        }
        return true;
    }

    @Override
    public boolean stop() {
        return true;
    }
}
