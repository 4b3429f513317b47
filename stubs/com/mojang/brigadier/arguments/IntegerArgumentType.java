// Stand-in for Brigadier's IntegerArgumentType.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.CommandDispatcher.CommandContext;

import java.util.function.Function;

public class IntegerArgumentType {

	public static Function<String, Integer> integer(int min, int max) {
		return word -> {
			int value = Integer.parseInt(word);
			if (value < min || value > max) {
				// Throws IllegalArgumentException, not Brigadier's CommandSyntaxException.
				throw new IllegalArgumentException("Expected " + min + " to " + max + ", got " + value);
			}
			return value;
		};
	}

	public static int getInteger(CommandContext<?> context, String name) {
		return (Integer) context.get(name);
	}
}
