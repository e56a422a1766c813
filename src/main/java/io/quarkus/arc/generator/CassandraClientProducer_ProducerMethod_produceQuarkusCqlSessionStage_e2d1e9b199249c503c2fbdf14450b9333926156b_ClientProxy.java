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
   private final InjectableBean bean;
   private final InjectableContext context;

   /**
    * The bean and its context are looked up once, at construction, so the container must already
    * be running when this proxy is built. Every call then goes through arc$delegate, so the proxy
    * can be injected before the underlying stage exists.
    */
   public CassandraClientProducer_ProducerMethod_produceQuarkusCqlSessionStage_e2d1e9b199249c503c2fbdf14450b9333926156b_ClientProxy(String beanId) {
      ArcContainer container = Arc.container();
      this.bean = container.bean(beanId);
      // The context is captured here, but the delegate is still resolved per call, so each call
      // sees the current contextual instance rather than one cached in this proxy.
      this.context = container.getActiveContext(this.bean.getScope());
   }

   /**
    * Every CompletionStage method only forwards to the current delegate. The returned stage
    * belongs to the delegate, not to this proxy, so chaining off it never goes back through the
    * container.
    */
   public CompletionStage thenApplyAsync(final Function function) {
      CompletionStage result = this.arc$delegate().thenApplyAsync(function);
      return (CompletionStage) result;
   }

   public CompletionStage applyToEitherAsync(final CompletionStage stage, final Function function) {
      CompletionStage result = this.arc$delegate().applyToEitherAsync(stage, function);
      return (CompletionStage) result;
   }

   /**
    * This returns the delegate's own future, so completing or cancelling it acts on the shared
    * application scoped instance that every injection point sees.
    */
   public CompletableFuture toCompletableFuture() {
      CompletableFuture result = this.arc$delegate().toCompletableFuture();
      return (CompletableFuture) result;
   }

   public CompletionStage thenCompose(final Function function) {
      CompletionStage result = this.arc$delegate().thenCompose(function);
      return (CompletionStage) result;
   }

   public CompletionStage<Void> thenRun(final Runnable runnable) {
      CompletionStage result = this.arc$delegate().thenRun(runnable);
      return (CompletionStage) result;
   }

   public CompletionStage thenComposeAsync(final Function function, final Executor executor) {
      CompletionStage result = this.arc$delegate().thenComposeAsync(function, executor);
      return (CompletionStage) result;
   }

   public CompletionStage handle(final BiFunction function) {
      CompletionStage result = this.arc$delegate().handle(function);
      return (CompletionStage) result;
   }

   public CompletionStage acceptEither(final CompletionStage stage, final Consumer consumer) {
      CompletionStage result = this.arc$delegate().acceptEither(stage, consumer);
      return (CompletionStage) result;
   }

   /**
    * Even toString resolves the delegate, so printing the proxy creates the bean instance if it
    * does not exist yet.
    */
   public String toString() {
      String result = this.arc$delegate().toString();
      return (String) result;
   }

   public CompletionStage thenCombine(final CompletionStage stage, final BiFunction function) {
      CompletionStage result = this.arc$delegate().thenCombine(stage, function);
      return (CompletionStage) result;
   }

   public CompletionStage runAfterEitherAsync(final CompletionStage stage, final Runnable runnable) {
      CompletionStage result = this.arc$delegate().runAfterEitherAsync(stage, runnable);
      return (CompletionStage) result;
   }

   public CompletionStage acceptEitherAsync(final CompletionStage stage, final Consumer consumer) {
      CompletionStage result = this.arc$delegate().acceptEitherAsync(stage, consumer);
      return (CompletionStage) result;
   }

   public CompletionStage thenCombineAsync(final CompletionStage stage, final BiFunction function) {
      CompletionStage result = this.arc$delegate().thenCombineAsync(stage, function);
      return (CompletionStage) result;
   }

   public CompletionStage thenAcceptBothAsync(final CompletionStage stage, final BiConsumer consumer) {
      CompletionStage result = this.arc$delegate().thenAcceptBothAsync(stage, consumer);
      return (CompletionStage) result;
   }

   public CompletionStage applyToEitherAsync(final CompletionStage stage, final Function function, final Executor executor) {
      CompletionStage result = this.arc$delegate().applyToEitherAsync(stage, function, executor);
      return (CompletionStage) result;
   }

   public CompletionStage thenAcceptAsync(final Consumer consumer) {
      CompletionStage result = this.arc$delegate().thenAcceptAsync(consumer);
      return (CompletionStage) result;
   }

   public CompletionStage thenCombineAsync(final CompletionStage stage, final BiFunction function, final Executor executor) {
      CompletionStage result = this.arc$delegate().thenCombineAsync(stage, function, executor);
      return (CompletionStage) result;
   }

   public CompletionStage thenAcceptAsync(final Consumer consumer, final Executor executor) {
      CompletionStage result = this.arc$delegate().thenAcceptAsync(consumer, executor);
      return (CompletionStage) result;
   }

   public CompletionStage thenAccept(final Consumer consumer) {
      CompletionStage result = this.arc$delegate().thenAccept(consumer);
      return (CompletionStage) result;
   }

   public CompletionStage thenAcceptBothAsync(final CompletionStage stage, final BiConsumer consumer, final Executor executor) {
      CompletionStage result = this.arc$delegate().thenAcceptBothAsync(stage, consumer, executor);
      return (CompletionStage) result;
   }

   public CompletionStage thenAcceptBoth(final CompletionStage stage, final BiConsumer consumer) {
      CompletionStage result = this.arc$delegate().thenAcceptBoth(stage, consumer);
      return (CompletionStage) result;
   }

   public CompletionStage runAfterEitherAsync(final CompletionStage stage, final Runnable runnable, final Executor executor) {
      CompletionStage result = this.arc$delegate().runAfterEitherAsync(stage, runnable, executor);
      return (CompletionStage) result;
   }

   public CompletionStage runAfterBothAsync(final CompletionStage stage, final Runnable runnable, final Executor executor) {
      CompletionStage result = this.arc$delegate().runAfterBothAsync(stage, runnable, executor);
      return (CompletionStage) result;
   }

   public CompletionStage acceptEitherAsync(final CompletionStage stage, final Consumer consumer, final Executor executor) {
      CompletionStage result = this.arc$delegate().acceptEitherAsync(stage, consumer, executor);
      return (CompletionStage) result;
   }

   public CompletionStage whenCompleteAsync(final BiConsumer consumer) {
      CompletionStage result = this.arc$delegate().whenCompleteAsync(consumer);
      return (CompletionStage) result;
   }

   public CompletionStage applyToEither(final CompletionStage stage, final Function function) {
      CompletionStage result = this.arc$delegate().applyToEither(stage, function);
      return (CompletionStage) result;
   }

   public CompletionStage runAfterEither(final CompletionStage stage, final Runnable runnable) {
      CompletionStage result = this.arc$delegate().runAfterEither(stage, runnable);
      return (CompletionStage) result;
   }

   public CompletionStage exceptionally(final Function function) {
      CompletionStage result = this.arc$delegate().exceptionally(function);
      return (CompletionStage) result;
   }

   public CompletionStage whenComplete(final BiConsumer consumer) {
      CompletionStage result = this.arc$delegate().whenComplete(consumer);
      return (CompletionStage) result;
   }

   public CompletionStage handleAsync(final BiFunction function) {
      CompletionStage result = this.arc$delegate().handleAsync(function);
      return (CompletionStage) result;
   }

   public CompletionStage runAfterBoth(final CompletionStage stage, final Runnable runnable) {
      CompletionStage result = this.arc$delegate().runAfterBoth(stage, runnable);
      return (CompletionStage) result;
   }

   public CompletionStage thenApply(final Function function) {
      CompletionStage result = this.arc$delegate().thenApply(function);
      return (CompletionStage) result;
   }

   public CompletionStage runAfterBothAsync(final CompletionStage stage, final Runnable runnable) {
      CompletionStage result = this.arc$delegate().runAfterBothAsync(stage, runnable);
      return (CompletionStage) result;
   }

   public CompletionStage whenCompleteAsync(final BiConsumer consumer, final Executor executor) {
      CompletionStage result = this.arc$delegate().whenCompleteAsync(consumer, executor);
      return (CompletionStage) result;
   }

   public CompletionStage handleAsync(final BiFunction function, final Executor executor) {
      CompletionStage result = this.arc$delegate().handleAsync(function, executor);
      return (CompletionStage) result;
   }

   public CompletionStage<Void> thenRunAsync(final Runnable runnable) {
      CompletionStage result = this.arc$delegate().thenRunAsync(runnable);
      return (CompletionStage) result;
   }

   public CompletionStage thenApplyAsync(final Function function, final Executor executor) {
      CompletionStage result = this.arc$delegate().thenApplyAsync(function, executor);
      return (CompletionStage) result;
   }

   public CompletionStage<Void> thenRunAsync(final Runnable runnable, final Executor executor) {
      CompletionStage result = this.arc$delegate().thenRunAsync(runnable, executor);
      return (CompletionStage) result;
   }

   public CompletionStage thenComposeAsync(final Function function) {
      CompletionStage result = this.arc$delegate().thenComposeAsync(function);
      return (CompletionStage) result;
   }

   /**
    * The container calls this to unwrap the proxy. It returns the live instance from the
    * application context, never this proxy.
    */
   public Object arc_contextualInstance() {
      return this.arc$delegate();
   }

   /**
    * This resolves the delegate on every call, so there is no field to invalidate when the context
    * is destroyed and recreated. The cast assumes the producer's result is a CompletionStage.
    */
   private CompletionStage arc$delegate() {
      return (CompletionStage) ClientProxies.getApplicationScopedDelegate(this.context, this.bean);
   }

   /**
    * This gives back the same bean that was resolved in the constructor, which ties this proxy to
    * exactly one bean identifier.
    */
   public InjectableBean arc_bean() {
      return this.bean;
   }
}
