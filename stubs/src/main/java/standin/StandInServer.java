// Stand-in for a Minecraft server running Bukkit: loads the plugin that plugin.yml names and
// reads join, op, commands, calls to the Vault economy and stop from standard input.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {
    private static Map<String, Map<String, Object>> permissions;
    private static final Set<String> ops = new HashSet<>();

    private static class OnlinePlayer implements Player {
        private final String name;

        OnlinePlayer(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void sendMessage(String message) {
            print(name + ": " + message);
        }

        /** Follows the permission's default in plugin.yml; one it doesn't name is the operators'. */
        public boolean hasPermission(String permission) {
            boolean op = ops.contains(name);
            Map<String, Object> p = permissions.get(permission);
            return switch (p == null ? "op" : String.valueOf(p.get("default"))) {
                case "true" -> true;
                case "false" -> false;
                case "not op" -> !op;
                default -> op;
            };
        }
    }

    private static void print(String message) {
        System.out.println(message.replaceAll("\u00A7.", ""));
    }

    /** Takes a folder (default: the current one) that holds plugins/. */
    @SuppressWarnings("unchecked")
    public static void main(String[] args) throws Exception {
        File plugins = new File(args.length > 0 ? args[0] : ".", "plugins");
        plugins.mkdirs();
        Map<String, Object> yml = new Yaml().load(StandInServer.class.getResourceAsStream("/plugin.yml"));
        Map<String, Object> commands = (Map<String, Object>) yml.get("commands");
        permissions = (Map<String, Map<String, Object>>) yml.get("permissions");
        ops.clear();
        Bukkit.players = new HashMap<>();
        Bukkit.pluginManager = new PluginManager();
        Bukkit.servicesManager = new ServicesManager();
        Bukkit.console = new CommandSender() {
            public void sendMessage(String message) {
                print(message);
            }

            public boolean hasPermission(String permission) {
                // Always true, whereas Bukkit's console lacks permissions whose default is false.
                return true;
            }
        };

        JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(new File(plugins, (String) yml.get("name")), new PluginDescriptionFile(yml));
        plugin.onLoad();
        plugin.onEnable();

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
            String[] w = line.trim().split("\\s+");
            try {
                if (w[0].equals("join")) {
                    Player player = new OnlinePlayer(w[1]);
                    Bukkit.players.put(w[1], player);
                    Bukkit.pluginManager.callEvent(new PlayerJoinEvent(player));
                } else if (w[0].equals("op")) {
                    ops.add(w[1]);
                } else if (w[0].equals("eco")) {
                    economy(w);
                } else if (!line.isBlank()) {
                    CommandSender sender = w[0].equals("console") ? Bukkit.console : Bukkit.players.get(w[0]);
                    String name = w.length > 1 && w[1].startsWith("/") ? w[1].substring(1) : "";
                    if (sender == null || !commands.containsKey(name)) {
                        print("Unknown player or command: " + line);
                    } else {
                        // Unlike Bukkit, no permission named for the command in plugin.yml is
                        // checked first, and a false result doesn't send the command's usage text.
                        plugin.onCommand(sender, new Command(name), name, Arrays.copyOfRange(w, 2, w.length));
                    }
                }
            } catch (Exception ex) {
                // A command that throws only prints a stack trace here; Bukkit would also tell the
                // sender an internal error occurred.
                ex.printStackTrace();
            }
        }
        plugin.onDisable();
    }

    /** Another plugin's call to the registered Economy service: eco CALL NAME [AMOUNT]. */
    private static void economy(String[] w) {
        Economy economy = Bukkit.servicesManager.load(Economy.class);
        Player online = Bukkit.players.get(w[2]);
        OfflinePlayer player = online != null ? online : () -> w[2];
        Object result = switch (w[1]) {
            case "create" -> economy.createPlayerAccount(player);
            case "has" -> economy.has(player, Double.parseDouble(w[3]));
            case "balance" -> economy.getBalance(player);
            case "deposit" -> economy.depositPlayer(player, Double.parseDouble(w[3]));
            case "withdraw" -> economy.withdrawPlayer(player, Double.parseDouble(w[3]));
            default -> "Unknown economy call: " + w[1];
        };
        if (result instanceof EconomyResponse r) {
            result = r.type + " " + r.balance + (r.transactionSuccess() ? "" : " " + r.errorMessage);
        }
        print(String.valueOf(result));
    }
}
