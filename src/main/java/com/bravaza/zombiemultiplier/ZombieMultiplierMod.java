/*
 * Multiplies zombies on death and lets operators tune that behaviour from chat. The constructor
 * hooks this instance onto the Forge bus and registers Config.SPEC as a common config, so every
 * handler reads live values from Config. On a zombie death, onLivingDeath filters out zombies
 * carrying the ZombieMultiplier.SpawnedByMod key, rolls against the configured percentage, then
 * creates, places, tags and adds the configured number of new zombies. The command tree writes and
 * saves those same Config values, so a change takes effect on the next death without a restart.
 */
package com.bravaza.zombiemultiplier;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.logging.LogUtils;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

// The main class for the mod. This is the entry point.
@Mod(ZombieMultiplierMod.MODID)
public class ZombieMultiplierMod {

	public static final String MODID = "zombiemultiplier";
	private static final Logger LOGGER = LogUtils.getLogger();

	public ZombieMultiplierMod() {
		IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

		modEventBus.addListener(this::commonSetup);

		// Registers this instance on the Forge bus so the @SubscribeEvent death, server-start
		// and command handlers receive events.
		MinecraftForge.EVENT_BUS.register(this);

		// Registering as COMMON is what makes the Config values readable at runtime; without it,
		// every get call in the handlers would have no loaded file behind it.
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.SPEC);
	}

	private void commonSetup(final FMLCommonSetupEvent event) {
		LOGGER.info("ZombieMultiplier: Common setup complete.");
	}

	@SubscribeEvent
	public void onLivingDeath(LivingDeathEvent event) {
		// Returns for any entity that is not a Zombie, and for zombies whose level has the
		// f_46443_ flag set, so only the other side spawns copies.
		if (!(event.getEntity() instanceof Zombie killedZombie) || killedZombie.m_9236_().f_46443_) {
			return;
		}

		// The two filters combine so that a tagged zombie passes only when naturalonly is false
		// and canmultiplyspawned is true; an untagged zombie always reaches the roll.
		if (Config.ONLY_NATURAL_ZOMBIES_MULTIPLY.get() && killedZombie.getPersistentData().m_128441_("ZombieMultiplier.SpawnedByMod")) {
			return;
		}

		if (!Config.CAN_SPAWNED_ZOMBIES_MULTIPLY.get() && killedZombie.getPersistentData().m_128441_("ZombieMultiplier.SpawnedByMod")) {
			return;
		}

		// A roll below the configured percentage triggers. With the default 10, only rolls 0
		// through 9 pass, and a setting of 0 never triggers.
		if (killedZombie.m_217043_().m_188503_(100) < Config.MULTIPLICATION_PERCENTAGE.get()) {
			// The value is read once, so the loop and the log message use the same count even if a
			// command changes it mid-death.
			int zombiesToSpawn = Config.ZOMBIE_COUNT_TO_SPAWN.get();

			for (int i = 0; i < zombiesToSpawn; i++) {
				// Creation can return null; that iteration is skipped and the loop moves on to the
				// next zombie.
				Zombie newZombie = EntityType.f_20501_.m_20615_(killedZombie.m_9236_());
				if (newZombie != null) {
					// Each horizontal axis is shifted by (v - 0.5) * 2.0 from a fresh draw, so a
					// draw of 0.75 moves the copy 0.5 along that axis.
					newZombie.m_6034_(
							killedZombie.m_20185_() + (killedZombie.m_217043_().m_188500_() - 0.5) * 2.0,
							killedZombie.m_20186_(),
							killedZombie.m_20189_() + (killedZombie.m_217043_().m_188500_() - 0.5) * 2.0
					);
					// The m_6518_ setup runs only when the level is a ServerLevelAccessor;
					// otherwise the zombie is added without it.
					if (killedZombie.m_9236_() instanceof ServerLevelAccessor serverLevel) {
						newZombie.m_6518_(serverLevel, killedZombie.m_9236_().m_6436_(newZombie.m_20183_()), MobSpawnType.EVENT, null, null);
					}
					// Tagging before the zombie is added means its own later death is seen by the
					// SpawnedByMod filters above.
					newZombie.getPersistentData().m_128379_("ZombieMultiplier.SpawnedByMod", true);
					killedZombie.m_9236_().m_7967_(newZombie);
				}
			}

			LOGGER.info("ZombieMultiplier: Multiplied {} zombies from a killed zombie.", zombiesToSpawn);
		}
	}

	@SubscribeEvent
	public void onServerStarting(ServerStartingEvent event) {
		LOGGER.info("ZombieMultiplier: Server starting.");
	}

	// Commands are registered on each dispatcher the server builds, at start and on every reload.
	@SubscribeEvent
	public void onRegisterCommands(RegisterCommandsEvent event) {
		registerCommands(event.getDispatcher());
	}

	// This method creates all the commands for the mod
	private void registerCommands(CommandDispatcher<CommandSourceStack> dispatcher) {
		// The requires check applies to the root node, so every set and get subcommand inherits
		// the level 2 gate.
		dispatcher.register(
				Commands.m_82127_("zombiemultiplier")
						.requires(source -> source.m_6761_(2))
						.then(Commands.m_82127_("set")
								// Command: /zombiemultiplier set percentage <0-100>
								.then(Commands.m_82127_("percentage")
										.then(Commands.m_82129_("value", IntegerArgumentType.integer(0, 100))
												.executes(context -> {
													// The argument bounds match the defineInRange limits
													// in Config, so set never passes an out-of-range
													// value.
													int value = IntegerArgumentType.getInteger(context, "value");
													Config.MULTIPLICATION_PERCENTAGE.set(value);
													// save writes the new value to the config file so it
													// survives a restart; set alone changes only the
													// in-memory value.
													Config.SPEC.save();
													context.getSource().m_288197_(() -> Component.m_237110_("commands.zombiemultiplier.set.percentage", value), true);
													// Returning 1 reports one successful execution to
													// Brigadier.
													return 1;
												})
										)
								)
								// Command: /zombiemultiplier set count <1-64>
								.then(Commands.m_82127_("count")
										.then(Commands.m_82129_("value", IntegerArgumentType.integer(1, 64))
												.executes(context -> {
													int value = IntegerArgumentType.getInteger(context, "value");
													Config.ZOMBIE_COUNT_TO_SPAWN.set(value);
													Config.SPEC.save();
													context.getSource().m_288197_(() -> Component.m_237110_("commands.zombiemultiplier.set.count", value), true);
													return 1;
												})
										)
								)
								// Command: /zombiemultiplier set canmultiplyspawned <true|false>
								.then(Commands.m_82127_("canmultiplyspawned")
										.then(Commands.m_82129_("value", BoolArgumentType.bool())
												.executes(context -> {
													boolean value = BoolArgumentType.getBool(context, "value");
													Config.CAN_SPAWNED_ZOMBIES_MULTIPLY.set(value);
													Config.SPEC.save();
													context.getSource().m_288197_(() -> Component.m_237110_("commands.zombiemultiplier.set.canmultiplyspawned", value), true);
													return 1;
												})
										)
								)
								// Command: /zombiemultiplier set naturalonly <true|false>
								.then(Commands.m_82127_("naturalonly")
										.then(Commands.m_82129_("value", BoolArgumentType.bool())
												.executes(context -> {
													boolean value = BoolArgumentType.getBool(context, "value");
													Config.ONLY_NATURAL_ZOMBIES_MULTIPLY.set(value);
													Config.SPEC.save();
													context.getSource().m_288197_(() -> Component.m_237110_("commands.zombiemultiplier.set.naturalonly", value), true);
													return 1;
												})
										)
								)
						)
						.then(Commands.m_82127_("get")
								// Command: /zombiemultiplier get percentage
								.then(Commands.m_82127_("percentage")
										.executes(context -> {
											// The get subcommands pass false where the set
											// subcommands pass true to m_288197_, and read Config
											// at call time, so they always show the current value.
											context.getSource().m_288197_(() -> Component.m_237110_("commands.zombiemultiplier.get.percentage", Config.MULTIPLICATION_PERCENTAGE.get()), false);
											return 1;
										})
								)
								// Command: /zombiemultiplier get count
								.then(Commands.m_82127_("count")
										.executes(context -> {
											context.getSource().m_288197_(() -> Component.m_237110_("commands.zombiemultiplier.get.count", Config.ZOMBIE_COUNT_TO_SPAWN.get()), false);
											return 1;
										})
								)
								// Command: /zombiemultiplier get canmultiplyspawned
								.then(Commands.m_82127_("canmultiplyspawned")
										.executes(context -> {
											context.getSource().m_288197_(() -> Component.m_237110_("commands.zombiemultiplier.get.canmultiplyspawned", Config.CAN_SPAWNED_ZOMBIES_MULTIPLY.get()), false);
											return 1;
										})
								)
								// Command: /zombiemultiplier get naturalonly
								.then(Commands.m_82127_("naturalonly")
										.executes(context -> {
											context.getSource().m_288197_(() -> Component.m_237110_("commands.zombiemultiplier.get.naturalonly", Config.ONLY_NATURAL_ZOMBIES_MULTIPLY.get()), false);
											return 1;
										})
								)
						)
		);
	}
}
