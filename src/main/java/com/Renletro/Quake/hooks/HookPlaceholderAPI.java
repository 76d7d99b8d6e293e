package com.Renletro.Quake.hooks;

import com.Renletro.Quake.Arena.Arena;
import com.Renletro.Quake.Managers.ArenaManager;
import com.Renletro.Quake.Managers.LanguageManager;
import com.Renletro.Quake.Managers.StatsManager;
import com.Renletro.Quake.Quake;

import java.util.UUID;

import me.clip.placeholderapi.PlaceholderAPI;
import me.clip.placeholderapi.expansion.PlaceholderExpansion;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

public class HookPlaceholderAPI extends PlaceholderExpansion
{

    private final Quake _plugin;

    public HookPlaceholderAPI(Quake plugin){
        this._plugin = plugin;
    }
    /**
     * The name of the person who created this expansion should go here.
     * <br>For convienience do we return the author from the plugin.yml
     *
     * @return The name of the author as a String.
     */
    @Override
    public String getAuthor()
    {
        String str = "";
        // Authors are joined with ", ", so ["A", "B"] gives "A, B", and an empty list gives "".
        for (String author : Quake.getPlugin().getDescription().getAuthors()) {
            if(!str.isEmpty()) str += ", ";
            str += author;
        }
        return str;
    }

    /**
     * The placeholder identifier should go here.
     * <br>This is what tells PlaceholderAPI to call our onRequest
     * method to obtain a value if a placeholder starts with our
     * identifier.
     * <br>This must be unique and can not contain % or _
     *
     * @return The identifier in {@code %<identifier>_<value>%} as String.
     */
    @Override
    public String getIdentifier()
    {
        return "quake";
    }

    /**
     * This is the version of the expansion.
     * <br>You don't have to use numbers, since it is set as a String.
     *
     * For convienience do we return the version from the plugin.yml
     *
     * @return The version as a String.
     */
    @Override
    public String getVersion()
    {
        return Quake.getPlugin().getDescription().getVersion();
    }

    /**
     * @return always true.
     */
    @Override
    public boolean persist() {
        return true;
    }

    /**
     * This method should always return true unless we
     * have a dependency we need to make sure is on the server
     * for our expansion to work.
     *
     * @return always true since we do not have any dependencies.
     */
    @Override
    public boolean canRegister()
    {
        return true;
    }

    /**
     * This is the method called when a placeholder with our identifier
     * is found and needs a value.
     * <br>We specify the value identifier in this method.
     *
     * @param  p
     *         A {@link org.bukkit.OfflinePlayer OfflinePlayer}.
     * @param  identifier
     *         A String containing the identifier/value.
     *
     * @return possibly-null String of the requested identifier.
     */
    @Override
    public String onRequest(OfflinePlayer p, String identifier){
        if(p == null){
            return "Player can't null";
        }

        String defLocale = LanguageManager.getDefaultLocale();
        // Online players get messages in their client locale; offline players fall back to the
        // plugin's default locale.
        if(p.isOnline()) defLocale = p.getPlayer().getLocale();

        // Fixed identifiers are matched case-insensitively before the arena split, so they never
        // reach the arena lookup.
        if(identifier.equalsIgnoreCase("kills")){
            return String.valueOf(StatsManager.getKills(p.getUniqueId()));
        }
        if(identifier.equalsIgnoreCase("lastkills")){
            return String.valueOf(StatsManager.getLastKills(p.getUniqueId()));
        }

        if(identifier.equalsIgnoreCase("deaths")){
            return String.valueOf(StatsManager.getDeaths(p.getUniqueId()));
        }
        if(identifier.equalsIgnoreCase("lastdeaths")){
            return String.valueOf(StatsManager.getLastDeaths(p.getUniqueId()));
        }

        if(identifier.equalsIgnoreCase("shots")){
            return String.valueOf(StatsManager.getShots(p.getUniqueId()));
        }
        if(identifier.equalsIgnoreCase("lastshots")){
            return String.valueOf(StatsManager.getLastShots(p.getUniqueId()));
        }

        if(identifier.equalsIgnoreCase("wins")){
            return String.valueOf(StatsManager.getWins(p.getUniqueId()));
        }
        if(identifier.equalsIgnoreCase("games")){
            return String.valueOf(StatsManager.getGames(p.getUniqueId()));
        }

        if(identifier.equalsIgnoreCase("lastarena")){
            return StatsManager.getLastArena(p.getUniqueId());
        }
        if(identifier.equalsIgnoreCase("lastplayed")){
            return String.valueOf(StatsManager.getLastPlayed(p.getUniqueId()));
        }

        if(identifier.equalsIgnoreCase("arenalist")){
            String list = "";
            for (String name : ArenaManager.getManager()._ARENAS.keySet()) {
                if(!list.isEmpty()) list += ", ";
                list += name;
            }
            return list;
        }

        if(identifier.equalsIgnoreCase("currentarena")){
            // Arena membership is looked up through the online Player, so offline players always
            // report not being in an arena.
            if(!p.isOnline()) return LanguageManager.getTextMessage(p.getUniqueId(), defLocale, "hooks.placeholderapi.not-in-arena","Not in Arena",null);
            Arena ap = ArenaManager.getManager().getArenabyPlayer(p.getPlayer());
            if(ap == null) return LanguageManager.getTextMessage(p.getUniqueId(), defLocale, "hooks.placeholderapi.not-in-arena","Not in Arena",null);

            // The map name is shown when one is set; an empty map name falls back to the arena
            // name.
            return ap._map.isEmpty() ? ap.getName() : ap._map;
        }

        // Arena placeholders take the form "<arena>_<field>", so an arena whose name contains "_"
        // yields more than two parts and gets null; for example "duel_pit_max" splits into three
        // parts.
        String[] args = identifier.split("_");

        // Any identifier that is not one of the fixed names above and does not split into exactly
        // two parts is treated as unknown.
        if(args.length != 2) return null;

        Arena a = ArenaManager.getManager().getArenabyName(args[0]);

        // An unknown arena name returns localized text instead of null, so PlaceholderAPI shows
        // that text rather than the raw placeholder.
        if(a == null) return LanguageManager.getTextMessage(p.getUniqueId(), defLocale, "hooks.placeholderapi.no-arena", "No Arena",null);

        if(args[1].equalsIgnoreCase("status")){
            // The message key uses the lowercased status name, and the raw status name is the
            // fallback when no translation exists.
            return LanguageManager.getTextMessage(p.getUniqueId(), defLocale, "hooks.placeholderapi.status."+a.getStatus().getStatusName().toLowerCase(), a.getStatus().getStatusName(), null);
        }

        if(args[1].equalsIgnoreCase("min")){
            return String.valueOf(a._minplayer);
        }

        if(args[1].equalsIgnoreCase("max")){
            return String.valueOf(a._maxplayer);
        }

        if(args[1].equalsIgnoreCase("players")){
            return String.valueOf(a._players.size());
        }

        if(args[1].equalsIgnoreCase("vip")){

            if(a.isVIP()){
                return LanguageManager.getTextMessage(p.getUniqueId(), defLocale, "hooks.placeholderapi.only-vip","only VIP",null);
            }else{
                return LanguageManager.getTextMessage(p.getUniqueId(), defLocale, "hooks.placeholderapi.for-all","free for all",null);
            }
        }

        // We return null if an invalid placeholder (f.e. %someplugin_placeholder3%)
        // was provided
        return null;
    }

    /**
     * This is the method called when a placeholder with our identifier
     * is found and needs a value.
     * <br>We specify the value identifier in this method.
     *
     * @param  p
     *         A {@link org.bukkit.entity.Player Player}.
     * @param  identifier
     *         A String containing the identifier/value.
     *
     * @return possibly-null String of the requested identifier.
     */
    @Override
    public String onPlaceholderRequest(Player p, String identifier){
       // p must be non-null here because its UUID is read before onRequest's null check runs.
       return onRequest(Bukkit.getOfflinePlayer(p.getUniqueId()), identifier);
    }

    public static String checkPlaceholders(String str, UUID uuid){
        // Resolving through an OfflinePlayer lets placeholders be filled for players who are not
        // currently online.
        return PlaceholderAPI.setPlaceholders(Bukkit.getOfflinePlayer(uuid), str);
    }
}
