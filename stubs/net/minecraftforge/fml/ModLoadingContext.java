// Stand-in for Forge's ModLoadingContext.
package net.minecraftforge.fml;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.config.ModConfig;

import java.nio.file.Path;

public record ModLoadingContext(String modId, IEventBus getModEventBus) {

	private static ModLoadingContext active;

	public ModLoadingContext {
		active = this;
	}

	public static ModLoadingContext get() {
		return active;
	}

	public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
		// Loads the file at once, rather than later in loading as Forge does.
		spec.load(Path.of("config", modId + "-" + type.name().toLowerCase() + ".toml"));
	}
}
