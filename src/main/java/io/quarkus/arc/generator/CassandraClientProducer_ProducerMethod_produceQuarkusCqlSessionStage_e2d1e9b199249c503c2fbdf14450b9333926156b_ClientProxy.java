/*
 * Stands in for a CompletionStage bean that lives in the application scope. Every CompletionStage
 * method, and toString, fetches the current contextual instance through arc$delegate and forwards
 * the call unchanged, returning whatever the real stage returns. The constructor resolves the bean
 * and its scope's context once from the Arc container and keeps them in two final fields. The
 * proxy can therefore be created and injected before any instance exists, and each later call
 * reaches the instance the context holds at that moment. Because the interface is implemented with
 * raw types, the returned stages carry no generic element type.
 */
package io.quarkus.arc.generator;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.Executor;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

/*
 * ArC generated client proxy for an application scoped CompletionStage bean.
 */
public class CassandraClientProducer_ProducerMethod_produceQuarkusCqlSessionStage_e2d1e9b199249c503c2fbdf14450b9333926156b_ClientProxy
      implements ClientProxy, CompletionStage {
   /**
    * Bean metadata looked up by identifier; arc$delegate passes it to the context lookup, and
    * arc_bean hands it out.
    */
   private final InjectableBean bean;
   /**
    * Context for the bean's scope, captured once at construction rather than looked up again on
    * each call.
    */
   private final InjectableContext context;

   /**
    * Must run while the Arc container is available. If no bean matches beanId, the scope lookup
    * below dereferences null and throws NullPointerException.
    */
   public CassandraClientProducer_ProducerMethod_produceQuarkusCqlSessionStage_e2d1e9b199249c503c2fbdf14450b9333926156b_ClientProxy(String beanId) {
      ArcContainer container = Arc.container();
      this.bean = container.bean(beanId);
      // getActiveContext is asked only here, so the proxy keeps using this context object for all
      // later calls.
      this.context = container.getActiveContext(this.bean.getScope());
   }

   /**
    * Like each forwarding method below, this keeps no state of its own. Chaining on the proxy
    * chains on the current delegate, and the stage returned is the delegate's result, not a proxy.
    */
   public CompletionStage thenApplyAsync(final Function function) {
      return this.arc$delegate().thenApplyAsync(function);
   }

   public CompletionStage applyToEitherAsync(final CompletionStage stage, final Function function) {
      return this.arc$delegate().applyToEitherAsync(stage, function);
   }

   /**
    * Hands back whatever future the delegate produces; the proxy plays no further part in it.
    */
   public CompletableFuture toCompletableFuture() {
      return this.arc$delegate().toCompletableFuture();
   }

   public CompletionStage thenCompose(final Function function) {
      return this.arc$delegate().thenCompose(function);
   }

   public CompletionStage<Void> thenRun(final Runnable runnable) {
      return this.arc$delegate().thenRun(runnable);
   }

   public CompletionStage thenComposeAsync(final Function function, final Executor executor) {
      return this.arc$delegate().thenComposeAsync(function, executor);
   }

   public CompletionStage handle(final BiFunction function) {
      return this.arc$delegate().handle(function);
   }

   public CompletionStage acceptEither(final CompletionStage stage, final Consumer consumer) {
      return this.arc$delegate().acceptEither(stage, consumer);
   }

   /**
    * toString also goes through the delegate, so printing the proxy performs the same context
    * lookup as any other call. equals and hashCode are not overridden, so those compare the proxy
    * objects themselves.
    */
   public String toString() {
      return this.arc$delegate().toString();
   }

   public CompletionStage thenCombine(final CompletionStage stage, final BiFunction function) {
      return this.arc$delegate().thenCombine(stage, function);
   }

   public CompletionStage runAfterEitherAsync(final CompletionStage stage, final Runnable runnable) {
      return this.arc$delegate().runAfterEitherAsync(stage, runnable);
   }

   public CompletionStage acceptEitherAsync(final CompletionStage stage, final Consumer consumer) {
      return this.arc$delegate().acceptEitherAsync(stage, consumer);
   }

   public CompletionStage thenCombineAsync(final CompletionStage stage, final BiFunction function) {
      return this.arc$delegate().thenCombineAsync(stage, function);
   }

   public CompletionStage thenAcceptBothAsync(final CompletionStage stage, final BiConsumer consumer) {
      return this.arc$delegate().thenAcceptBothAsync(stage, consumer);
   }

   public CompletionStage applyToEitherAsync(final CompletionStage stage, final Function function, final Executor executor) {
      return this.arc$delegate().applyToEitherAsync(stage, function, executor);
   }

   public CompletionStage thenAcceptAsync(final Consumer consumer) {
      return this.arc$delegate().thenAcceptAsync(consumer);
   }

   public CompletionStage thenCombineAsync(final CompletionStage stage, final BiFunction function, final Executor executor) {
      return this.arc$delegate().thenCombineAsync(stage, function, executor);
   }

   public CompletionStage thenAcceptAsync(final Consumer consumer, final Executor executor) {
      return this.arc$delegate().thenAcceptAsync(consumer, executor);
   }

   public CompletionStage thenAccept(final Consumer consumer) {
      return this.arc$delegate().thenAccept(consumer);
   }

   public CompletionStage thenAcceptBothAsync(final CompletionStage stage, final BiConsumer consumer, final Executor executor) {
      return this.arc$delegate().thenAcceptBothAsync(stage, consumer, executor);
   }

   public CompletionStage thenAcceptBoth(final CompletionStage stage, final BiConsumer consumer) {
      return this.arc$delegate().thenAcceptBoth(stage, consumer);
   }

   public CompletionStage runAfterEitherAsync(final CompletionStage stage, final Runnable runnable, final Executor executor) {
      return this.arc$delegate().runAfterEitherAsync(stage, runnable, executor);
   }

   public CompletionStage runAfterBothAsync(final CompletionStage stage, final Runnable runnable, final Executor executor) {
      return this.arc$delegate().runAfterBothAsync(stage, runnable, executor);
   }

   public CompletionStage acceptEitherAsync(final CompletionStage stage, final Consumer consumer, final Executor executor) {
      return this.arc$delegate().acceptEitherAsync(stage, consumer, executor);
   }

   public CompletionStage whenCompleteAsync(final BiConsumer consumer) {
      return this.arc$delegate().whenCompleteAsync(consumer);
   }

   public CompletionStage applyToEither(final CompletionStage stage, final Function function) {
      return this.arc$delegate().applyToEither(stage, function);
   }

   public CompletionStage runAfterEither(final CompletionStage stage, final Runnable runnable) {
      return this.arc$delegate().runAfterEither(stage, runnable);
   }

   public CompletionStage exceptionally(final Function function) {
      return this.arc$delegate().exceptionally(function);
   }

   public CompletionStage whenComplete(final BiConsumer consumer) {
      return this.arc$delegate().whenComplete(consumer);
   }

   public CompletionStage handleAsync(final BiFunction function) {
      return this.arc$delegate().handleAsync(function);
   }

   public CompletionStage runAfterBoth(final CompletionStage stage, final Runnable runnable) {
      return this.arc$delegate().runAfterBoth(stage, runnable);
   }

   public CompletionStage thenApply(final Function function) {
      return this.arc$delegate().thenApply(function);
   }

   public CompletionStage runAfterBothAsync(final CompletionStage stage, final Runnable runnable) {
      return this.arc$delegate().runAfterBothAsync(stage, runnable);
   }

   public CompletionStage whenCompleteAsync(final BiConsumer consumer, final Executor executor) {
      return this.arc$delegate().whenCompleteAsync(consumer, executor);
   }

   public CompletionStage handleAsync(final BiFunction function, final Executor executor) {
      return this.arc$delegate().handleAsync(function, executor);
   }

   public CompletionStage<Void> thenRunAsync(final Runnable runnable) {
      return this.arc$delegate().thenRunAsync(runnable);
   }

   public CompletionStage thenApplyAsync(final Function function, final Executor executor) {
      return this.arc$delegate().thenApplyAsync(function, executor);
   }

   public CompletionStage<Void> thenRunAsync(final Runnable runnable, final Executor executor) {
      return this.arc$delegate().thenRunAsync(runnable, executor);
   }

   public CompletionStage thenComposeAsync(final Function function) {
      return this.arc$delegate().thenComposeAsync(function);
   }

   /**
    * Exposes the instance the proxy currently points to, found by the same lookup as the
    * forwarding methods.
    */
   public Object arc_contextualInstance() {
      return this.arc$delegate();
   }

   /**
    * Single lookup point for every forwarding call. It asks ClientProxies for the
    * application-scoped instance of bean in context and casts it to CompletionStage, so an
    * instance of another type fails here with ClassCastException on first use.
    */
   private CompletionStage arc$delegate() {
      return (CompletionStage) ClientProxies.getApplicationScopedDelegate(this.context, this.bean);
   }

   /**
    * Returns the metadata resolved in the constructor without touching the context.
    */
   public InjectableBean arc_bean() {
      return this.bean;
   }
}
