// Stand-in: the node's KVM host deploy arguments.
package org.fenlario.kvm;

public class KVMHostDeployArguments {
}
