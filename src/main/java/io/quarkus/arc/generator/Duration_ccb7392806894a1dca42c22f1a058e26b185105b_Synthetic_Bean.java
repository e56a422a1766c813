/*
 * Describes a synthetic bean of type Duration whose instances are built by ConfigBeanCreator from
 * a fixed parameter map. The constructor fills the types, qualifiers and params. create passes
 * params to the creator, and get wraps create and links the result to a parent context. Equality
 * rests on the constant identifier string.
 */
package io.quarkus.arc.generator;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.runtime.ConfigBeanCreator;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;

import org.eclipse.microprofile.config.inject.ConfigProperty_ArcAnnotationLiteral;

public class Duration_ccb7392806894a1dca42c22f1a058e26b185105b_Synthetic_Bean implements InjectableBean, Supplier {
   private final Set qualifiers;
   private final Set types;
   /**
    * Holds only requiredType, set to java.time.Duration; create passes this same map on every
    * call.
    */
   private final Map params;

   public String getIdentifier() {
      return "ccb7392806894a1dca42c22f1a058e26b185105b";
   }

   public Set getQualifiers() {
      return this.qualifiers;
   }

   public Set getTypes() {
      return this.types;
   }

   public Class getBeanClass() {
      return Duration.class;
   }

   public Kind getKind() {
      return Kind.SYNTHETIC;
   }

   public Duration create(CreationalContext context) {
      return (Duration)(new ConfigBeanCreator()).create(context, this.params);
   }

   /**
    * Casts context to CreationalContextImpl, so any other CreationalContext implementation fails
    * with ClassCastException.
    */
   public Duration get(CreationalContext context) {
      Duration result = this.create(context);
      // The new Duration is recorded with the parent only when the context already tracks
      // dependent instances, which ties it to that parent context.
      if (((CreationalContextImpl)context).hasDependentInstances()) {
         CreationalContextImpl.addDependencyToParent(this, result, context);
      }
      return result;
   }

   /**
    * A fixed value that does not depend on any field.
    */
   public int hashCode() {
      return -1657953115;
   }

   /**
    * Equality is by identifier only: any InjectableBean reporting the same identifier string
    * counts as equal, whatever its class.
    */
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (o != null) {
         return o instanceof InjectableBean ? "ccb7392806894a1dca42c22f1a058e26b185105b".equals(((InjectableBean)o).getIdentifier()) : false;
      } else {
         return false;
      }
   }

   public String toString() {
      return Beans.toString(this);
   }

   /**
    * As a Supplier, the bean returns itself, so supplying it yields this metadata object rather
    * than a Duration.
    */
   public Object get() {
      return this;
   }

   public Duration_ccb7392806894a1dca42c22f1a058e26b185105b_Synthetic_Bean() {
      this.types = Sets.of(Duration.class);
      // Qualified by a ConfigProperty literal with an empty name and the given default-value
      // marker string, plus Any.
      this.qualifiers = Sets.of(new ConfigProperty_ArcAnnotationLiteral("", "org.eclipse.microprofile.config.configproperty.unconfigureddvalue"), Any.Literal.INSTANCE);
      Map map = new HashMap();
      map.put("requiredType", "java.time.Duration");
      this.params = map;
   }
}
