// Stand-in for Minecraft's Commands.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.CommandDispatcher.ArgumentBuilder;

import java.util.function.Function;

public class Commands {

	private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

	public CommandDispatcher<CommandSourceStack> m_82094_() {
		return dispatcher;
	}

	public static ArgumentBuilder<CommandSourceStack> m_82127_(String name) {
		return new ArgumentBuilder<>(name, word -> word.equals(name) ? word : null);
	}

	public static ArgumentBuilder<CommandSourceStack> m_82129_(String name, Function<String, ?> type) {
		return new ArgumentBuilder<>(name, type);
	}
}
