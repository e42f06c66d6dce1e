// Stand-in: the node's local RAID self-test job.
package org.fenlario.storage.device.localRaid;

import java.sql.Timestamp;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SelfTestLocalRaidJob {
    private String name;
    private String accountUuid;
    private Timestamp createDate;
}
