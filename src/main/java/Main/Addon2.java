/*
 * Sends each player who is joining the proxy, and not yet on any server, to a random lobby server.
 * It disconnects them when there is none. onEnable registers the plugin as its own listener.
 * onJoin asks getServer for a target, which picks among registered servers whose name contains
 * "Lobby".
 */
package Main;

import java.util.ArrayList;
import java.util.Random;

import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.api.config.ServerInfo;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.event.ServerConnectEvent;
import net.md_5.bungee.api.plugin.Listener;
import net.md_5.bungee.api.plugin.Plugin;
import net.md_5.bungee.event.EventHandler;

public class Addon2 extends Plugin implements Listener {
	public void onEnable() {
		ProxyServer.getInstance().getPluginManager().registerListener(this, this);
	}

	public static ServerInfo getServer() {
		Random r = new Random();
		
		final ArrayList<String> slist = new ArrayList<>();
		for(String server : ProxyServer.getInstance().getServers().keySet()) {
			// Case-sensitive substring match, so "Lobby-2" qualifies but "lobby" does not.
			if(server.contains("Lobby")) {
				slist.add(server);
			}
		}
		
		// No lobby server registered
		if(slist.isEmpty()) {
			return null;
		}
		
		// nextInt(size) yields an index from 0 to size-1, for example 0 to 2 with three lobbies.
		return ProxyServer.getInstance().getServers().get(slist.get(r.nextInt(slist.size())));
	}

	@EventHandler
	public void onJoin(final ServerConnectEvent e) {
		final ProxiedPlayer p = e.getPlayer();
		// Only a first connection has no current server, so later server switches keep their
		// requested target.
		if (p.getServer() == null) {
			
			ServerInfo info = getServer();
			
			if(info == null) {
				p.disconnect(new TextComponent("§cNo lobby server available! \n §cKein Lobby Server gefunden!"));
			} else {
				e.setTarget(info);
			}
		}
	}

}
