/*
 * Checks bungee mode: a login auto-joins arena1 unless the game is full, VIP-only or running, and
 * a finished game keeps sending its players to the lobby until they leave.
 */
package com.Renletro.Quake;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/**
 * In a JVM of its own (see pom.xml): bungee mode stays on once created.
 */
class BungeeModeTest extends ServerTest {

	void bungee(String arena) throws Exception {
		file("config.yml", "countdown: 0\nbungeemode: {enable: true}\n");
		file("arenas.yml", "arena1: {id: 1, min: 2, " + arena + "}\n");
		start();
	}

	@Test
	void loginsJoinTheArenaUnlessInGameVipOrFull() throws Exception {
		bungee("max: 1");
		assertEquals("[Alex] Alex joined arena1 (1/1)", run("login Alex"));
		assertEquals("Bob kicked: [Quake]Game is Full!", run("login Bob"));
		// A VIP may join past max, so the count reads 2/1.
		assertEquals("[Alex] Carl joined arena1 (2/1)\n[Carl] Carl joined arena1 (2/1)", run("login Carl quake.vip"));
		run("tick 1");
		// With countdown 0, the game started on that tick, so later logins are refused.
		assertEquals("Dan kicked: [Quake]Game in progress!", run("login Dan quake.vip"));

		bungee("max: 8, vip: true");
		assertEquals("Eve kicked: [Quake]Game is VIP!", run("login Eve"));
	}

	@Test
	void theEndSendsEveryoneToTheFallbackUntilAllHaveLeft() throws Exception {
		bungee("max: 8");
		run("login Alex", "login Mod quake.modo", "tick 1", "Mod /quake stop arena1");
		String connect = "[Alex] plugin message on BungeeCord: Connect lobby\n[Mod] plugin message on BungeeCord: Connect lobby";
		assertEquals(connect, run("tick 1"));
		// The Connect message repeats every 200 ticks: 1 tick, then 199 silent ticks, then 1 more
		// tick brings the second message.
		assertEquals("", run("tick 199"));
		assertEquals(connect, run("tick 1"));
		run("quit Alex", "quit Mod", "tick 200");
		// Once every player has quit, the arena is back to waiting with no players.
		assertEquals("waiting 0", run("papi Alex %quake_arena1_status% %quake_arena1_players%"));
	}
}
