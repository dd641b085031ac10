/*
 * Main plugin class that wires the economy plugin together on startup and owns its YAML files. On
 * enable it registers the command and data listeners and starts a one-second timer for booster
 * cooldowns. It then creates or loads config.yml, playerdata.yml, boostersdata.yml,
 * boosterscooldown.yml and the Economies folder, and binds the vme command. The three data files
 * share one pattern: a getter loads the file lazily, reload reads it from disk with the bundled
 * copy as defaults, save writes it back, and register creates it from defaults when it is absent.
 * Economy files are read into a lookup map by name and alias, and into a merged view of all
 * economies.
 */
package braneno.vmultieconomies;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

import braneno.vmultieconomies.GCommands.EconomiesGCommands;
import braneno.vmultieconomies.InGameCommands.EconomieSet;
import braneno.vmultieconomies.InGameCommands.EconomiesAdd;
import braneno.vmultieconomies.InGameCommands.EconomiesAliases;
import braneno.vmultieconomies.InGameCommands.EconomiesBooster;
import braneno.vmultieconomies.InGameCommands.EconomiesCheque;
import braneno.vmultieconomies.InGameCommands.EconomiesChequeClaim;
import braneno.vmultieconomies.InGameCommands.EconomiesGive;
import braneno.vmultieconomies.InGameCommands.EconomiesItem;
import braneno.vmultieconomies.InGameCommands.EconomiesPay;
import braneno.vmultieconomies.InGameCommands.EconomiesRead;
import braneno.vmultieconomies.InGameCommands.EconomiesRemove;
import braneno.vmultieconomies.InGameCommands.EconomiesWithdraw;
import braneno.vmultieconomies.InGameCommands.HelpBalances;
import braneno.vmultieconomies.utils.APIEconomies;
import braneno.vmultieconomies.utils.BoosterCooldownData;
import braneno.vmultieconomies.utils.BoostersData;
import braneno.vmultieconomies.utils.CooldownBooster;
import braneno.vmultieconomies.utils.Data;
import braneno.vmultieconomies.utils.chat;

public final class MultiEconomies extends JavaPlugin {

    /**
     * java.util.Timer runs its tasks on its own thread, not the server's main thread; onDisable
     * cancels it.
     */
    Timer time = new Timer();

    public String rutaConfig;

    public chat chat = new chat();

    PluginDescriptionFile pdffile = this.getDescription();
    public String version = pdffile.getVersion();

    /**
     * Each data file is loaded on first use by its getter and then kept in memory; edits reach
     * disk only through the matching save method.
     */
    private FileConfiguration boosters = null, playerdata = null, cooldown = null;
    private File boostersFile = null, playerdataFile = null, cooldownFile = null;


    /**
     * Keys are lower-case economy names and aliases without slashes, and several keys can point at
     * one file's configuration; the map stays null until first loaded.
     */
    private Map<String, FileConfiguration> economyConfigurations;

    @Override
    public void onEnable() {

        // Each listener receives this plugin so it can reach the shared files through the getters
        // below.
        getServer().getPluginManager().registerEvents(new EconomiesAliases(this), this);

        getServer().getPluginManager().registerEvents(new EconomiesRead(this), this);
        getServer().getPluginManager().registerEvents(new EconomiesAdd(this), this);
        getServer().getPluginManager().registerEvents(new EconomiesBooster(this), this);
        getServer().getPluginManager().registerEvents(new EconomiesCheque(this), this);
        getServer().getPluginManager().registerEvents(new EconomiesChequeClaim(this), this);
        getServer().getPluginManager().registerEvents(new EconomieSet(this), this);
        getServer().getPluginManager().registerEvents(new EconomiesGive(this), this);
        getServer().getPluginManager().registerEvents(new EconomiesItem(this), this);
        getServer().getPluginManager().registerEvents(new EconomiesPay(this), this);
        getServer().getPluginManager().registerEvents(new EconomiesRemove(this), this);
        getServer().getPluginManager().registerEvents(new EconomiesWithdraw(this), this);
        getServer().getPluginManager().registerEvents(new HelpBalances(this), this);

        getServer().getPluginManager().registerEvents(new BoosterCooldownData(this), this);
        getServer().getPluginManager().registerEvents(new BoostersData(this), this);
        getServer().getPluginManager().registerEvents(new Data(this), this);
        getServer().getPluginManager().registerEvents(new CooldownBooster(this), this);
        // A CooldownBooster instance separate from the one registered above runs every 1000 ms
        // after a 1000 ms delay, on the timer's thread.
        time.scheduleAtFixedRate(new CooldownBooster(this), 1000, 1000);

        // Each register method sets its file path and, when the file is missing, writes the
        // bundled defaults to disk.
        registerConfig();
        registerPlayerdata();
        registerBoosters();
        registerCommands();
        registerEconomies();
        registerCooldown();

        // When this plugin is missing only a console warning is printed; enabling continues.
        if(!Bukkit.getPluginManager().isPluginEnabled("NBTAPI")) {
            chat.consoleMessage("&8[&bV-MultiEconomies&8] &cYou don't have the NBTAPI plugin on your server. Cheques won't work.");
        }

        // The placeholder expansion is registered only when PlaceholderAPI is enabled.
        if(Bukkit.getPluginManager().isPluginEnabled("PlaceholderAPI")) {
            new APIEconomies(this).register();
        }

        chat.consoleMessage("&8[&bV-MultiEconomies&8] &bHas been enabled. Version: &f" + version);
        chat.consoleMessage("&8[&bV-MultiEconomies&8] &bCreated by ExampleAuthor");
    }


    @Override
    public void onDisable() {
        time.cancel();
        chat.consoleMessage("&8[&bV-MultiEconomies&8] &bHas been disabled. Version: &f" + version);
        chat.consoleMessage("&8[&bV-MultiEconomies&8] &bCreated by ExampleAuthor");
    }

    /* Comandos */
    public void registerCommands() {
        Objects.requireNonNull(getCommand("vme")).setExecutor(new EconomiesGCommands(this));
    }

    /* Archivos de configuracion */

    public void registerConfig() {
        // rutaConfig keeps the path of config.yml; defaults from the bundled config are saved only
        // when the file does not exist yet.
        File config = new File(this.getDataFolder(), "config.yml");
        rutaConfig = config.getPath();
        if (!config.exists()) {
            getConfig().options().copyDefaults(true);
            saveConfig();
        }
    }

    /* Sistema de datos de jugadores de economias */


    public FileConfiguration getPlayerdata() {
        if(playerdata == null) {
            // playerdata is null only before the first load, so later calls return the cached
            // configuration without reading the disk.
            reloadPlayerdata();
        }
        return playerdata;
    }

    public void reloadPlayerdata() {
        // The path is set here only on the first load; registerPlayerdata normally sets it
        // beforehand.
        if(playerdata == null) {
            playerdataFile = new File(getDataFolder(), "playerdata.yml");
        }
        playerdata = YamlConfiguration.loadConfiguration(playerdataFile);

        // getResource reads playerdata.yml from the plugin jar, and requireNonNull throws if it is
        // not bundled; its values act as defaults for keys missing on disk.
        Reader defConfigStream = new InputStreamReader(Objects.requireNonNull(this.getResource("playerdata.yml")), StandardCharsets.UTF_8);
        if(defConfigStream != null) {
            YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(defConfigStream);
            playerdata.setDefaults(defConfig);
        }
    }

    public void savePlayerdata() {
        try {
            // Write errors are printed and not rethrown, so callers carry on with the in-memory
            // data.
            playerdata.save(playerdataFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void registerPlayerdata() {
        playerdataFile = new File(getDataFolder(), "playerdata.yml");

        // Only a missing file is created; copyDefaults turns the bundled defaults into real values
        // so that save writes them out.
        if(!playerdataFile.exists()) {
            this.getPlayerdata().options().copyDefaults(true);
            savePlayerdata();
        }
    }

    /* Sistema de boosters de economias */
    public FileConfiguration getBoosters() {
        // Same lazy load as getPlayerdata, for boostersdata.yml.
        if(boosters == null) {
            reloadBoosters();
        }
        return boosters;
    }

    public void reloadBoosters() {
        if(boosters == null) {
            boostersFile = new File(getDataFolder(), "boostersdata.yml");
        }
        boosters = YamlConfiguration.loadConfiguration(boostersFile);

        Reader defConfigStream = new InputStreamReader(Objects.requireNonNull(this.getResource("boostersdata.yml")), StandardCharsets.UTF_8);
        if(defConfigStream != null) {
            YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(defConfigStream);
            boosters.setDefaults(defConfig);
        }
    }

    public void saveBoosters() {
        try {
            boosters.save(boostersFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void registerBoosters() {
        boostersFile = new File(getDataFolder(), "boostersdata.yml");

        // Creates boostersdata.yml from the bundled defaults only when the file is absent.
        if(!boostersFile.exists()) {
            this.getBoosters().options().copyDefaults(true);
            saveBoosters();
        }
    }

    /* Sistema de configuracion de economias*/

    public void loadEconomyConfigurations() {
        // The map is rebuilt from scratch on each call, so removed files and aliases drop out of
        // it.
        economyConfigurations = new HashMap<>();
        File configFolder = new File(getDataFolder(), "Economies");
        // listFiles returns null when the folder is missing, which leaves the map empty.
        File[] files = configFolder.listFiles((dir, name) -> name.endsWith(".yml"));
        if (files != null) {
            for (File file : files) {
                String economyName = file.getName().replace(".yml", "");
                file = new File(this.getDataFolder(), "Economies/" + economyName + ".yml");
                FileConfiguration config = YamlConfiguration.loadConfiguration(file);

                // Each file needs a Config.Economies section, and one file may define several
                // economies.
                List<String> economies = new ArrayList<>(config.getConfigurationSection("Config.Economies").getKeys(false));
                for(int i=0; i<economies.size(); i++ ) {
                    String optionAliases = config.getString("Config.Economies." + economies.get(i) + ".aliases");
                    List<String> commandAliases = config.getStringList("Config.Economies." + economies.get(i) + ".command-aliases");
                    // Keys are lower-cased, and a file read later replaces an earlier file's entry
                    // for the same key; Gems.yml with economy Gems, aliases "true" and ["/g"] adds
                    // the keys "gems" and "g".
                    economyConfigurations.put(economies.get(i).toLowerCase(), config);
                    if("true".equalsIgnoreCase(optionAliases)) {
                        for(int j=0; j<commandAliases.size(); j++) {
                            economyConfigurations.put(commandAliases.get(j).toLowerCase().replace("/", ""), config);
                        }
                    }
                }
            }
        }
    }

    /**
     * Loads the map on first use; the name is lower-cased and stripped of slashes, so "/Gems" and
     * "gems" find the same configuration, and an unknown name gives null.
     */
    public FileConfiguration getEconomyConfiguration(String economyName) {
        if(economyConfigurations == null) {
            loadEconomyConfigurations();
        }
        if(economyConfigurations.get(economyName.toLowerCase().replace("/", "")) != null) {
            return economyConfigurations.get(economyName.toLowerCase().replace("/", ""));
        }
        else return null;
    }

    /**
     * Builds a fresh merged view on every call by reading each .yml in the Economies folder, so
     * the folder must exist.
     */
    public FileConfiguration getEconomies() {
        File configFolder = new File(getDataFolder(), "Economies");
        File[] files = configFolder.listFiles((dir, name) -> name.endsWith(".yml"));
        assert files != null;
        return getEconomie(files);
    }

    public FileConfiguration getEconomie(File[] economies) {
        // The result lives only in memory; changes to it are not written back to the economy
        // files.
        FileConfiguration all = new YamlConfiguration();
        all.createSection("Config.Economies");
        for (File economy : economies) {
            File file = new File(this.getDataFolder(), "Economies/" + economy.getName().replace(".yml", "") + ".yml");
            FileConfiguration config = YamlConfiguration.loadConfiguration(file);
            for (String name : config.getConfigurationSection("Config.Economies").getKeys(false)) {
                // Whole economy sections are copied by name, so an economy defined in two files
                // keeps the later file's section.
                all.set("Config.Economies." + name, config.get("Config.Economies." + name));
            }
        }
        return all;
    }

    public void reloadEconomies() {
        File configFolder = new File(getDataFolder(), "Economies");
        // When the folder is missing it is created with the bundled Gems.yml, and each .yml found
        // is then saved from the jar without replacing existing files.
        if (!configFolder.exists()) {
            registerEconomies();
            for (File file : Objects.requireNonNull(configFolder.listFiles())) {
                if (file.isFile() && file.getName().endsWith(".yml")) {
                    YamlConfiguration.loadConfiguration(new File(this.getDataFolder(), "Economies/" + file.getName()));
                    this.saveResource("Economies/" + file.getName(), false);
                }
            }
        }
        // The lookup map is rebuilt whether or not the folder existed.
        loadEconomyConfigurations();
    }

    public void registerEconomies() {
        String gemsFilePath = "Economies/Gems.yml";
        File configFolder = new File(getDataFolder(), "Economies");
        File gemsFile = new File(configFolder, "Economies/Gems.yml");
        // Runs only when the Economies folder is absent, so a deleted Gems.yml inside an existing
        // folder is not restored.
        if (!configFolder.exists()) {
            configFolder.mkdir();
            YamlConfiguration.loadConfiguration(gemsFile);
            // false keeps an existing copy instead of overwriting it.
            this.saveResource(gemsFilePath, false);
        }
    }

    /* Sistema de datos de temporizador de boosters*/

    public FileConfiguration getCooldown() {
        // Same lazy load as getPlayerdata, for boosterscooldown.yml.
        if(cooldown == null) {
            reloadCooldown();
        }
        return cooldown;
    }

    public void reloadCooldown() {
        if(cooldown == null) {
            cooldownFile = new File(getDataFolder(), "boosterscooldown.yml");
        }
        cooldown = YamlConfiguration.loadConfiguration(cooldownFile);

        Reader defConfigStream = new InputStreamReader(Objects.requireNonNull(this.getResource("boosterscooldown.yml")), StandardCharsets.UTF_8);
        if(defConfigStream != null) {
            YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(defConfigStream);
            cooldown.setDefaults(defConfig);
        }
    }

    public void saveCooldown() {
        try {
            cooldown.save(cooldownFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void registerCooldown() {
        cooldownFile = new File(getDataFolder(), "boosterscooldown.yml");

        // Creates boosterscooldown.yml from the bundled defaults only when the file is absent.
        if(!cooldownFile.exists()) {
            this.getCooldown().options().copyDefaults(true);
            saveCooldown();
        }
    }

}
