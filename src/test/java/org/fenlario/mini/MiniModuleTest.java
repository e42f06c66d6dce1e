/*
 * Starts the management node under different UI modes, image store quota flags and unit-test
 * flags, then checks three global settings, whether the mini module was banned, and what its
 * manager bean reports. The settings and the ban set are static, so they outlive each start. The
 * class therefore snapshots the settings once and restores them before every test. Each test calls
 * start exactly once, and that call writes all three static properties first.
 */
package org.fenlario.mini;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.List;

import org.fenlario.core.CoreGlobalProperty;
import org.fenlario.core.ManagementNode;
import org.fenlario.core.Platform;
import org.fenlario.core.componentloader.BannedModule;
import org.fenlario.ha.HaGlobalConfig;
import org.fenlario.header.host.HostInventory;
import org.fenlario.mevoco.MevocoGlobalProperty;
import org.fenlario.storage.backup.imagestore.ImageStoreBackupStorageGlobalProperty;
import org.fenlario.storage.backup.imagestore.ImageStoreGlobalConfig;
import org.fenlario.storage.device.StorageDeviceGlobalConfig;
import org.junit.Before;
import org.junit.Test;
import org.springframework.context.support.GenericApplicationContext;

public class MiniModuleTest {
    /**
     * Read once at class load, before any start call, in the order settings() returns them: image
     * store capacity, self-fencer strategy, local RAID flag. reset and the asserts index it by
     * that order.
     */
    private static final List<String> DEFAULTS = settings();

    private static List<String> settings() {
        return Arrays.asList(ImageStoreGlobalConfig.MAX_CAPACITY.value(), HaGlobalConfig.SELF_FENCER_STRATEGY.value(),
                StorageDeviceGlobalConfig.ENABLE_LOCALRAID.value());
    }

    /**
     * The three properties are written before ManagementNode.start so that startup sees them. They
     * are never restored, so every test must pass all three.
     */
    private static GenericApplicationContext start(String uiMode, boolean quota, boolean unitTest) throws Exception {
        MevocoGlobalProperty.UI_MODE = uiMode;
        ImageStoreBackupStorageGlobalProperty.ENABLE_QUOTA = quota;
        CoreGlobalProperty.UNIT_TEST_ON = unitTest;
        return ManagementNode.start();
    }

    @Before
    public void reset() {
        // A "cloud" start adds the module's package to this set, and ManagementNode drops every
        // bean under a banned package. Left uncleared, a later "mini" start would lose the module.
        BannedModule.bannedModules.clear();
        ImageStoreGlobalConfig.MAX_CAPACITY.updateValue(DEFAULTS.get(0));
        HaGlobalConfig.SELF_FENCER_STRATEGY.updateValue(DEFAULTS.get(1));
        StorageDeviceGlobalConfig.ENABLE_LOCALRAID.updateValue(DEFAULTS.get(2));
    }

    @Test
    public void miniModeDoesEveryJobButLocalRaidWhichTheLicenceRefuses() throws Exception {
        MiniManagerImpl mini = start("mini", true, false).getBean(MiniManagerImpl.class);
        // 858993459200 is 800 × 1024 × 1024 × 1024, which is 800 in SizeUnit.GIGABYTE terms. The
        // local RAID flag keeps its default because LicenseManager here never reports an
        // enterprise licence.
        assertEquals(Arrays.asList("858993459200", "Force", DEFAULTS.get(2)), settings());
        // Same form CloudBus.makeLocalServiceId builds: the service name, a dot, then this node's
        // id.
        assertEquals("mini." + Platform.getManagementServerId(), mini.getId());
        assertEquals(Arrays.asList("drbd84-utils", "kmod-drbd84"), mini.appendExtraPackages(new HostInventory()));
    }

    @Test
    public void miniModeWithoutQuotaKeepsCapacity() throws Exception {
        start("mini", false, false);
        assertEquals(DEFAULTS.get(0), ImageStoreGlobalConfig.MAX_CAPACITY.value());
    }

    @Test
    public void otherModeBansTheModuleAndChangesNothing() throws Exception {
        GenericApplicationContext ctx = start("cloud", true, false);
        // A one-element HashSet prints as "[org.fenlario.mini]", so this also proves nothing else
        // was banned.
        assertEquals("[org.fenlario.mini]", BannedModule.bannedModules.toString());
        assertEquals(0, Arrays.stream(ctx.getBeanDefinitionNames()).filter(n -> n.startsWith("org.fenlario.mini.")).count());
        assertEquals(DEFAULTS, settings());
    }

    @Test
    public void otherModeInUnitTestLoadsTheModuleAndChangesNothing() throws Exception {
        MiniManagerImpl mini = start("cloud", true, true).getBean(MiniManagerImpl.class);
        // In unit-test mode the bean loads even outside "mini", yet it adds no packages (null, not
        // an empty list) and leaves every setting at its default.
        assertNull(mini.appendExtraPackages(new HostInventory()));
        assertEquals(DEFAULTS, settings());
    }
}
