// Stand-in for Bukkit's PluginManager, which can't be had here: the enabled plug-ins and their
// listeners. Handlers run in the order their listeners were registered, cancelled events included.
// NBTAPI and PlaceholderAPI, whose stand-ins are on the server's class path, count as enabled.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

    private record Handler(Listener listener, Method method) {
    }

    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final List<Handler> handlers = new ArrayList<>();

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) handlers.add(new Handler(listener, method));
        }
    }

    /** Runs each handler that takes the event; one that throws is reported, and the rest still run. */
    public void callEvent(Object event) {
        for (Handler handler : handlers) {
            if (!handler.method().getParameterTypes()[0].isInstance(event)) continue;
            try {
                handler.method().invoke(handler.listener(), event);
            } catch (InvocationTargetException e) {
                System.err.println("Could not pass " + event.getClass().getSimpleName() + " to " + handler.listener().getClass().getName());
                e.getCause().printStackTrace();
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public boolean isPluginEnabled(String name) {
        return name.equals("NBTAPI") || name.equals("PlaceholderAPI") || plugins.stream().anyMatch(plugin -> plugin.getName().equals(name));
    }

    public List<JavaPlugin> getPlugins() {
        return plugins;
    }

    public void enablePlugin(JavaPlugin plugin) {
        plugins.add(plugin);
        plugin.onEnable();
    }

    public void disablePlugins() {
        for (JavaPlugin plugin : plugins) plugin.onDisable();
        plugins.clear();
        handlers.clear();
    }
}
