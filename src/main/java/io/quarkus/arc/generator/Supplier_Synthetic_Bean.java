/*
 * Holds the metadata ArC asks of a bean and makes its instance from a supplier. The constructor
 * copies types and qualifiers into sets and adds Object and Any, so every bean can also be found
 * by those. The shorter constructor reads ArcRecorder.supplierMap lazily, only when an instance is
 * created. get sends non-dependent beans to the active context of their scope and creates
 * dependent ones directly. Two beans are equal when their identifiers match.
 */
package io.quarkus.arc.generator;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.runtime.ArcRecorder;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.Dependent;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;

/**
 * A synthetic bean whose instance comes from a supplier: for the values that the synthetic-bean steps record, the
 * supplier that {@link ArcRecorder#supplierMap} holds under the bean's identifier.
 */
public class Supplier_Synthetic_Bean implements InjectableBean {
    private final String identifier;
    private final Class beanClass;
    private final Set types;
    private final Set qualifiers;
    private final Class<? extends Annotation> scope;
    private final boolean defaultBean;
    private final Supplier supplier;

    public Supplier_Synthetic_Bean(String identifier, Class beanClass, List<Type> types, List<Annotation> qualifiers,
            Class<? extends Annotation> scope, boolean defaultBean, Supplier supplier) {
        this.identifier = identifier;
        this.beanClass = beanClass;
        // Copying into sets drops duplicates from the given lists and leaves the caller's lists
        // untouched.
        this.types = new HashSet<>(types);
        this.types.add(Object.class);
        this.qualifiers = new HashSet<>(qualifiers);
        this.qualifiers.add(Any.Literal.INSTANCE);
        this.scope = scope;
        this.defaultBean = defaultBean;
        this.supplier = supplier;
    }

    /** A bean of a value that the synthetic-bean steps hand to ArC under this identifier. */
    public Supplier_Synthetic_Bean(String identifier, Class beanClass, List<Type> types, List<Annotation> qualifiers,
            Class<? extends Annotation> scope, boolean defaultBean) {
        // The map lookup runs inside the lambda. The recorder therefore only has to store the
        // identifier's supplier before an instance is first created, not before the bean object is
        // built.
        this(identifier, beanClass, types, qualifiers, scope, defaultBean, () -> ArcRecorder.supplierMap.get(identifier).get());
    }

    public String getIdentifier() {
        return identifier;
    }

    public Set getTypes() {
        return types;
    }

    public Set getQualifiers() {
        return qualifiers;
    }

    public Class<? extends Annotation> getScope() {
        return scope;
    }

    public Class getBeanClass() {
        return beanClass;
    }

    public Kind getKind() {
        return Kind.SYNTHETIC;
    }

    public boolean isDefaultBean() {
        return defaultBean;
    }

    public Object create(CreationalContext context) {
        return supplier.get();
    }

    /** A dependent instance is made anew for each caller; any other comes from its scope's context. */
    public Object get(CreationalContext context) {
        if (scope != Dependent.class) {
            // A fresh creational context tied to this bean is passed rather than the caller's, so
            // the scoped instance's own dependents are tracked apart from the injection point.
            return Arc.container().getActiveContext(scope).get(this, new CreationalContextImpl<>(this));
        }
        Object result = create(context);
        // Only when the given context already holds dependent instances is the new result linked
        // to the parent context through addDependencyToParent.
        if (((CreationalContextImpl) context).hasDependentInstances()) {
            CreationalContextImpl.addDependencyToParent(this, result, context);
        }
        return result;
    }

    public int hashCode() {
        // Uses only the identifier, matching equals.
        return identifier.hashCode();
    }

    public boolean equals(Object o) {
        // Any InjectableBean with the same identifier is equal, whatever its class.
        return o instanceof InjectableBean && identifier.equals(((InjectableBean) o).getIdentifier());
    }

    public String toString() {
        return Beans.toString(this);
    }
}
