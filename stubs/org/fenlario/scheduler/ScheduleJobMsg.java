// Stand-in: the node's message that schedules a job.
package org.fenlario.scheduler;

import java.util.List;

import lombok.Setter;
import org.fenlario.header.message.Message;

@Setter
public class ScheduleJobMsg extends Message {
    private String schedulerJobUuid;
    private List<String> schedulerTriggerUuids;
}
