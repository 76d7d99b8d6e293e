/*
 * Plays scripted games with custom weapon files, checking shot colours, the default weapon, the
 * line-of-sight hit test, reload, kills-to-win, and stats that survive a restart.
 */
package com.Renletro.Quake;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class GameTest extends ServerTest {

	static final String WEAPON = "Type: WeaponCustomFile\ndefault: true\nMaterial: DIAMOND_HOE\n";

	/** Alex and Bob in a started game of arena1, Bob five blocks in front of Alex */
	void game() throws Exception {
		// countdown 0 starts the game on the tick after the second join; two kills win.
		file("config.yml", "countdown: 0\nkills-to-win: 2\n");
		start();
		run("login Alex quake.player", "login Bob quake.player", "Alex /quake join arena1", "Bob /quake join arena1", "tick 1", "move Bob 0 64 5 180 0");
	}

	@Test
	void weaponFilesGiveTheirColoursAndTheFirstDefault() throws Exception {
		file("weapons/a.yml", WEAPON + "Name: Blaster\nShotColor: {r: 300, g: -5, b: 7}\n");
		file("weapons/b.yml", WEAPON + "Name: Pinky\nShotColor: PINK\n");
		game();
		assertEquals("Blaster", _server.player("Alex").getInventory().getItemInMainHand().toString());
		// Colour channels outside 0..255 are expected to be clamped: 300 to 255 and -5 to 0.
		assertTrue(run("click Alex").startsWith("firework [BALL_LARGE [rgb(255,0,7)]] at 0.0 65.6 5.0"));

		new File(_run, "plugins/Quake/weapons/a.yml").delete();
		game();
		// Without a.yml, Pinky is used, and its colour is expected to be the GRAY default,
		// rgb(128,128,128).
		assertTrue(run("click Alex").startsWith("firework [BALL_LARGE [rgb(128,128,128)]]"));
	}

	@Test
	void aShotHitsThePlayerInSightOnceReloaded() throws Exception {
		file("weapons/a.yml", WEAPON + "Name: Blaster\nReload-Time: 300\nDamage: {min: 5, max: 5}\n");
		game();
		// Damage 5 takes Bob from 20 to 15 health, which is not a kill.
		assertEquals("firework [BALL_LARGE [rgb(128,128,128)]] at 0.0 65.6 5.0\nBob health 15.0", run("click Alex"));
		assertEquals("", run("click Alex"));
		Thread.sleep(350);
		// 350 ms is past the 300 ms reload. Bob, now two blocks to the side, is more than a block
		// off the line, so the shot bursts at full range, z 100.
		assertEquals("firework [BALL_LARGE [rgb(128,128,128)]] at 0.0 65.6 100.0", run("move Bob 2 64 5 0 0", "click Alex"));
	}

	@Test
	void killsToWinEndsTheGameAndStatsOutliveARestart() throws Exception {
		long before = System.currentTimeMillis();
		game();
		// The regex drops the shot lines up to the victim's reset to 20 health, leaving only the
		// kill messages.
		assertEquals("[Alex] Alex shot Bob\n[Bob] Alex shot Bob", run("click Alex").replaceAll("(?s).*health 20.0\n", ""));
		Thread.sleep(1600);
		String out = run("click Alex");
		assertTrue(out.endsWith("[Alex] Alex wins the game!\n[Bob] Alex wins the game!"), out);
		assertEquals("waiting", run("papi Alex %quake_arena1_status%"));

		run("stop");
		start();
		// Alex has 2 kills, 0 deaths, 2 shots, 2 last-round shots, 1 game and 1 win, all read back
		// from file after the restart.
		assertEquals("2 0 2 2 1 1", run("papi Alex %quake_kills% %quake_deaths% %quake_shots% %quake_lastshots% %quake_games% %quake_wins%"));
		assertEquals("0 2 0 arena1", run("papi Bob %quake_kills% %quake_deaths% %quake_shots% %quake_lastarena%"));
		long played = Long.parseLong(run("papi Alex %quake_lastplayed%"));
		assertTrue(played >= before && played <= System.currentTimeMillis());
		String uuid = _server.player("Alex").getUniqueId().toString();
		assertTrue(new String(Files.readAllBytes(new File(_run, "plugins/Quake/stats/" + uuid + ".yml").toPath())).contains("kills: 2"));
	}
}
