/*
 * Runs the mod inside the stub server: the config file is seeded and loaded once, then each test
 * sends zombiemultiplier commands or posts zombie deaths on the Forge bus. It then checks the
 * feedback, the saved file or the entities added. All tests share one server, one level and one
 * config file, so settings from one test stay in place for the next.
 */
package com.bravaza.zombiemultiplier;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import java.util.*;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ZombieMultiplierModTest {

	static final Path FILE = Path.of("config/zombiemultiplier-common.toml");
	static final MinecraftServer SERVER = new MinecraftServer();
	static String loaded;

	@BeforeAll
	static void load() throws Exception {
		Files.createDirectories(FILE.getParent());
		// 500 is seeded as an out-of-range percentage, and the first test expects loading to
		// replace it with 10.
		Files.writeString(FILE, "[\"Zombie Multiplier Settings\"]\nmultiplicationPercentage = 500\n");
		MinecraftServer.loadMod(ZombieMultiplierMod.class.getName());
		// Read only after loading, since loading the config corrects the file and saves it.
		loaded = Files.readString(FILE);
		SERVER.start();
	}

	/**
	 * Prefixes each command with zombiemultiplier and gathers all feedback lines in order; a
	 * refused command throws IllegalArgumentException and skips the commands after it.
	 */
	static List<String> run(int permission, String... commands) {
		List<String> feedback = new ArrayList<>();
		for (String command : commands) {
			SERVER.m_129892_().m_82094_().execute("zombiemultiplier " + command, new CommandSourceStack(permission, feedback::add));
		}
		return feedback;
	}

	static void assertHolds(String file, String... lines) {
		for (String line : lines) {
			assertTrue(file.contains(line), file);
		}
	}

	/**
	 * Clears the level's entities before posting, so the returned live list holds only the zombies
	 * added for this death.
	 */
	static List<LivingEntity> death(Level level, boolean tagged) {
		Zombie zombie = new Zombie(level);
		zombie.m_6034_(10, 64, -10);
		if (tagged) {
			zombie.getPersistentData().m_128379_("ZombieMultiplier.SpawnedByMod", true);
		}
		level.entities.clear();
		MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(zombie));
		return level.entities;
	}

	@Test
	void loadWritesDefaultsAndResetsOutOfRange() {
		assertHolds(loaded, "multiplicationPercentage = 10", "zombieCountToSpawn = 2", "canSpawnedZombiesMultiply = false", "onlyNaturalZombiesMultiply = true");
	}

	@Test
	void setStoresSavesAndReports() throws Exception {
		for (String[] set : new String[][] {{"percentage 40", "Chance set to 40%", "multiplicationPercentage = 40"}, {"count 5", "Count set to 5", "zombieCountToSpawn = 5"},
				{"canmultiplyspawned true", "Spawned can multiply set to true", "canSpawnedZombiesMultiply = true"},
				{"naturalonly false", "Natural only set to false", "onlyNaturalZombiesMultiply = false"}}) {
			// Each set gives exactly one feedback line and is already in the file when it is read
			// back.
			assertEquals(List.of(set[1]), run(4, "set " + set[0]));
			assertHolds(Files.readString(FILE), set[2]);
		}
	}

	@Test
	void deathSpawnsTaggedEventZombiesAroundTheDead() {
		// At 100 percent every death multiplies, so 3 zombies are expected, each within one block
		// of x 10 and z -10 at y 64.
		run(4, "set percentage 100", "set count 3");
		List<LivingEntity> spawned = death(SERVER.level, false);
		assertEquals(3, spawned.size());
		for (LivingEntity zombie : spawned) {
			assertTrue(zombie.getPersistentData().m_128441_("ZombieMultiplier.SpawnedByMod"));
			assertEquals(MobSpawnType.EVENT, ((Zombie) zombie).spawnType);
			assertEquals(10, zombie.m_20185_(), 1);
			assertEquals(64, zombie.m_20186_());
			assertEquals(-10, zombie.m_20189_(), 1);
		}
	}

	@Test
	void deathRules() {
		// Nothing spawns for a tagged zombie when only natural zombies count or spawned zombies
		// may not multiply, nothing spawns on a client-side level, and nothing spawns at a chance
		// of 0.
		run(4, "set percentage 100", "set naturalonly true", "set canmultiplyspawned true");
		assertTrue(death(SERVER.level, true).isEmpty());
		run(4, "set naturalonly false", "set canmultiplyspawned false");
		assertTrue(death(SERVER.level, true).isEmpty());
		assertTrue(death(new Level(true), false).isEmpty());
		run(4, "set canmultiplyspawned true");
		assertFalse(death(SERVER.level, true).isEmpty());
		run(4, "set percentage 0");
		assertTrue(death(SERVER.level, false).isEmpty());
	}

	@Test
	void getShowsValuesThatRefusedCommandsLeftAlone() {
		run(4, "set percentage 30", "set count 4", "set naturalonly true");
		// Reload rebuilds the dispatcher; the null source passes because reload has no
		// requirement.
		SERVER.m_129892_().m_82094_().execute("reload", null);
		assertThrows(IllegalArgumentException.class, () -> run(1, "set count 6"));
		for (String refused : List.of("percentage 101", "count 0", "naturalonly yes")) {
			assertThrows(IllegalArgumentException.class, () -> run(4, "set " + refused));
		}
		assertEquals(List.of("Chance: 30%", "Count: 4", "Natural only: true"), run(4, "get percentage", "get count", "get naturalonly"));
	}
}
