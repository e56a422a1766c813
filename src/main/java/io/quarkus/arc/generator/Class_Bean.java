/*
 * Describes an ordinary class to ArC by reflection and creates its instances the same way. The
 * constructor reads the scope, the qualifiers and the type closure from the class. create picks a
 * constructor, resolves each parameter from Arc.container() and instantiates the class. It then
 * fills the @Inject fields class by class from the topmost superclass down and runs the
 * @PostConstruct methods in the same order. destroy runs the @PreDestroy methods and always
 * releases the creational context. Instance and Provider injection points receive a container
 * selection instead of a single instance.
 */
package io.quarkus.arc.generator;

import io.quarkus.arc.Arc;

import java.lang.annotation.Annotation;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Parameter;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.Dependent;
import javax.enterprise.context.RequestScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Default;
import javax.enterprise.inject.Instance;
import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;
import javax.inject.Qualifier;
import javax.inject.Singleton;

/**
 * A class bean, made as its class's annotations say: its scope and qualifiers, its {@code @Inject} (or only)
 * constructor, its {@code @Inject} fields, its {@code @PostConstruct} and {@code @PreDestroy} methods. Its types are
 * the class, its superclasses and its interfaces.
 */
public class Class_Bean extends Supplier_Synthetic_Bean {
    public Class_Bean(Class beanClass) {
        // The base class adds Object and Any to what is passed here. false marks the bean as not a
        // default bean, and the supplier is null because create is overridden.
        super(beanClass.getName(), beanClass, types(beanClass), beanQualifiers(beanClass), scope(beanClass), false, null);
    }

    public Kind getKind() {
        return Kind.CLASS;
    }

    public Object create(CreationalContext context) {
        try {
            Constructor constructor = constructor();
            Parameter[] parameters = constructor.getParameters();
            Object[] arguments = new Object[parameters.length];
            for (int i = 0; i < parameters.length; i++) {
                // Each argument is looked up from the parameter's generic type and its
                // annotations, so qualifiers on a constructor parameter narrow that lookup.
                arguments[i] = resolve(parameters[i].getParameterizedType(), parameters[i].getAnnotations());
            }
            // setAccessible lets private and package-private constructors of the bean class be
            // used.
            Object instance = accessible(constructor).newInstance(arguments);
            // Fields are set only after construction. Superclass fields come before subclass
            // fields because hierarchy lists the topmost class first.
            for (Class c : hierarchy()) {
                for (Field field : c.getDeclaredFields()) {
                    if (field.isAnnotationPresent(Inject.class)) {
                        accessible(field).set(instance, resolve(field.getGenericType(), field.getAnnotations()));
                    }
                }
            }
            // Runs only after every field is set, so post-construct code can use its dependencies.
            invoke(instance, PostConstruct.class);
            return instance;
        } catch (ReflectiveOperationException e) {
            // Reflective failures become an IllegalStateException naming the class. This includes
            // a constructor that throws, which arrives wrapped as InvocationTargetException.
            throw new IllegalStateException("Cannot create bean " + getBeanClass().getName(), e);
        }
    }

    public void destroy(Object instance, CreationalContext context) {
        try {
            invoke(instance, PreDestroy.class);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot destroy bean " + getBeanClass().getName(), e);
        } finally {
            // Placed in finally so the context is released even when a pre-destroy method throws.
            context.release();
        }
    }

    private Constructor constructor() throws NoSuchMethodException {
        Constructor[] constructors = getBeanClass().getDeclaredConstructors();
        for (Constructor constructor : constructors) {
            if (constructor.isAnnotationPresent(Inject.class)) {
                return constructor;
            }
        }
        return constructors.length == 1 ? constructors[0] : getBeanClass().getDeclaredConstructor();
    }

    private void invoke(Object instance, Class<? extends Annotation> callback) throws ReflectiveOperationException {
        for (Class c : hierarchy()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(callback)) {
                    // Each annotated method is called with no arguments, topmost class first.
                    accessible(method).invoke(instance);
                }
            }
        }
    }

    /** The class and its superclasses, the topmost first. */
    private List<Class> hierarchy() {
        List<Class> classes = new ArrayList<>();
        // Object is excluded, so its members are never scanned. add(0, c) puts each superclass
        // ahead of its subclass: for C extends B extends A the list is A, B, C.
        for (Class c = getBeanClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            classes.add(0, c);
        }
        return classes;
    }

    private static Object resolve(Type type, Annotation[] annotations) {
        // Only annotations whose own type carries @Qualifier count; with none the array is empty
        // and the lookup is unqualified.
        Annotation[] qualifiers = qualifiers(annotations).toArray(new Annotation[0]);
        // A parameterized type is reduced to its raw class only for the Instance and Provider
        // check below.
        Class raw = (Class) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type);
        if (raw == Instance.class || raw == Provider.class) {
            // An Instance<X> or Provider<X> point gets a lazy selection of X built from its first
            // type argument, not an instance of X.
            return Arc.container().select((Class) ((ParameterizedType) type).getActualTypeArguments()[0], qualifiers);
        }
        // Any other point is resolved at once with its full generic type, so the type arguments
        // take part in the match.
        return Arc.container().instance(type, qualifiers).get();
    }

    private static <T extends AccessibleObject> T accessible(T member) {
        member.setAccessible(true);
        return member;
    }

    private static List<Type> types(Class beanClass) {
        List<Type> types = new ArrayList<>();
        // Walks from the class up to Object inclusive and adds each class. Every interface it
        // declares is added depth first, including superinterfaces. Duplicates disappear when the
        // base constructor copies the list into a set.
        for (Class c = beanClass; c != null; c = c.getSuperclass()) {
            types.add(c);
            addInterfaces(c, types);
        }
        return types;
    }

    private static void addInterfaces(Class c, List<Type> types) {
        for (Class i : c.getInterfaces()) {
            types.add(i);
            addInterfaces(i, types);
        }
    }

    private static List<Annotation> qualifiers(Annotation[] annotations) {
        List<Annotation> qualifiers = new ArrayList<>();
        for (Annotation annotation : annotations) {
            if (annotation.annotationType().isAnnotationPresent(Qualifier.class)) {
                qualifiers.add(annotation);
            }
        }
        return qualifiers;
    }

    /** A class's qualifiers, with {@code @Default} where it has none but {@code @Named}. */
    private static List<Annotation> beanQualifiers(Class beanClass) {
        List<Annotation> qualifiers = qualifiers(beanClass.getAnnotations());
        // allMatch is true on an empty list. A class with no qualifiers, or with only @Named,
        // therefore gets @Default, while any other qualifier keeps it out.
        if (qualifiers.stream().allMatch(q -> q instanceof Named)) {
            qualifiers.add(Default.Literal.INSTANCE);
        }
        return qualifiers;
    }

    private static Class<? extends Annotation> scope(Class beanClass) {
        // The scopes are checked in this order, so a class carrying more than one gets the first
        // match. A class with none of them, or with some other scope, is @Dependent.
        for (Class<? extends Annotation> scope : Arrays.asList(ApplicationScoped.class, Singleton.class, RequestScoped.class)) {
            if (beanClass.isAnnotationPresent(scope)) {
                return scope;
            }
        }
        return Dependent.class;
    }
}
