// Stand-in: the node's database batch: one transaction of an in-memory H2 database.
package org.fenlario.core.db;

import javax.persistence.TypedQuery;

import org.fenlario.header.scheduler.SchedulerJobSchedulerTriggerRefVO;
import org.fenlario.header.scheduler.SchedulerJobVO;
import org.fenlario.header.scheduler.SchedulerTriggerVO;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.Transaction;
import org.hibernate.cfg.Configuration;

public abstract class SQLBatchWithReturn<T> {
    private static final SessionFactory FACTORY = new Configuration()
            .setProperty("hibernate.connection.url", "jdbc:h2:mem:node;DB_CLOSE_DELAY=-1")
            .setProperty("hibernate.hbm2ddl.auto", "create")
            .addAnnotatedClass(SchedulerJobVO.class)
            .addAnnotatedClass(SchedulerTriggerVO.class)
            .addAnnotatedClass(SchedulerJobSchedulerTriggerRefVO.class)
            .buildSessionFactory();

    private Session session;

    protected abstract T scripts();

    public T execute() {
        try (Session s = FACTORY.openSession()) {
            session = s;
            Transaction tx = s.beginTransaction();
            T ret = scripts();
            tx.commit();
            return ret;
        }
    }

    protected <K> K findByUuid(String uuid, Class<K> clazz) {
        return session.find(clazz, uuid);
    }

    protected void persist(Object entity) {
        session.persist(entity);
    }

    protected void flush() {
        session.flush();
    }

    protected <K> Query<K> sql(String jpql, Class<K> clazz) {
        return new Query<>(session.createQuery(jpql, clazz));
    }

    protected static class Query<K> {
        private final TypedQuery<K> query;

        Query(TypedQuery<K> query) {
            this.query = query;
        }

        public Query<K> param(String name, Object value) {
            query.setParameter(name, value);
            return this;
        }

        public Query<K> limit(int limit) {
            query.setMaxResults(limit);
            return this;
        }

        public K find() {
            return query.getResultStream().findFirst().orElse(null);
        }
    }
}
