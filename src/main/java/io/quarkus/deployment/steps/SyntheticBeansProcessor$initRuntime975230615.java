/*
 * Registers the synthetic beans whose values come from runtime-init steps. Three RuntimeValues
 * from the context are first turned into suppliers and stored under new keys. Then a map of ten
 * bean identifiers to context values is handed to initRuntimeSupplierBeans. The map mixes those
 * suppliers with values stored directly by other steps: the Vert.x instance and event loop groups,
 * the managed executor and the basic auth mechanism.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

public class SyntheticBeansProcessor$initRuntime975230615
        implements
        StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        ArcRecorder recorder = new ArcRecorder();
        Object supplier;
        supplier = recorder.createSupplier((RuntimeValue) context.getValue("proxykey61"));
        // Each supplier is stored back in the context before the map is built, so the map entries
        // read it by key like the other values. proxykey346 comes from the DynamoDB builder step,
        // which has to run first.
        context.putValue("proxykey350", supplier);
        supplier = recorder.createSupplier((RuntimeValue) context.getValue("proxykey62"));
        context.putValue("proxykey351", supplier);
        supplier = recorder.createSupplier((RuntimeValue) context.getValue("proxykey346"));
        context.putValue("proxykey352", supplier);
        Map beans = new HashMap<>();
        beans.put("software_amazon_awssdk_services_dynamodb_DynamoDbClientBuilder_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey352"));
        beans.put("io_netty_channel_EventLoopGroup_6dfeb892fe74673f0da1d912091f4301b010770d", context.getValue("proxykey49"));
        beans.put("io_vertx_core_Vertx_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey47"));
        beans.put("io_vertx_mutiny_ext_web_Router_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey351"));
        beans.put("io_smallrye_context_SmallRyeManagedExecutor_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey45"));
        beans.put("io_vertx_ext_web_Router_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey350"));
        beans.put("io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey55"));
        // The raw command-line arguments are read under a key named by StartupContext itself
        // rather than a proxykey.
        beans.put("java_lang_Object_378331e485730beeab5690cc37406fbaf5d47707", context.getValue("io.quarkus.runtime.StartupContext.raw-command-line-args"));
        beans.put("io_netty_channel_EventLoopGroup_680c87c5b8808c6f92499240dd1a2c28387f21e0", context.getValue("proxykey48"));
        beans.put("io_agroal_api_AgroalDataSource_3cb728d15a0a04006cc75d03f784feb2bba9a5fb", context.getValue("proxykey64"));
        recorder.initRuntimeSupplierBeans(beans);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
