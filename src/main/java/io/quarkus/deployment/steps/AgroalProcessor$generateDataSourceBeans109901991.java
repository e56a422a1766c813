/*
 * Startup task that asks AgroalRecorder for a supplier of the default data source, built from the
 * runtime data source configuration, and stores it in the startup context under proxykey64 for
 * later steps to read.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

public class AgroalProcessor$generateDataSourceBeans109901991 implements StartupTask {
    public void deploy(StartupContext context) {
        // Sets the name the context reports for the step currently running, before the work in
        // deploy_0 starts.
        context.setCurrentBuildStepName("AgroalProcessor.generateDataSourceBeans");
        deploy_0(context, $quarkus$createArray());
    }
    public void deploy_0(StartupContext context, Object[] parameters) {
context.putValue("proxykey64", new io.quarkus.agroal.runtime.AgroalRecorder().agroalDataSourceSupplier("<default>", Config.DataSourcesRuntimeConfig));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0] ;
    }
}
