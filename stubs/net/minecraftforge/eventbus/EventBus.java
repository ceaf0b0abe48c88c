// Stand-in for Forge's EventBus.
package net.minecraftforge.eventbus;

import net.jodah.typetools.TypeResolver;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class EventBus implements IEventBus {
    private static final class Listener {
        final Class<?> eventType;
        final Class<?> genericType;
        final Consumer<Event> call;

        Listener(Class<?> eventType, Class<?> genericType, Consumer<Event> call) {
            this.eventType = eventType;
            this.genericType = genericType;
            this.call = call;
        }
    }

    private final Map<EventPriority, List<Listener>> listeners = new EnumMap<>(EventPriority.class);

    public EventBus() {
        for (EventPriority priority : EventPriority.values()) listeners.put(priority, new CopyOnWriteArrayList<>());
    }

    @Override
    public void register(Object target) {
        boolean isClass = target instanceof Class;
        Object receiver = isClass ? null : target;
        for (Method m : (isClass ? (Class<?>) target : target.getClass()).getDeclaredMethods()) {
            if (m.getAnnotation(SubscribeEvent.class) == null || Modifier.isStatic(m.getModifiers()) != isClass) continue;
            m.setAccessible(true);
            listeners.get(m.getAnnotation(SubscribeEvent.class).priority()).add(new Listener(m.getParameterTypes()[0], genericTypeOf(m), event -> invoke(m, receiver, event)));
        }
    }

    private static Class<?> genericTypeOf(Method m) {
        Type param = m.getGenericParameterTypes()[0];
        if (!GenericEvent.class.isAssignableFrom(m.getParameterTypes()[0]) || !(param instanceof ParameterizedType)) return null;
        Type arg = ((ParameterizedType) param).getActualTypeArguments()[0];
        if (arg instanceof ParameterizedType) arg = ((ParameterizedType) arg).getRawType();
        return arg instanceof Class ? (Class<?>) arg : null;
    }

    private static void invoke(Method m, Object receiver, Event event) {
        try {
            m.invoke(receiver, event);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public <T extends Event> void addListener(Consumer<T> listener) {
        addListener(EventPriority.NORMAL, listener);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(EventPriority priority, Consumer<T> listener) {
        Class<?> type = TypeResolver.resolveRawArgument(Consumer.class, listener.getClass());
        listeners.get(priority).add(new Listener(type, null, event -> listener.accept((T) event)));
    }

    @Override
    public boolean post(Event event) {
        for (EventPriority priority : EventPriority.values()) {
            for (Listener l : listeners.get(priority)) {
                if (!l.eventType.isInstance(event)) continue;
                if (l.genericType != null && (!(event instanceof GenericEvent) || ((GenericEvent<?>) event).getGenericType() != l.genericType)) continue;
                l.call.accept(event);
            }
        }
        // This always returns false because the stub has no cancellation, unlike Forge, where the
        // result tells whether a cancelable event was cancelled.
        return false;
    }
}
