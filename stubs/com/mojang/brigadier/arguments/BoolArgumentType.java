// Stand-in for Brigadier's BoolArgumentType.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.CommandDispatcher.CommandContext;

import java.util.function.Function;

public class BoolArgumentType {

	public static Function<String, Boolean> bool() {
		return word -> {
			if (!word.matches("true|false")) {
				// Throws IllegalArgumentException, not Brigadier's CommandSyntaxException.
				throw new IllegalArgumentException("Expected true or false, got '" + word + "'");
			}
			return Boolean.parseBoolean(word);
		};
	}

	public static boolean getBool(CommandContext<?> context, String name) {
		return (Boolean) context.get(name);
	}
}
