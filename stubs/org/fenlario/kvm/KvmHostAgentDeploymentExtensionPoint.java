// Stand-in: the node's hook called when a KVM host agent is deployed.
package org.fenlario.kvm;

import java.util.List;

import org.fenlario.header.host.HostInventory;

public interface KvmHostAgentDeploymentExtensionPoint {
    List<String> appendExtraPackages(HostInventory host);

    void modifyDeploymentArguments(HostInventory host, KVMHostDeployArguments args);
}
