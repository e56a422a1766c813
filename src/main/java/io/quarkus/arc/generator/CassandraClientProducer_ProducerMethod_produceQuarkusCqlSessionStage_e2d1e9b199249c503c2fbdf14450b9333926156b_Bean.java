/*
 * Describes to ArC the application-scoped bean that holds the Cassandra session stage, with the
 * types, qualifiers, scope and identifier equality that the base class keeps. create looks up two
 * beans from the container, the main event loop group and the CassandraClientProducer, and calls
 * the producer method with the Cassandra client config. get returns a client proxy built once from
 * the bean identifier. It does not ask the scope's context for the instance, as the base class
 * would.
 */
package io.quarkus.arc.generator;

import com.datastax.oss.quarkus.runtime.api.session.QuarkusCqlSession;
import com.datastax.oss.quarkus.runtime.internal.quarkus.CassandraClientProducer;
import io.netty.channel.EventLoopGroup;
import io.quarkus.arc.Arc;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.netty.MainEventLoopGroup;
import io.quarkus.runtime.generated.Config;

import java.util.List;
import java.util.concurrent.CompletionStage;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Default;

/**
 * The application-scoped {@code CompletionStage<QuarkusCqlSession>} that {@link CassandraClientProducer} produces.
 * Callers get its client proxy, which resolves the live stage on every call.
 */
public class CassandraClientProducer_ProducerMethod_produceQuarkusCqlSessionStage_e2d1e9b199249c503c2fbdf14450b9333926156b_Bean
        extends Supplier_Synthetic_Bean {
    /**
     * Created on the first call to get and then returned to every later caller; it holds only the
     * bean identifier.
     */
    private volatile CassandraClientProducer_ProducerMethod_produceQuarkusCqlSessionStage_e2d1e9b199249c503c2fbdf14450b9333926156b_ClientProxy proxy;

    public CassandraClientProducer_ProducerMethod_produceQuarkusCqlSessionStage_e2d1e9b199249c503c2fbdf14450b9333926156b_Bean() {
        // The type list names only the parameterized CompletionStage, and the base constructor
        // adds Object and Any. No supplier is passed because create below builds the instance
        // itself.
        super("e2d1e9b199249c503c2fbdf14450b9333926156b", CompletionStage.class,
                List.of(new ParameterizedTypeImpl(CompletionStage.class, QuarkusCqlSession.class)), List.of(Default.Literal.INSTANCE),
                ApplicationScoped.class, false, null);
    }

    public Kind getKind() {
        return Kind.PRODUCER_METHOD;
    }

    public Object create(CreationalContext context) {
        // Only the group with the MainEventLoopGroup qualifier is wanted here. The boss group is
        // registered under a different qualifier.
        EventLoopGroup mainEventLoop = Arc.container().instance(EventLoopGroup.class, MainEventLoopGroup.Literal.INSTANCE).get();
        return Arc.container().instance(CassandraClientProducer.class).get()
                .produceQuarkusCqlSessionStage(Config.CassandraClientConfig, mainEventLoop);
    }

    /**
     * Overrides the base get, so the active application context is never consulted here, and every
     * caller receives the same proxy object.
     */
    public Object get(CreationalContext context) {
        if (proxy == null) {
            proxy = new CassandraClientProducer_ProducerMethod_produceQuarkusCqlSessionStage_e2d1e9b199249c503c2fbdf14450b9333926156b_ClientProxy(
                    getIdentifier());
        }
        return proxy;
    }
}
