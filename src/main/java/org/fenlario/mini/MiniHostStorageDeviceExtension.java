/*
 * Provisions a nightly local RAID self-test when a management node becomes ready, but only in mini
 * UI mode with an enterprise license. It first turns local RAID on. One SQL batch then makes sure
 * a scheduler job, a cron trigger and the ref that links them exist, each looked up by a fixed
 * UUID so that repeated startups don't insert duplicates. The batch has to finish before anything
 * else happens. It returns the job UUID only when it created the job row, and only in that case is
 * a ScheduleJobMsg sent to the scheduler service that owns the job.
 */
package org.fenlario.mini;

import java.sql.Timestamp;
import java.util.Collections;
import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.fenlario.core.Platform;
import org.fenlario.core.cloudbus.CloudBus;
import org.fenlario.core.cloudbus.ResourceDestinationMaker;
import org.fenlario.core.db.SQLBatchWithReturn;
import org.fenlario.header.managementnode.ManagementNodeReadyExtensionPoint;
import org.fenlario.header.scheduler.SchedulerJobSchedulerTriggerRefVO;
import org.fenlario.header.scheduler.SchedulerJobVO;
import org.fenlario.header.scheduler.SchedulerState;
import org.fenlario.header.scheduler.SchedulerTriggerVO;
import org.fenlario.license.LicenseManager;
import org.fenlario.mevoco.DeployMode;
import org.fenlario.mevoco.MevocoGlobalProperty;
import org.fenlario.scheduler.ScheduleJobMsg;
import org.fenlario.storage.device.StorageDeviceGlobalConfig;
import org.fenlario.storage.device.localRaid.SelfTestLocalRaidJob;
import org.fenlario.utils.Utils;
import org.fenlario.utils.gson.JSONObjectUtil;
import org.fenlario.utils.logging.CLogger;

public class MiniHostStorageDeviceExtension implements ManagementNodeReadyExtensionPoint {
    private static final CLogger logger = Utils.getLogger(MiniHostStorageDeviceExtension.class);

    @Autowired
    private LicenseManager licenseMgr;
    @Autowired
    private ResourceDestinationMaker destMaker;
    @Autowired
    private CloudBus bus;

    @Override
    public void managementNodeReady() {
        // Any other UI mode leaves the RAID setting and the scheduler tables untouched.
        if (!DeployMode.mini.toString().equals(MevocoGlobalProperty.UI_MODE)) {
            return;
        }

        if (!licenseMgr.isEnterpriseLicense()) {
            return;
        }

        // This overwrites the setting on every qualifying ready event, not only when the job is
        // first created.
        StorageDeviceGlobalConfig.ENABLE_LOCALRAID.updateValue(true);

        String newJobUuid = new SQLBatchWithReturn<String>(){
            @Override
            protected String scripts() {
                // The job, the trigger and the ref are each checked separately, so a row that was
                // deleted is recreated even when the others still exist.
                SchedulerJobVO jobVO = findByUuid("f757f49c1624f552611eabf46995a508", SchedulerJobVO.class);

                // jobUuid stays null when the job row already exists, and that null is what makes
                // the caller skip the schedule message.
                String jobUuid = null;

                if (jobVO == null) {
                    jobUuid = "f757f49c1624f552611eabf46995a508";
                }

                if (jobVO == null) {
                    // The job object is serialized to JSON as the job data, and its create date
                    // and account are copied onto the VO so the two agree.
                    SelfTestLocalRaidJob job = new SelfTestLocalRaidJob();
                    job.setCreateDate(new Timestamp(new Date().getTime()));
                    job.setName("Local raid self test job");
                    job.setAccountUuid("36c27e8ff05c4780bf6d2fa65700f22e");

                    jobVO = new SchedulerJobVO();
                    jobVO.setTargetResourceUuid("None");
                    jobVO.setUuid("f757f49c1624f552611eabf46995a508");
                    jobVO.setName("Local raid self test job");
                    // The owning management node is picked from the job UUID, the same way the
                    // schedule message after this batch is routed.
                    jobVO.setManagementNodeUuid(destMaker.makeDestination(jobVO.getUuid()));
                    jobVO.setJobClassName(SelfTestLocalRaidJob.class.getCanonicalName());
                    jobVO.setJobData(JSONObjectUtil.toJsonString(job));
                    jobVO.setState(SchedulerState.Enabled.toString());
                    jobVO.setAccountUuid(job.getAccountUuid());
                    jobVO.setCreateDate(job.getCreateDate());

                    persist(jobVO);
                    logger.debug("persisted local raid self test scheduler job");
                }

                SchedulerTriggerVO triggerVO = findByUuid("112a238ebe24f57cab33dd3585d65933", SchedulerTriggerVO.class);
                if (triggerVO == null) {
                    triggerVO = new SchedulerTriggerVO();
                    triggerVO.setUuid("112a238ebe24f57cab33dd3585d65933");
                    triggerVO.setName("Local raid self test trigger");
                    // In Quartz-style cron fields (seconds, minutes, hours, day, month, weekday),
                    // "0 0 2 * * ?" fires every day at 02:00.
                    triggerVO.setSchedulerType("cron");
                    triggerVO.setRepeatCount(0);
                    triggerVO.setCreateDate(new Timestamp(new Date().getTime()));
                    triggerVO.setCron("0 0 2 * * ?");
                    // jobVO is non-null here because it was either found or just persisted, so an
                    // existing job's account is reused for a new trigger.
                    triggerVO.setAccountUuid(jobVO.getAccountUuid());

                    persist(triggerVO);
                    logger.debug("persisted local raid self test scheduler trigger");
                }

                // The ref is matched on the job and trigger UUID pair, and limit(1) lets find()
                // return a single row even if duplicates exist.
                SchedulerJobSchedulerTriggerRefVO refVO = sql("select r from SchedulerJobSchedulerTriggerRefVO r where r.schedulerJobUuid = :jobUuid" +
                        " and r.schedulerTriggerUuid = :triggerUuid", SchedulerJobSchedulerTriggerRefVO.class)
                        .param("jobUuid", "f757f49c1624f552611eabf46995a508")
                        .param("triggerUuid", "112a238ebe24f57cab33dd3585d65933")
                        .limit(1)
                        .find();

                if (refVO == null) {
                    refVO = new SchedulerJobSchedulerTriggerRefVO();
                    // Unlike the job and the trigger, the ref gets a random UUID, which is why it
                    // is found by its pair of foreign keys.
                    refVO.setUuid(Platform.getUuid());
                    refVO.setSchedulerJobUuid("f757f49c1624f552611eabf46995a508");
                    refVO.setSchedulerTriggerUuid("112a238ebe24f57cab33dd3585d65933");
                    refVO.setCreateDate(new Timestamp(new Date().getTime()));
                    persist(refVO);
                    logger.debug("persisted local raid self test scheduler ref");
                }

                // Pending inserts are written before the batch returns, so the rows exist before
                // the scheduler receives the message below.
                flush();
                return jobUuid;
            }

        }.execute();

        // a newly created job is scheduled on the management node that owns it
        if (newJobUuid == null) {
            // A null result means the job row was already present when the batch ran.
            return;
        }

        ScheduleJobMsg msg = new ScheduleJobMsg();
        msg.setSchedulerJobUuid(newJobUuid);
        // Only the fixed self-test trigger is named in the message.
        msg.setSchedulerTriggerUuids(Collections.singletonList("112a238ebe24f57cab33dd3585d65933"));
        // The target node is derived from the job UUID, the same key used for the management node
        // stored on the job VO.
        bus.makeTargetServiceIdByResourceUuid(msg, "scheduler", newJobUuid);
        bus.send(msg);
    }
}
