/*
 * Startup task that builds a DataSourceSupport description with one entry: the default data
 * source, resolved to PostgreSQL with its driver class. SSL support is left enabled and metrics
 * are marked absent, then the supplier made from this description is stored under proxykey32.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class AgroalProcessor$generateDataSourceSupportBean1262883253 implements StartupTask {
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("AgroalProcessor.generateDataSourceSupportBean");
        deploy_0(context, $quarkus$createArray());
    }
    public void deploy_0(StartupContext context, Object[] parameters) {
io.quarkus.agroal.runtime.AgroalRecorder recorder = new io.quarkus.agroal.runtime.AgroalRecorder();
io.quarkus.agroal.runtime.DataSourceSupport support = new io.quarkus.agroal.runtime.DataSourceSupport();
support.disableSslSupport = false;
support.mpMetricsPresent = false;
// Entries are keyed by data source name; the key matches entry.dataSourceName, so a lookup by name
// finds the entry.
java.util.HashMap entries = new java.util.HashMap();
io.quarkus.agroal.runtime.DataSourceSupport.Entry entry = new io.quarkus.agroal.runtime.DataSourceSupport.Entry();
entry.dataSourceName = "<default>";
entry.resolvedDbKind = "postgresql";
entry.resolvedDriverClass = "org.postgresql.Driver";
// Marks this as the default data source; it is the map's only entry.
entry.isDefault = true;
entries.put("<default>", entry);
support.entries = entries;
context.putValue("proxykey32", recorder.dataSourceSupportSupplier(support));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0] ;
    }
}
