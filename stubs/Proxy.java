// Stand-in for the BungeeCord proxy, which no registry serves: it loads the jar in target/ with the
// API's own PluginManager; one player joins, then moves to the first server named.
import static org.mockito.Mockito.*;

import java.io.File;
import java.util.*;
import java.util.logging.Logger;

import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.config.ServerInfo;
import net.md_5.bungee.api.connection.*;
import net.md_5.bungee.api.event.ServerConnectEvent;
import net.md_5.bungee.api.plugin.PluginManager;

class Proxy {
	public static void main(String[] args) {
		ProxyServer proxy = mock(ProxyServer.class);
		Map<String, ServerInfo> servers = new HashMap<>();
		for (String name : args) {
			ServerInfo info = mock(ServerInfo.class);
			when(info.getName()).thenReturn(name);
			servers.put(name, info);
		}
		when(proxy.getServers()).thenReturn(servers);
		when(proxy.getLogger()).thenReturn(Logger.getGlobal());
		ProxyServer.setInstance(proxy);
		PluginManager plugins = new PluginManager(proxy);
		when(proxy.getPluginManager()).thenReturn(plugins);
		plugins.detectPlugins(new File("target"));
		plugins.loadPlugins();
		plugins.enablePlugins();

		ProxiedPlayer player = mock(ProxiedPlayer.class);
		doAnswer(a -> { System.out.println("disconnect: " + a.<BaseComponent>getArgument(0).toPlainText()); return null; })
				.when(player).disconnect(any(BaseComponent.class));
		for (String step : new String[] { "join", "switch" }) {
			ServerConnectEvent e = plugins.callEvent(new ServerConnectEvent(player, servers.get(args[0])));
			System.out.println(step + ": " + e.getTarget().getName());
			// Unlike the real proxy, no connection follows the event; getServer just stops
			// returning null, so the second event sees an already connected player.
			when(player.getServer()).thenReturn(mock(Server.class));
		}
	}
}
