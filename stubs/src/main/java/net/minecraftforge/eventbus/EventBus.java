// Stand-in for Forge 36's EventBus: hands each event to the listeners of its type, and of its generic type.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
	private final List<Listener> listeners = new ArrayList<>();

	@Override
	public void register(Object target) {
		// Only public methods are seen, static ones included, and a Class target registers
		// nothing; Forge's bus registers a Class's static listeners.
		for (Method method : target.getClass().getMethods()) {
			if (!method.isAnnotationPresent(SubscribeEvent.class))
				continue;
			Type parameter = method.getGenericParameterTypes()[0];
			Type generic = parameter instanceof ParameterizedType ? ((ParameterizedType) parameter).getActualTypeArguments()[0] : null;
			listeners.add(new Listener(raw(parameter), generic == null ? null : raw(generic), event -> {
				try {
					method.invoke(target, event);
				} catch (IllegalAccessException | InvocationTargetException e) {
					throw new IllegalStateException("listener " + method + " failed", e);
				}
			}));
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T extends Event> void addListener(Consumer<T> consumer) {
		listeners.add(new Listener(TypeResolver.resolveRawArgument(Consumer.class, consumer.getClass()), null, event -> consumer.accept((T) event)));
	}

	@Override
	public boolean post(Event event) {
		for (Listener listener : listeners)
			if (listener.type.isInstance(event)
					&& (listener.generic == null || event instanceof GenericEvent && listener.generic == ((GenericEvent<?>) event).getGenericType()))
				listener.handler.accept(event);
		// Always false here; Forge's returns true when a cancellable event was cancelled.
		return false;
	}

	private static Class<?> raw(Type type) {
		return (Class<?>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type);
	}

	private static final class Listener {
		final Class<?> type;
		final Class<?> generic;
		final Consumer<Event> handler;

		Listener(Class<?> type, Class<?> generic, Consumer<Event> handler) {
			this.type = type;
			this.generic = generic;
			this.handler = handler;
		}
	}
}
