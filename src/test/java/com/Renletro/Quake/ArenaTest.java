/*
 * Integration tests of arenas through the inherited server harness. file writes a data file, start
 * launches the plugin, and run feeds script lines (login with permissions, a player's command,
 * tick, papi) and returns the chat output. They cover joining, the countdown, forced start and
 * stop, settings kept across a restart, sneak toggling, the shop and the arena placeholders.
 */
package com.Renletro.Quake;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ArenaTest extends ServerTest {

	@BeforeEach
	void arenas() throws Exception {
		// arena1 needs 2 of 4 players; arena2 needs 3 of 5 and is VIP only.
		file("arenas.yml", "arena1: {id: 1, min: 2, max: 4}\narena2: {id: 2, min: 3, max: 5, vip: true}\n");
		file("config.yml", "countdown: 2\n");
		start();
		run("login Alex quake.player", "login Bob quake.player", "login Mod quake.player quake.modo quake.edit");
	}

	@Test
	void joinByNameOrIdOnce(){
		assertEquals("[Alex] Alex joined arena1 (1/4)", run("Alex /quake join arena1"));
		assertTrue(run("Alex /quake join arena1").startsWith("[Alex] You are already in game !"));
		assertEquals("[Bob] Bob joined arena2 (1/5)", run("Bob /quake join 2"));
		assertTrue(run("Mod /quake join 9").startsWith("[Mod] Can't find the wished Arena."));
	}

	@Test
	void countdownStartsTheGameAndStartStopChangeTheStatus(){
		run("Alex /quake join arena1");
		assertEquals("waiting", run("papi Alex %quake_arena1_status%"));
		// Bob's join meets min 2, and the countdown task's first run shows 02 s; over the next 40
		// ticks it shows 01 s, then starts the game.
		assertTrue(run("Bob /quake join arena1", "tick 1").endsWith("[Alex] The game starts in 02 s\n[Bob] The game starts in 02 s"));
		assertEquals("starting", run("papi Alex %quake_arena1_status%"));
		assertTrue(run("tick 40").endsWith("[Alex] The game begins!\n[Bob] The game begins!"));
		assertEquals("ingame Railgun", run("papi Alex %quake_arena1_status%") + " " + _server.player("Alex").getInventory().getItemInMainHand());

		assertEquals("[Mod] Force stop for the arena arena1", run("Mod /quake stop arena1"));
		// Outside bungee mode, stop resets at once, leaving the arena waiting with no players.
		assertEquals("waiting 0", run("papi Alex %quake_arena1_status% %quake_arena1_players%"));
		// A forced start works even for an empty arena below its minimum.
		assertEquals("[Mod] Force beginning for the arena arena2", run("Mod /quake start 2"));
		assertEquals("ingame", run("papi Alex %quake_arena2_status%"));
	}

	@Test
	void settingsCommandsSaveTheArena() throws Exception {
		assertEquals("[Mod] Set the minimum player with success !", run("Mod /quake setmin arena1 3"));
		assertTrue(run("Mod /quake setmax arena1 many").startsWith("[Mod] Need a number as argument!"));
		run("Mod /quake setmax 1 6", "Mod /quake setmap arena1 Desert");
		start();
		// The second start reloads arenas.yml; the regex keeps only the last output line, which
		// holds the placeholder values.
		assertEquals("3 6 Desert", run("login Alex quake.player", "Alex /quake join arena1", "papi Alex %quake_arena1_min% %quake_arena1_max% %quake_currentarena%").replaceAll("(?s).*\n", ""));
	}

	@Test
	void sneakOffCancelsSneakingOfTheArenasPlayers(){
		run("Alex /quake join arena1");
		assertEquals("[Mod] Disable Sneaking sucessfull!", run("Mod /quake sneak arena1"));
		assertEquals("Alex sneak cancelled", run("sneak Alex"));
		// Mod is in no arena, so his sneaking is never cancelled.
		assertEquals("Mod sneaks", run("sneak Mod"));
		assertEquals("[Mod] Enable Sneaking sucessfull!", run("Mod /quake sneak arena1"));
		assertEquals("Alex sneaks", run("sneak Alex"));
		run("Mod /quake start arena1");
		assertEquals("[Mod] This Arena is currently in game progress.", run("Mod /quake sneak arena1"));
	}

	@Test
	void shopListsTheWeaponsOutsideAGame() throws Exception {
		file("weapons/shotgun.yml", "Type: WeaponCustomFile\nName: Shotgun\nMaterial: IRON_HOE\n");
		start();
		run("login Alex quake.player");
		// Two weapons fit in one row of 9; files are read in name order, so default.yml's Railgun
		// comes before shotgun.yml's Shotgun.
		assertEquals("[Alex] opens 'Quake Shop' (9 slots): Railgun, Shotgun", run("Alex /quake shop"));
		run("Alex /quake join arena1");
		assertEquals("[Alex] This command is not allow to use inside a game.", run("Alex /quake shop"));
	}

	@Test
	void arenaPlaceholders(){
		assertEquals("Not in Arena arena1, arena2", run("papi Alex %quake_currentarena% %quake_arenalist%"));
		run("Alex /quake join 2");
		assertEquals("arena2 waiting 3 5 1 only VIP free for all",
				run("papi Alex %quake_currentarena% %quake_arena2_status% %quake_arena2_min% %quake_arena2_max% %quake_arena2_players% %quake_arena2_vip% %quake_arena1_vip%"));
		// An unknown arena gives No Arena, while the two-part name is left as typed.
		assertEquals("No Arena %quake_duel_pit_max%", run("papi Alex %quake_pit_max% %quake_duel_pit_max%"));
	}
}
