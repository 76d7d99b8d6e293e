/*
 * Drives the /quake command, the language file, TimeFormat and the ArenaStatus and EntityTools
 * lookups through a server from ServerTest, comparing the exact text sent back. Each reply line
 * starts with its receiver's name in brackets, or [console] for the console.
 */
package com.Renletro.Quake;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.Renletro.Quake.Utils.ArenaStatus;
import com.Renletro.Quake.Utils.EntityTools;
import com.Renletro.Quake.Utils.TimeFormat;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class QuakeCommandTest extends ServerTest {

	@Test
	void usageListsWhatThePlayerMayUseAndRefusesTheRest() throws Exception {
		start();
		run("login Alex quake.player");
		String out = run("Alex /quake");
		assertTrue(out.contains("[Alex] /quake join [Arena]\n[Alex] /quake shop"), out);
		assertFalse(out.contains("setmax"), out);
		// An unknown subcommand is expected to give exactly the bare /quake usage.
		assertEquals(out, run("Alex /quake dance"));
		assertEquals("[Alex] You don't have permission to do that.", run("Alex /quake setmax arena1 3"));
		assertEquals("[console] This command is for players only.", run("/quake join arena1"));
	}

	@Test
	void languageFileReplacesTheDefaultText() throws Exception {
		file("lang/en_us.yml", "Command:\n  ForceStop: '&cStopped %ARENA% now'\n");
		start();
		run("login Bob quake.modo");
		assertEquals("[Bob] Stopped arena1 now", run("Bob /quake stop arena1"));
	}

	@Test
	void entityListAndStopShowTheirValues() throws Exception {
		start();
		String out = run("login Bob quake.edit quake.modo", "Bob /quake entitylist");
		// Names are the EntityType constants lowercased, with _ as a space. Status matches the
		// type's class: Monster, Animals, Player as Human, and a plain LivingEntity as Unknown.
		assertTrue(out.contains("[Bob] zombie villager - Status: Monster\n"), out);
		assertTrue(out.contains("[Bob] cow - Status: Animal\n"), out);
		assertTrue(out.contains("[Bob] player - Status: Human\n"), out);
		assertTrue(out.contains("[Bob] villager - Status: Unknown"), out);
		// ARROW's class is no LivingEntity, so isAlive is false, and the list is expected to leave
		// it out.
		assertFalse(out.contains("arrow"), out);
		assertEquals("[Bob] Force stop for the arena arena1", run("Bob /quake stop arena1"));
	}

	@Test
	void timeFormatTakesThePlayersLanguage() throws Exception {
		start();
		run("login Alex");
		Player p = _server.player("Alex");
		long noon = 1700049600000L; // 2023-11-15 12:00 UTC
		// 90061 s = 86400 + 3600 + 60 + 1, so one of each unit, each padded to two digits and
		// joined by ", ".
		assertEquals("01 d, 01 h, 01 min, 01 s", TimeFormat.getFormatedTime(p, 90061));
		// Units that come to zero are left out: 1209780 s is two weeks and three minutes.
		assertEquals("02 w, 03 min", TimeFormat.getFormatedTime(p, 2 * 604800 + 180));
		assertEquals("", TimeFormat.getFormatedTime(p, 0));
		assertEquals("11/15/2023", TimeFormat.getDateFormat(p, noon));

		// Written after start and read without a restart; only the keys given change, so h, min
		// and s keep their defaults.
		file("lang/en_us.yml", "times:\n  dateformat: yyyy-MM-dd\n  seperator: ' / '\n  day: ' day'\n");
		assertEquals("01 day / 01 h / 01 min / 01 s", TimeFormat.getFormatedTime(p, 90061));
		assertEquals("2023-11-15", TimeFormat.getDateFormat(p, noon));
	}

	@Test
	void lookupsFindAndMiss(){
		assertEquals(ArenaStatus.INGAME, ArenaStatus.getByName("INGAME"));
		assertNull(ArenaStatus.getByName("playing"));
		assertEquals(ArenaStatus.STARTING, ArenaStatus.getByID(30));
		assertNull(ArenaStatus.getByID(3));
		assertEquals(EntityType.ZOMBIE, EntityTools.getEntityTypeByName("zombie"));
		assertNull(EntityTools.getEntityTypeByName("dragon"));
	}
}
