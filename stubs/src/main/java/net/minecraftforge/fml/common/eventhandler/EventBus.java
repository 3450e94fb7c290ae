// Stand-in for Forge's event bus.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class EventBus
{
    private final List<Map.Entry<Object, Method>> listeners = new ArrayList<>();

    /**
     * Repeat registration duplicates listeners; Forge ignores it.
     */
    public void register(Object target)
    {
        for (Method method : target.getClass().getMethods())
        {
            if (method.isAnnotationPresent(SubscribeEvent.class))
                this.listeners.add(new AbstractMap.SimpleEntry<>(target, method));
        }
        // A stable sort keeps registration order within one priority.
        this.listeners.sort(Comparator.comparing((Map.Entry<Object, Method> listener) -> listener.getValue().getAnnotation(SubscribeEvent.class).priority()));
    }

    public void unregister(Object target)
    {
        this.listeners.removeIf(listener -> listener.getKey() == target);
    }

    public boolean post(Event event)
    {
        // Canceled events still reach later listeners, unlike Forge, which skips those without
        // receiveCanceled.
        for (Map.Entry<Object, Method> listener : this.listeners)
        {
            Method method = listener.getValue();
            if (!method.getParameterTypes()[0].isInstance(event))
                continue;
            try
            {
                method.invoke(listener.getKey(), event);
            }
            catch (ReflectiveOperationException e)
            {
                throw new RuntimeException(e);
            }
        }
        return event.isCanceled();
    }
}
