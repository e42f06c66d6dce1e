// Stand-in: the node's scheduler job states.
package org.fenlario.header.scheduler;

public enum SchedulerState {
    Enabled
}
