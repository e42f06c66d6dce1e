// Stand-in: the node's scheduler job row.
package org.fenlario.header.scheduler;

import java.sql.Timestamp;
import javax.persistence.Entity;
import javax.persistence.Id;

import lombok.Getter;
import lombok.Setter;

@Entity
@Getter
@Setter
public class SchedulerJobVO {
    @Id
    private String uuid;
    private String targetResourceUuid;
    private String name;
    private String managementNodeUuid;
    private String jobClassName;
    private String jobData;
    private String state;
    private String accountUuid;
    private Timestamp createDate;
}
