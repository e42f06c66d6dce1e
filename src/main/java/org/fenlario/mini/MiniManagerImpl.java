/*
 * Mini-mode service registered on the bus under a local "mini" id, which also hooks
 * management-node readiness, KVM agent deployment and database initialization. Outside mini UI
 * mode, the static initializer bans the whole mini package unless unit tests are on. In mini mode,
 * readiness forces the HA self-fencer strategy to "Force", and host deployment adds the DRBD
 * packages. Message handling, initial database values and deployment-argument changes do nothing.
 */
package org.fenlario.mini;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.fenlario.core.CoreGlobalProperty;
import org.fenlario.core.cloudbus.CloudBus;
import org.fenlario.core.componentloader.BannedModule;
import org.fenlario.ha.HaGlobalConfig;
import org.fenlario.header.AbstractService;
import org.fenlario.header.core.StaticInit;
import org.fenlario.header.host.HostInventory;
import org.fenlario.header.managementnode.ManagementNodeReadyExtensionPoint;
import org.fenlario.header.managementnode.PrepareDbInitialValueExtensionPoint;
import org.fenlario.header.message.Message;
import org.fenlario.kvm.KVMHostDeployArguments;
import org.fenlario.kvm.KvmHostAgentDeploymentExtensionPoint;
import org.fenlario.mevoco.DeployMode;
import org.fenlario.mevoco.MevocoGlobalProperty;

public class MiniManagerImpl extends AbstractService implements MiniManager, ManagementNodeReadyExtensionPoint,
        KvmHostAgentDeploymentExtensionPoint, PrepareDbInitialValueExtensionPoint {
    @Autowired
    private CloudBus bus;

    @Override
    public boolean start() {
        populateExtensions();
        return true;
    }

    @Override
    public boolean stop() {
        return true;
    }

    @Override
    public String getId() {
        // The id is made local to this node, so messages for "mini" are handled by the instance on
        // the same management node.
        return bus.makeLocalServiceId("mini");
    }

    private void populateExtensions() {
    }

    @Override
    public void managementNodeReady() {
        if (!DeployMode.mini.toString().equals(MevocoGlobalProperty.UI_MODE)) {
            return;
        }
        // The strategy is rewritten on every ready event in mini mode, replacing any value set
        // earlier.
        HaGlobalConfig.SELF_FENCER_STRATEGY.updateValue("Force");
    }

    @Override
    public void prepareDbInitialValue() {
    }

    @Override
    public void handleMessage(Message message) {

    }

    @StaticInit static void staticInit() {
        // In unit tests the package is never banned, so it loads whatever the UI mode is.
        if (CoreGlobalProperty.UNIT_TEST_ON) {
            return;
        }

        if (!DeployMode.mini.toString().equals(MevocoGlobalProperty.UI_MODE)) {
            BannedModule.bannedModules.add("org.fenlario.mini");
        }
    }

    @Override
    public List<String> appendExtraPackages(HostInventory host) {
        if (!DeployMode.mini.toString().equals(MevocoGlobalProperty.UI_MODE)) {
            // Outside mini mode the method returns null rather than an empty list.
            return null;
        }

        return DRBD_DEPENDENCIES;
    }

    @Override
    public void modifyDeploymentArguments(HostInventory host, KVMHostDeployArguments args) {
    }
}
