/*
 * Runs the Mobcoins plug-in end to end: each test builds a StandinServer over a fresh temporary
 * root, loads the plug-in from target/classes, starts it and joins Steve. It then sends console
 * lines through run and checks the captured text, balances and data files. config copies the
 * bundled config.yml into plugins/Mobcoins with an edit, so the edit takes effect only before
 * restart or before a console "tokens reload". The server prints into output, which run clears
 * before each batch, so a returned string holds only that batch's messages. Balances are read and
 * changed directly through the plug-in's coins handler, without going through commands.
 */
package me.garritro.mobcoins;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.UUID;
import java.util.function.UnaryOperator;

import me.garritro.mobcoins.events.ReceiveMobcoinEvent;

import org.bukkit.Bukkit;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.standin.StandinEntity;
import org.bukkit.standin.StandinServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each job through the stand-in server, with the plug-in of target/classes enabled as a server does.
 */
class MobcoinsTest {
    /**
     * The shop's message for each broken entry, counted in shopListsItemsAndReportsBrokenOnes.
     */
    private static final String BROKEN = "The shop seems to be broken";

    /**
     * JUnit gives each test its own empty directory, so every test starts with no config.yml or
     * playerData.yml.
     */
    @TempDir
    File root;
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    private StandinServer server;

    private File data(String name) {
        return new File(root, "plugins/Mobcoins/" + name);
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /**
     * Writes the bundled config.yml, changed by edit, into the data folder.
     */
    private void config(UnaryOperator<String> edit) throws IOException {
        // Files.write does not create parent folders, and before the first restart
        // plugins/Mobcoins does not exist yet.
        data("").mkdirs();
        // Read relative to the working directory, so the build must already have copied resources
        // into target/classes.
        String bundled = read(new File("target/classes/config.yml"));
        Files.write(data("config.yml").toPath(), edit.apply(bundled).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Starts a server with ZOMBIE kills always paying, and Steve online.
     */
    private void start() throws Exception {
        // With (?m) the ^ matches at every line start, so the first line beginning with "ZOMBIE: "
        // is rewritten whole to "ZOMBIE: 1".
        config(text -> text.replaceFirst("(?m)^ZOMBIE: .*", "ZOMBIE: 1"));
        restart();
    }

    private void restart() throws Exception {
        // Each call builds a new server over the same root, so a restart picks up the
        // playerData.yml the previous server left.
        server = new StandinServer(root, new PrintStream(output, true));
        server.load(new File("target/classes"));
        server.start();
        // Joining through run resets output, which drops the startup messages.
        run("join Steve");
    }

    /**
     * Runs the lines in order and returns everything printed by all of them together.
     */
    private String run(String... lines) {
        output.reset();
        for (String line : lines) {
            server.run(line);
        }
        return output.toString();
    }

    private Player steve() {
        return Bukkit.getPlayer("Steve");
    }

    private int balance() {
        return MobcoinsPlugin.getInstance().getCoinsHandler().getBalance(steve());
    }

    private void give(int coins) {
        MobcoinsPlugin.getInstance().getCoinsHandler().addCoins(steve(), coins);
    }

    @Test
    void enableWritesFilesAndRegistersCommands() throws Exception {
        // No config is written beforehand, so the plug-in must create its own copy, byte for byte
        // the bundled one.
        restart();
        assertEquals(read(new File("target/classes/config.yml")), read(data("config.yml")));
        assertTrue(data("playerData.yml").isFile());
        assertTrue(run("as Steve tokenshop").contains("opened Token Shop"));
        assertTrue(run("as Steve tokens").contains("Mobcoins are special coins"));
        assertTrue(run("as Steve tokens pay").contains("That sub command was not recognised!"));
    }

    @Test
    void balanceOfSelfAndOthers() throws Exception {
        start();
        give(7);
        assertTrue(run("as Steve tokens balance").contains("[Steve] [Mobcoins] You currently have 7 mobcoins!"));
        assertTrue(run("tokens balance").contains("You cannot have a token balance!"));
        run("join Alex");
        // The lookup ignores case: "steve" finds Steve, and the reply uses the name as Steve
        // joined.
        assertTrue(run("as Alex tokens balance steve").contains("Steve has 7 mobcoins!"));
        assertTrue(run("as Alex tokens balance Nobody").contains("That player was not found!"));
    }

    @Test
    void shopListsItemsAndReportsBrokenOnes() throws Exception {
        start();
        String shop = run("as Steve tokens shop");
        assertTrue(shop.contains("slot 20: DIAMOND Diamond [One shiny diamond., Price: 10]"));
        assertTrue(shop.contains("slot 4: PAPER Mobcoins [Kill mobs to earn mobcoins., Click an item to buy it.]"));
        assertFalse(shop.contains(BROKEN));

        // RUBY is no Material here and slot 25 becomes 55, giving two broken shop entries while
        // the PAPER info item still shows.
        config(text -> text.replace("Item: DIAMOND", "Item: RUBY").replace("Slot: 25", "Slot: 55"));
        shop = run("tokens reload", "as Steve tokens shop");
        // Counts occurrences: with -1 trailing empty parts are kept, so "aXbX" split on X gives
        // three parts, that is two matches.
        assertEquals(2, shop.split(BROKEN, -1).length - 1);
        assertTrue(shop.contains("slot 4: PAPER"));

        // Cutting everything from "Shop:" on removes the shop section, so the shop reports itself
        // broken and opens nothing.
        config(text -> text.substring(0, text.indexOf("Shop:")));
        shop = run("tokens reload", "as Steve tokens shop");
        assertTrue(shop.contains(BROKEN));
        assertFalse(shop.contains("opened"));

        // A false default for mobcoins.shop denies that permission to Steve.
        server.permissionDefaults.put("mobcoins.shop", "false");
        assertTrue(run("as Steve tokens shop").contains("You cannot open the mobcoin shop."));
    }

    @Test
    void tokenshopOpensItsOwnMenu() throws Exception {
        start();
        run("as Steve tokens shop");
        // Clicking slot 0 reports the inventory Steve has open, which after "tokens shop" is the
        // plug-in's shop inventory itself.
        assertSame(MobcoinsPlugin.getInstance().getShop().getInventory(), server.click("Steve", 0).getInventory());
        assertTrue(run("as Steve tokenshop").contains("slot 20: DIAMOND"));
        // tokenshop opened a different inventory from the shop's.
        assertNotSame(MobcoinsPlugin.getInstance().getShop().getInventory(), server.click("Steve", 0).getInventory());
    }

    @Test
    void reloadNeedsPermissionAndChangesTheShop() throws Exception {
        start();
        config(text -> text.replace("&bDiamond", "&bRuby"));
        // Steve lacks the reload permission, so the edited name stays unseen until the console
        // reloads.
        assertTrue(run("as Steve tokens reload").contains("You do not have permission to do this."));
        assertTrue(run("as Steve tokens shop").contains("slot 20: DIAMOND Diamond"));
        assertTrue(run("tokens reload").contains("Config reloaded"));
        assertTrue(run("as Steve tokens shop").contains("slot 20: DIAMOND Ruby"));
    }

    @Test
    void tabCompletesSubCommandsAndNames() throws Exception {
        start();
        run("join alfred", "join Alex");
        // The trailing space leaves an empty last argument, which matches every sub command.
        assertTrue(run("tab Steve tokens ").contains("[balance, shop, reload]"));
        assertTrue(run("tab Steve tokens sh").contains("[shop]"));
        // Matching ignores case, so "AL" gives both alfred and Alex but not Steve.
        assertTrue(run("tab Steve tokens balance AL").contains("[alfred, Alex]"));
    }

    @Test
    void killPaysTheKillerOnly() throws Exception {
        start();
        assertTrue(run("kill Steve ZOMBIE").contains("[Steve] You received 1 mobcoin for killing a ZOMBIE!"));
        assertEquals(1, balance());
        output.reset();
        // Calling a death directly, outside a kill line, must produce no message at all.
        server.callEvent(new EntityDeathEvent(new StandinEntity(server, EntityType.ZOMBIE, "ZOMBIE", UUID.randomUUID(), null)));
        assertEquals("", output.toString());
    }

    @Test
    void receiveEventListenersCancelOrChangeTheReward() throws Exception {
        start();
        // A one-element array lets the anonymous listener read a value the test changes later,
        // since captured locals must be effectively final.
        int[] amount = {0};
        server.registerEvents(new Listener() {
            @EventHandler
            public void onReceive(ReceiveMobcoinEvent event) {
                // An amount of 0 cancels the reward, so the first kill prints nothing and pays
                // nothing.
                event.setCancelled(amount[0] == 0);
                event.setAmountReceived(amount[0]);
            }
        }, MobcoinsPlugin.getInstance());
        assertEquals("", run("kill Steve ZOMBIE"));
        assertEquals(0, balance());
        amount[0] = 5;
        assertTrue(run("kill Steve ZOMBIE").contains("You received 5 mobcoin"));
        assertEquals(5, balance());
    }

    @Test
    void shopClickBuysWhenAffordable() throws Exception {
        start();
        // 12 coins against the diamond's price of 10 leaves 2 after the purchase.
        give(12);
        run("as Steve tokens shop");
        output.reset();
        InventoryClickEvent click = server.click("Steve", 20);
        String bought = output.toString();
        assertTrue(click.isCancelled());
        assertTrue(bought.contains("CONSOLE issued command: /give Steve diamond 1"));
        assertTrue(bought.contains("[Steve] You bought Diamond for 10 mobcoins!"));
        assertEquals(2, balance());

        output.reset();
        // Slot 24's item costs more than the 2 left, so no give command is dispatched.
        server.click("Steve", 24);
        assertTrue(output.toString().contains("You do not have enough mobcoins to buy this."));
        assertFalse(output.toString().contains("issued command"));
        output.reset();
        // Slot 4 holds the PAPER info item, which the shop ignores: no message and no charge.
        server.click("Steve", 4);
        assertEquals("", output.toString());
        assertEquals(2, balance());

        // A plain chest with no holder: clicks there must not be cancelled.
        steve().openInventory(Bukkit.createInventory(null, 9, "Chest"));
        assertFalse(server.click("Steve", 0).isCancelled());
    }

    @Test
    void balancesAreSavedAndLoaded() throws Exception {
        start();
        String entry = steve().getUniqueId() + ": ";
        give(3);
        // One tick already writes the first balance to playerData.yml.
        server.tick();
        assertTrue(read(data("playerData.yml")).contains(entry + 3));
        give(1);
        // The next write comes within 1200 ticks, and stopping the server writes the last change.
        for (int i = 0; i < 1200; i++) {
            server.tick();
        }
        assertTrue(read(data("playerData.yml")).contains(entry + 4));
        give(1);
        server.stop();
        assertTrue(read(data("playerData.yml")).contains(entry + 5));
        restart();
        assertEquals(5, balance());
    }

    @Test
    void getConfigFindsDataFolderFilesByFullName() throws Exception {
        start();
        assertEquals("&8[&bMobcoins&8]", MobcoinsPlugin.getInstance().getFileHandler().getConfig("config.yml").getString("Prefix"));
        // Files are found by their full name; without ".yml" nothing is found.
        assertNull(MobcoinsPlugin.getInstance().getFileHandler().getConfig("config"));
    }
}
