// Stand-in: the node's row that links a scheduler job to a trigger.
package org.fenlario.header.scheduler;

import java.sql.Timestamp;
import javax.persistence.Entity;
import javax.persistence.Id;

import lombok.Getter;
import lombok.Setter;

@Entity
@Getter
@Setter
public class SchedulerJobSchedulerTriggerRefVO {
    @Id
    private String uuid;
    private String schedulerJobUuid;
    private String schedulerTriggerUuid;
    private Timestamp createDate;
}
