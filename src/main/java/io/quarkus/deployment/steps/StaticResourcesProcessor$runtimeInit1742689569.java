/*
 * Starts serving a fixed set of static files for the health UI. Ten paths under /health-ui/ are
 * collected and passed to StaticResourcesRecorder.start, and its result is stored under
 * proxykey364. The recorder gets the runtime HTTP configuration wrapped in a RuntimeValue and the
 * build-time configuration directly.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.StaticResourcesRecorder;

import java.util.HashSet;
import java.util.Set;

public class StaticResourcesProcessor$runtimeInit1742689569
        implements
        StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("StaticResourcesProcessor.runtimeInit");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        HttpConfiguration configuration = Config.HttpConfiguration_2;
        HttpBuildTimeConfig buildTimeConfig = Config.HttpBuildTimeConfig;
        StaticResourcesRecorder recorder = new StaticResourcesRecorder(new RuntimeValue<>(configuration), buildTimeConfig);
        // A HashSet keeps no insertion order and collapses repeats, so the order of the adds
        // carries no meaning and adding a path twice would still give ten entries.
        Set<String> paths = new HashSet<>();
        paths.add("/health-ui/index.html");
        paths.add("/health-ui/jquery.min.js");
        paths.add("/health-ui/settings.png");
        paths.add("/health-ui/logo.png");
        paths.add("/health-ui/favicon.ico");
        paths.add("/health-ui/style.css");
        paths.add("/health-ui/refresh.png");
        paths.add("/health-ui/healthui.js");
        paths.add("/health-ui/bootstrap.min.css");
        paths.add("/health-ui/bootstrap.min.js");
        context.putValue("proxykey364", recorder.start(paths));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
