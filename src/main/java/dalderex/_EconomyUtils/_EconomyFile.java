/*
 * Singleton wrapper around economy.yml in the plugin's data folder. setup must run first, as
 * onLoad does, because get and save use the file and configuration it creates. Callers edit the
 * returned configuration and then call save to write it to disk.
 */
package dalderex._EconomyUtils;

import java.io.File;
import java.io.IOException;

import dalderex._Dalderex;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public class _EconomyFile {
    private _Dalderex plugin = _Dalderex.getInstance;
    private _EconomyFile() {

    }

    private static _EconomyFile instance = new _EconomyFile();
    private Plugin p;
    private FileConfiguration econ;
    private File econFile;

    public static _EconomyFile getInstance() {
        return instance;
    }

    public void setup(Plugin p) {
        this.p = p;

        if (!p.getDataFolder().exists()) {
            p.getDataFolder().mkdir();
        }

        econFile = new File(p.getDataFolder(), "economy.yml");

        // If creating the empty file fails, the error is only printed and setup carries on to
        // loading.
        if (!econFile.exists()) {
            try {
                econFile.createNewFile();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        econ = YamlConfiguration.loadConfiguration(econFile);
    }

    public FileConfiguration get() {
        return econ;
    }

    public void save() {
        try {
            econ.save(econFile);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public Plugin getPlugin() {
        return p;
    }
}
