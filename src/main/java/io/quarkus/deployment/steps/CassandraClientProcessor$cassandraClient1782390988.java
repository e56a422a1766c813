/*
 * Startup task that builds the Cassandra client through CassandraClientRecorder, passing the
 * shutdown context taken from the startup context, and stores the result under proxykey366.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class CassandraClientProcessor$cassandraClient1782390988 implements StartupTask {
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("CassandraClientProcessor.cassandraClient");
        deploy_0(context, $quarkus$createArray());
    }
    public void deploy_0(StartupContext context, Object[] parameters) {
// The shutdown context is looked up with its fully qualified class name as the key and cast before
// being passed on.
context.putValue("proxykey366", new com.datastax.oss.quarkus.runtime.internal.quarkus.CassandraClientRecorder().buildClient((io.quarkus.runtime.ShutdownContext)context.getValue("io.quarkus.runtime.ShutdownContext")));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0] ;
    }
}
