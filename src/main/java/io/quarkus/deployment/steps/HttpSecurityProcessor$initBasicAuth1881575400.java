/*
 * Sets up HTTP basic authentication at startup and stores the result under proxykey55. The runtime
 * synthetic bean step registers that value as the BasicAuthenticationMechanism bean.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;

public class HttpSecurityProcessor$initBasicAuth1881575400
        implements
        StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("HttpSecurityProcessor.initBasicAuth");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        HttpConfiguration configuration = Config.HttpConfiguration_2;
        HttpBuildTimeConfig buildTimeConfig = Config.HttpBuildTimeConfig;
        // The runtime HTTP configuration is wrapped in a RuntimeValue for the recorder, while the
        // build-time configuration is passed as it is. setupBasicAuth is then handed that same
        // build-time object again.
        HttpSecurityRecorder recorder = new HttpSecurityRecorder(new RuntimeValue<>(configuration), buildTimeConfig);
        context.putValue("proxykey55", recorder.setupBasicAuth(Config.HttpBuildTimeConfig));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
