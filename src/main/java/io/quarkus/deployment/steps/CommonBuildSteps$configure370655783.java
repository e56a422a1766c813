/*
 * Startup task that applies the GCP bootstrap configuration through GcpCredentialRecorder; unlike
 * the other steps here, it stores nothing in the startup context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

public class CommonBuildSteps$configure370655783 implements StartupTask {
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("CommonBuildSteps.configure");
        deploy_0(context, $quarkus$createArray());
    }
    public void deploy_0(StartupContext context, Object[] parameters) {
// Nothing returned here is kept; the step works only through what configure does.
new io.quarkiverse.googlecloudservices.common.GcpCredentialRecorder().configure(Config.GcpBootstrapConfiguration);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0] ;
    }
}
