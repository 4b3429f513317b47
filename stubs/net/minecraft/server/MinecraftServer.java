// Stand-in for Minecraft's dedicated server and Forge's mod loader.
package net.minecraft.server;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

import java.util.*;

public class MinecraftServer {

	public final Level.ServerLevel level = new Level.ServerLevel();
	private Commands commands;

	public static void main(String[] args) throws Exception {
		loadMod(args[0]);
		MinecraftServer server = new MinecraftServer();
		server.start();
		CommandSourceStack console = new CommandSourceStack(4, System.out::println);
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			try {
				server.commands.m_82094_().execute(in.nextLine().replaceFirst("^/", ""), console);
			} catch (IllegalArgumentException e) {
				System.out.println(e.getMessage());
			}
		}
	}

	public static void loadMod(String className) throws Exception {
		Class<?> mod = Class.forName(className);
		String modId = mod.getAnnotation(Mod.class).value();
		Component.loadLanguage(modId);
		ModLoadingContext context = new ModLoadingContext(modId, new IEventBus());
		mod.getConstructor().newInstance();
		context.getModEventBus().post(new FMLCommonSetupEvent());
	}

	public void start() {
		reload();
		MinecraftForge.EVENT_BUS.post(new ServerStartingEvent());
	}

	private int reload() {
		var dispatcher = (commands = new Commands()).m_82094_();
		dispatcher.register(Commands.m_82127_("reload").executes(context -> reload()));
		// Unlike Minecraft's summon, this calls no finalizeSpawn, so spawnType stays null.
		dispatcher.register(Commands.m_82127_("summon").then(Commands.m_82127_("zombie").executes(context -> level.m_7967_(EntityType.f_20501_.m_20615_(level)) ? 1 : 0)));
		// Unlike Minecraft's kill, which with no target kills the executor, this kills every
		// entity in the level.
		dispatcher.register(Commands.m_82127_("kill").executes(context -> {
			List<LivingEntity> killed = List.copyOf(level.entities);
			level.entities.clear();
			killed.forEach(entity -> MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(entity)));
			context.getSource().feedback().accept("Killed " + killed.size() + " entities");
			return killed.size();
		}));
		MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
		return 1;
	}

	public Commands m_129892_() {
		return commands;
	}
}
