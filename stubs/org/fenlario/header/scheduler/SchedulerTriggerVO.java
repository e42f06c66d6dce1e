// Stand-in: the node's scheduler trigger row.
package org.fenlario.header.scheduler;

import java.sql.Timestamp;
import javax.persistence.Entity;
import javax.persistence.Id;

import lombok.Getter;
import lombok.Setter;

@Entity
@Getter
@Setter
public class SchedulerTriggerVO {
    @Id
    private String uuid;
    private String name;
    private String schedulerType;
    private Integer repeatCount;
    private Timestamp createDate;
    private String cron;
    private String accountUuid;
}
